/*
 * Formats chart axis labels by treating each axis value as an index into the activity's dataTimes
 * list, returning the stored time string when one exists and the number itself otherwise.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import chart.format.DefaultValueFormatter;

import com.cyratro.ui.activity.AlarmInfoActivity;

import java.util.List;

public class AlarmAxisLabelFormatter extends DefaultValueFormatter {
    public final AlarmInfoActivity activity;

    public AlarmAxisLabelFormatter(AlarmInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        String result;
        List<String> times = activity.dataTimes;
        // The cast truncates fractions, so 2.7 reads index 2 when the list holds at least 3
        // entries; a negative value, a null list, a value at or past the size, or an empty entry
        // all fall back to String.valueOf, e.g. "2.7".
        if (value >= 0 && times != null && times.size() > value) {
            String time = activity.dataTimes.get((int) value);
            result = TextUtils.isEmpty(time) ? String.valueOf(value) : activity.dataTimes.get((int) value);
        } else {
            result = String.valueOf(value);
        }
        return result;
    }
}
