/*
 * Builds one tag view per entry for a flow layout of data items. Every tag except the last shows
 * the item's name with its unit and a remove button tied to that tag's index. The last tag is the
 * add entry, and its icon opens the data item selection through DataSelectClickListener. Both the
 * count and the last-index test read the host activity's dataItems list.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import app.common.ViewHelper;

public class DataItemFlowAdapter extends TagAdapter {
    /**
     * Host activity whose dataItems list sets the tag count and marks the add entry; listeners
     * built here reach the host through this field.
     */
    public final OperateAnalysisActivity operateActivity;

    public DataItemFlowAdapter(OperateAnalysisActivity activity, List<DataItemResponse.EnergyDataItem> items) {
        super(items);
        operateActivity = activity;
    }

    @Override
    public int getCount() {
        return operateActivity.dataItems.size();
    }

    @Override
    public View getView(FlowLayout flowLayout, int i, Object o) {
        DataItemResponse.EnergyDataItem dataItem = (DataItemResponse.EnergyDataItem) o;
        OperateAnalysisActivity host = operateActivity;
        // The view is inflated with the host's flow layout as parent but not attached, and the
        // returned view is what the flow layout places.
        ConstraintLayout layoutItem = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.operate_analysis_item, host.flowLayoutDataItem, false);
        // With three entries, indices 0 and 1 become removable items and index 2 becomes the add
        // entry.
        if (i < operateActivity.dataItems.size() - 1) {
            ViewVisibilityHelper.setVisibilities(layoutItem,
                    R.id.iv_data_select, View.VISIBLE,
                    R.id.iv_remove_data_item, View.INVISIBLE);
            TextView tv = (TextView) layoutItem.findViewById(R.id.tv_name);
            tv.setText(ViewHelper.formatWithUnit(dataItem.getDataName(), dataItem.getDataUnitName()));
            ImageButton ibRemove = (ImageButton) layoutItem.findViewById(R.id.iv_remove);
            // The listener keeps index i, so removal targets the tag's position at bind time.
            ibRemove.setOnClickListener(new OperateAnalysisRemoveClickListener(this, i));
        } else {
            // The last tag opens the data item selection
            ViewVisibilityHelper.setVisibilities(layoutItem,
                    R.id.iv_data_select, View.INVISIBLE,
                    R.id.iv_remove_data_item, View.VISIBLE);
            // Only the icon made visible in this branch gets the click, and it passes this adapter
            // so the dialog can reach the host.
            layoutItem.getViewById(R.id.iv_remove_data_item).setOnClickListener(new DataSelectClickListener(this));
        }
        return layoutItem;
    }
}
