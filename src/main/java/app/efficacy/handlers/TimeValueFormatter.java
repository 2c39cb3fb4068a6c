/*
 * Labels x positions with the monthLabels entry at the truncated index. It returns an empty string
 * for a negative or past-the-end index and for a null or empty label; e.g. 0.9 reads
 * monthLabels[0].
 */
package app.efficacy.handlers;

import android.text.TextUtils;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 用能分析 - X 轴标签格式化，空值显示为空串
 */
public class TimeValueFormatter implements IAxisValueFormatter {

    public final TimeAnalysisActivity activity;

    public TimeValueFormatter(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= 0 && activity.monthLabels.size() > i) {
            String v = activity.monthLabels.get(i);
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return "";
    }
}
