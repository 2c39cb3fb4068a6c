/*
 * Removes the auditor at its bound position from the activity's list, then redraws with
 * refreshAuditors; that position, fixed at creation, must still match the list when tapped.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * @description: 删除已选择的巡查人员
 */

public class RemoveItemClickListener implements View.OnClickListener {
    public final WorkTextInfoActivity.AuditorAdapterHolder owner;

    public final int position;

    public RemoveItemClickListener(WorkTextInfoActivity.AuditorAdapterHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.auditors.remove(position);
        owner.activity.refreshAuditors();
    }
}
