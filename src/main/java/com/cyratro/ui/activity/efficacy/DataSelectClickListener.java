/*
 * Opens the tree dialog for choosing which data items the load chart shows, preloaded with the
 * activity's units and current items. The choice comes back through the activity's
 * dataItemSelectCallback.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;

import com.cyratro.R;
import com.cyratro.model.energyunit.version.DataItem;
import com.cyratro.ui.dialog.DataSelectTreeDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewHelper;

public class DataSelectClickListener implements View.OnClickListener {
    public final LoadAnalysisActivity.DataItemAdapter adapter;

    public DataSelectClickListener(LoadAnalysisActivity.DataItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LoadAnalysisActivity activity = adapter.activity;
        // Nothing opens until both the units and the items are loaded.
        if (null != activity.dataUnits && null != activity.dataItems) {
            DataSelectTreeDialog dialog = new DataSelectTreeDialog(activity);
            dialog.title = ViewHelper.getStringById(R.string.select_data_item_title);
            dialog.setListener(activity.dataItemSelectCallback);
            // Selection inside the dialog is enabled only outside day mode.
            dialog.selectionEnabled = !activity.dayMode;
            dialog.show();
            // the last entry is left out of the preselection
            List<DataItem> selectedItems = new ArrayList<>();
            // Copying into a new list keeps the removal below from changing activity.dataItems.
            selectedItems.addAll(activity.dataItems);
            selectedItems.remove(selectedItems.size() - 1);
            dialog.setData(activity.dataUnits, selectedItems);
        }
    }
}
