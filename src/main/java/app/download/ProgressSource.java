/*
 * Source wrapper that counts bytes as they are read and turns the running total into a percentage
 * of the body's declared length, delivered to the download service on the main thread.
 */
package app.download;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cyratro.service.DownloadService;

import java.util.Objects;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

public class ProgressSource extends ForwardingSource {

    public long bytesRead = 0;
    public final ProgressResponseBody responseBody;

    public ProgressSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        Objects.requireNonNull(sink, "sink");
        long read = delegate().read(sink, byteCount);
        // End of stream returns -1, which is not subtracted from the total.
        bytesRead += (read != -1 ? read : 0);
        long contentLength = responseBody.body.contentLength();
        // Example: 1,000 of 4,000 bytes gives 100 * 1000 / 4000 = 25. The product is a long, so
        // large files do not overflow, and an unknown length (-1) or zero reports 0.
        Log.e("download", "read: " + (contentLength > 0 ? (int) (100 * bytesRead / contentLength) : 0));
        // No update is sent for the final -1 read.
        if (responseBody.listener != null && read != -1) {
            ProgressHolder progressHolder = responseBody.progressHolder;
            int progress = contentLength > 0 ? (int) (100 * bytesRead / contentLength) : 0;
            Objects.requireNonNull(progressHolder);
            // On the main thread the listener is called directly. Otherwise a what=1 message with
            // the percentage goes to the holder's ProgressHandler, which calls it on the main
            // looper.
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
