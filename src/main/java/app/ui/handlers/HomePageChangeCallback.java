package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.fragment.HomeFragment;

/**
 * Remembers the selected consumption page, so a reload shows the same page again.
 */
public class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeFragment fragment;

    public HomePageChangeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pendingPageIndex = position;
    }
}
