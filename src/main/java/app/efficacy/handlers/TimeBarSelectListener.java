/*
 * Shows the shared detail pop-up for a tapped bar in the time-analysis bar chart, using
 * makePopDescs with the bar flag and titling it from barLabels; clearing the selection hides it.
 */
package app.efficacy.handlers;

import android.view.View;
import android.view.ViewGroup;

import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * 用能分析 - BarChart 选中/取消选中的监听
 */
public class TimeBarSelectListener implements OnChartValueSelectedListener {

    public final TimeAnalysisActivity activity;

    public TimeBarSelectListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // An empty bar container means popLayout is not hosted under this chart. The line chart's
        // highlight and selectedEntry are cleared, and both containers are emptied so popLayout
        // has no parent before it is added here. addView would throw IllegalStateException if it
        // still had one.
        if (activity.layoutPopContainerBar.getChildCount() == 0) {
            activity.chartLine.highlightValues(null);
            ViewGroup container = activity.layoutPopContainerBar;
            activity.selectedEntry = null;
            container.removeAllViews();
            activity.layoutPopContainerLine.removeAllViews();
            container.addView(activity.popLayout);
        }

        // Without bar data no rows can be built, so the pop-up is hidden.
        if (activity.barChartData == null) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }

        int x = (int) e.getX();
        List<ChartDesc> descRes = TimeAnalysisActivity.makePopDescs(activity, x, true);
        if (descRes == null || descRes.size() == 0) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }

        TimeAnalysisActivity.refreshPopDescs(activity, descRes);
        activity.popLayout.setVisibility(View.VISIBLE);
        if (x >= 0 && activity.barLabels != null && activity.barLabels.size() > x) {
            activity.popTitle.setText(activity.barLabels.get(x));
        }
    }

    @Override
    public void onNothingSelected() {
        activity.popLayout.setVisibility(View.GONE);
    }
}
