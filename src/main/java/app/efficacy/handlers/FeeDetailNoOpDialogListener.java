/*
 * A fee detail picker state listener that ignores show and dismiss, and its constructor drops the
 * activity argument.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.FeeDetailActivity;
import app.datepicker.DateRangeDialog;

public class FeeDetailNoOpDialogListener implements DateRangeDialog.PickerStateListener {
    public FeeDetailNoOpDialogListener(FeeDetailActivity activity) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
