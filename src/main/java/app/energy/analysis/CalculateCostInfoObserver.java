/*
 * Delivers the result of a cost-info request to the economic analysis view. Both paths first
 * dismiss the loading dialog. Then, if the presenter still has a view, that view gets the response
 * data when the code is "SUCCESS", and null for any other code or on error.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.CalculateCostInfoResponse;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CalculateCostInfoObserver implements SingleObserver {

    public final EconomicAnalysisPresenter presenter;

    public CalculateCostInfoObserver(EconomicAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showCostInfo(null);

    }

    @Override
    public void onSuccess(Object t) {
        // The emitted item is cast without a check, so any other response type fails here with a
        // ClassCastException.
        CalculateCostInfoResponse costInfoResponse = (CalculateCostInfoResponse) t;
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(costInfoResponse.getCode())) {
            presenter.getView().showCostInfo(costInfoResponse.getData());
        } else {
            presenter.getView().showCostInfo(null);
        }
    }
}
