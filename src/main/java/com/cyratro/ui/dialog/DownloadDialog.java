/*
 * Shows the progress of an update download run by DownloadService. onCreate checks the URL, then
 * binds to the service with the URL, a target folder and a file name. Once connected, it hands the
 * service a progress listener that moves the bar and percent label, and a download listener that
 * closes this dialog. Dismissing unbinds if the bind succeeded, and losing the service dismisses
 * the dialog. The back key is swallowed and outside touches do nothing, so only the cancel button
 * or the download callback close it.
 */
package com.cyratro.ui.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.service.DownloadService;

import app.common.EnergyLog;
import app.common.ToastUtils;

public class DownloadDialog extends Dialog {
    @BindView(R.id.loading)
    public ProgressBar progressBar;
    @BindView(R.id.tv_curr)
    public TextView tvCurr;
    public Context context;
    public String url;
    /**
     * True only while bindService has reported success and the service has not disconnected; it
     * decides whether dismissing unbinds.
     */
    public boolean serviceBound;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            EnergyLog.logInfo("DownloadDialog---onServiceConnected");
            // A null binder leaves the service without listeners, so no progress is shown.
            if (service == null) {
                return;
            }
            ((DownloadService.DownloadBinder) service).service.progressListener = new DownloadService.ProgressListener() {
                // The service calls this with the progress value; 42 sets the bar to 42 and the
                // label to 42%.
                @Override
                public void updateProgress(int progress) {
                    progressBar.setProgress(progress);
                    tvCurr.setText(progress + "%");
                }
            };
            ((DownloadService.DownloadBinder) service).service.downloadListener = new DownloadStarter().new Callback();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            EnergyLog.logInfo("DownloadDialog---onServiceDisconnected");
            // The flag is cleared before dismissing so the dismiss listener does not try to unbind
            // a connection that is already gone.
            serviceBound = false;
            dismiss();
        }
    };

    @OnClick(R.id.tv_cancel)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * The URL is only stored here and is checked in onCreate.
     */
    public DownloadDialog(@NonNull Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or null URL closes the dialog before any layout is set or service bound, so
        // serviceBound stays false and the dismiss path unbinds nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(App.appContext.getString(R.string.url_empty_prompt), Toast.LENGTH_SHORT);
            this.dismiss();
            return;
        }
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so back never closes the dialog.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (serviceBound) {
                    context.unbindService(serviceConnection);
                }
            }
        });

        EnergyLog.logInfo("DownloadDialog---url:" + url);
        // The service gets the download URL under webviewUrl and is told to save the file as
        // newversion.apk in the app's external apk folder.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("webviewUrl", url);
        intent.putExtra("filePath", App.appContext.getExternalFilesDir("apk").getAbsolutePath());
        intent.putExtra("fileName", "newversion.apk");
        // BIND_AUTO_CREATE starts the service if it is not running, and the returned boolean
        // records whether binding succeeded.
        serviceBound = getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 交给 DownloadService 的下载结束回调：完成或失败都关闭本弹窗
     */
    public class DownloadStarter {
        /**
         * Inner class of an inner class, so dismiss() here resolves to the enclosing
         * DownloadDialog instance.
         */
        public class Callback implements DownloadService.DownloadListener {
            public void dismissDialog() {
                dismiss();
            }
        }
    }
}
