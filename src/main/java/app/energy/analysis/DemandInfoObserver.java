/*
 * Reports a demand-info request to the electric analysis view. The loading dialog is dismissed
 * first. Then an attached view gets the response data for a "SUCCESS" code, and null for any other
 * code or an error.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.DemandInfoResponse;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DemandInfoObserver implements SingleObserver {

    public final ElectricAnalysisPresenter presenter;

    public DemandInfoObserver(ElectricAnalysisPresenter presenter) {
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
        presenter.getView().showDemandInfo(null);

    }

    @Override
    public void onSuccess(Object t) {
        DemandInfoResponse demandResponse = (DemandInfoResponse) t;
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        // The constant comes first in equals, so a null code counts as a failure instead of
        // throwing.
        if ("SUCCESS".equals(demandResponse.getCode())) {
            presenter.getView().showDemandInfo(demandResponse.getData());
        } else {
            presenter.getView().showDemandInfo(null);
        }
    }
}
