/*
 * Opens AttributeHistoryActivity for one attribute when its history button is clicked. The current
 * organisation id and the attribute's title, model id and property type are passed as intent
 * extras.
 */
package com.cyratro.ui.activity.usercenter;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.ui.activity.AttributeHistoryActivity;

//打开历史记录
public class AttributeHistoryClickListener implements View.OnClickListener {
    public final AttributeAdapter adapter;
    public final EnergyAttributeData attributeData;

    public AttributeHistoryClickListener(AttributeAdapter adapter, EnergyAttributeData attributeData) {
        this.adapter = adapter;
        this.attributeData = attributeData;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, AttributeHistoryActivity.class);
        // The org id is read from the activity at click time, not when the row was bound, so it
        // follows whatever currentOrg holds at that moment.
        intent.putExtra("orgId", adapter.activity.currentOrg.getOrgId());
        intent.putExtra("title", attributeData.getTitle());
        intent.putExtra("modelId", attributeData.getModelId());
        intent.putExtra("propertyType", attributeData.getPropertyType());
        adapter.activity.startActivity(intent);
    }
}
