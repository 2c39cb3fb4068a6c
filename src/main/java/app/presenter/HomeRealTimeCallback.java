/*
 * Ends one real-time poll. While the view is attached, it schedules the next poll 60 s later
 * through startRealTime on both success and error, then shows the data or null. When the view has
 * gone, it stops polling instead, which ends the loop.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.home.HomeRealTimeResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class HomeRealTimeCallback implements SingleObserver<ApiResponse> {

    public final HomePresenter presenter;

    public HomeRealTimeCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            presenter.stopRealTime();
            return;
        }
        presenter.startRealTime(presenter.orgId);
        presenter.getView().showRealTime(null);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse res) {
        // The cast happens before the view check, so the reply must be a HomeRealTimeResponse even
        // when it is discarded.
        HomeRealTimeResponse response = (HomeRealTimeResponse) res;
        if (presenter.getView() == null) {
            presenter.stopRealTime();
            return;
        }
        presenter.startRealTime(presenter.orgId);
        // The view receives the inner data list of the response body; a null body shows null.
        if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
            presenter.getView().showRealTime(response.getData().getData());
        } else {
            presenter.getView().showRealTime(null);
        }
    }
}
