/*
 * Labels line-chart x positions from lineLabels, but only at indexes listed in tickIndices. For
 * example, if tickIndices holds 0 and 6, index 3 gets an empty string even when lineLabels has an
 * entry.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 用能分析 - LineChart 的 X 轴标签格式化
 */
public class TimeXLabelFormatter implements IAxisValueFormatter {

    public final TimeAnalysisActivity activity;

    public TimeXLabelFormatter(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (activity.tickIndices.contains(i) && i >= 0 && activity.lineLabels.size() > i) {
            return activity.lineLabels.get(i);
        }
        return "";
    }
}
