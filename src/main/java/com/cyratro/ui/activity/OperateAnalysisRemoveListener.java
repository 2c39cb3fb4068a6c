/*
 * Removes the operate body at the captured position and refreshes the data item tips. It then
 * requests chart data again with the activity's current dataItems and the shortened operateBodies.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * 移除指定位置的数据项并刷新
 */
public class OperateAnalysisRemoveListener implements View.OnClickListener {

    public final OperateAnalysisActivity.OperateTagAdapter owner;
    public final int position;
    
    public OperateAnalysisRemoveListener(OperateAnalysisActivity.OperateTagAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The removal comes before the request, so the new chart data is built without the removed
        // body.
        owner.owner.operateBodies.remove(position);
        owner.owner.refreshDataItemTips();

        //刷新图表数据
        owner.owner.requestOperateData(owner.owner.dataItems, owner.owner.operateBodies);
    }
}
