/*
 * Makes the read-meter ViewPager2 rebind a page when it becomes selected by notifying the
 * fragment's pagerAdapter that that position changed.
 */
package app.device.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.ui.fragment.deviceinfo.ReadMeterDataFragment;

public class ReadMeterPageChangeCallback extends ViewPager2.OnPageChangeCallback {

  public final ReadMeterDataFragment fragment;

  public ReadMeterPageChangeCallback(ReadMeterDataFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    fragment.pagerAdapter.notifyItemChanged(position);
  }
}
