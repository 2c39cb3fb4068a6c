/*
 * Makes the real-time ViewPager2 rebind a page when it becomes selected by notifying the
 * fragment's pagerAdapter that that position changed.
 */
package app.device.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.fragment.deviceinfo.RealTimeDataFragment;

public class RealTimePageChangeCallback extends ViewPager2.OnPageChangeCallback {

  public final RealTimeDataFragment fragment;

  public RealTimePageChangeCallback(RealTimeDataFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    fragment.pagerAdapter.notifyItemChanged(position);
  }
}
