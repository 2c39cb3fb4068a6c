package app.download;

import androidx.annotation.NonNull;

import d9.b0_2;
import d9.c0_2;
import d9.h0_2;
import d9.u_2;
import d9.v_2;
import d9.x_2;

public class ProgressInterceptor implements x_2 {
    public ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public h0_2 a(@NonNull x_2.a_2 chain) {
        i9.g_2 realInterceptorChain = (i9.g_2) chain;
        h0_2 originalResponse = realInterceptorChain.c(realInterceptorChain.f);
        c0_2 request = originalResponse.a;
        b0_2 protocol = originalResponse.b_4;
        int code = originalResponse.d;
        String message = originalResponse.c;
        u_2 handshake = originalResponse.e_4;
        v_2.a_2 headersBuilder = originalResponse.f.c();
        h0_2 networkResponse = originalResponse.h;
        h0_2 cacheResponse = originalResponse.i;
        h0_2 priorResponse = originalResponse.j;
        long sentAtMillis = originalResponse.k;
        long receivedAtMillis = originalResponse.l;
        h9.c_2 exchange = originalResponse.m;
        ProgressResponseBody body = new ProgressResponseBody(originalResponse.g, listener);
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        v_2 headers = headersBuilder.c();
        h0_2 response = new h0_2(request,
                protocol,
                message,
                code,
                handshake,
                headers,
                body,
                networkResponse,
                cacheResponse,
                priorResponse,
                sentAtMillis,
                receivedAtMillis,
                exchange
        );
        return response;
    }

}
