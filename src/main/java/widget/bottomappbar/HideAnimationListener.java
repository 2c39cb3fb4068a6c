/*
 * Increments bottomAppBar.k when the animation starts. When it ends, calls BottomAppBar.a on the
 * bar and sets bottomAppBar.c to null; onAnimationEnd also follows a cancel, so this cleanup runs
 * either way.
 */
package widget.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class HideAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public HideAnimationListener(BottomAppBar listener) {
        this.bottomAppBar = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ++bottomAppBar.k;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bottomAppBar);
        bottomAppBar.c = null;
    }
}
