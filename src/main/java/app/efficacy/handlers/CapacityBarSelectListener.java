/*
 * Shows the shared detail pop-up when a bar of the half-year demand chart is tapped, and hides it
 * when the selection clears. The rows come from the activity's makeLineDescList, run over the
 * half-year xldfs series at the tapped index. They are pushed in with refreshPopDescs, and the
 * title is the matching entry of halfYearDates.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.energyunit.efficacy.DemandTrend;
import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * 需量分析 - 近半年需量柱状图选中/取消选中的监听
 */
public class CapacityBarSelectListener implements OnChartValueSelectedListener {

    public final CapacityAnalysisActivity activity;

    public CapacityBarSelectListener(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // When this chart's pop-up container has no children, the highlights on chart10Day and
        // chartMix are cleared and resetPopViews is handed this container, so only this chart
        // keeps a selection.
        if (activity.layoutYearPopContainer.getChildCount() == 0) {
            activity.chart10Day.highlightValues(null);
            activity.chartMix.highlightValues(null);
            CapacityAnalysisActivity.resetPopViews(activity, activity.layoutYearPopContainer);
        }

        int x = (int) e.getX();
        List<ChartDesc> descRes = null;
        DemandTrend.Trend halfYearTrend = activity.halfYearTrend;
        if (halfYearTrend != null && halfYearTrend.getXldfs() != null) {
            descRes = CapacityAnalysisActivity.makeLineDescList(activity, activity.halfYearTrend.getXldfs(), x);
        }
        // Missing trend data or an empty row list hides the pop-up and returns before the title is
        // touched.
        if (descRes == null || descRes.size() == 0) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }

        CapacityAnalysisActivity.refreshPopDescs(activity, descRes);
        activity.popLayout.setVisibility(View.VISIBLE);
        if (x >= 0 && activity.halfYearDates != null && activity.halfYearDates.size() > x) {
            activity.popTitle.setText(activity.halfYearDates.get(x));
        }
    }

    @Override
    public void onNothingSelected() {
        activity.popLayout.setVisibility(View.GONE);
    }
}
