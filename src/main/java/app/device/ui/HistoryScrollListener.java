/*
 * Collapses the history select dialog's panel on any scroll of the NestedScrollView, but only
 * while the dialog is showing.
 */
package app.device.ui;

import androidx.core.widget.NestedScrollView;

import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;

public class HistoryScrollListener implements NestedScrollView.OnScrollChangeListener {

  public final HistoryDataFragment fragment;

  public HistoryScrollListener(HistoryDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    if(fragment.selectDialog.isShowing())
      fragment.selectDialog.showPanel(false);
  }

}
