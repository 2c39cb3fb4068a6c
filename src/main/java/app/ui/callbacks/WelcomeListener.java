/*
 * Holds a reference to the welcome screen for the policy dialog and overrides no PolicyCallback
 * methods of its own.
 */
package app.ui.callbacks;

import dialogs.PolicyDialog;

import com.cyratro.ui.activity.WelcomeActivity;

public class WelcomeListener implements PolicyDialog.PolicyCallback {
    public final WelcomeActivity activity;

    public WelcomeListener(WelcomeActivity activity) {
        this.activity = activity;
    }
}
