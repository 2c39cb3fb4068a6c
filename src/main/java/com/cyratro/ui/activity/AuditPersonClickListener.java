/*
 * Opens AuditPersonActivity for a result with request code 12, passing the auditors already chosen
 * in the activity as a map keyed by id under "selectedMap".
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.common.MyMapData;
import com.cyratro.model.patrol.Auditor;

import app.common.ViewHelper;

import java.util.LinkedHashMap;

/**
 * @description: 巡查人员组点击事件
 */

public class AuditPersonClickListener implements View.OnClickListener {
    public final WorkTextInfoActivity.AuditorAdapterHolder owner;

    public AuditPersonClickListener(WorkTextInfoActivity.AuditorAdapterHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!ViewHelper.canClick()) {
            return;
        }
        Intent intent = new Intent(owner.activity, AuditPersonActivity.class);
        // The last entry of auditors is left out: with 3 auditors only indexes 0 and 1 go in the
        // map, and with fewer than 2 no extra is attached. A repeated id keeps its first place in
        // the map but holds the later auditor.
        if (owner.activity.auditors != null && owner.activity.auditors.size() > 1) {
            LinkedHashMap<String, Auditor> auditorsMap = new LinkedHashMap<>();
            for (int i = 0; i < owner.activity.auditors.size() - 1; i++) {
                Auditor auditor = owner.activity.auditors.get(i);
                auditorsMap.put(auditor.getId(), auditor);
            }
            MyMapData mapData = new MyMapData(auditorsMap);
            intent.putExtra("selectedMap", mapData);
        }
        owner.activity.startActivityForResult(intent, 12);
    }
}
