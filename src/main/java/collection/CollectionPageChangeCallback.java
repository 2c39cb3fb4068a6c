package collection;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.activity.usercenter.MyCollectionActivity;

/**
 * Keeps the activity's tab index and current list in step with the shown page; a tab shown for
 * the first time with an empty list is refreshed.
 */
public class CollectionPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MyCollectionActivity activity;

    public CollectionPageChangeCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabIndex = position;
        activity.currentDevices = position == 0 ? activity.firstDevices : activity.secondDevices;
        if (activity.currentDevices.size() == 0 && !activity.layoutRefresh.isRefreshing()) {
            activity.layoutRefresh.autoRefresh();
        }
    }
}
