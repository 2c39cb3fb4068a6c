/*
 * Opens AuditPersonActivity for a result with request code 12. When the list holds auditors
 * besides its last entry, it passes them as a map wrapped in MyMapData under "selectedMap". Clicks
 * are ignored whenever ViewHelper.canClick returns false.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.common.MyMapData;
import com.cyratro.model.patrol.Auditor;

import java.util.LinkedHashMap;
import java.util.List;

import app.common.ViewHelper;

/**
 *Click监听器
 */
public class PatrolPlanAuditListener implements View.OnClickListener {

      public final PatrolPlanInfoActivity.AuditorTagAdapter owner;

    public PatrolPlanAuditListener(PatrolPlanInfoActivity.AuditorTagAdapter adapter) {
        this.owner = adapter;
    }
    
    @Override
    public void onClick(View v) {
        if(!ViewHelper.canClick())
            return;

        Intent auditIntent = new Intent(owner.owner, AuditPersonActivity.class);
        List<Auditor> selectedDataList = owner.owner.auditors;
        // A null list, or one of size 0 or 1, sends no extra. With [A1, A2, add] the map holds A1
        // and A2 keyed by id, in that order; a repeated id keeps one entry holding the later
        // auditor.
        if(selectedDataList != null && selectedDataList.size() > 1) {
            LinkedHashMap selectedItems = new LinkedHashMap<>();
            //最后一个添加按钮不算
            for(int k=0;k<owner.owner.auditors.size()-1;k++) {
                Auditor auditor = owner.owner.auditors.get(k);
                selectedItems.put(auditor.getId(), auditor);
            }

            MyMapData myMapData = new MyMapData(selectedItems);
            auditIntent.putExtra("selectedMap", myMapData);
        }
        //跳转到审核人选择界面
        owner.owner.startActivityForResult(auditIntent, 12);
    }
}
