/*
 * Handles pull-to-refresh on the time analysis screen. When dateDialog.checkRangeDefault() is
 * false, the chart is made visible and the refresh is finished without a request. Otherwise the
 * chart is hidden and the presenter loads consumption for the activity's timeType.
 */
package app.efficacy.handlers;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import presenter.energy.TimeConsumPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.common.ViewHelper;

public class TimeAnalysisRefreshListener implements OnRefreshListener {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisRefreshListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!activity.dateDialog.checkRangeDefault()) {
            activity.setChartVisible(true);
            ViewHelper.finishRefreshAndLoad(activity.layoutRefresh);
            return;
        }
        // The activity's presenter is cast here, so it must be a TimeConsumPresenter.
        activity.setChartVisible(false);
        ((TimeConsumPresenter) activity.presenter).loadJfpgConsum(activity.timeType);
    }
}
