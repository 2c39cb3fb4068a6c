/*
 * Reports an alarm status toggle for an AlarmCenterPresenter: it dismisses ViewHelper's dialog,
 * then calls setLoading with position -1 and true only when the code is SUCCESS and the data flag
 * is true.
 */
package alarm.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.ViewHelper;

public class ToggleStatusObserver implements SingleObserver<ApiResponse<Boolean>> {
    public final AlarmCenterPresenter presenter;

    public ToggleStatusObserver(AlarmCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Runs before the view check, so the dialog is dismissed even with no view attached.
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
        // A SUCCESS code with a false data flag counts as a failure.
        if ("SUCCESS".equals(response.getCode()) && response.getData()) {
            presenter.getView().setLoading(true, -1);
        } else {
            presenter.getView().setLoading(false, -1);
        }
    }
}
