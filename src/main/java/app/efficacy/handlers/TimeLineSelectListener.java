/*
 * Shows the shared detail pop-up for a tapped point on the time-analysis line chart, built by
 * makePopDescs with the line flag and titled from lineLabels; clearing the selection hides it.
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
 * 用能分析 - LineChart 的选中/取消选中点监听
 */
public class TimeLineSelectListener implements OnChartValueSelectedListener {

    public final TimeAnalysisActivity activity;

    public TimeLineSelectListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        List<ChartDesc> descRes;
        // When the line container is empty, the bar chart's highlight and selectedEntry are
        // cleared. Both containers are emptied so popLayout loses its parent, and popLayout is
        // then moved here; without the removal, addView would throw IllegalStateException.
        if (activity.layoutPopContainerLine.getChildCount() == 0) {
            activity.chartBar.highlightValues(null);
            ViewGroup container = activity.layoutPopContainerLine;
            activity.selectedEntry = null;
            activity.layoutPopContainerBar.removeAllViews();
            activity.layoutPopContainerLine.removeAllViews();
            container.addView(activity.popLayout);
        }

        int x = (int) e.getX();
        descRes = TimeAnalysisActivity.makePopDescs(activity, x, false);
        // Null or empty rows hide the pop-up and leave the old title in place.
        if (descRes == null || descRes.size() == 0) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }

        TimeAnalysisActivity.refreshPopDescs(activity, descRes);
        activity.popLayout.setVisibility(View.VISIBLE);
        if (x >= 0 && activity.lineLabels != null && activity.lineLabels.size() > x) {
            activity.popTitle.setText(activity.lineLabels.get(x));
        }
    }

    @Override
    public void onNothingSelected() {
        activity.popLayout.setVisibility(View.GONE);
    }
}
