/*
 * Reacts to page changes of the fragment's attribute ViewPager2. It records the selected index,
 * and then, unless the change came from a load, measures the selected page at the pager's width
 * with unbounded height. If that page is taller than any page before, it raises the pager's
 * height. The fragment's attributeMaxHeight holds the running maximum, so the pager only grows.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.fragment.EnergyUnitFragmentNew;

public class AttributePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EnergyUnitFragmentNew fragment;

    public AttributePageChangeCallback(EnergyUnitFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.attributePageIndex = position;
        // 如果是加载的，取消切换tab的标识
        if (fragment.attributeLoaded) {
            // The flag is cleared so that only one selection skips the resize; the next one
            // measures again.
            fragment.attributeLoaded = false;
            return;
        }

        // ViewPager2 keeps its pages in a RecyclerView, its first child. A position at or past
        // that view's child count is skipped.
        ViewGroup recyclerView = (ViewGroup) fragment.vpAttribute.getChildAt(0);
        if (recyclerView.getChildCount() > position) {
            View selectedView = recyclerView.getChildAt(position);
            ViewGroup pager = fragment.vpAttribute;
            // grow the pager to the tallest page measured so far
            selectedView.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = selectedView.getMeasuredHeight();
            // For example, with a maximum of 300 and a page measuring 420, the height becomes 420;
            // a later page of 250 leaves it at 420.
            if (fragment.attributeMaxHeight < measuredHeight) {
                pager.getLayoutParams().height = measuredHeight;
                pager.setLayoutParams(pager.getLayoutParams());
                fragment.attributeMaxHeight = measuredHeight;
            }
        }
    }
}
