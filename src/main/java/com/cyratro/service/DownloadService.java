/*
 * Runs a file download inside a bound service and relays its progress. Binding starts the work:
 * onBind reads the URL, folder and file name from the intent extras, fills in defaults and hands
 * them to the DownloadClient made in onCreate. The client reports progress back through
 * updateProgress, which forwards it to whatever ProgressListener a bound client has set, until
 * onUnbind clears it. Destroying the service cancels the download.
 */
package com.cyratro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyratro.R;
import com.cyratro.app.App;

import app.download.DownloadClient;

import app.common.EnergyLog;
import app.common.ToastUtils;

import text.StringBuilderUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DownloadService extends Service implements app.download.ProgressListener {
    /**
     * Public so a client holding the DownloadBinder can set it; while it is null, progress updates
     * are dropped.
     */
    public ProgressListener progressListener;
    public DownloadClient downloader;

    public DownloadListener downloadListener;

    public class DownloadBinder extends Binder {
        /**
         * Gives the bound client the service instance itself, through which it reaches
         * progressListener and downloader.
         */
        public DownloadService service = DownloadService.this;

    }

    @Override
    public void updateProgress(int progress) {
        if (progressListener == null) return;
        progressListener.updateProgress(progress);

    }

    @Override
    public void onCreate() {
        super.onCreate();
     // Created with this service as its progress listener, so the client's progress arrives in
     // updateProgress.
     downloader=new DownloadClient("http://www.baidu.com",this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onBind once per matching intent (extras are not compared) and hands later
        // binds the cached binder, so a repeat bind starts no second download even with different
        // extras.
        String url = intent.getStringExtra("webviewUrl");
        String dirPath = intent.getStringExtra("filePath");
        String fileName = intent.getStringExtra("fileName");
        EnergyLog.logInfo( "DownloadService---onStartCommand---url:" + url);
        EnergyLog.logInfo("DownloadService---onStartCommand---dirPath:" + dirPath);
        EnergyLog.logInfo("DownloadService---onStartCommand---fileName:" + fileName);

        // 每次开始下载前检查传入的url是否合法
        if (TextUtils.isEmpty(url)||downloader==null) {
            ToastUtils.showToast(App.appContext.getString(R.string.no_available_download_resource),
                    Toast.LENGTH_SHORT);
            stopSelf();
            // Returning null gives the caller no binder to talk to.
            return null;
        }
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = App.appContext.getExternalFilesDir("apk").getAbsolutePath();
        }
        if (TextUtils.isEmpty(fileName)) {
            // Default name is "CompereDownload-" plus the current time in yyyyMMdd-HHmmss form. No
            // extension is appended.
            fileName = StringBuilderUtils.create("CompereDownload-").append(new SimpleDateFormat("yyyyMMdd-HHmmss").format(Calendar.getInstance().getTime())).toString();
        }
        downloader.startDownload(url, dirPath, fileName);
        return new DownloadBinder();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        EnergyLog.logInfo("DownloadService---onDestroy---");
        if (downloader != null) {
            downloader.cancelDownload();
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        EnergyLog.logInfo("DownloadService---onUnbind---");
        progressListener = null;
        return super.onUnbind(intent);
    }


    /**
     * 下载结束时(完成或失败)通知下载弹窗，见 ApkInstallObserver
     */
    public interface DownloadListener {
    }

    //进度回调接口
    public interface ProgressListener {
        //当前下载进度
        void updateProgress(int progress);
    }

}
