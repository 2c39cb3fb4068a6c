/*
 * Shows the message count in the message view. The flag is true only for a "SUCCESS" code that
 * carries non-null data.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.MsgCount;

import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 获取消息数量
 */
public class MsgCountObserver implements SingleObserver<ApiResponse<MsgCount>> {

    public final MessagePresenter presenter;

    public MsgCountObserver(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(ApiResponse<MsgCount> apiResponse) {
        if (presenter.getView() != null) {
            // Both conditions are required. A "SUCCESS" code with no data is shown as a failure,
            // with null and false.
            if ("SUCCESS".equals(apiResponse.getCode()) &&
                    apiResponse.getData() != null) {
                presenter.getView().showMessageCount(apiResponse.getData(), true);
            } else {
                presenter.getView().showMessageCount(null, false);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed request reports failure the same way, and only while a view is attached.
        // Nothing else is done with the error.
        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().showMessageCount(null, false);
    }

}
