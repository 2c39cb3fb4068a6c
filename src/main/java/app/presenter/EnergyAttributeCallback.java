/*
 * Handles the energy attribute list for one organization. It reports onRequestFinished with 16 on
 * both success and error, before any view check. On SUCCESS it stamps each item with orgId and
 * shows the list with true; otherwise the view gets null and false.
 */
package app.presenter;

import app.ui.base.ApiResponse;
import com.cyratro.model.energyunit.version.EnergyAttributeData;

import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EnergyAttributeCallback implements SingleObserver<ApiResponse> {

    public final EnergyUnitPresenter presenter;
    /**
     * Copied onto every returned item, so the view can tell which organization the attributes
     * belong to.
     */
    public final String orgId;

    public EnergyAttributeCallback(EnergyUnitPresenter presenter, String orgId) {
        this.presenter = presenter;
        this.orgId = orgId;
    }

    @Override
    public void onError(Throwable e) {
        EnergyUnitPresenter.onRequestFinished(presenter, 16);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showAttributes(null, false);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Reported first, so a request is counted as finished even when the view has already
        // detached.
        EnergyUnitPresenter.onRequestFinished(presenter, 16);
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode())) {
            List<EnergyAttributeData> list = (List<EnergyAttributeData>) response.getData();
            // Each item's orgId is overwritten with this callback's value. For example, three
            // returned items all end up with the same orgId.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setOrgId(orgId);
            }
            presenter.getView().showAttributes(list, true);
        } else {
            presenter.getView().showAttributes(null, false);
        }
    }

}
