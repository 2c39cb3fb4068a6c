/*
 * Opens a data selection dialog over the activity's fetchedBodies, marking as already chosen a
 * copy of operateBodies without its last entry. When no bodies have been fetched it shows a toast
 * and returns instead.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.dialog.DataSelectDialog;

import java.util.ArrayList;

import app.common.ToastUtils;

/**
 * 数据项添加按钮点击监听器
 */
public class OperateAnalysisSelectListener implements View.OnClickListener {

    public final OperateAnalysisActivity.OperateTagAdapter owner;

    public OperateAnalysisSelectListener(OperateAnalysisActivity.OperateTagAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        OperateAnalysisActivity activity = this.owner.owner;

        //数据项选择弹窗
        if(activity.fetchedBodies.size() == 0) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.tip_no_run_body), Toast.LENGTH_SHORT);
            return;
        }

        DataSelectDialog dataSelectDialog = new DataSelectDialog(activity);

        // Multi-select depends on dataItems, not on operateBodies: three or more data items turn
        // it on, and zero to two turn it off.
        if(activity.dataItems.size() > 2)
            dataSelectDialog.multiSelect = true;
        else
            dataSelectDialog.multiSelect = false;

        dataSelectDialog.show();

        // The copy drops the last operateBodies entry, so [B1, B2, X] reaches the dialog as [B1,
        // B2].
        ArrayList selectedItems = new ArrayList<>();
        selectedItems.addAll(activity.operateBodies);
        selectedItems.remove(selectedItems.size() - 1);

        dataSelectDialog.bindData(activity.fetchedBodies, selectedItems);
    }
}
