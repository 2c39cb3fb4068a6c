/*
 * Turns an x value on the PF chart into a date label by truncating it to an index into the
 * activity's dateList, e.g. 2.7 gives entry 2. Negative or out-of-range values give an empty
 * label.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.ValueFormatter;

public class PFAxisLabelFormatter implements ValueFormatter {
    public final PFAnalysisActivity activity;

    public PFAxisLabelFormatter(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int i = (int) value;
        if (i >= 0 && activity.dateList.size() > i) {
            return activity.dateList.get(i);
        }
        return "";
    }
}
