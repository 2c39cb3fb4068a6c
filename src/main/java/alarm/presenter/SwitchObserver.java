/*
 * Maps the result of a boolean request made for an AlarmDetailPresenter onto the view's selectable
 * state: true only on code SUCCESS, and false on any other code or an error.
 */
package alarm.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.ViewHelper;

public class SwitchObserver implements SingleObserver<ApiResponse<Boolean>> {
    public final AlarmDetailPresenter presenter;

    public SwitchObserver(AlarmDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() != null) {
            presenter.getView().setSelectable(false);
        }
        // Reported after the view update, and also when no view is attached.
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
            presenter.getView().setSelectable(true);
        } else {
            presenter.getView().setSelectable(false);
        }
    }
}
