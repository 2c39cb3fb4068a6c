/*
 * Labels the power factor chart's axis with dates by using the axis value as an index into the
 * fragment's chartDataList. It shows the number itself when the index is out of range or the date
 * there is empty.
 */
package energy.analysis.ui;

import android.text.TextUtils;

import com.cyratro.ui.fragment.analysis.PowerFactorFragment;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 功率因数图格式
 */
public class PowerFactorChartFormatter extends ValueFormatter {

    /**
     * Holds the chart data list, read on every label request so the labels follow the list's
     * current contents.
     */
    public final PowerFactorFragment fragment;

    public PowerFactorChartFormatter(PowerFactorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value >= 0 && fragment.chartDataList != null &&
                fragment.chartDataList.size() > value) {
            // TextUtils.isEmpty is true for both null and "", so an entry at index 1 with no date
            // makes the value 1.0 return "1.0". An index outside the list, such as 4.0 with four
            // entries, falls to the final return with the same result.
            if (TextUtils.isEmpty(fragment.chartDataList.get((int) value).getDataTime())) {
                return String.valueOf(value);
            } else {
                return fragment.chartDataList.get((int) value).getDataTime();
            }
        }
        return String.valueOf(value);
    }
}
