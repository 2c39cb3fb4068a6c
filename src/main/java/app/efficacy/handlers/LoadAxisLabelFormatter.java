/*
 * Labels each x-axis position with the getReadd() value of the loadItems entry at that index, or
 * an empty string for indexes outside the list; e.g. 1.7 reads loadItems[1].
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 负荷分析 - X 轴标签格式化
 */
public class LoadAxisLabelFormatter implements IAxisValueFormatter {

    public final LoadAnalysisActivity activity;

    public LoadAxisLabelFormatter(LoadAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= 0 && activity.loadItems.size() > i) {
            return activity.loadItems.get(i).getReadd();
        }
        return "";
    }
}
