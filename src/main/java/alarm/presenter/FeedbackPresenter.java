/*
 * Drives feedback submission. The constructor switches the shared ApiClient Retrofit instance to
 * the gateway base URL. submitFeedback turns a FeedbackRequest into JSON, posts it, and reports
 * the outcome through setEditable. The feedback field holds the request being assembled:
 * ImageUrlObserver fills in the uploaded image address and calls submitFeedback with it, so the
 * field must be set before the image-upload chain finishes.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.FeedbackRequest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import api.ApiClient;
import app.alarm.view.DicTypePagingView;
import app.common.ViewHelper;
import app.config.AppConfig;
import app.presenter.MediaTypeUtils;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;

/**
 * 反馈
 */
public class FeedbackPresenter extends BasePresenter<DicTypePagingView> {

    /**
     * Read by ImageUrlObserver. If it is null at that point, the submission is abandoned and the
     * view is set to non-editable.
     */
    public FeedbackRequest feedback;

    public FeedbackPresenter() {
        // Building this presenter points the shared client at the gateway (the app's gateway
        // setting), because the feedback service is served there; FeedbackActivity.onDestroy
        // points it back at the energy server.
        // 使用网关地址重新构建网络请求客户端
        ApiClient.apiService = null;
        // Built on the shared OkHttp client, so settings configured on that client carry over. The
        // RxJava2 adapter lets service methods return Single and Observable, and Gson handles JSON
        // bodies. Writing these static fields changes the client for any code that uses ApiClient
        // until the client is rebuilt.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(ApiClient.httpClient);
        builder.baseUrl(AppConfig.Servers.gatewayUrl);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        ApiClient.retrofit = builder.build();
    }

    /**
     * 图片上传完成拿到url，组装反馈信息进行反馈
     */
    public void submitFeedback(FeedbackRequest request) {
        // A fresh Gson maps the request's fields to JSON. By Gson's default settings, null fields
        // are left out.
        Gson gson = new Gson();
        String s = gson.toJson(request);

        // 按 Content-Type 中的字符集编码生成请求体
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        // MediaType.parse returns null for a malformed string, and in that case the UTF-8 default
        // is kept. With this literal the parsed charset is UTF-8, so the else branch runs and the
        // bytes are encoded as UTF-8. appendCharset applies only to a type that has no charset.
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = s.getBytes(charset);
        int length = bytes.length;
        // Offset 0 and a count equal to the array length are within bounds, so the check passes
        // and the whole array becomes the body.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, length);
        ApiClient.getService().submitPushFeedback(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<Boolean> dicTypesApiResponse) {
                        ViewHelper.dismissDialog();
                        if (getView() != null) {
                            // setEditable(true) signals a "SUCCESS" code. Any other code, or an
                            // error, passes false. The loading dialog opened for the upload is
                            // closed on both paths.
                            if ("SUCCESS".equals(dicTypesApiResponse.getCode())) {
                                getView().setEditable(true);
                            } else {
                                getView().setEditable(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ViewHelper.dismissDialog();
                        ViewHelper.handleError(throwable);
                        if (getView() == null) {
                            return;
                        }
                        getView().setEditable(false);
                    }
                });

    }
}
