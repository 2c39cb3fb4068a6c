/*
 * Labels an x axis with run body names. The axis value is truncated to an index into the
 * fragment's operateDataList; a negative or too-large index, or a null list, gives an empty label.
 */
package app.ui.handlers;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.ValueFormatter;

public class EnergyOperateXAxisFormatter implements ValueFormatter {
    public final EnergyUnitFragmentNew fragment;

    public EnergyOperateXAxisFormatter(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        if (0 <= position && null != fragment.operateDataList && fragment.operateDataList.size() > position) {
            return fragment.operateDataList.get(position).getRunBodyName();
        } else {
            return "";
        }
    }
}
