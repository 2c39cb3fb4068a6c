/*
 * Reacts to a changed date range on the load analysis screen. A valid range calls
 * updateChartVisibility(false) and requests load details for the activity's dataItems; an invalid
 * one only calls updateChartVisibility(true).
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.LoadAnalysisActivity;

import app.datepicker.DateRangeDialog;

import java.util.Date;

public class LoadAnalysisDateListener implements DateRangeDialog.OnTimeChangedListener {
    public final LoadAnalysisActivity activity;

    public LoadAnalysisDateListener(LoadAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean valid, Date startTime, boolean isInvalidate) {
        // Only the valid flag is read; startTime and isInvalidate have no effect here.
        if (valid) {
            activity.updateChartVisibility(false);
            activity.requestLoadDetail(activity.dataItems);
        } else {
            activity.updateChartVisibility(true);
        }
    }
}
