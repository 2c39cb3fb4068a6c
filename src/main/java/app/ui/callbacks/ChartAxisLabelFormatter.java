/*
 * Labels chart axis positions with dates from the activity's readDates list, and gives a blank
 * label when the list is missing or the index is out of range.
 */
package app.ui.callbacks;

import com.github.mikephil.charting.components.AxisBase;

import com.cyratro.ui.activity.FullScreenChartActivity;

import chart.format.DefaultValueFormatter;

public class ChartAxisLabelFormatter extends DefaultValueFormatter {
    public final FullScreenChartActivity activity;

    public ChartAxisLabelFormatter(FullScreenChartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 reads index 2, and -0.5 or NaN both read index 0.
        int pos = (int) value;

        if (pos < 0
                || activity.readDates == null
                || activity.readDates.size() <= pos) {

            return "";
        } else {
            return activity.readDates.get(pos);
        }
    }
}
