/*
 * Implementers supply formatAxisLabel; the library's axis getFormattedValue defaults to forwarding
 * both arguments to it.
 */
package chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public interface ValueFormatter extends IAxisValueFormatter {
    String formatAxisLabel(float value, AxisBase axis);

    @Override
    default String getFormattedValue(float value, AxisBase axis) {
        return formatAxisLabel(value, axis);
    }
}
