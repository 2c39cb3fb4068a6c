/*
 * Maps x-axis values to date strings from the activity's dateList, and gives an empty label when
 * the data is missing or the value is out of range.
 */
package app.ui.callbacks;

import com.github.mikephil.charting.components.AxisBase;

import com.cyratro.ui.activity.StatisticAnalysisActivity;

import chart.format.DefaultValueFormatter;

public class StatisticXAxisFormatter extends DefaultValueFormatter {
    public final StatisticAnalysisActivity activity;

    public StatisticXAxisFormatter(StatisticAnalysisActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        // value为NaN时同样返回空
        if (!(value >= 0)
                || activity.dateList == null
                || activity.dateList.size() <= value) {

            return "";
        } else {
            // The range check runs on the float, so with three dates 2.9 reads index 2 after
            // truncation, while 3.0 is rejected above.
            return activity.dateList.get((int) value);
        }
    }
}
