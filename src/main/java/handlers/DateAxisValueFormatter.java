/*
 * Turns a chart x value into a date label by looking up the fragment's date key at that index and
 * reformatting it with the fragment's two formats.
 */
package handlers;

import com.cyratro.ui.fragment.HomeViewpagerFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.ParseException;

/**
 * X labels of the home consumption chart: the point's date key ("yyyyMMdd") shown as "MM-dd".
 */
public class DateAxisValueFormatter implements IAxisValueFormatter {
    public final HomeViewpagerFragment fragment;

    public DateAxisValueFormatter(HomeViewpagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Truncates the float, so 3.7 reads dateKeys index 3.
        int index = (int) value;
        // Labels for missing keys or positions outside the list are blank rather than throwing.
        if (fragment.dateKeys == null || index < 0 || index >= fragment.dateKeys.size()) {
            return "";
        }
        String key = fragment.dateKeys.get(index);
        try {
            return fragment.monthDayFormat.format(fragment.dayDateFormat.parse(key));
        } catch (ParseException e) {
            // A key that fails to parse is shown as it is rather than dropped.
            return key;
        }
    }
}
