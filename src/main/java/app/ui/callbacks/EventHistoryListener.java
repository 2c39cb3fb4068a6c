/*
 * Implements the date-range picker's show and dismiss callbacks with empty bodies, and keeps no
 * reference to the activity it is given.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.EventHistoryActivity;

import app.datepicker.DateRangeDialog;

public class EventHistoryListener implements DateRangeDialog.PickerStateListener {
    public EventHistoryListener(EventHistoryActivity activity) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {

    }
}
