/*
 * Keeps the bill-list activity's triangle arrow in step with the date picker dialog.
 * ViewHelper.rotateArrow turns it when the dialog shows and turns it back on dismiss.
 */
package app.ui.pay;

import com.cyratro.ui.activity.pay.ExpenseBillListActivity;

import app.datepicker.DateRangeDialog;
import app.common.ViewHelper;

public class ExpenseBillListTriangleListener implements DateRangeDialog.PickerStateListener {
    public final ExpenseBillListActivity activity;

    public ExpenseBillListTriangleListener(ExpenseBillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ViewHelper.rotateArrow(this.activity.ivTriangle, false);
    }

    @Override
    public void onShow() {
        ViewHelper.rotateArrow(this.activity.ivTriangle, true);
    }
}
