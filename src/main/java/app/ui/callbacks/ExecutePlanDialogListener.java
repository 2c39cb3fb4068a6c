/*
 * Listens to the plan selection dialog on the execute page. When it reports becoming visible, it
 * hides the plan dialog if that dialog is showing and closes the organisation dropdown if it is
 * open. A selected item is only logged with its name and index. A null item shows a short "cannot
 * find" toast.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.EnergyExecuteActivity;
import com.cyratro.ui.view.SelectDialogInPage;

import app.common.EnergyLog;
import app.common.ToastUtils;

public class ExecutePlanDialogListener implements SelectDialogInPage.OnSelectListener {
    public final EnergyExecuteActivity executeActivity;

    public ExecutePlanDialogListener(EnergyExecuteActivity activity) {
        this.executeActivity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the change to visible acts; a change to hidden does nothing.
        if (visible) {
            if (executeActivity.selectDialogPlan.isShowing()) {
                executeActivity.selectDialogPlan.hide();
            }
            if (executeActivity.selectDialogOrg.isDropdownShowing()) {
                executeActivity.selectDialogOrg.setDropdownVisible(false);
            }
        }
    }

    @Override
    public void onItemSelected(IPageSelectData model, int selection) {
        if (model != null) {
            // A non-null selection is logged and causes no other state change here.
            EnergyLog.logInfo("notifyNewData---newData:" + model.getName());
            EnergyLog.logInfo("----treeView---onItemClick-->" + selection);
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.cannot_find_selected_item), Toast.LENGTH_SHORT);
        }
    }
}
