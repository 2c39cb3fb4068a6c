/*
 * Confirm-dialog callback for the manual declaration edit screen: confirming ends the activity
 * with finish(), and cancelling does nothing, so the screen stays open.
 */
package app.ui.callbacks;

import dialogs.ConfirmDialog;

import com.cyratro.ui.activity.ManualDeclareEditActivity;

public class ManualEditDialogListener implements ConfirmDialog.ConfirmCallback {
    public final ManualDeclareEditActivity activity;
    public ManualEditDialogListener(ManualDeclareEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
