/*
 * Handles the reply to registering one patrol-result item. It closes the loading dialog and tells
 * the view whether the item at its list position succeeded.
 */
package app.workflow;

import app.ui.base.ApiResponse;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class PatrolRegisterObserver implements SingleObserver {
    public final PatrolResultPresenter presenter;
    public final int position;

    public PatrolRegisterObserver(PatrolResultPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        ViewHelper.dismissDialog();
        // Only the exact code "SUCCESS" counts as success. Any other code, null included, reports
        // false for this position.
        if ("SUCCESS".equals(apiResponse.getCode())) {
            if (this.presenter.getView() != null) {
                this.presenter.getView().showItemResult(this.position, true);
            }
        } else if (this.presenter.getView() != null) {
            this.presenter.getView().showItemResult(this.position, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error goes to ViewHelper.handleError first. The item is then marked failed, but only
        // while a view is attached.
        ViewHelper.dismissDialog();
        ViewHelper.handleError(e);
        if (this.presenter.getView() == null) return;
        this.presenter.getView().showItemResult(this.position, false);
    }
}
