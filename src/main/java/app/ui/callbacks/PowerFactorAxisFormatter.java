/*
 * Formats chart axis values as data time labels for the power factor chart. The value is used as
 * an index into the host's chart data list. It falls back to the plain number when the value is
 * negative, the list is null, the index is past the end, or that entry's time is empty.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import com.cyratro.model.energyunit.eletricanalysis.PowerFactorChart;
import com.cyratro.ui.activity.PFAnalysisActivity;

import java.util.List;

public class PowerFactorAxisFormatter extends ValueFormatter {
    public final PFAnalysisActivity pfActivity;

    public PowerFactorAxisFormatter(PFAnalysisActivity activity) {
        pfActivity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value < 0) return String.valueOf(value);
        List<PowerFactorChart> chartItems = pfActivity.chartDataList;
        // A value equal to or above the size falls back: with 5 entries, 4.0 maps to an entry and
        // 5.0 returns "5.0".
        if (chartItems == null || chartItems.size() <= value) return String.valueOf(value);
        // The cast truncates, so 1.7 reads entry 1.
        PowerFactorChart chartData = chartItems.get((int) value);
        String dataTime = chartData.getDataTime();
        if (TextUtils.isEmpty(dataTime)) {
            return String.valueOf(value);
        } else {
            return pfActivity.chartDataList.get((int) value).getDataTime();
        }
    }
}
