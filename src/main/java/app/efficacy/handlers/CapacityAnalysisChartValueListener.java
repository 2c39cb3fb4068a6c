/*
 * Fills and shows a popup for the point selected on the trend chart of CapacityAnalysisActivity.
 * On each selection it may first clear highlights on both charts and reset the popup views, then
 * builds the description list from the activity's tenDaysTrend for the selected x position. When
 * no descriptions can be built, it hides the popup instead. Clearing the selection also hides the
 * popup.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class CapacityAnalysisChartValueListener implements OnChartValueSelectedListener {
    public final CapacityAnalysisActivity activity;

    public CapacityAnalysisChartValueListener(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // When the popup container has no child views yet, highlights on both charts are cleared
        // and resetPopViews fills that container before any descriptions are shown.
        if (activity.layout10PopContainer.getChildCount() == 0) {
            activity.chartMix.highlightValues(null);
            activity.chartHalfYear.highlightValues(null);
            CapacityAnalysisActivity.resetPopViews(activity, activity.layout10PopContainer);
        }
        // The entry's x value is truncated to an index, e.g. 3.0 becomes 3, which selects both the
        // descriptions and the title date.
        int selectedPosition = (int) e.getX();
        List displayDescs = null;
        if (activity.tenDaysTrend != null && activity.tenDaysTrend.getXldfs() != null) {
            displayDescs = CapacityAnalysisActivity.makeLineDescList(activity, activity.tenDaysTrend.getXldfs(), selectedPosition);
        }
        // A missing trend, missing xldfs or an empty description list hides the popup and skips
        // the title update.
        if (displayDescs == null || displayDescs.size() == 0) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }
        CapacityAnalysisActivity.refreshPopDescs(activity, displayDescs);
        activity.popLayout.setVisibility(View.VISIBLE);
        // The title changes only for an index inside tenDayDates; otherwise it keeps its previous
        // text.
        if (selectedPosition >= 0 && activity.tenDayDates != null && activity.tenDayDates.size() > selectedPosition) {
            activity.popTitle.setText(activity.tenDayDates.get(selectedPosition));
        }
    }

    @Override
    public void onNothingSelected() {
        activity.popLayout.setVisibility(View.GONE);
    }
}
