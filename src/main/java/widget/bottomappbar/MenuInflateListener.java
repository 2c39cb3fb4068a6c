/*
 * Acts when a menu animation ends. If bottomAppBar.l holds a nonzero resource id, it resets that
 * field, clears the menu and inflates that id. It then sets the menu view's translation through
 * MenuTranslationTask.
 */
package widget.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuInflateListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int position;
    public final boolean animate;
    /**
     * Set by onAnimationCancel. Because onAnimationEnd also follows a cancel, this flag stops a
     * cancelled animation from inflating or translating.
     */
    public boolean cancelled;

    public MenuInflateListener(BottomAppBar listener, ActionMenuView menu, int position, boolean animate) {
        this.bottomAppBar = listener;
        this.actionMenuView = menu;
        this.position = position;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            int pendingMenuResId = bottomAppBar.l;
            // Zero means no pending menu, so the existing items are kept and translated at once.
            boolean menuReinflated = pendingMenuResId != 0;
            if (pendingMenuResId != 0) {
                // The field is reset before inflating, so a later end does not apply the same id
                // again.
                bottomAppBar.l = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(pendingMenuResId);
            }

            MenuTranslationTask translationTask =
                    new MenuTranslationTask(bottomAppBar, actionMenuView, position, animate);

            if (menuReinflated) {
                // Wait for menu items to be reinflated before attempting translation.
                actionMenuView.post(translationTask);
            } else {
                translationTask.run();
            }
        }
    }
}
