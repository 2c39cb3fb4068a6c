/*
 * Opens a titled tree dialog for picking data items from the activity's energyDataList, or shows a
 * toast when that list is empty. Selection results go to a new DataItemSelectListener built on the
 * activity. The dialog receives, as the current selection, a copy of dataItems without its last
 * entry.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.dialog.DataSelectTreeDialog;

import java.util.ArrayList;

import app.ui.callbacks.DataItemSelectListener;
import app.common.ToastUtils;
import app.common.ViewHelper;

/**
 * 数据项添加按钮点击监听器
 */
public class StatisticSelectListener implements View.OnClickListener {

    public final StatisticAnalysisActivity.DataItemTagAdapter owner;

    public StatisticSelectListener(StatisticAnalysisActivity.DataItemTagAdapter adapter) {
        this.owner = adapter;
    }
    
    @Override
    public void onClick(View view) {
        StatisticAnalysisActivity activity = owner.owner;
        if(activity.energyDataList.size() == 0) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.tip_no_data_item), Toast.LENGTH_SHORT);
            return;
        }

        //树形结构数据项选择弹窗
        StatisticAnalysisActivity activity1 = activity;
        DataSelectTreeDialog dialog =new DataSelectTreeDialog(activity1);
        dialog.title = ViewHelper.getStringById(R.string.select_data_item_title);
        dialog.setListener(new DataItemSelectListener(activity1));
        dialog.show();

        //选择后数据项集合的副本
        ArrayList selectedList = new ArrayList<>();
        selectedList.addAll(activity.dataItems);
        //去掉已选择数据项集合中的+号
        selectedList.remove(selectedList.size() - 1);
        dialog.setData(activity.energyDataList, selectedList);
    }
}
