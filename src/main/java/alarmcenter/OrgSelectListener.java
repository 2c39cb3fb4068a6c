/*
 * Listens to the organisation tree drop-down. A selection reloads the list, and showing the
 * drop-down closes the two other drop-downs.
 */
package alarmcenter;

import com.cyratro.model.common.TreeModel;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;

/**
 * The organisation tree drop-down: a new org reloads from page 1; opening it closes the other
 * drop-downs.
 */
public class OrgSelectListener implements SelectTreeDialogInPageNew.TreeSelectListener {

    public final AlarmCenterFragment fragment;

    public OrgSelectListener(AlarmCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(TreeModel data, int position) {
        // A null selection is ignored. The page resets to 1 before the reload, so results start
        // from the top.
        if (data != null) {
            fragment.pageIndex = 1;
            fragment.refreshOrLoad();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only showing the drop-down closes the others; hiding it does nothing.
        if (visible) {
            if (fragment.selectDialog_first.isShowing()) {
                fragment.selectDialog_first.hide();
            }
            if (fragment.selectDialog_second.isShowing()) {
                fragment.selectDialog_second.hide();
            }
        }
    }
}
