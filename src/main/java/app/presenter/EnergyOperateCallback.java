/*
 * Handles the operation figures for the energy-unit screen. It reports onRequestFinished with 4 on
 * success and on error, before any view check. It then shows the response data with true on
 * SUCCESS, or null with false otherwise.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.version.EnergyOperateResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnergyOperateCallback implements SingleObserver<ApiResponse> {

    public final EnergyUnitPresenter presenter;

    public EnergyOperateCallback(EnergyUnitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Reporting before the view check means a failed request is counted as finished even after
        // the view has gone.
        EnergyUnitPresenter.onRequestFinished(presenter, 4);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showOperate(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        EnergyUnitPresenter.onRequestFinished(presenter, 4);
        if (presenter.getView() == null) {
            return;
        }
        // The data is cast to EnergyOperateResponse without a null check, so null data on SUCCESS
        // reaches the view with true.
        if ("SUCCESS".equals(response.getCode())) {
            presenter.getView().showOperate((EnergyOperateResponse) response.getData(), true);
        } else {
            presenter.getView().showOperate(null, false);
        }
    }

}
