/*
 * Reports the outcome of a boolean request made for an AlarmDetailPresenter by toggling the view's
 * swipe setting: enabled on code SUCCESS, and disabled on any other code or on an error.
 */
package alarm.presenter;

import android.widget.Toast;

import app.ui.base.ApiResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class DeviceConfigObserver implements SingleObserver<ApiResponse<Boolean>> {
    public final AlarmDetailPresenter presenter;

    public DeviceConfigObserver(AlarmDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().setSwipeEnabled(false);
        }
        // Called whether or not a view is attached, so the error is still reported after the view
        // is gone.
        ViewHelper.handleError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<Boolean> response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().setSwipeEnabled(true);
        } else {
            // A non-SUCCESS reply shows the server's message as a short toast.
            ToastUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT);
            presenter.getView().setSwipeEnabled(false);
        }
    }
}
