/*
 * Builds a Retrofit client whose OkHttp responses report read progress, then streams a URL into a
 * file and hands the result to FileDownloadObserver. The observer stores its Disposable back on
 * this client, and cancelDownload uses it to stop the transfer.
 */
package app.download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

public class DownloadClient {

    public Retrofit retrofit;

    /**
     * Set by FileDownloadObserver.onSubscribe; it stays null until a download is subscribed.
     */
    public Disposable disposable;

    public ProgressListener listener;

    public DownloadClient(String baseUrl, ProgressListener listener) {
        this.listener = listener;

        // Wraps every response body so that bytes read while saving are counted.
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.retryOnConnectionFailure(true);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read timeouts are 15 seconds each; a longer stall fails the download through
        // onError.
        builder.connectTimeout(15L, unit);
        builder.readTimeout(15L, unit);
        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);

        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        retrofit = retrofitBuilder.build();
    }

    /**
     * 下载到 dirPath/fileName，完成或失败交给 FileDownloadObserver(在主线程)
     */
    public void startDownload(String url, String dirPath, String fileName) {
        Observable<Object> file = retrofit.create(DownloadApi.class).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new StreamToFileFunction(this, dirPath, fileName))
                .observeOn(AndroidSchedulers.mainThread());
        ((Observable) file).subscribe(new FileDownloadObserver(this));
    }

    /**
     * Does nothing before any subscription or after the subscription is already disposed.
     */
    public void cancelDownload() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
