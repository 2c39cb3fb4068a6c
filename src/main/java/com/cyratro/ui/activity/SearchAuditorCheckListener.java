/*
 * Mirrors one auditor checkbox into the search activity's selectedAuditors map under a fixed key.
 * After each change it shows the map's size in tvSelectCount through ViewHelper.formatWithUnit.
 */
package com.cyratro.ui.activity;

import android.widget.CompoundButton;

import com.cyratro.model.patrol.Auditor;

import app.common.ViewHelper;

/**
 * 多选监听器
 */
public class SearchAuditorCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SearchAuditorActivity.AuditorAdapter owner;
    public final String key;
    public final Auditor auditor;

    public SearchAuditorCheckListener(SearchAuditorActivity.AuditorAdapter adapter, String key, Auditor auditor) {
        this.owner = adapter;
        this.key = key;
        this.auditor = auditor;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Adding skips keys that are already present and removing skips keys that are absent, so a
        // repeated callback with the same state leaves both the map and the count unchanged.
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
