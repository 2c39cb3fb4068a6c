/*
 * Delivers an energy list response to EnergyUnitPresenter's view: the data list with true when the
 * code is "SUCCESS", otherwise null with false, and the same null with false on an error. It never
 * calls onRequestFinished, so it takes no part in the pending-request count.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnergyListObserver implements SingleObserver {
    public final EnergyUnitPresenter presenter;

    public EnergyListObserver(EnergyUnitPresenter energyUnitPresenter) {
        this.presenter = energyUnitPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (this.presenter.getView() != null) {
            if ("SUCCESS".equals(response.getCode())) {
                this.presenter.getView().showEnergyList((List) response.getData(), true);
            } else {
                this.presenter.getView().showEnergyList((List) null, false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showEnergyList((List) null, false);
        }
    }
}
