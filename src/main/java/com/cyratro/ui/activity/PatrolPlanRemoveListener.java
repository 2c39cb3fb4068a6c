/*
 * Removes the auditor at the position captured at construction from the activity's auditors list,
 * then calls refreshAuditorView so the displayed auditors match the list.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * 移除指定位置的审核人并刷新
 */
public class PatrolPlanRemoveListener implements View.OnClickListener {

    public final PatrolPlanInfoActivity.AuditorTagAdapter owner;
    public final int position;
    
    public PatrolPlanRemoveListener(PatrolPlanInfoActivity.AuditorTagAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.owner.auditors.remove(position);
        owner.owner.refreshAuditorView();
    }
}
