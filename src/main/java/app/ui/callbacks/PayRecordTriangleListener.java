/*
 * Keeps the pay record screen's triangle indicator in step with the date-range picker, rotating it
 * one way when the picker opens and back when it closes.
 */
package app.ui.callbacks;

import app.common.ViewHelper;
import app.datepicker.DateRangeDialog;

import com.cyratro.ui.activity.PayRecordActivity;

public class PayRecordTriangleListener implements DateRangeDialog.PickerStateListener {
    public final PayRecordActivity activity;
    public PayRecordTriangleListener(PayRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ViewHelper.rotateArrow(activity.ivTriangle, false);
    }

    @Override
    public void onShow() {
        ViewHelper.rotateArrow(activity.ivTriangle, true);
    }
}
