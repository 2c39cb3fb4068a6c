/*
 * Toggles a time analysis legend entry on click and shows or hides the bar data set labelled with
 * that position. It flips the entry's isChecked flag, refreshes the legend adapter and updates
 * selectedIndices. It then clears the bar chart's highlight and hides the popup before changing
 * the data set's visibility.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class TimeAnalysisBarClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TimeAnalysisActivity activity;

    public TimeAnalysisBarClickListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        int position = pos;
        ChartDesc desc = activity.barDescs.get(position);
        boolean isChecked = !desc.isChecked;
        desc.isChecked = isChecked;
        activity.barDescAdapter.notifyDataSetChanged();
        if (isChecked) {
            activity.selectedIndices.add(position);
        } else {
            activity.selectedIndices.remove(position);
        }
        activity.chartBar.highlightValues(null);
        activity.popLayout.setVisibility(View.GONE);
        // Only a chart with bar data sets is changed; the first set whose label equals the
        // position as text is toggled, e.g. "0" for position 0.
        if (activity.chartBar.getData() != null && ((BarData) activity.chartBar.getData()).getDataSets() != null
                && ((BarData) activity.chartBar.getData()).getDataSets().size() > 0) {
            for (IBarDataSet iBarDataSet : ((BarData) activity.chartBar.getData()).getDataSets()) {
                if (String.valueOf(position).equals(iBarDataSet.getLabel())) {
                    iBarDataSet.setVisible(isChecked);
                    break;
                }
            }
        }
    }
}
