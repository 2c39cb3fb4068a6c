/*
 * Keeps one shared OkHttp client and Retrofit in static fields and hands out the service built
 * from them. init builds both and clears the cached service. getService then creates the service
 * lazily, calling init first if nothing exists yet. getApi(), getApiService and getInstance all
 * return that same service. getApi(boolean) derives a separate service for the gateway address
 * from the same Retrofit, without the login token interceptor.
 */
package api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyratro.base.BaseActivity;

import java.io.IOException;

import app.common.SpUtils;
import app.config.AppConfig;
import app.network.json.JsonConverterFactory;
import app.ui.base.ShowDialogTask;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求客户端：Retrofit + OkHttp + Gson + RxJava2，基础地址为 AppConfig.Servers.energyServiceUrl
 * The fields are shared; App calls init() at start, and reset() rebuilds the client after the
 * server address has been changed.
 */
public class ApiClient {
    public static OkHttpClient httpClient;
    public static Retrofit retrofit;
    public static EnergyApiService apiService;

    /**
     * Builds the client for the address now in AppConfig.Servers.
     */
    public static synchronized void init() {
        // The token is read from SpUtils on each request, so a later login takes effect without
        // rebuilding the client.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    // 请求头带上登录token，登录失效(401)时弹出重新登录提示
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String token = SpUtils.getString("loginToken");
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        Response response = chain.proceed(request);
                        // The prompt appears only when a token was sent and an activity is
                        // current. It is posted to the main looper because interceptors run on
                        // OkHttp threads. The 401 response is still returned to the caller.
                        if (response.code() == 401 && !TextUtils.isEmpty(token) && BaseActivity.currentActivity != null) {
                            new Handler(Looper.getMainLooper()).post(new ShowDialogTask(BaseActivity.currentActivity));
                        }
                        return response;
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(AppConfig.Servers.energyServiceUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .build();
        // Cleared so that the next getService builds from the new Retrofit. Otherwise a reset
        // would keep serving the old base URL.
        apiService = null;
    }

    /**
     * 服务地址修改后重新创建
     */
    public static void reset() {
        init();
    }

    public static synchronized EnergyApiService getService() {
        // Synchronized on the class, so concurrent first callers share one service.
        if (apiService == null) {
            if (retrofit == null) {
                init();
            }
            apiService = retrofit.create(EnergyApiService.class);
        }
        return apiService;
    }

    public static EnergyApiService getApi() {
        return getService();
    }

    public static EnergyApiService getApiService() {
        return getService();
    }

    public static EnergyApiService getInstance() {
        return getService();
    }

    /**
     * 流程网关(AppConfig.Servers.gatewayUrl)的接口；withToken 为 true 时带上流程登录得到的 authToken
     */
    public static EnergyApiService getApi(boolean withToken) {
        // Called only to ensure httpClient and retrofit exist; its return value is not used.
        getService();
        // newBuilder shares the main client's connection pool and dispatcher.
        OkHttpClient.Builder builder = httpClient.newBuilder();
        // The app's login token is not sent to the gateway.
        builder.interceptors().clear();
        if (withToken) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // authToken is read on each request, so a token obtained later is still used.
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + AppConfig.Servers.authToken).build());
                }
            });
        }
        // A new Retrofit and service are built on every call; nothing is cached here.
        return retrofit.newBuilder().client(builder.build()).baseUrl(AppConfig.Servers.gatewayUrl).build()
                .create(EnergyApiService.class);
    }
}
