/*
 * Handles the org-tree dialog on the efficacy page. For a chosen node, the fee dialog's list is
 * set to null and the node's orgId is stored on the EfficacyPresenter; a null node shows a toast.
 */
package app.efficacy.handlers;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.activity.efficacy.EfficacyAnalysisActivity;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;

import presenter.EfficacyPresenter;
import app.common.ToastUtils;
import app.common.ViewHelper;

/**
 * 能效分析 - 组织树选择弹窗的回调
 */
public class EfficacyTreeDialogListener implements SelectTreeDialogInPageNew.TreeSelectListener {

    public final EfficacyAnalysisActivity activity;

    public EfficacyTreeDialogListener(EfficacyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            // Showing the tree hides the fee dialog, so the two never overlap.
            activity.mFeeSelectDialog.hide();
        }
    }

    @Override
    public void onItemSelected(TreeModel bean, int pos) {
        if (bean != null) {
            // EfficacyRefreshLoader calls loadFeeRules when the fee dialog reports isDataEmpty().
            activity.mFeeSelectDialog.setDataList(null);
            ((EfficacyPresenter) activity.presenter).orgId = bean.getOrgId();
            ViewHelper.setRefreshStyle(activity.layoutRefresh);
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.device_tree_no_node), Toast.LENGTH_SHORT);
        }
    }
}
