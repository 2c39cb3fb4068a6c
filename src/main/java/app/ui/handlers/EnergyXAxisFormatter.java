/*
 * Labels a date x axis from the fragment's dateList, showing only every fifth date.
 */
package app.ui.handlers;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.ValueFormatter;

public class EnergyXAxisFormatter implements ValueFormatter {
    public final EnergyUnitFragmentNew fragment;

    public EnergyXAxisFormatter(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        if (0 <= position && null != fragment.dateList && fragment.dateList.size() > position) {
            // For example, positions 0, 5 and 10 show their dates while 1 to 4 stay blank; an
            // out-of-range position or a null list also gives an empty label.
            return position % 5 == 0 ? fragment.dateList.get(position) : "";
        } else {
            return "";
        }
    }
}
