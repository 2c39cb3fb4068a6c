/*
 * Toggles one line of the analysis chart when its legend entry is tapped, keeping the entry's
 * checked flag, the activity's selectedLineIndexes and the matching data set's visibility in step.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;

import java.util.Iterator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChartItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PFAnalysisActivity activity;

    public ChartItemClickListener(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChartDesc chart = activity.chartDescList.get(position);
        boolean state = chart.isChecked = !chart.isChecked;
        activity.chartDescAdapter.notifyDataSetChanged();
        if (state) {
            activity.selectedLineIndexes.add(position);
        } else {
            activity.selectedLineIndexes.remove(position);
        }

        // Clears any highlighted point and hides the popup, so no marker is left pointing at a
        // line that may just have been hidden.
        activity.chartLine.highlightValues(null);
        activity.popupView.setVisibility(View.GONE);
        PFAnalysisActivity analysisActivity = activity;
        if (analysisActivity.chartLine.getData() != null && ((LineData) analysisActivity.chartLine.getData()).getDataSets() != null
                && ((LineData) analysisActivity.chartLine.getData()).getDataSets().size() > 0) {

            Iterator<ILineDataSet> ilineSet = ((LineData) analysisActivity.chartLine.getData()).getDataSets().iterator();
            while (ilineSet.hasNext()) {
                IDataSet chartSet = ilineSet.next();
                // Data sets are matched by a label equal to the tapped position as text, so legend
                // entry 3 toggles the set labelled "3"; the first match ends the search, and with
                // no data only the legend and selection change.
                String key = String.valueOf(position);
                if (key.equals(chartSet.getLabel())) {
                    chartSet.setVisible(state);
                    break;
                }
            }
        }
    }
}
