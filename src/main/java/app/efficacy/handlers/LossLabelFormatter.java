/*
 * Maps an x-axis position on the loss chart to the dateList entry at the truncated index, or to an
 * empty string when out of range; e.g. 2.9 reads dateList[2].
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.LossAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 损耗分析 - X 轴日期标签格式化
 */
public class LossLabelFormatter implements IAxisValueFormatter {

    public final LossAnalysisActivity activity;

    public LossLabelFormatter(LossAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= 0 && activity.dateList.size() > i) {
            return activity.dateList.get(i);
        }
        return "";
    }
}
