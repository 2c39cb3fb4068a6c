/*
 * Toggles one series when its legend entry is tapped. It flips the entry's checked flag and adds
 * or removes the position in selectedPositions. It then clears any highlight, hides the popup, and
 * sets the visibility of the data set whose label equals the tapped position.
 */
package chart;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyratro.model.common.ChartDesc;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * 图例点击切换业务
 */
public class LegendToggleListener implements BaseQuickAdapter.OnItemClickListener {
    private final ChartController state;
    public LegendToggleListener(ChartController state) {
        this.state=state;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        ChartDesc desc= state.items.get(index);
        boolean toggle=!desc.isChecked;
        desc.isChecked=toggle;
        state.descAdapter.notifyDataSetChanged();
        if (toggle) {
            state.selectedPositions.add(index);
        }else{
            // The int is boxed to an Integer, so this removes the position value rather than an
            // element at that index.
            state.selectedPositions.remove(index);
        }
        // Clearing highlights and hiding the popup stops the popup from showing values for a
        // series set just before the toggle.
        state.chart.highlightValues(null);
        if (state.popup!=null) {
            state.popup.setVisibility(View.GONE);
        }

        if (state.chart.getData()!=null && state.chart.getData().getDataSets()!=null && state.chart.getData().getDataSets().size()>0) {
            for (ILineDataSet dataSet:state.chart.getData().getDataSets()) {
                // Data sets are matched by label text; tapping entry 3 looks for a set labeled
                // "3", and only the first match changes.
                if (String.valueOf(index).equals(dataSet.getLabel())) {
                    dataSet.setVisible(toggle);
                    break;
                }
            }
        }
    }
}
