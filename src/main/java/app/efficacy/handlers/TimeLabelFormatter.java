/*
 * Labels bar-chart x positions with the barLabels entry at the truncated index, or an empty string
 * when the index is negative or past the list's end; e.g. 4.6 reads barLabels[4].
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 用能分析 - BarChart 的 X 轴标签格式化
 */
public class TimeLabelFormatter implements IAxisValueFormatter {

    public final TimeAnalysisActivity activity;

    public TimeLabelFormatter(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= 0 && activity.barLabels.size() > i) {
            return activity.barLabels.get(i);
        }
        return "";
    }
}
