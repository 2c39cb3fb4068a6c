/*
 * Handles a pull-to-refresh on EnergyUnitActivity by asking its presenter to reload the functions
 * of the currently chosen organization. Without a chosen organization there is nothing to request,
 * so the refresh indicator is stopped at once.
 */
package listener;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.common.ViewHelper;
import app.presenter.EnergyUnitPresenter;

/**
 * EnergyUnitActivity's pull to refresh: reloads the unit's components and their sections.
 */
public class RefreshListener implements OnRefreshListener {
    public final EnergyUnitActivity activity;

    public RefreshListener(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Finishing the refresh here is needed because no request is sent whose result could end
        // the indicator.
        if (activity.currentOrg == null) {
            ViewHelper.finishRefreshAndLoad(activity.layoutRefresh);
            return;
        }
        ((EnergyUnitPresenter) activity.presenter).loadFunctions(activity.currentOrg.getOrgId());
    }
}
