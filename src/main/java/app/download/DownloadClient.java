package app.download;

import d9.a0_2;

import s7.b_2;

import s9.x_2;

import java.util.concurrent.TimeUnit;

public class DownloadClient {

    public x_2 retrofit;

    public b_2 disposable;

    public ProgressListener listener;

    public DownloadClient(String baseUrl, ProgressListener listener) {
        this.listener = listener;

        ProgressInterceptor interceptor = new ProgressInterceptor(listener);

        a0_2.a_2 builder = new a0_2.a_2();
        builder.c.add(interceptor);
        builder.f = true;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(15L, unit);
        builder.s = e9.c_2.b("timeout", 15L, unit);
        a0_2 client = new a0_2(builder);

        x_2.b_2 retrofitBuilder = new x_2.b_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.c(client);

        t9.g_2 callAdapterFactory = t9.g_2.b();
        retrofitBuilder.e.add(callAdapterFactory);
        retrofit = retrofitBuilder.b();
    }
}
