/*
 * Pull-to-refresh and load-more handler for the alarm list screen. Refresh scrolls to the top,
 * resets to page 1 and asks the presenter to load everything unless all lists are already loaded.
 * Load-more only advances the page counter and hides loading.
 */
package app.ui.callbacks;

import androidx.annotation.NonNull;

import alarm.presenter.AlarmCenterPresenter;
import com.cyratro.ui.activity.EnergyAlarmInfoActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class EnergyAlarmRefreshListener implements OnRefreshLoadMoreListener {

  public final EnergyAlarmInfoActivity activity;

  public EnergyAlarmRefreshListener(EnergyAlarmInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Only the shared page counter moves here; no request is issued by this method.
    activity.pageIndex++;
    activity.hideLoading();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    activity.recyclerAlarmList.scrollToPosition(0);
    activity.pageIndex = 1;
    // When every list is already loaded, no request is made and the loading indicator is simply
    // dismissed.
    if (!((AlarmCenterPresenter)activity.presenter).allListsLoaded()) {
      ((AlarmCenterPresenter)activity.presenter).loadAll();
    } else {
      activity.hideLoading();
    }
  }
}
