/*
 * Confirm-dialog callback for the audit person screen: confirming closes the activity with
 * finish(), and cancelling takes no further action.
 */
package app.ui.callbacks;

import dialogs.ConfirmDialog;

import com.cyratro.ui.activity.AuditPersonActivity;

public class AuditPersonDialogListener implements ConfirmDialog.ConfirmCallback {
    public final AuditPersonActivity activity;
    public AuditPersonDialogListener(AuditPersonActivity activity) {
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
