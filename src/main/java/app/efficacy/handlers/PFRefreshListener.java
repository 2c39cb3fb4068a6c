/*
 * Handles pull-to-refresh on the PF screen. When checkRangeDefault on the range picker returns
 * false, it shows the no-data view and ends the refresh at once. Otherwise it hides that view and
 * asks the presenter to load PF data.
 */
package app.efficacy.handlers;

import androidx.annotation.NonNull;

import app.common.ViewHelper;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import presenter.energy.PFPresenter;

public class PFRefreshListener implements OnRefreshListener {
    public final PFAnalysisActivity activity;

    public PFRefreshListener(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!activity.dateRangePicker.checkRangeDefault()) {
            PFAnalysisActivity.setNoDataVisible(activity, true);
            // No load starts in this branch, so the refresh and load indicators are finished here.
            ViewHelper.finishRefreshAndLoad(activity.layoutRefresh);
        } else {
            PFAnalysisActivity.setNoDataVisible(activity, false);
            ((PFPresenter) activity.presenter).loadPfData();
        }
    }
}
