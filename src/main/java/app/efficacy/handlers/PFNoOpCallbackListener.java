/*
 * A PF screen picker state listener that does nothing on show or dismiss, and its activity
 * argument is discarded.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;
import app.datepicker.DateRangeDialog;

public class PFNoOpCallbackListener implements DateRangeDialog.PickerStateListener {
    public PFNoOpCallbackListener(PFAnalysisActivity activity) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
