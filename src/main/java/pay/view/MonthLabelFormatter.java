/*
 * Uses the axis value, truncated to an int, as an index into the label list, or returns "" when it
 * is negative or too large; 4.9 on five labels gives index 4.
 */
package pay.view;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.DefaultValueFormatter;
import com.cyratro.ui.fragment.pay.MonthCostFragment;

import java.util.List;

public class MonthLabelFormatter extends DefaultValueFormatter {
    public final List labels;

    public MonthLabelFormatter(MonthCostFragment fragment, List data) {
        this.labels = data;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
         return ((value >= 0) && labels.size() > value) ? (String) labels.get((int) value) : "";
    }
}
