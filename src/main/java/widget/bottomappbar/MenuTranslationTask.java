/*
 * Sets the menu view's translationX to the value bottomAppBar.i returns for the stored position
 * and animate flag. Being a Runnable, it can be posted to run after the menu has been reinflated.
 */
package widget.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationTask implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int position;
    public final boolean animate;

    public MenuTranslationTask(BottomAppBar listener, ActionMenuView menu, int position, boolean animate) {
        this.bottomAppBar = listener;
        this.actionMenuView = menu;
        this.position = position;
        this.animate = animate;
    }

    @Override
    public void run() {
        actionMenuView.setTranslationX(bottomAppBar.i(actionMenuView, position, animate));
    }

}
