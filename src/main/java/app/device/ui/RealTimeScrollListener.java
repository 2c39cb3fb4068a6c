/*
 * Closes the real-time select layout on any scroll of the NestedScrollView, calling
 * toggleSelectLayout only while selectExpanded is true.
 */
package app.device.ui;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.fragment.deviceinfo.RealTimeDataFragment;

public class RealTimeScrollListener implements NestedScrollView.OnScrollChangeListener {

  public final RealTimeDataFragment fragment;

  public RealTimeScrollListener(RealTimeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    if(fragment.selectExpanded)
      fragment.toggleSelectLayout();
  }

}
