/*
 * Shows a popup with the breakdown of a tapped bar in the operate chart. The entry's x value
 * indexes operateDataList: the item's body name fills the title, and its map replaces the contents
 * of the shared operateItems list. The EnergyOperateAdapter over that list is created on the first
 * non-empty selection and only notified after that. Deselecting hides the popup.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyItem;
import com.cyratro.ui.fragment.EnergyUnitFragmentNew;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;

public class OperateChartSelectListener implements OnChartValueSelectedListener {
    public final EnergyUnitFragmentNew fragment;

    public OperateChartSelectListener(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The popup is made visible before the index check, so an out-of-range x still shows it
        // with its earlier contents.
        fragment.layoutOpeDialog.setVisibility(View.VISIBLE);
        int index = (int) e.getX();
        if (0 <= index && null != fragment.operateDataList && fragment.operateDataList.size() > index) {
            fragment.tvOperateDialogName.setText(fragment.operateDataList.get(index).getRunBodyName());

            // The list is refilled in place because the adapter was built over this same list
            // object; calling notifyDataSetChanged is then enough.
            fragment.operateItems.clear();
            fragment.operateItems.addAll(fragment.operateDataList.get(index).getMap());
            List<EnergyItem> data = fragment.operateItems;
            // No adapter is created for an empty first selection; the next non-empty selection
            // creates it.
            if (null == fragment.operateAdapter && 0 == data.size()) {
                return;
            }

            if (null == fragment.operateAdapter) {
                fragment.operateAdapter = new EnergyOperateAdapter(fragment,R.layout.item_energy_operate_dialog, data);
                fragment.recyclerOpeDialog.setLayoutManager(new LinearLayoutManager(App.appContext));
                fragment.recyclerOpeDialog.setAdapter(fragment.operateAdapter);
            } else {
                fragment.operateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNothingSelected() {
        fragment.layoutOpeDialog.setVisibility(View.GONE);
    }
}
