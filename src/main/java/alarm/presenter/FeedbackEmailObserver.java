/*
 * Caches the feedback email that the server returns under the "feedbackEmail" preference key. When
 * the request fails, it writes a default only if nothing is cached yet.
 */
package alarm.presenter;

import android.text.TextUtils;

import java.util.HashMap;

import app.common.SpUtils;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 获取服务邮箱
 */
public class FeedbackEmailObserver implements SingleObserver<ApiResponse<HashMap<String, String>>> {

    public FeedbackEmailObserver(FeedbackPresenter presenter) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<HashMap<String, String>> apiResponse) {
        HashMap<String, String> data = apiResponse.getData();
        if (data != null) {
            // A missing map, a missing key or an empty value leaves any earlier cached email
            // unchanged.
            String email = data.get("email");

            if (!TextUtils.isEmpty(email)) {
                SpUtils.putString("feedbackEmail", email);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An earlier successful value survives a failed request. The default is written only when
        // the key is empty.
        if (TextUtils.isEmpty(SpUtils.getString("feedbackEmail"))) {
            SpUtils.putString("feedbackEmail", "support@mail.example");
        }
    }

}
