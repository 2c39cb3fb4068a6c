/*
 * Observer for one action request made through PatrolResultPresenter. Both outcomes dismiss the
 * progress dialog first, then report a boolean to the view's onActionResult, which is true only
 * when the response code equals "SUCCESS".
 */
package app.workflow;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class ActionResultCallback implements SingleObserver<ApiResponse> {
    public final PatrolResultPresenter presenter;

    public ActionResultCallback(PatrolResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();

        // A non-null result from handleError ends handling here, so the view gets no failure
        // callback; a null result falls through to onActionResult(false).
        Object error = ViewHelper.handleError(e);
        if (error != null) {
            return;
        }
        // The view may have detached before the response arrived, and in that case nothing is
        // reported.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onActionResult(false);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ViewHelper.dismissDialog();

        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().onActionResult(true);
        } else {
            presenter.getView().onActionResult(false);
        }
    }
}
