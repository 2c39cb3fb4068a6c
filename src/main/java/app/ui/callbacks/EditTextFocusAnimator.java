/*
 * Runnable that moves focus to one EditText and plays the shake animation on it, so the effect can
 * be posted to run later on the UI thread.
 */
package app.ui.callbacks;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.cyratro.R;
import com.cyratro.ui.activity.WorkTextInfoActivity;

public class EditTextFocusAnimator implements Runnable {

  public final WorkTextInfoActivity activity;
  public final EditText editText;

  public EditTextFocusAnimator(WorkTextInfoActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void run() {
    editText.requestFocus();
    // Loaded on every run, so each call starts a new Animation instance.
    Animation shakeAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_shake);
    editText.startAnimation(shakeAnim);
  }
}
