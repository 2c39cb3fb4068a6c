/*
 * Adds the typed keyword to search history when the soft keyboard closes: blank keywords are
 * skipped, a repeat is moved rather than duplicated, and the history tags are redrawn.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.cyratro.ui.activity.SearchActivity;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;

public class SearchActivityHistoryCallback implements KeyboardUtils.OnSoftInputChangedListener {

  public final SearchActivity activity;

  public SearchActivityHistoryCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSoftInputChanged(int keyboardHeight) {
    if (keyboardHeight <= 50) {//软键盘关闭
      String keyword = activity.etContent.getText().toString().trim();
      if (TextUtils.isEmpty(keyword)) {
        return;
      }
      // An empty list is replaced as well as a null one.
      if (activity.historyKeywords == null || activity.historyKeywords.size() == 0) {
        activity.historyKeywords = new ArrayList<>();
      }
      // Example: history [b, a] with keyword a becomes [a, b]; in searchHistory, a is removed and
      // then appended again.
      if (activity.searchHistory.contains(keyword)) {
        activity.searchHistory.remove(keyword);
        activity.historyKeywords.remove(keyword);
      }
      activity.searchHistory.add(keyword);
      activity.historyKeywords.add(0, keyword);
      activity.showHistoryTags(activity.historyKeywords);
    }
  }
}
