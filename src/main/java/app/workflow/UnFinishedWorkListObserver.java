/*
 * Reports the outcome of an action on the unfinished work-order list. It closes the loading dialog
 * and passes success or failure to the view, together with the page the action belongs to.
 */
package app.workflow;

import app.ui.base.ApiResponse;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class UnFinishedWorkListObserver implements SingleObserver {
    public final UnFinishedWorkListPresenter presenter;
    public final int page;

    public UnFinishedWorkListObserver(UnFinishedWorkListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        // The dialog is closed before the view check, so it is closed even with no view. Only code
        // "SUCCESS" counts as success, and a transport error reports false the same way.
        ViewHelper.dismissDialog();
        if (this.presenter.getView() != null) {
            if ("SUCCESS".equals(apiResponse.getCode())) {
                this.presenter.getView().showActionResult(true, this.page);
            } else {
                this.presenter.getView().showActionResult(false, this.page);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (this.presenter.getView() == null) return;
        this.presenter.getView().showActionResult(false, this.page);
    }
}
