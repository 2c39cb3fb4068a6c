package app.ui.handlers;

import com.cyratro.ui.fragment.HomeFragment;

/**
 * Shows again the consumption page that was selected before the pager was rebuilt.
 */
public class DelayedPageSelectTask implements Runnable {
    public final HomeFragment fragment;

    public DelayedPageSelectTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pageFragments != null && fragment.pendingPageIndex < fragment.pageFragments.size()) {
            fragment.viewPager.setCurrentItem(fragment.pendingPageIndex, false);
        }
    }
}
