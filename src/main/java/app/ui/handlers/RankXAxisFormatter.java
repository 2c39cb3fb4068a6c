/*
 * Labels the rank chart's x axis with object names from the fragment's rankDataList, using the
 * truncated axis value as the index. For example, 1.0 gives the second name; a null list or an
 * out-of-range value gives an empty label.
 */
package app.ui.handlers;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.ValueFormatter;

public class RankXAxisFormatter implements ValueFormatter {
    public final EnergyUnitFragmentNew fragment;

    public RankXAxisFormatter(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        if (0 <= position && null != fragment.rankDataList && fragment.rankDataList.size() > position) {
            return fragment.rankDataList.get(position).getObjectName();
        } else {
            return "";
        }
    }
}
