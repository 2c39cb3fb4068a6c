/*
 * Builds the detail pop-up for a point on the combined bar-and-line demand chart. For the tapped
 * index it collects one row per selected legend from the rldfs, xldfs and sjdfs series, each
 * labelled with the matching chartDescs name. The pop-up is hidden when no legend is selected or
 * when every collected value is blank or "-". Rows go through refreshPopDescs, and the title comes
 * from chartDates.
 */
package app.efficacy.handlers;

import android.text.TextUtils;
import android.view.View;

import com.cyratro.R;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import app.common.ChartStyler;

/**
 * 需量分析 - 复合图（柱+线）选中/取消选中的监听
 */
public class CapacityMixSelectListener implements OnChartValueSelectedListener {

    public final CapacityAnalysisActivity activity;

    public CapacityMixSelectListener(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // With no children in the mix container, the highlights on chart10Day and chartHalfYear
        // are cleared and resetPopViews gets this container.
        if (activity.layoutMixPopContainer.getChildCount() == 0) {
            activity.chart10Day.highlightValues(null);
            activity.chartHalfYear.highlightValues(null);
            CapacityAnalysisActivity.resetPopViews(activity, activity.layoutMixPopContainer);
        }

        if (activity.selectedLegends.size() == 0) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }

        int x = (int) e.getX();
        List<ChartDesc> descRes = null;
        if (activity.chartData != null && activity.chartDescs != null && activity.chartDescs.size() != 0) {
            descRes = new ArrayList<>();
            boolean isAllEmpty = true; // 此标签的数据是否都无效
            String value;
            // Legend positions 0, 1 and 2 map to rldfs, xldfs and sjdfs. get(x) runs without a
            // range check, so each present series must hold an entry for every x the chart can
            // report.
            if (activity.chartData.getRldfs() != null && activity.selectedLegends.contains(0)) {
                value = activity.chartData.getRldfs().get(x);
                descRes.add(new ChartDesc(activity.chartDescs.get(0).name + " : " + value, ChartStyler.barColors[0]));
                isAllEmpty = TextUtils.isEmpty(value) || "-".equals(value);
            }
            if (activity.chartData.getXldfs() != null && activity.selectedLegends.contains(1)) {
                value = activity.chartData.getXldfs().get(x);
                descRes.add(new ChartDesc(activity.chartDescs.get(1).name + " : " + value, ChartStyler.barColors[1]));
                // isAllEmpty only moves from true to false: once a usable value is found, later
                // blanks cannot reset it. Example: rldfs "-" and xldfs "12" give false, so both
                // rows show.
                if (isAllEmpty) {
                    isAllEmpty = TextUtils.isEmpty(value) || "-".equals(value);
                }
            }
            if (activity.chartData.getSjdfs() != null && activity.selectedLegends.contains(2)) {
                value = activity.chartData.getSjdfs().get(x);
                descRes.add(new ChartDesc(activity.chartDescs.get(2).name + " : " + value, R.color.line_red).setIsLine(true));
                if (isAllEmpty) {
                    isAllEmpty = TextUtils.isEmpty(value) || "-".equals(value);
                }
            }
            if (isAllEmpty) {
                descRes = null;
            }
        }
        if (descRes == null || descRes.size() == 0) {
            activity.popLayout.setVisibility(View.GONE);
            return;
        }

        CapacityAnalysisActivity.refreshPopDescs(activity, descRes);
        activity.popLayout.setVisibility(View.VISIBLE);
        if (x >= 0 && activity.chartDates != null && activity.chartDates.size() > x) {
            activity.popTitle.setText(activity.chartDates.get(x));
        }
    }

    @Override
    public void onNothingSelected() {
        activity.popLayout.setVisibility(View.GONE);
    }
}
