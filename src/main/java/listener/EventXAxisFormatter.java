/*
 * Turns an event chart x position into a date label from activity.dateList, and gives a blank
 * label outside the list.
 */
package listener;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.github.mikephil.charting.components.AxisBase;

import chart.format.ValueFormatter;

/**
 * EnergyUnitActivity's event chart: every fifth date is labelled.
 */
public class EventXAxisFormatter implements ValueFormatter {
    public final EnergyUnitActivity activity;

    public EventXAxisFormatter(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        int position = (int) value;
        if (position < 0 || activity.dateList == null || position >= activity.dateList.size()) return "";
        // Only positions 0, 5, 10 and so on keep their date; position 7, for example, gets an
        // empty label.
        return position % 5 == 0 ? activity.dateList.get(position) : "";
    }
}
