/*
 * Closes the wrapped activity when the user confirms a dialog, and does nothing when the user
 * cancels.
 */
package app.common;

import android.app.Activity;

import dialogs.ConfirmDialog;

public class ActivityCloseListener implements ConfirmDialog.ConfirmCallback {
    private final Activity activity;

    public ActivityCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() { }
}
