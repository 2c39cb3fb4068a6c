/*
 * Applies a tree node picked in the device page's dropdown to the list fragment of the current
 * page. It stores the node on that fragment and on its presenter, resets paging to page 1 and
 * starts the refresh layout's auto refresh. A null node only shows a toast.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.fragment.DeviceFragmentNew;
import com.cyratro.ui.fragment.DeviceListFragmentNew;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;

import app.device.DeviceListPresenter;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class DeviceTreeSelectListener implements SelectTreeDialogInPageNew.TreeSelectListener {
    public final DeviceFragmentNew fragment;

    public DeviceTreeSelectListener(DeviceFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onItemSelected(TreeModel node, int position) {
        // 点击了树节点就加载节点数据
        if (null != node) {
            // Picks the child fragment by currentPage, which DevicePageChangeListener updates on
            // every page selection.
            DeviceListFragmentNew fragmentNew = fragment.fragments.get(fragment.currentPage);
            fragmentNew.selectedTree = node;
            ((DeviceListPresenter) fragmentNew.presenter).orgTree = node;
            // Paging is reset before autoRefresh, so the refresh starts from the first page of the
            // new node.
            fragmentNew.pageNo = 1;
            fragmentNew.layoutRefresh.autoRefresh();

        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.device_tree_no_node), Toast.LENGTH_SHORT);
        }
    }
}
