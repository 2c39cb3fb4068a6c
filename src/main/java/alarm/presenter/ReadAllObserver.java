/*
 * Reports the result of marking all messages as read through setMessageBadge. It passes true for a
 * "SUCCESS" code, and false for any other code or an error.
 */
package alarm.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 全部标记为已读
 */
public class ReadAllObserver implements SingleObserver<ApiResponse<Object>> {

    public final MessagePresenter presenter;

    public ReadAllObserver(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<Object> apiResponse) {
        if (presenter.getView() != null) {
            // Only the code is checked and the response data is ignored, so a "SUCCESS" code
            // counts as success whatever the payload is.
            if ("SUCCESS".equals(apiResponse.getCode())) {
                presenter.getView().setMessageBadge(true);
            } else {
                presenter.getView().setMessageBadge(false);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The error itself is dropped; only the false flag reaches an attached view.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setMessageBadge(false);
    }

}
