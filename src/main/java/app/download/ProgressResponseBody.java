/*
 * ResponseBody wrapper that passes type and length through from the wrapped body and serves its
 * bytes through a ProgressSource, which turns each read into a progress update.
 */
package app.download;

import android.os.Looper;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.BufferedSource;

import okio.Okio;

public class ProgressResponseBody extends ResponseBody {
    public ProgressListener listener;
    public ResponseBody body;
    public ProgressHolder progressHolder;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.progressHolder = new ProgressHolder();
        this.body = responseBody;
        this.listener = progressListener;
        // The holder is created just above, so this branch always runs, and each body gets its own
        // main-looper ProgressHandler plus the listener that ProgressSource reports to.
        if (progressHolder.handler == null) {
            progressHolder.listener = progressListener;
            synchronized (ProgressHolder.class) {
                if (progressHolder.handler == null) {
                    progressHolder.handler = new ProgressHandler(progressHolder, Looper.getMainLooper(), progressListener);
                }
            }
        }
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is created once and reused, so every read goes through one
        // ProgressSource and its byte count keeps accumulating.
        if (bufferedSource == null) {
            BufferedSource src = body.source();
            ProgressSource progressSource = new ProgressSource(this, src);
            BufferedSource buffered = Okio.buffer(progressSource);
            bufferedSource = buffered;
        }
        return bufferedSource;
    }
}
