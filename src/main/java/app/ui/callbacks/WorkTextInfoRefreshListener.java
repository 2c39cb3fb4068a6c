/*
 * Pull-to-refresh handler for the work text screen: it requests the order details for the
 * activity's plan id on the IO scheduler and delivers the result on the main thread to an observer
 * built around the presenter.
 */
package app.ui.callbacks;

import androidx.annotation.NonNull;

import api.ApiClient;
import app.workflow.WorkTextInfoObserver;
import app.workflow.WorkTextPresenter;
import com.cyratro.ui.activity.WorkTextInfoActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkTextInfoRefreshListener implements OnRefreshListener {

  public final WorkTextInfoActivity activity;

  public WorkTextInfoRefreshListener(WorkTextInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Presenter and plan id are read at each refresh, so later changes on the activity are picked
    // up.
    WorkTextPresenter presenter = (WorkTextPresenter) activity.presenter;
    String planId = activity.patrolPlanId;
    // Reload the work text details of the current plan
    ApiClient.getApi().getWorkOrderDetails(planId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WorkTextInfoObserver(presenter));
  }
}
