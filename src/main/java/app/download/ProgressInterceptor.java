/*
 * OkHttp interceptor that lets the request proceed, then returns a copy of the response whose body
 * is replaced by a ProgressResponseBody, so reading the body reports progress to the listener. All
 * other response fields are copied unchanged from the original.
 */
package app.download;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class ProgressInterceptor implements Interceptor {
    public ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // Assumes OkHttp passes its RealInterceptorChain implementation; any other Chain fails
        // this cast.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        // Runs the rest of the chain, which includes the actual network call.
        Response originalResponse = realInterceptorChain.proceed(realInterceptorChain.request());
        Request request = originalResponse.request();
        Protocol protocol = originalResponse.protocol();
        int code = originalResponse.code();
        String message = originalResponse.message();
        Handshake handshake = originalResponse.handshake();
        Headers.Builder headersBuilder = originalResponse.headers().newBuilder();
        Response networkResponse = originalResponse.networkResponse();
        Response cacheResponse = originalResponse.cacheResponse();
        Response priorResponse = originalResponse.priorResponse();
        long sentAtMillis = originalResponse.sentRequestAtMillis();
        long receivedAtMillis = originalResponse.receivedResponseAtMillis();
        // Only the body changes; the original body's source is wrapped here, not read.
        ProgressResponseBody body = new ProgressResponseBody(originalResponse.body(), listener);
        // These checks mirror the ones Response.Builder.build applies, with the same messages, and
        // they fail before the copy is built.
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
        // Built from a copy of the original headers, so header values are unchanged.
        Headers headers = headersBuilder.build();
        // newBuilder() carries over the original exchange, which has no public setter.
        Response response = originalResponse.newBuilder().request(request)
                .protocol(protocol)
                .message(message)
                .code(code)
                .handshake(handshake)
                .headers(headers)
                .body(body)
                .networkResponse(networkResponse)
                .cacheResponse(cacheResponse)
                .priorResponse(priorResponse)
                .sentRequestAtMillis(sentAtMillis)
                .receivedResponseAtMillis(receivedAtMillis)
                .build();
        return response;
    }

}
