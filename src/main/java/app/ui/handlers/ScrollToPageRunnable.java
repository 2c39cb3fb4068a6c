/*
 * A Runnable that moves the attribute pager to a fixed page without a smooth scroll and then tells
 * the circle navigator that page is selected, so the page and its indicator change together
 * whenever it runs.
 */
package app.ui.handlers;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

public class ScrollToPageRunnable implements Runnable {
    public final EnergyUnitFragmentNew fragment;
    public final int position;

    public ScrollToPageRunnable(EnergyUnitFragmentNew fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.vpAttribute.setCurrentItem(position, false);
        fragment.circleNavigator.onPageSelected(position);
    }
}
