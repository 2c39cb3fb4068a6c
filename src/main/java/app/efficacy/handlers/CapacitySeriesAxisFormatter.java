/*
 * Maps x-axis values to labels from the activity's tenDayDates, truncating each value to a list
 * index.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.ValueFormatter;

public class CapacitySeriesAxisFormatter implements ValueFormatter {
    public final CapacityAnalysisActivity activity;

    public CapacitySeriesAxisFormatter(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        // Indices outside the list give an empty label, e.g. -1.0 gives "", while 4.9 truncates to
        // 4.
        if (position < 0 || activity.tenDayDates.size() <= position) {
            return "";
        }
        return activity.tenDayDates.get(position);
    }
}
