/*
 * Labels a chart axis with dates by treating the axis value as an index into the fragment's
 * chartDataList. If the value falls outside the list, the number itself is shown as text.
 */
package energy.analysis.ui;

import com.cyratro.ui.fragment.analysis.ElectricCostBasicFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ElectricCostBasicChartFormatter extends ValueFormatter {
    public final ElectricCostBasicFragment fragment;

    public ElectricCostBasicChartFormatter(ElectricCostBasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The bound check uses the float, so 2.7 passes with three entries and (int) truncates it
        // to index 2. A value of 3.0 or -1.0 returns "3.0" or "-1.0".
        if (value >= 0 && fragment.chartDataList != null && fragment.chartDataList.size() > value) {
            return fragment.chartDataList.get((int) value).getDataTime();
        }
        return String.valueOf(value);
    }
}
