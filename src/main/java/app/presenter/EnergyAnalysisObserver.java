/*
 * Handles the realtime-events request that EnergyUnitPresenter.loadFunctions issues for the
 * eventLog function. It passes the event list, or a failure, to the view and counts the request as
 * finished in both outcomes.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnergyAnalysisObserver implements SingleObserver {
    public final EnergyUnitPresenter presenter;

    public EnergyAnalysisObserver(EnergyUnitPresenter energyUnitPresenter) {
        this.presenter = energyUnitPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        // The counter is lowered before the view check, so a detached view still lets the pending
        // count reach zero.
        EnergyUnitPresenter.onRequestFinished(presenter, 64);

        if (presenter.getView() != null) {
            // Only the code "SUCCESS" counts as success, and the data is passed on as a raw List.
            if ("SUCCESS".equals(response.getCode())) {
                presenter.getView().showRealtimeEvents((List) response.getData(), true);
            } else {
                presenter.getView().showRealtimeEvents(null, false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        EnergyUnitPresenter.onRequestFinished(presenter, 64);

        if (presenter.getView() != null) {
            presenter.getView().showRealtimeEvents(null, false);
        }
    }
}
