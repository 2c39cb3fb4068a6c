/*
 * Handles the rule selection dialog on the operate analysis screen. A non-null pick is logged with
 * its name and option index, then the activity sets up its time selector again. A null pick shows
 * a switch-failure toast. The dialog is hidden when it reports becoming visible while already
 * showing.
 */
package app.ui.callbacks;

import android.widget.Toast;
import app.common.EnergyLog;
import app.common.ToastUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.cyratro.ui.view.SelectDialogInPage;

public class OperateAnalysisRuleSelectListener implements SelectDialogInPage.OnSelectListener {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisRuleSelectListener(OperateAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    if (isVisible && activity.selectDialogRule.isShowing()) {
      activity.selectDialogRule.hide();
    }
  }

  @Override
  public void onItemSelected(IPageSelectData newData, int option2) {
    if (newData != null) {
      EnergyLog.logInfo("notifyNewData---newData:" + newData.getName());
      EnergyLog.logInfo("----treeView---onItemClick-->" + option2);
      // Runs after every successful rule pick, even when the same rule is chosen again.
      activity.setupTimeSelector();
    } else {
      ToastUtils.showToast(App.appContext.getResources().getString(R.string.switch_failure), Toast.LENGTH_SHORT);
    }
  }
}
