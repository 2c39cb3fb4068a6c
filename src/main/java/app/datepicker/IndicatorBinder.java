package app.datepicker;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Passes a ViewPager2's scroll and selection events on to a MagicIndicator.
 */
public class IndicatorBinder {

    public static void bind(MagicIndicator indicator, ViewPager2 viewPager) {
        bind(indicator, viewPager, 0);
    }

    /**
     * A pageCount above 0 is for pagers that wrap around their pages: positions are taken modulo
     * pageCount, so the indicator shows the page, not the raw position. Binding again replaces
     * the earlier binding (kept as the pager's tag).
     */
    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager, final int pageCount) {
        if (viewPager.getTag() instanceof ViewPager2.OnPageChangeCallback) {
            viewPager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) viewPager.getTag());
        }
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(pageCount > 0 ? position % pageCount : position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(pageCount > 0 ? position % pageCount : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        };
        viewPager.setTag(callback);
        viewPager.registerOnPageChangeCallback(callback);
    }
}
