/*
 * Callback contract for pager scroll progress, page selection, scroll-state changes and
 * visibility.
 */
package ui.pager;

public interface PagerListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPagerShown();
    void onPagerHidden();
}
