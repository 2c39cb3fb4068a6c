/*
 * Handles the economic figures for the energy-unit screen. It reports onRequestFinished with 2 on
 * success and on error, before any view check. It then shows the response data with true on
 * SUCCESS, or null with false otherwise.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnergyEconomicCallback implements SingleObserver<ApiResponse> {

    public final EnergyUnitPresenter presenter;

    public EnergyEconomicCallback(EnergyUnitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Each energy callback in this package reports its own value (1, 2, 4, 8 or 16); this one
        // always reports 2.
        EnergyUnitPresenter.onRequestFinished(presenter, 2);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showEconomic(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        EnergyUnitPresenter.onRequestFinished(presenter, 2);
        if (presenter.getView() == null) {
            return;
        }
        // The data is cast to EnergyEconomicResponse without a null check, so a SUCCESS reply with
        // null data is shown as null with true.
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().showEconomic((EnergyEconomicResponse) response.getData(), true);
        } else {
            presenter.getView().showEconomic(null, false);
        }

    }

}
