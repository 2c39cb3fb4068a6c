/*
 * Reports whether one message's read state was updated. Along with the outcome, it passes back the
 * list position it was given at construction.
 */
package alarm.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 更新消息读取状态
 */
public class ReadStateObserver implements SingleObserver<ApiResponse<Object>> {

    public final MessagePresenter presenter;
    /**
     * The message's position in the view's list, fixed at construction. It is passed back
     * unchanged in every outcome.
     */
    public final int position;

    public ReadStateObserver(MessagePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<Object> apiResponse) {
        if (presenter.getView() != null) {
            // A "SUCCESS" code passes true with the position. Any other code, or an error, passes
            // false with the same position.
            if ("SUCCESS".equals(apiResponse.getCode())) {
                presenter.getView().showMessagePage(true, position);
            } else {
                presenter.getView().showMessagePage(false, position);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showMessagePage(false, position);
    }

}
