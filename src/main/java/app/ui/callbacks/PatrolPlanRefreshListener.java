/*
 * On pull-to-refresh, requests the patrol plan info for activity.planId again. The call runs on
 * the io scheduler, and the result is handed on the main thread to a PatrolInfoCallback built from
 * the activity's presenter.
 */
package app.ui.callbacks;

import androidx.annotation.NonNull;

import api.ApiClient;

import com.cyratro.ui.activity.PatrolPlanInfoActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.rx.scheduler.MainThreadSchedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.schedulers.Schedulers;

import app.workflow.PatrolInfoCallback;
import app.workflow.PatrolResultPresenter;

public class PatrolPlanRefreshListener implements OnRefreshListener {
    public final PatrolPlanInfoActivity activity;

    public PatrolPlanRefreshListener(PatrolPlanInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // activity.presenter must be a PatrolResultPresenter for this cast to succeed.
        PatrolResultPresenter presenter = (PatrolResultPresenter) activity.presenter;
        String planId = activity.planId;
        ApiClient.getService().getPatrolPlanInfo(planId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new PatrolInfoCallback(presenter));
    }
}
