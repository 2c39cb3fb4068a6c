/*
 * Labels a chart axis with dates by using the axis value as an index into the fragment's
 * chartDataList. Values outside the list are shown as plain numbers.
 */
package energy.analysis.ui;

import com.cyratro.ui.fragment.analysis.ElectricCostByTimeFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ElectricCostByTimeChartFormatter extends ValueFormatter {
    public final ElectricCostByTimeFragment fragment;

    public ElectricCostByTimeChartFormatter(ElectricCostByTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The check compares the float itself, so 1.5 with two entries passes and is truncated to
        // index 1. A value of 2.0 with two entries, or any negative value, returns the number's
        // text, such as "2.0".
        if (value >= 0 && fragment.chartDataList != null && fragment.chartDataList.size() > value) {
            return fragment.chartDataList.get((int) value).getDataTime();
        }
        return String.valueOf(value);
    }
}
