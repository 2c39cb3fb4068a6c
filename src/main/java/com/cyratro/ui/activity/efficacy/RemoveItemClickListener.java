/*
 * Deletes one data item from the load screen's list, then has the activity redraw it through
 * refreshDataItemFlow.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;

public class RemoveItemClickListener implements View.OnClickListener {
    public final LoadAnalysisActivity.DataItemAdapter adapter;
    /**
     * The index is fixed at creation, so a click removes whatever item sits at this index at that
     * time.
     */
    public final int position;

    public RemoveItemClickListener(LoadAnalysisActivity.DataItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.dataItems.remove(position);
        adapter.activity.refreshDataItemFlow();
    }
}
