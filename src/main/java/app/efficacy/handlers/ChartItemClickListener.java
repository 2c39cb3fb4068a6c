package app.efficacy.handlers;

import android.view.View;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;

import java.util.Iterator;

public class ChartItemClickListener implements d2.b_2.d_2 {
    public final PFAnalysisActivity activity;

    public ChartItemClickListener(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d2.b_2 adapter, View view, int position) {
        ChartDesc chart = activity.chartDescList.get(position);
        // Toggles the checked flag and keeps the new state for the steps below.
        boolean state = chart.isChecked = !chart.isChecked;
        activity.chartDescAdapter.notifyDataSetChanged();
        if (state) {
            activity.selectedLineIndexes.add(position);
        } else {
            activity.selectedLineIndexes.remove(position);
        }

        activity.chartLine.r(null);
        activity.popupView.setVisibility(View.GONE);
        PFAnalysisActivity analysisActivity = activity;
        // Skips the search when the chart has no data or no data sets.
        if (analysisActivity.chartLine.getData() != null && ((c4.k_2) analysisActivity.chartLine.getData()).i != null
                && ((c4.k_2) analysisActivity.chartLine.getData()).i.size() > 0) {

            Iterator<g4.f_2> ilineSet = ((c4.k_2) analysisActivity.chartLine.getData()).i.iterator();
            while (ilineSet.hasNext()) {
                g4.e_2 chartSet = ilineSet.next();
                // Data sets are matched by the clicked position as text, e.g. position 3 matches
                // "3"; only the first match changes visibility.
                String key = String.valueOf(position);
                if (key.equals(chartSet.a0())) {
                    chartSet.setVisible(state);
                    break;
                }
            }
        }
    }
}
