/*
 * Reports the outcome of a Boolean API call to the declare view as a single success flag, and
 * closes the progress dialog first.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.common.ViewHelper;

public class StatusObserver implements SingleObserver<ApiResponse<Boolean>> {
    public final DeclarePresenter presenter;

    public StatusObserver(DeclarePresenter declarePresenter) {
        presenter = declarePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<Boolean> data) {
        // The dialog is closed before the view check, so it closes even when the view has
        // detached.
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) return;
        if ("SUCCESS".equals(data.getCode())) {
            presenter.getView().showStatus(true);
        } else {
            presenter.getView().showStatus(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        // Errors also go to ViewHelper.handleError, which the non-SUCCESS branch of onSuccess does
        // not call.
        ViewHelper.handleError(e);
        if (presenter.getView() == null) return;
        presenter.getView().showStatus(false);

    }
}
