/*
 * Turns a save request's result into WorkTextPresenter's view callback onSaveResult, which is true
 * only for a SUCCESS code. Both outcomes dismiss the progress dialog first, even when the view has
 * detached.
 */
package app.workflow;

import app.common.ViewHelper;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class SaveResultCallback implements SingleObserver<ApiResponse> {
    public final WorkTextPresenter presenter;

    public SaveResultCallback(WorkTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();

        // When handleError returns non-null the failure is not passed to onSaveResult.
        Object error = ViewHelper.handleError(e);
        if (error != null) {
            return;
        }
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onSaveResult(false);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ViewHelper.dismissDialog();

        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().onSaveResult(true);
        } else {
            presenter.getView().onSaveResult(false);
        }
    }
}
