package app.download;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyratro.service.DownloadService;

import java.util.Objects;

import q9.e_2;
import q9.k_2;
import q9.z_2;

public class ProgressSource extends k_2 {

    public long bytesRead = 0;
    public final ProgressResponseBody responseBody;

    public ProgressSource(ProgressResponseBody responseBody, z_2 source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long a(@NonNull e_2 sink, long byteCount) {
        p0.a_2.g(sink, "sink");
        long read = this.a.a(sink, byteCount);
        bytesRead += (read != -1 ? read : 0);
        Log.e("download", "read: " + (int) (100 * bytesRead / responseBody.body.d()));
        if (responseBody.listener != null && read != -1) {
            ProgressHolder progressHolder = responseBody.progressHolder;
            int progress = (int) (100 * bytesRead / responseBody.body.d());
            Objects.requireNonNull(progressHolder);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ((DownloadService) progressHolder.listener).updateProgress(progress);
            } else {
                Message message = progressHolder.handler.obtainMessage();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("progress", progress);
                message.setData(bundle);
                progressHolder.handler.sendMessage(message);
            }
        }

        return read;
    }
}
