/*
 * Turns the boolean result of a confirm request into the alarm view's confirm-button state. It
 * dismisses the loading dialog first, and shows a toast when the request fails.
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
 * 处理返回布尔值的请求结果
 */
public class BooleanResultObserver implements SingleObserver<ApiResponse<Boolean>> {

    public final AlarmPresenter presenter;

    public BooleanResultObserver(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<Boolean> apiResponse) {
        // The dialog is dismissed before the view check, so it is closed even after the screen has
        // detached.
        ViewHelper.dismissDialog();

        if (presenter.getView() != null) {
            // The button is enabled only when the code is "SUCCESS" and the data is true. A
            // "SUCCESS" response with false data goes to the else branch, which shows the server
            // message if there is one.
            if ("SUCCESS".equals(apiResponse.getCode())
                    && apiResponse.getData()) {
                presenter.getView().setConfirmEnabled(true);
            } else {
                presenter.getView().setConfirmEnabled(false);

                if (!TextUtils.isEmpty(apiResponse.getMessage())) {
                    ToastUtils.showToast(apiResponse.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Dismissed before the view check, as in onSuccess.
        ViewHelper.dismissDialog();

        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().setConfirmEnabled(false);

        // The generic update-failed toast is shown only when handleError returns null. Any
        // non-null result ends the method here, after the button has already been disabled.
        Object errorMessage = ViewHelper.handleError(throwable);
        if (errorMessage != null) {
            return;
        }

        String message = App.appContext.getString(R.string.update_fail);
        ToastUtils.showToast(message, Toast.LENGTH_SHORT);
    }
}
