/*
 * Handles the result of a save request for the notification view. On a "SUCCESS" code it calls
 * setProgressVisible(true). Otherwise it calls setProgressVisible(false) and shows a toast, using
 * the server message when there is one and the save-failed string when there is not.
 */
package alarm.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ToastUtils;
import app.common.ViewHelper;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 保存操作的请求结果
 */
public class ToastResultObserver implements SingleObserver<ApiResponse<Boolean>> {

    public final NotificationPresenter presenter;

    public ToastResultObserver(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<Boolean> apiResponse) {
        // On a non-success code the toast is shown only while a view is attached, because it sits
        // inside this check.
        if (presenter.getView() != null) {
            if ("SUCCESS".equals(apiResponse.getCode())) {
                presenter.getView().setProgressVisible(true);
            } else {
                presenter.getView().setProgressVisible(false);

                if (!TextUtils.isEmpty(apiResponse.getMessage())) {
                    ToastUtils.showToast(apiResponse.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(App.appContext.getString(R.string.save_fail),
                            Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the toast comes before the view check, so it can show even after the view has
        // detached. The save-failed text is used only when handleError returns null.
        Object errorMessage = ViewHelper.handleError(throwable);
        if (errorMessage == null) {
            String message = App.appContext.getString(R.string.save_fail);
            ToastUtils.showToast(message, Toast.LENGTH_SHORT);
        }

        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().setProgressVisible(false);
    }

}
