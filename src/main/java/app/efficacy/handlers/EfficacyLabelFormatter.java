/*
 * Turns an x-axis position into the date string at that index of the activity's dateList. It
 * returns an empty string when the index is out of range or the stored date is null or empty.
 */
package app.efficacy.handlers;

import android.text.TextUtils;

import com.cyratro.ui.activity.efficacy.EfficacyAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 能效分析 - X 轴日期标签格式化
 */
public class EfficacyLabelFormatter implements IAxisValueFormatter {

    public final EfficacyAnalysisActivity activity;

    public EfficacyLabelFormatter(EfficacyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so -0.5 maps to index 0 and 2.9 to index 2.
        int i = (int) value;
        if (i >= 0 && activity.dateList.size() > i) {
            String date = activity.dateList.get(i);
            if (!TextUtils.isEmpty(date)) {
                return date;
            }
        }
        return "";
    }
}
