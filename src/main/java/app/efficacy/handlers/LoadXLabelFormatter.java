/*
 * Chooses x-axis labels for the load chart in two modes, showing text only at indexes listed in
 * xAxisIndexes.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 负荷分析 - X 轴标签格式化（按天/小时两种模式）
 */
public class LoadXLabelFormatter implements IAxisValueFormatter {

    public final LoadAnalysisActivity activity;

    public LoadXLabelFormatter(LoadAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i < 0) return "";
        if (activity.dayMode) {
            // Day mode has four points per label slot, so only every fourth point is labelled. For
            // example, value 8 gives slot 2 and hourLabels[2], while 9 gives an empty string.
            if (i % 4 != 0) return "";
            i /= 4;
            if (activity.xAxisIndexes.contains(i)) {
                return activity.hourLabels[i];
            }
        } else if (activity.xAxisIndexes.contains(i) && activity.dateList.size() > value) {
            return activity.dateList.get(i);
        }
        return "";
    }
}
