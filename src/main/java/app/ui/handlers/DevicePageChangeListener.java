/*
 * Keeps the device fragment's current page index and current child fragment in step with the
 * pager, and closes the tree dropdown if it is open when the page changes.
 */
package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.fragment.DeviceFragmentNew;

public class DevicePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DeviceFragmentNew fragment;

    public DevicePageChangeListener(DeviceFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
        // The child fragment is updated only when the list already holds that position; otherwise
        // the previous one stays current.
        if (fragment.fragments.size() > position) {
            fragment.currentFragment = fragment.fragments.get(position);
        }
        if (fragment.selectDialogInPage.isDropdownShowing()) {
            fragment.selectDialogInPage.setDropdownVisible(false);
        }
    }
}
