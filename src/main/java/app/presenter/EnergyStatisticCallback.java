/*
 * Handles the statistic figures for the energy-unit screen. It reports onRequestFinished with 1 on
 * success and on error, before any view check. It then shows the response data with true on
 * SUCCESS, or null with false otherwise.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.version.EnergyStatisticResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnergyStatisticCallback implements SingleObserver<ApiResponse> {

    public final EnergyUnitPresenter presenter;

    public EnergyStatisticCallback(EnergyUnitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Reported on every outcome, even when no view remains to update.
        EnergyUnitPresenter.onRequestFinished(presenter, 1);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showStatistic(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        EnergyUnitPresenter.onRequestFinished(presenter, 1);
        if (presenter.getView() == null) {
            return;
        }
        // The data is cast to EnergyStatisticResponse without a null check, so null data on
        // SUCCESS is shown with true.
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().showStatistic((EnergyStatisticResponse) response.getData(), true);
        } else {
            presenter.getView().showStatistic(null, false);
        }
    }

}
