/*
 * Reacts to the date-range picker opening and closing on the attribute history screen; only the
 * opening event has an effect.
 */
package app.ui.callbacks;

import app.datepicker.DateRangeDialog;

import com.cyratro.ui.activity.AttributeHistoryActivity;

public class AttributeHistoryListener implements DateRangeDialog.PickerStateListener {
    public final AttributeHistoryActivity activity;

    public AttributeHistoryListener(AttributeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow() {
        // When the date picker opens, the in-page selection panel is collapsed through
        // showPanel(false), but only if it is showing.
        if (activity.selectDialogInPage.isShowing()) {
            activity.selectDialogInPage.showPanel(false);
        }
    }
}
