/*
 * On agreement, records isAgreePolicy as true in shared preferences. When the dialog has a
 * callback, it runs the welcome activity's initAndNavigate step. It dismisses the dialog in every
 * case.
 */
package dialogs;

import android.view.View;

import com.cyratro.ui.activity.WelcomeActivity;

import app.ui.callbacks.WelcomeListener;

import app.common.SpUtils;

//同意条款后，存入sp持久化标识
public class PolicyAgreeListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public PolicyAgreeListener(PolicyDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SpUtils.getInstance().preferences.edit()
                .putBoolean("isAgreePolicy", true).apply();
        if (dialog.callback != null) {
            // The callback must be a WelcomeListener, or this cast throws ClassCastException.
            WelcomeActivity activity = ((WelcomeListener) dialog.callback).activity;
            int defaultValue = WelcomeActivity.DEFAULT_VALUE;
            activity.initAndNavigate();
        }
        dialog.dismiss();
    }

}
