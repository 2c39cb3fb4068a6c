/*
 * Turns history chart x-axis values into labels by using each value as an index into the
 * fragment's displayDates.
 */
package app.device.ui;

import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class HistoryAxisFormatter extends ValueFormatter {

    public final HistoryDataFragment fragment;

    public HistoryAxisFormatter(HistoryDataFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // 坐标轴标签：按下标取日期
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated, so 2.7 reads displayDates[2]; negative or past-the-end indexes
        // give an empty label.
        int pos = (int)value;
        if(pos<0 || fragment.displayDates.size() <= pos)
            return "";
        return fragment.displayDates.get(pos);
    }
}
