/*
 * Handles the list of data units for one organization. The list is shown on the view, and when the
 * first unit has a first data item, the presenter is asked to load the ranking for orgId using
 * that item's code and unit name. The error, non-SUCCESS and unusable-list paths report
 * onRequestFinished with 8 and clear the view. Starting a ranking request, or a success reply that
 * finds the view detached, reports nothing here.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.version.DataItem;
import com.cyratro.model.energyunit.version.DataUnit;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DataUnitCallback implements SingleObserver<ApiResponse> {

    public final EnergyUnitPresenter presenter;
    /**
     * Kept so that the follow-up ranking request targets the same organization as this data-unit
     * request.
     */
    public final String orgId;

    public DataUnitCallback(EnergyUnitPresenter presenter, String orgId) {
        this.presenter = presenter;
        this.orgId = orgId;
    }

    @Override
    public void onError(Throwable e) {
        // Reported before the view check, so a failed request is counted as finished even after
        // the view detaches.
        EnergyUnitPresenter.onRequestFinished(presenter, 8);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDataUnits(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            List<DataUnit> list = (List<DataUnit>) response.getData();
            presenter.getView().showDataUnits(list, true);
            // Each step guards the next dereference. For example, [unitA] where unitA has an empty
            // data-use list falls to the else branch.
            if (list != null && list.size() > 0 && list.get(0) != null
                    && list.get(0).getDataUseList() != null
                    && list.get(0).getDataUseList().size() > 0
                    && list.get(0).getDataUseList().get(0) != null) {
                DataItem item = list.get(0).getDataUseList().get(0);
                presenter.loadRanking(orgId, item.getDataCode(), item.getDataUnitName());
            } else {
                // The list was already shown above, so a list without a usable first item ends
                // with the view cleared to null and false.
                presenter.getView().showDataUnits(null, false);
                EnergyUnitPresenter.onRequestFinished(presenter, 8);
            }
        } else {
            EnergyUnitPresenter.onRequestFinished(presenter, 8);
            presenter.getView().showDataUnits(null, false);
        }
    }

}
