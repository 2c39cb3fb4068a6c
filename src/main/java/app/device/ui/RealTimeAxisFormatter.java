/*
 * Formats real-time chart x-axis values as times of day. Each value is truncated to an index, and
 * the "readdate" string at that index of legendItems is parsed with fullDateFormat and reformatted
 * with timeFormat.
 */
package app.device.ui;

import android.text.TextUtils;

import com.cyratro.ui.fragment.deviceinfo.RealTimeDataFragment;

import java.text.ParseException;
import java.util.Date;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class RealTimeAxisFormatter extends ValueFormatter {

    public final RealTimeDataFragment fragment;

    public RealTimeAxisFormatter(RealTimeDataFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // 坐标轴标签：按下标取读数时间，只显示时间部分
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int pos = (int)value;
        // The upper bound is the length of the first selected item's reading list; with no
        // selected items every label is empty.
        if(pos<0 || fragment.selectedItems.size() == 0 || pos >= fragment.selectedItems.get(0).getRteqDizbList().size()) {
            return "";
        } else {
            String axisValue = fragment.legendItems.get(pos).get("readdate");
            if (TextUtils.isEmpty(axisValue))
                return String.valueOf(axisValue);
            try {
                Date date = fragment.fullDateFormat.parse(axisValue);
                String result = fragment.timeFormat.format(date);
                return result;
            } catch (ParseException e) {
                e.printStackTrace();
                // If parsing fails, the label is the text after the last "T", so xT08:15 gives
                // 08:15; with no "T", lastIndexOf returns -1 and the whole string is kept.
                String result = axisValue.substring(axisValue.lastIndexOf("T")+1);
                return result;
            }
        }
    }
}
