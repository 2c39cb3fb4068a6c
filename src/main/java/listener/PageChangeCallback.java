/*
 * On each page change, measures the shown page at the pager's width. If that page is taller than
 * any seen before, the pager takes its height. The height only ever grows.
 */
package listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

/**
 * EnergyUnitActivity's attribute pager: grows the pager to the tallest page shown so far.
 */
public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EnergyUnitActivity activity;
    /**
     * Starts at 0, so the first page measured taller than zero always sets the height.
     */
    public int maxHeight;

    public PageChangeCallback(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager2's first child is its internal RecyclerView, whose children are the page views
        // currently attached.
        ViewGroup pages = (ViewGroup) activity.vpAttribute.getChildAt(0);
        // A page that is not attached yet is skipped, and the height is left as it is.
        if (pages == null || pages.getChildCount() <= position) return;
        View page = pages.getChildAt(position);
        page.measure(View.MeasureSpec.makeMeasureSpec(activity.vpAttribute.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (page.getMeasuredHeight() > maxHeight) {
            maxHeight = page.getMeasuredHeight();
            activity.vpAttribute.getLayoutParams().height = maxHeight;
            activity.vpAttribute.requestLayout();
        }
    }
}
