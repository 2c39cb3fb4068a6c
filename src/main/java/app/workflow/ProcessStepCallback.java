/*
 * Reports the result of one numbered step request back to WorkTextPresenter's view. The step given
 * at construction is echoed in onStepResult, so the view can tell the results of different steps
 * apart. The result is true only for a SUCCESS code.
 */
package app.workflow;

import app.common.ViewHelper;

import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class ProcessStepCallback implements SingleObserver<ApiResponse> {
    public final WorkTextPresenter presenter;
    public final int step;

    public ProcessStepCallback(WorkTextPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();

        // A non-null result from handleError means no step failure reaches the view.
        Object error = ViewHelper.handleError(e);
        if (error != null) {
            return;
        }
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().onStepResult(step, false);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The dialog is dismissed before the view check, so it also closes when the view has
        // detached.
        ViewHelper.dismissDialog();

        if ("SUCCESS".equals(response.getCode())) {
            if (presenter.getView() != null) {
                presenter.getView().onStepResult(step, true);
            }
        } else {
            if (presenter.getView() != null) {
                presenter.getView().onStepResult(step, false);
            }
        }
    }
}
