/*
 * Turns the unread-message response into a badge count on the main view, and reports false with
 * zero on any failure.
 */
package app.presenter;

import com.cyratro.model.usercenter.MsgCount;
import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class MsgCountObserver implements SingleObserver<ApiResponse<MsgCount>> {

    public final MainPresenter presenter;

    public MsgCountObserver(MainPresenter mainPresenter) {
        presenter = mainPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<MsgCount> data) {
        if ("SUCCESS".equals(data.getCode())
                && data.getData() != null) {
            int unReadCount = data.getData().getUnReadCount();
            // Counts above 99 are shown as 99, e.g. 150 becomes 99, so the badge never exceeds two
            // digits.
            if (unReadCount > 99) unReadCount = 99;
            if (presenter.getView() == null) return;
            presenter.getView().showMsgCount(true, unReadCount);
        } else {
            // A non-SUCCESS code or a null body is treated like a network error.
            if (presenter.getView() == null) return;
            presenter.getView().showMsgCount(false, 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        presenter.getView().showMsgCount(false, 0);
    }
}
