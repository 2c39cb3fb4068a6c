/*
 * Turns a bar position on the ranking chart into the ranked object's name. It reads
 * EnergyUnitActivity.rankDataList each time a label is drawn, so labels follow whatever list the
 * activity holds at that moment.
 */
package listener;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.github.mikephil.charting.components.AxisBase;

import chart.format.ValueFormatter;

/**
 * EnergyUnitActivity's ranking bars: the object ranked at each position.
 */
public class RankXAxisFormatter implements ValueFormatter {
    public final EnergyUnitActivity activity;

    public RankXAxisFormatter(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        // The float axis value is truncated, so 2.7 labels as position 2. Positions outside the
        // list, or a list not yet loaded, get an empty label instead of an exception.
        int position = (int) value;
        if (position < 0 || activity.rankDataList == null || position >= activity.rankDataList.size()) return "";
        return activity.rankDataList.get(position).getObjectName();
    }
}
