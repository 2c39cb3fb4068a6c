/*
 * Receives picks from the in-page device selector and stores the chosen device and its list
 * position on the attribute history activity, then scrolls that screen to the top. A null pick
 * shows a "no device" toast instead and leaves the earlier selection as it was.
 */
package app.ui.callbacks;

import android.widget.Toast;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.interfaces.IPageSelectData;
import com.cyratro.ui.activity.AttributeHistoryActivity;
import com.cyratro.ui.view.SelectDialogInPage;

import app.common.EnergyLog;
import app.common.ToastUtils;

public class AttributeHistorySelectListener implements SelectDialogInPage.OnSelectListener {
    public final AttributeHistoryActivity activity;
    public AttributeHistorySelectListener(AttributeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(IPageSelectData newData, int position) {
        AttributeHistoryActivity a = activity;
        if (newData != null) {
            // The cast requires every item the selector delivers to be a SimpleDevice; any other
            // IPageSelectData type throws ClassCastException here.
            a.selectedDevice = (SimpleDevice) newData;
            a.selectedDevicePos = position;
            EnergyLog.logInfo("notifyNewData---newData:" + newData.getName());
            EnergyLog.logInfo("----treeView---onItemClick-->" + position);
            a.scrollToTop();
        } else {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.tip_no_device), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Showing or hiding the selector needs no handling on this screen.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
