/*
 * Toggles a capacity legend entry on click and shows or hides the matching data set of the
 * combined chart. It first flips the entry's isChecked flag, refreshes the legend adapter and
 * updates selectedLegends, then clears the highlight and hides the popup. Position 2 maps to the
 * first line data set; other positions map to the bar data set whose label equals the position as
 * text.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class CapacityAnalysisLegendClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CapacityAnalysisActivity activity;

    public CapacityAnalysisLegendClickListener(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        int position = pos;
        ChartDesc desc = activity.chartDescs.get(position);
        boolean isChecked = !desc.isChecked;
        desc.isChecked = isChecked;
        activity.chartDescAdapter.notifyDataSetChanged();
        if (isChecked) {
            activity.selectedLegends.add(position);
        } else {
            activity.selectedLegends.remove(position);
        }
        activity.chartMix.highlightValues(null);
        activity.popLayout.setVisibility(View.GONE);
        if (position == 2) {
            if (activity.chartMix.getLineData() != null && activity.chartMix.getLineData().getDataSets() != null
                    && activity.chartMix.getLineData().getDataSets().size() > 0) {
                activity.chartMix.getLineData().getDataSets().get(0).setVisible(isChecked);
            }
        } else {
            if (activity.chartMix.getBarData() != null && activity.chartMix.getBarData().getDataSets() != null) {
                for (IBarDataSet barData : activity.chartMix.getBarData().getDataSets()) {
                    // Bar data sets are matched by label, e.g. position 1 toggles the set labelled
                    // "1"; if no label matches, nothing changes.
                    if (String.valueOf(position).equals(barData.getLabel())) {
                        barData.setVisible(isChecked);
                        break;
                    }
                }
            }
        }
        // Redraws the chart so the visibility change shows on screen.
        activity.chartMix.invalidate();
    }
}
