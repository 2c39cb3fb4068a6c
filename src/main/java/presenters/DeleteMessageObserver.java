/*
 * Turns the result of a message deletion request into a boolean for the view of MessagePresenter,
 * reported through setMessageBadge. Errors go to the shared handler first, and false is reported
 * after that.
 */
package presenters;

import alarm.presenter.MessagePresenter;
import app.common.ViewHelper;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 删除消息的请求结果: the view's setMessageBadge gets true only when the code is "SUCCESS" and the
 * data true.
 */
public class DeleteMessageObserver implements SingleObserver<ApiResponse<Boolean>> {

    public final MessagePresenter presenter;

    public DeleteMessageObserver(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<Boolean> apiResponse) {
        if (presenter.getView() != null) {
            // Boolean.TRUE.equals treats null data as false, so a "SUCCESS" code with no data
            // gives false.
            presenter.getView().setMessageBadge("SUCCESS".equals(apiResponse.getCode())
                    && Boolean.TRUE.equals(apiResponse.getData()));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The shared handler runs before the view check, so it sees every error even after the
        // page has closed.
        ViewHelper.handleError(throwable);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().setMessageBadge(false);
    }
}
