/*
 * Labels each operation bar group with its run body name, taken from activity.operateDataList at
 * the x position truncated to an int.
 */
package listener;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.github.mikephil.charting.components.AxisBase;

import chart.format.ValueFormatter;

/**
 * EnergyUnitActivity's operation bars: the run body of each group.
 */
public class OperateXAxisFormatter implements ValueFormatter {
    public final EnergyUnitActivity activity;

    public OperateXAxisFormatter(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        // A position outside the list, or a list not yet loaded, gets an empty label instead of an
        // exception.
        if (position < 0 || activity.operateDataList == null || position >= activity.operateDataList.size()) return "";
        return activity.operateDataList.get(position).getRunBodyName();
    }
}
