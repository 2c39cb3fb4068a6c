/*
 * Handles the second eventLog request by delivering the event statistics chart to the view. It
 * passes null with false on a non-SUCCESS code or an error. Each outcome lowers the presenter's
 * pending count by one, which is why loadFunctions counts eventLog twice.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.version.EnergyEventChartResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnergyEventChartObserver implements SingleObserver {
    public final EnergyUnitPresenter presenter;

    public EnergyEventChartObserver(EnergyUnitPresenter energyUnitPresenter) {
        this.presenter = energyUnitPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        // Decremented on both paths, so a failed chart request still lets the load-all counter
        // reach zero.
        EnergyUnitPresenter.onRequestFinished(presenter, 32);
        if (presenter.getView() != null) {
            if ("SUCCESS".equals(response.getCode())) {
                presenter.getView().showEventChart((EnergyEventChartResponse) response.getData(), true);
            } else {
                presenter.getView().showEventChart(null, false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        EnergyUnitPresenter.onRequestFinished(presenter, 32);
        if (presenter.getView() != null) {
            presenter.getView().showEventChart(null, false);
        }
    }
}
