/*
 * Makes the history ViewPager2 rebind a page when it becomes selected by notifying the fragment's
 * pagerAdapter that the item at that position changed.
 */
package app.device.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;

public class HistoryPageChangeCallback extends ViewPager2.OnPageChangeCallback {

  public final HistoryDataFragment fragment;

  public HistoryPageChangeCallback(HistoryDataFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    fragment.pagerAdapter.notifyItemChanged(position);
  }
}
