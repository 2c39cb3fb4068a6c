/*
 * Implements the date picker's show and dismiss callbacks for the time analysis screen with empty
 * bodies, so opening or closing the picker triggers nothing here.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import app.datepicker.DateRangeDialog;

public class TimeAnalysisCallback implements DateRangeDialog.PickerStateListener {

    public TimeAnalysisCallback(TimeAnalysisActivity activity) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
