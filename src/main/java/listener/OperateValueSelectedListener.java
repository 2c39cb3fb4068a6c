/*
 * Drives the operation chart's popup. Selecting a bar shows the popup and fills it from
 * activity.operateDataList at the bar's x index, and clearing the selection hides it. The popup's
 * adapter is built on the first valid selection and reused after that. It shares the activity's
 * operateItems list, so later selections only refill that list and notify the adapter.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyItem;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.common.ChartStyler;
import app.common.ViewHelper;

/**
 * EnergyUnitActivity's operation bars: a tapped group shows its run body and each item's value in
 * the popup.
 */
public class OperateValueSelectedListener implements OnChartValueSelectedListener {
    public final EnergyUnitActivity activity;

    public OperateValueSelectedListener(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The popup is made visible before the index check, so an index outside the list leaves it
        // showing whatever it held before.
        activity.layoutOpeDialog.setVisibility(View.VISIBLE);
        // The entry's x is the group index, so an x of 2.0 reads operateDataList index 2.
        int index = (int) e.getX();
        if (index < 0 || activity.operateDataList == null || index >= activity.operateDataList.size()) return;
        activity.tvOperateDialogName.setText(activity.operateDataList.get(index).getRunBodyName());
        // The list is cleared and refilled in place because the adapter holds this same list
        // object.
        activity.operateItems.clear();
        activity.operateItems.addAll(activity.operateDataList.get(index).getMap());
        // The first time, this builds the adapter and attaches it; later selections take the else
        // branch and only notify.
        if (activity.energyItemAdapter == null) {
            activity.energyItemAdapter = new BaseQuickAdapter<EnergyItem, BaseViewHolder>(R.layout.item_energy_operate_dialog, activity.operateItems) {
                @Override
                public void convert(BaseViewHolder helper, EnergyItem item) {
                    helper.setBackgroundRes(R.id.view_color, ChartStyler.barColors[helper.getLayoutPosition() % ChartStyler.barColors.length]);
                    // The consumption is appended directly after the name and unit text, with no
                    // separator.
                    helper.setText(R.id.text, ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getDataName()), item.getDataUnitName()) + item.getConsumption());
                }
            };
            activity.recyclerOpeDialog.setLayoutManager(new LinearLayoutManager(App.appContext));
            activity.recyclerOpeDialog.setAdapter(activity.energyItemAdapter);
        } else {
            activity.energyItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected() {
        activity.layoutOpeDialog.setVisibility(View.GONE);
    }
}
