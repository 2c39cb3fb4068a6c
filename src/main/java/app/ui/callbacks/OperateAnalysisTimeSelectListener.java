/*
 * Handles the time selection dialog on the operate analysis screen. A non-null pick clears the
 * chosen operate bodies, redraws their flow, then asks the presenter for the run list of the rule
 * code currently selected in the rule dialog. A null pick shows a switch-failure toast.
 */
package app.ui.callbacks;

import android.widget.Toast;
import app.common.EnergyLog;
import app.common.ToastUtils;
import app.energy.analysis.OperatePresenter;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.cyratro.ui.view.SelectDialogInPage;

public class OperateAnalysisTimeSelectListener implements SelectDialogInPage.OnSelectListener {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisTimeSelectListener(OperateAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    // The dialog is hidden only when the callback reports visible and the dialog is showing.
    if (isVisible && activity.selectDialogTime.isShowing()) {
      activity.selectDialogTime.hide();
    }
  }

  @Override
  public void onItemSelected(IPageSelectData newData, int option2) {
    if (newData != null) {
      EnergyLog.logInfo("notifyNewData---newData:" + newData.getName());
      EnergyLog.logInfo("----treeView---onItemClick-->" + option2);
      newData.getType();
      // Bodies are cleared and the flow redrawn before the new run list is requested, so earlier
      // selections do not stay on screen meanwhile.
      activity.operateBodies.clear();
      activity.refreshOperateBodyFlow();
      ((OperatePresenter) activity.presenter).loadRunList(activity.selectDialogRule.getCurrSelectCode());
    } else {
      ToastUtils.showToast(App.appContext.getResources().getString(R.string.switch_failure), Toast.LENGTH_SHORT);
    }
  }
}
