/*
 * On animation start, first forwards the event to bottomAppBar.s. It then sets the translationX of
 * the button returned by bottomAppBar.g() to BottomAppBar.b(bottomAppBar).
 */
package widget.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AnimStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public AnimStartListener(BottomAppBar listener) {
        this.bottomAppBar = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.s.onAnimationStart(animation);

        FloatingActionButton fab = bottomAppBar.g();
        // g() can return null; in that case only the forwarding happens.
        if (fab != null) {
            fab.setTranslationX(BottomAppBar.b(bottomAppBar));
        }
    }
}
