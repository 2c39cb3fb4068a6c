/*
 * Handles the keyboard search action on the auditor search screen by replacing any pending search
 * message with one carrying the current text, sent after 100 ms, and hiding the keyboard when the
 * text is not empty.
 */
package app.ui.callbacks;

import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyratro.ui.activity.SearchAuditorActivity;
import com.blankj.utilcode.util.KeyboardUtils;

public class SearchAuditorEditorActionListener implements TextView.OnEditorActionListener {

  public final SearchAuditorActivity activity;

  public SearchAuditorEditorActionListener(SearchAuditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      // 10 is the search message handled by the activity
      activity.handler.removeMessages(10);
      Message msg = Message.obtain();
      msg.what = 10;
      msg.obj = v.getText().toString();
      activity.handler.sendMessageDelayed(msg, 100);
      // The keyboard stays open for an empty query.
      if (v.getText().toString().length() > 0) {
        KeyboardUtils.hideSoftInput(activity);
      }
      return true;
    }
    // Other actions return false so the default editor handling still runs.
    return false;
  }
}
