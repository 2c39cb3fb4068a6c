package app.download;

import s7.b_2;

import java.io.File;

public class FileDownloadObserver extends ApkInstallObserver<File> {
    public final DownloadClient task;

    public FileDownloadObserver(DownloadClient task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(b_2 d) {
        task.disposable = d;
    }

}
