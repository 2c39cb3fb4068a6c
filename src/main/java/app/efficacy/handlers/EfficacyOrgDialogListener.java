/*
 * Handles the fee-rule selection dialog on the efficacy page. Choosing an entry stores its type on
 * the EfficacyPresenter as feeType and applies setRefreshStyle to the refresh layout, while a null
 * choice shows a toast.
 */
package app.efficacy.handlers;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.efficacy.EfficacyAnalysisActivity;
import com.cyratro.ui.view.SelectDialogInPage;

import presenter.EfficacyPresenter;
import app.common.ToastUtils;
import app.common.ViewHelper;

/**
 * 能效分析 - 费率选择弹窗的回调
 */
public class EfficacyOrgDialogListener implements SelectDialogInPage.OnSelectListener {

    public final EfficacyAnalysisActivity activity;

    public EfficacyOrgDialogListener(EfficacyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Opening this dialog collapses the org dialog's dropdown, so the two are not expanded
        // together.
        if (visible) {
            activity.mOrgSelectDialog.setDropdownVisible(false);
        }
    }

    @Override
    public void onItemSelected(IPageSelectData bean, int pos) {
        if (bean != null) {
            // The bean must be an EconomicCostRuleResponse.Data; any other IPageSelectData throws
            // ClassCastException here.
            EconomicCostRuleResponse.Data r = (EconomicCostRuleResponse.Data) bean;
            ((EfficacyPresenter) activity.presenter).feeType = r.getType();
            ViewHelper.setRefreshStyle(activity.layoutRefresh);
            boolean standardSelected = "01".equals(r.getType());
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.device_tree_no_node), Toast.LENGTH_SHORT);
        }
    }
}
