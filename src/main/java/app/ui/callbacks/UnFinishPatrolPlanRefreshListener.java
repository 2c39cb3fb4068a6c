/*
 * Drives paging of the unfinished patrol plan list through the shared activity.page counter.
 * Refresh restarts at page 1, and load-more advances the counter before asking the presenter to
 * load that page.
 */
package app.ui.callbacks;

import androidx.annotation.NonNull;

import com.cyratro.ui.activity.UnFinishPatrolPlanActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.workflow.UnFinishedPatrolPlanPresenter;

public class UnFinishPatrolPlanRefreshListener implements OnRefreshLoadMoreListener {
    public final UnFinishPatrolPlanActivity activity;

    public UnFinishPatrolPlanRefreshListener(UnFinishPatrolPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.page = 1;
        ((UnFinishedPatrolPlanPresenter) activity.presenter)
                .loadPlans(activity.page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is incremented before the request, so a refresh followed by two load-mores
        // requests pages 1, 2 and 3.
        activity.page += 1;
        ((UnFinishedPatrolPlanPresenter) activity.presenter)
                .loadPlans(activity.page);
    }
}
