/*
 * Keeps the hosting activity's selectedAuditors map in step with one auditor row's checkbox, under
 * the key given at construction. After each change it writes the map's size to the activity's
 * tvSelectCount label, passing it through ViewHelper.formatWithUnit with an empty first argument.
 */
package com.cyratro.ui.activity;

import android.widget.CompoundButton;

import com.cyratro.model.patrol.Auditor;

import app.common.ViewHelper;

/**
 * 多选监听器
 */
public class AuditorCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The adapter whose owner is the activity that holds selectedAuditors and tvSelectCount; the
     * listener reaches both through owner.owner.
     */
    public final AuditPersonActivity.AuditorAdapter owner;
    public final String key;
    public final Auditor auditor;

    public AuditorCheckListener(AuditPersonActivity.AuditorAdapter adapter, String key, Auditor auditor) {
        this.owner = adapter;
        this.key = key;
        this.auditor = auditor;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int position = (int) button.getTag();
        // Checking adds an entry only when the key is absent, so re-checking keeps the auditor
        // stored first. Unchecking removes the entry only when the key is present.
        if(isChecked) {
            if(!owner.owner.selectedAuditors.containsKey(key))
                owner.owner.selectedAuditors.put(key,auditor);
        } else if(owner.owner.selectedAuditors.containsKey(key)) {
            owner.owner.selectedAuditors.remove(key);
        }

        //更新选择个数
        owner.owner.tvSelectCount.setText(ViewHelper.formatWithUnit("", String.valueOf(owner.owner.selectedAuditors.size())));
    }
}
