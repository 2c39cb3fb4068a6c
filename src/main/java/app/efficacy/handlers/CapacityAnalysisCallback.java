/*
 * Implements the date picker's show and dismiss callbacks for the capacity analysis screen with
 * empty bodies, so opening or closing the picker triggers nothing here.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;

import app.datepicker.DateRangeDialog;

public class CapacityAnalysisCallback implements DateRangeDialog.PickerStateListener {

    public CapacityAnalysisCallback(CapacityAnalysisActivity activity) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
