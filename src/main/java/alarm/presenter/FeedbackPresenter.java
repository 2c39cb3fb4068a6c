package alarm.presenter;

import com.cyratro.model.usercenter.FeedbackRequest;

import java.nio.charset.Charset;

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
     * Pending feedback request. ImageUrlObserver sets the uploaded image URL on it and submits it.
     */
    public FeedbackRequest feedback;

    public FeedbackPresenter() {
        // Building this presenter changes the gateway for the whole app, because the URL and the
        // client are shared static fields. Later requests from anywhere use the new base.
        AppConfig.Servers.gatewayUrl = "https://api.example:18443/gateway/";
        // 使用新的网关地址重新构建网络请求客户端
        ApiClient.apiService = null;
        // The existing HTTP client is reused, so only the base URL changes.
        s9.x_2.b_2 builder = new s9.x_2.b_2();
        builder.c(ApiClient.httpClient);
        builder.a(AppConfig.Servers.gatewayUrl);
        t9.g_2 callAdapterFactory = t9.g_2.b();
        builder.e.add(callAdapterFactory);
        u9.a_2 converterFactory = u9.a_2.c();
        builder.d.add(converterFactory);
        ApiClient.retrofit = builder.b();
    }

    /**
     * 图片上传完成拿到url，组装反馈信息进行反馈
     */
    public void submitFeedback(FeedbackRequest request) {
        // The request is serialized to JSON before the body is built.
        p5.i_2 gson = new p5.i_2();
        String s = gson.h(request);

        // 按 Content-Type 中的字符集编码生成请求体
        d9.y_2 mediaType = d9.y_2.c("application/json; charset=utf-8");
        // A charset named in the media type takes precedence. When the type names none, the
        // default is kept and a utf-8 charset parameter is appended, so the header and the bytes
        // agree.
        Charset charset = x8.a_2.a;
        if (mediaType != null) {
            Charset mediaCharset = mediaType.a(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        // The body holds the whole encoded string, so its length is the byte count, not the
        // character count.
        byte[] bytes = s.getBytes(charset);
        int length = bytes.length;
        e9.c_2.c(bytes.length, 0, length);
        d9.f0_2 requestBody = new d9.f0_2(bytes, mediaType, length, 0);
        ApiClient.getService().postFeedback(requestBody)
                .d(g8.a_2.b)
                .a(q7.b_2.a())
                .b(new r7.l_2<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(s7.b_2 d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> dicTypesApiResponse) {
                        ViewHelper.dismissDialog();
                        // The dialog is closed before the view check. Editing is turned on only
                        // for "SUCCESS"; any other code or an error turns it off.
                        if (getView() != null) {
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
