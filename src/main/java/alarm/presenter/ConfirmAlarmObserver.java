/*
 * Handles the result of an alarm-confirm call for an AlarmCenterPresenter by dismissing
 * ViewHelper's dialog and reporting the outcome through setLoading, always with position -1.
 */
package alarm.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.ViewHelper;

public class ConfirmAlarmObserver implements SingleObserver<ApiResponse<Boolean>> {
    public final AlarmCenterPresenter presenter;

    public ConfirmAlarmObserver(AlarmCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Dismissed before the view check, so the dialog closes even when no view is attached.
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setLoading(false, -1);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<Boolean> response) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        // Success needs both code SUCCESS and a true data flag.
        if ("SUCCESS".equals(response.getCode()) && response.getData()) {
            presenter.getView().setLoading(true, -1);
        } else {
            presenter.getView().setLoading(false, -1);
        }
    }
}
