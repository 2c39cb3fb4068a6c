/*
 * Reports a status request to DicTypePresenter's view: setStatus(true) for any delivered response
 * whatever its code, and setStatus(false) on error. The dialog is dismissed in both cases.
 */
package app.workflow;

import app.common.ViewHelper;
import app.ui.base.ApiResponse;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

public class StatusCallback implements SingleObserver<ApiResponse> {
    public final DicTypePresenter presenter;

    public StatusCallback(DicTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();

        // A detached view receives neither result.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setStatus(false);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ViewHelper.dismissDialog();

        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setStatus(true);
    }
}
