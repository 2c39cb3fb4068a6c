/*
 * Subscriber for one download that records its subscription on the DownloadClient so
 * cancelDownload can dispose it; results are handled by ApkInstallObserver.
 */
package app.download;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class FileDownloadObserver extends ApkInstallObserver<File> {
    public final DownloadClient task;

    public FileDownloadObserver(DownloadClient task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(Disposable d) {
        task.disposable = d;
    }

}
