/*
 * Records a search keyword in the history when the soft keyboard closes. A height of 50 or less
 * counts as closed. It takes the trimmed search text, skips it if empty, moves the keyword to the
 * front of the history list and to the end of the keyword collection, removing any earlier copy
 * from both, and then shows the history.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.cyratro.ui.activity.SearchAuditorActivity;

import java.util.ArrayList;

import com.blankj.utilcode.util.KeyboardUtils;

public class SearchHistoryListener implements KeyboardUtils.OnSoftInputChangedListener {
    public final SearchAuditorActivity searchActivity;

    public SearchHistoryListener(SearchAuditorActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onSoftInputChanged(int floatKeyboardHeight) {
        // Heights above 50 mean the keyboard is still open, so nothing is recorded.
        if (floatKeyboardHeight > 50) {
            return;
        }
        String text = searchActivity.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A null or empty history is replaced with a new list before use.
        if (searchActivity.searchHistory == null || searchActivity.searchHistory.size() == 0) {
            searchActivity.searchHistory = new ArrayList<>();
        }

        // Duplicates are moved rather than repeated: history [b, a] with "a" entered becomes [a,
        // b].
        if (searchActivity.historyKeywords.contains(text)) {
            searchActivity.historyKeywords.remove(text);
            searchActivity.searchHistory.remove(text);
        }
        searchActivity.historyKeywords.add(text);
        searchActivity.searchHistory.add(0, text);
        searchActivity.showSearchHistory(searchActivity.searchHistory);
    }
}
