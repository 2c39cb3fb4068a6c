/*
 * Listens to the organisation tree dialog on the execute page. When the tree becomes visible, it
 * hides the cycle and plan dialogs if they are showing. A non-null selection casts the host's
 * presenter to CostRulePresenter, reads the node's org id and requires the presenter to be
 * present. A null selection shows a short "cannot find" toast.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.activity.EnergyExecuteActivity;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;

import java.util.Objects;

import app.energy.analysis.CostRulePresenter;
import app.common.ToastUtils;

public class ExecuteTreeListener implements SelectTreeDialogInPageNew.TreeSelectListener {
    public final EnergyExecuteActivity executeActivity;

    public ExecuteTreeListener(EnergyExecuteActivity activity) {
        this.executeActivity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the change to visible acts, so the tree never opens on top of the other two
        // dialogs.
        if (visible) {
            if (executeActivity.selectDialogCycle.isShowing()) {
                executeActivity.selectDialogCycle.hide();
            }
            if (executeActivity.selectDialogPlan.isShowing()) {
                executeActivity.selectDialogPlan.hide();
            }
        }
    }

    @Override
    public void onItemSelected(TreeModel model, int selection) {
        if (model != null) {
            // A presenter of another type throws ClassCastException here, and a null presenter
            // makes requireNonNull throw NullPointerException.
            CostRulePresenter costRulePresenter = (CostRulePresenter) executeActivity.presenter;
            model.getOrgId();
            Objects.requireNonNull(costRulePresenter);
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.cannot_find_selected_item), Toast.LENGTH_SHORT);
        }
    }
}
