/*
 * Reacts to the end of a download. On error it shows a failure toast and closes the download
 * dialog; on success it closes the dialog, checks that the file exists and opens the system
 * package installer on it. Both paths reach the dialog through the client's DownloadService
 * listener, and they skip everything when its downloadListener is null. onComplete does nothing.
 */
package app.download;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.service.DownloadService;
import com.cyratro.ui.dialog.DownloadDialog;

import app.common.EnergyLog;
import app.common.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import io.reactivex.Observer;

public abstract class ApkInstallObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        // This assumes the subclass is FileDownloadObserver and its client's listener is a
        // DownloadService; other types fail these casts.
        FileDownloadObserver observer = (FileDownloadObserver) this;

        EnergyLog.logInfo("DownloadHelper---onDownloadError error:" + e);

        DownloadService.DownloadListener listener = ((DownloadService) observer.task.listener).downloadListener;
        if (listener != null) {
            DownloadDialog.DownloadStarter.Callback callback = (DownloadDialog.DownloadStarter.Callback) listener;
            ToastUtils.showToast(App.appContext.getString(R.string.download_failed), Toast.LENGTH_SHORT);
            callback.dismissDialog();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T object) {
        FileDownloadObserver observer = (FileDownloadObserver) this;

        File file = (File) object;

        DownloadService.DownloadListener listener = ((DownloadService) observer.task.listener).downloadListener;
        if (listener != null) {
            ((DownloadDialog.DownloadStarter.Callback) listener).dismissDialog();
            // existence check: the file itself, then its path, then a content URI on Android 10+
            boolean fileExists = false;
            if (file != null) {
                if (file.exists()) {
                    fileExists = true;
                } else {
                    String absolutePath = file.getAbsolutePath();
                    // A blank path gives null here, which leaves fileExists false.
                    File pathFile = StringUtils.isSpace(absolutePath) ? null : new File(absolutePath);
                    if (pathFile != null) {
                        if (pathFile.exists()) {
                            fileExists = true;
                        } else if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                // The path is parsed as a URI and opened through the content
                                // resolver. A FileNotFoundException means the file is treated as
                                // missing. The descriptor is only opened to test access, so it is
                                // closed at once.
                                AssetFileDescriptor descriptor = Utils.getApp().getContentResolver()
                                        .openAssetFileDescriptor(Uri.parse(absolutePath), "r");
                                if (descriptor != null) {
                                    try {
                                        descriptor.close();
                                    } catch (IOException e) {
                                    }
                                    fileExists = true;
                                }
                            } catch (FileNotFoundException e) {
                            }
                        }
                    }
                }
            }

            Intent intent = null;
            if (fileExists) {
                Uri uri;
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(file);
                } else {
                    String authority = Utils.getApp().getPackageName() + ".utilcode.fileprovider";
                    uri = FileProvider.getUriForFile(Utils.getApp(), authority, file);
                }
                if (uri != null) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // setFlags replaces all flags, so it must run before addFlags or NEW_TASK
                    // would be lost. The read grant lets the installer open the content URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // This is needed because the activity is started from the application context
                    // rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }

            if (intent != null) {
                Utils.getApp().startActivity(intent);
            }
        }
    }

}
