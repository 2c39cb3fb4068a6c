/*
 * Debounces searching as the user types: each change cancels the pending search message and
 * schedules a new one with the current text. Empty text shows the history panel, empties the
 * device or pay-device results chosen by searchPayDevice, hides the delete button and searches
 * after 100 ms. Non-empty text shows the result panel and waits 800 ms, so only the last of a
 * quick run of edits triggers a search.
 */
package app.ui.callbacks;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyratro.ui.activity.SearchActivity;

public class SearchActivityTextWatcher implements TextWatcher {

  public final SearchActivity activity;

  public SearchActivityTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // 10 is the search message handled by the activity
    activity.searchHandler.removeMessages(10);
    Message msg = Message.obtain();
    msg.what = 10;
    msg.obj = s.toString();
    if (s.toString().length() == 0) {
      activity.layoutHistory.setVisibility(View.VISIBLE);
      activity.layoutSearchResult.setVisibility(View.GONE);
      activity.showEmptyView(false);
      // Lists are cleared in place and passed back to redraw empty; a null list is passed on as
      // null.
      if (activity.searchPayDevice) {
        if (activity.payDeviceList != null) {
          activity.payDeviceList.clear();
        }
        activity.showPayDeviceResults(activity.payDeviceList);
      } else {
        if (activity.deviceList != null) {
          activity.deviceList.clear();
        }
        activity.showDeviceResults(activity.deviceList);
      }
      activity.ibtDeleteText.setVisibility(View.INVISIBLE);
      // The message is still sent for empty text, after the short delay.
      activity.searchHandler.sendMessageDelayed(msg, 100);
    } else {
      activity.layoutSearchResult.setVisibility(View.VISIBLE);
      activity.layoutHistory.setVisibility(View.GONE);
      activity.ibtDeleteText.setVisibility(View.VISIBLE);
      activity.searchHandler.sendMessageDelayed(msg, 800);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
