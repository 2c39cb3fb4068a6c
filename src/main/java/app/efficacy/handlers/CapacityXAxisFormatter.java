/*
 * Maps x-axis values to labels from the activity's chartDates, truncating each value to a list
 * index.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.ValueFormatter;

public class CapacityXAxisFormatter implements ValueFormatter {
    public final CapacityAnalysisActivity activity;

    public CapacityXAxisFormatter(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        // Indices outside the list give an empty label, e.g. 10.0 with ten dates gives "", while
        // 0.5 gives the first.
        if (position < 0 || activity.chartDates.size() <= position) {
            return "";
        }
        return activity.chartDates.get(position);
    }
}
