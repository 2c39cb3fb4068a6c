/*
 * Applies a node picked in the energy page's tree dropdown. The node first becomes the fragment's
 * current unit. If the unit at that position has permission flag "0", a toast is shown and nothing
 * reloads; otherwise the fragment resets its state. A null node only shows a toast.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;

import app.common.ToastUtils;

public class EnergyTreeSelectListener implements SelectTreeDialogInPageNew.TreeSelectListener {
    public final EnergyUnitFragmentNew fragment;

    public EnergyTreeSelectListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onItemSelected(TreeModel node, int position) {
        // 点击了树节点就加载节点数据
        if (null != node) {
            // Set before the permission check, so a refused unit still becomes current, and a
            // later pull-to-refresh takes EnergyRefreshListener's no-permission branch.
            fragment.currentTreeModel = node;
            // The flag is read from treeModels at the given position, not from the node itself, so
            // the position must index that list.
            if ("0".equals(fragment.treeModels.get(position).getPermissionFlag())) {
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.no_permission_unit), Toast.LENGTH_SHORT);
                return;
            }

            fragment.resetState();
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.device_tree_no_node), Toast.LENGTH_SHORT);
        }
    }
}
