/*
 * Debounces auditor searching as the user types: each change cancels the pending search message
 * and schedules a new one with the current text. Empty text shows the history panel, empties the
 * auditor results, hides the delete button and searches after 100 ms. Non-empty text shows the
 * result panel and waits 800 ms, so only the last of a quick run of edits triggers a search.
 */
package app.ui.callbacks;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyratro.ui.activity.SearchAuditorActivity;

public class SearchAuditorTextWatcher implements TextWatcher {

  public final SearchAuditorActivity activity;

  public SearchAuditorTextWatcher(SearchAuditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // 10 is the search message handled by the activity
    activity.handler.removeMessages(10);
    Message msg = Message.obtain();
    msg.what = 10;
    msg.obj = s.toString();

    if (s.toString().length() == 0) {
      activity.layoutHistory.setVisibility(View.VISIBLE);
      activity.layoutSearchResult.setVisibility(View.GONE);
      activity.showEmptyView(false);
      // The list is cleared in place and passed back to redraw empty; a null list is passed on as
      // null.
      if (activity.auditors != null) {
        activity.auditors.clear();
      }
      activity.showSearchResults(activity.auditors);
      activity.ibtDeleteText.setVisibility(View.INVISIBLE);
      activity.handler.sendMessageDelayed(msg, 100);
    } else {
      activity.layoutSearchResult.setVisibility(View.VISIBLE);
      activity.layoutHistory.setVisibility(View.GONE);
      activity.ibtDeleteText.setVisibility(View.VISIBLE);
      activity.handler.sendMessageDelayed(msg, 800);
    }

  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
