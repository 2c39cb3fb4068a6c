/*
 * Removes the data item at a fixed position from the activity's dataItems list, then rebuilds the
 * data item flow and starts the activity's auto refresh.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * 移除指定位置的数据项并刷新
 */
public class ManualDeclareRemoveListener implements View.OnClickListener {

    public final ManualDeclareActivity.DataItemTagAdapter owner;
    public final int position;
    
    public ManualDeclareRemoveListener(ManualDeclareActivity.DataItemTagAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is captured when the listener is built, so it indexes the list as it stood
        // at that time.
        owner.owner.dataItems.remove(position);
        owner.owner.refreshDataItemFlow();
        owner.owner.autoRefresh();
    }
}
