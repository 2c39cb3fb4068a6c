/*
 * Opens a tree dialog for choosing data items, with the activity as its listener, once the
 * activity's time range check passes and it has data units. The dialog is shown first and then
 * receives the data units plus a copy of the current items without the last entry.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.dialog.DataSelectTreeDialog;

import java.util.ArrayList;

import app.common.ToastUtils;

/**
 * 数据项添加按钮点击监听器
 */
public class ManualDeclareSelectListener implements View.OnClickListener {

    public final ManualDeclareActivity.DataItemTagAdapter owner;

    public ManualDeclareSelectListener(ManualDeclareActivity.DataItemTagAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        ManualDeclareActivity activity = this.owner.owner;

        // When checkRangeDefault returns false the click does nothing at all.
        if(activity.timeSelector.checkRangeDefault()) {
            if (activity.dataUnits.size() == 0) {
                ToastUtils.showToast(App.appContext.getResources().getString(R.string.tip_no_data_item), Toast.LENGTH_SHORT);
                return;
            }

            //数据项选择弹窗
            DataSelectTreeDialog dataSelectDialog = new DataSelectTreeDialog(activity);
            dataSelectDialog.setListener(activity);
            dataSelectDialog.selectionEnabled = true;
            dataSelectDialog.show();

            // The copy drops the last entry of dataItems, so items [A, B, X] give the dialog [A,
            // B]; the activity's own list is not changed.
            ArrayList selectedItems = new ArrayList<>();
            selectedItems.addAll(activity.dataItems);
            selectedItems.remove(selectedItems.size() - 1);

            dataSelectDialog.setData(activity.dataUnits, selectedItems);
        }
    }

}
