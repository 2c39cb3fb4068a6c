/*
 * Removes the data item at the captured position and rebuilds the flow layout. It then calls
 * applySelectedItems with the shortened dataItems so the activity works from the remaining items.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * 移除指定位置的数据项并刷新
 */
public class StatisticRemoveListener implements View.OnClickListener {

    public final StatisticAnalysisActivity.DataItemTagAdapter owner;
    public final int position;
    
    public StatisticRemoveListener(StatisticAnalysisActivity.DataItemTagAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        owner.owner.dataItems.remove(position);
        owner.owner.initFlowLayout();
        owner.owner.applySelectedItems(owner.owner.dataItems);
    }
}
