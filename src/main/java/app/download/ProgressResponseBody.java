package app.download;

import android.os.Looper;

import d9.i0_2;
import d9.y_2;

import q9.h_2;

import x8.i_2;

public class ProgressResponseBody extends i0_2 {
    public ProgressListener listener;
    public i0_2 body;
    public ProgressHolder progressHolder;
    public h_2 bufferedSource;

    public ProgressResponseBody(i0_2 responseBody, ProgressListener progressListener) {
        this.progressHolder = new ProgressHolder();
        this.body = responseBody;
        this.listener = progressListener;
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
    public y_2 e() {
        return body.e();
    }

    @Override
    public long d() {
        return body.d();
    }

    @Override
    public h_2 f() {
        if (bufferedSource == null) {
            h_2 src = body.f();
            ProgressSource progressSource = new ProgressSource(this, src);
            h_2 buffered = i_2.e(progressSource);
            bufferedSource = buffered;
        }
        return bufferedSource;
    }
}
