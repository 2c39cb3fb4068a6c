/*
 * Lets implementers write formatEntryLabel only: the library's getFormattedValue for entries is
 * given a default that forwards every argument unchanged.
 */
package chart.format;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface EntryValueFormatter extends IValueFormatter {
    String formatEntryLabel(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);

    @Override
    default String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return formatEntryLabel(value, entry, dataSetIndex, viewPortHandler);
    }
}
