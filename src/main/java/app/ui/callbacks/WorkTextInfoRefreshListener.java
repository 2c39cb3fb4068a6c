package app.ui.callbacks;

import androidx.annotation.NonNull;

import api.ApiClient;
import app.workflow.WorkTextInfoObserver;
import app.workflow.WorkTextPresenter;
import com.cyratro.ui.activity.WorkTextInfoActivity;

public class WorkTextInfoRefreshListener implements h7.f_2 {

  public final WorkTextInfoActivity activity;

  public WorkTextInfoRefreshListener(WorkTextInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Reloads using the current patrolPlanId. The activity's presenter must be a WorkTextPresenter,
   * or the cast throws ClassCastException.
   */
  @Override
  public void b(@NonNull f7.f_2 refreshLayout) {
    WorkTextPresenter presenter = (WorkTextPresenter) activity.presenter;
    String planId = activity.patrolPlanId;
    // Reload the work text details of the current plan
    ApiClient.getApi().getWorkTextInfo(planId).d(g8.a_2.b).a(q7.b_2.a()).b(new WorkTextInfoObserver(presenter));
  }
}
