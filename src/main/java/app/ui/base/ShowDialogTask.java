/*
 * Runnable that shows a login-expired dialog on BaseActivity.currentActivity; the constructor's
 * activity argument is not stored.
 */
package app.ui.base;

import com.cyratro.base.BaseActivity;

import dialogs.LoginExpiredDialog;

public class ShowDialogTask implements Runnable{
    public ShowDialogTask(BaseActivity activity) {
    }

    @Override
    public void run() {
        new LoginExpiredDialog(BaseActivity.currentActivity).show();
    }
}
