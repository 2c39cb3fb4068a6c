/*
 * Handles the time-type selection dialog of the alarm screen. A non-null pick is logged, resets
 * paging to page 1 and asks the activity to refresh or reload. A null pick shows a switch-failure
 * toast instead.
 */
package app.ui.callbacks;

import android.widget.Toast;
import app.common.EnergyLog;
import app.common.ToastUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.EnergyAlarmInfoActivity;
import com.cyratro.ui.view.SelectDialogInPage;

public class EnergyAlarmTimeSelectListener implements SelectDialogInPage.OnSelectListener {

  public final EnergyAlarmInfoActivity activity;

  public EnergyAlarmTimeSelectListener(EnergyAlarmInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    // The dialog is hidden only when the callback reports visible and the dialog is showing; a
    // false flag leaves it alone.
    if (isVisible && activity.selectDialog_timeType.isShowing()) {
      activity.selectDialog_timeType.hide();
    }
  }

  @Override
  public void onItemSelected(IPageSelectData newData, int option2) {
    if (newData != null) {
      EnergyLog.logInfo("notifyNewData---newData:" + newData.getName());
      // Paging restarts at 1 before the reload so results for the new time type begin from the
      // first page.
      activity.pageIndex = 1;
      EnergyAlarmInfoActivity.refreshOrReload(activity);
    } else {
      ToastUtils.showToast(App.appContext.getResources().getString(R.string.switch_failure), Toast.LENGTH_SHORT);
    }
  }
}
