/*
 * Opens the attribute history screen when an attribute's action button is tapped. It passes the
 * organisation id from the adapter's fragment, plus the title, model id and property type of the
 * one attribute this listener was built with.
 */
package com.cyratro.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.ui.activity.AttributeHistoryActivity;

public class AttributeClickListener implements View.OnClickListener {

    public final EnergyAttributeAdapter adapter;
    public final EnergyAttributeData attribute;

    public AttributeClickListener(EnergyAttributeAdapter adapter, EnergyAttributeData attribute) {
        this.adapter = adapter;
        this.attribute = attribute;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), AttributeHistoryActivity.class);
        // currentTreeModel is read at click time, so the org id is whatever the fragment holds
        // when tapped, not when the row was bound.
        intent.putExtra("orgId", adapter.fragment.currentTreeModel.getOrgId());
        intent.putExtra("title", attribute.getTitle());
        intent.putExtra("modelId", attribute.getModelId());
        intent.putExtra("propertyType", attribute.getPropertyType());
        adapter.fragment.startActivity(intent);
    }
}
