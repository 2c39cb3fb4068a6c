/*
 * Labels the day chart axis by truncating each value to an index into the fragment's dayList and
 * showing that day's short date.
 */
package pay.view;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.DefaultValueFormatter;
import com.cyratro.ui.fragment.pay.DayConsumptionFragment;

public class DayAxisFormatter extends DefaultValueFormatter {
    public final DayConsumptionFragment fragment;

    public DayAxisFormatter(DayConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int formatValue = (int) value;
        // A negative or out-of-range index or a null list yields an empty label; 2.7 truncates to
        // index 2.
        if (formatValue >= 0 && fragment.dayList != null && fragment.dayList.size() > formatValue)
            return fragment.dayList.get(formatValue).getSimpleDate();
        else
            return "";
    }
}
