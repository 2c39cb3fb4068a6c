/*
 * Main-thread Handler that receives progress messages posted by ProgressSource from a background
 * thread and passes the percentage to the listener.
 */
package app.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyratro.service.DownloadService;

public class ProgressHandler extends Handler {
    public final ProgressListener listener;

    public ProgressHandler(ProgressHolder progressHolder, Looper looper, ProgressListener listener) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg == null) {
            return ;
        }
        switch (msg.what) {
            // Message code 1 carries the percentage (0–100) under the key "progress"; other codes
            // are ignored. The listener must be a DownloadService for the cast below.
            case 1:
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    return ;
                }
                int progress = bundle.getInt("progress");
                ((DownloadService) listener).updateProgress(progress);
                break;
            default:
                break;
        }
    }
}
