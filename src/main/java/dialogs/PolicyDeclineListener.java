/*
 * Handles the decline button. With exitCountdown at 2, the first tap drops it to 1 and moves the
 * policy link onto the secondary text. Any later tap dismisses the dialog and ends the process
 * with System.exit(0).
 */
package dialogs;

import android.view.View;

import com.cyratro.base.BaseActivity;

// 不同意条款按钮点击时，进入循环倒计时2次
public class PolicyDeclineListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public PolicyDeclineListener(PolicyDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int count = dialog.exitCountdown;
        if (count != 2) {
            dialog.dismiss();
            System.exit(0);
        } else {
            count--;
            dialog.exitCountdown = count;
            if (BaseActivity.currentActivity != null) {
                if (dialog.shouldUseEnglish()) {
                    // These fixed offsets depend on each language's wording of the secondary
                    // string; highlightLink ignores them if either one reaches the string's
                    // length.
                    dialog.highlightLink(dialog.secondaryText, 31, 47);
                } else {
                    dialog.highlightLink(dialog.secondaryText, 6, 12);
                }
            }
        }
    }
}
