/*
 * Responds to the date range picker. When no time was picked, it clears the no-data state and
 * resets the bar chart. Otherwise it reapplies the activity's current data items through
 * applySelectedItems.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.StatisticAnalysisActivity;

import app.datepicker.DateRangeDialog;

import java.util.Date;

// 选择时间后触发
public class StatisticDateSelectListener implements DateRangeDialog.OnTimeChangedListener {
    public final StatisticAnalysisActivity activity;

    public StatisticDateSelectListener(StatisticAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean pickerTime, Date time, boolean isOneDay) {
        if (!pickerTime) {
            activity.setNoDataState(false);
            activity.resetBarChart();
            return;
        }

        activity.applySelectedItems(
                activity.dataItems);
    }
}
