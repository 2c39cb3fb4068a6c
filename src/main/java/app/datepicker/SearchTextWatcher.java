/*
 * Switches a tree selection dialog between its tree and its search results as the search text
 * changes. Empty text hides the clear button, puts the tree adapter back, rebuilds the tree from
 * the current selection when there is one, and refreshes it. Any other text shows the clear button
 * and switches to the search adapter. In both cases the text is then passed to filterTree.
 */
package app.datepicker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyratro.ui.view.SelectTreeDialogInPageNew;

public class SearchTextWatcher implements TextWatcher {

    public final SelectTreeDialogInPageNew dialog;

    public SearchTextWatcher(SelectTreeDialogInPageNew dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String key = s.toString();
        if (key.length() == 0) {
            this.dialog.clearButton.setVisibility(View.INVISIBLE);
            // Adapters are compared by identity, so setAdapter runs only when the list actually
            // switches.
            if (dialog.recyclerView.getAdapter() != dialog.treeAdapter) {
                dialog.recyclerView.setAdapter(dialog.treeAdapter);
            }
            if (dialog.currSelectData != null) {
                if ( dialog.treeAdapter!=null) {
                    dialog.treeAdapter.keepRootsOnly();
                }
                // Only runs when a selection exists; with none, the tree is just refreshed as it
                // is.
                dialog.selectInitDepartment(dialog.currSelectData);
            }
            dialog.refreshTreeView();
        } else {
            dialog.clearButton.setVisibility(View.VISIBLE);
            if (dialog.recyclerView.getAdapter() != dialog.searchAdapter) {
                dialog.recyclerView.setAdapter(dialog.searchAdapter);
            }
        }
        // Runs for empty text too, so the filter is also reset when the box is cleared.
        SelectTreeDialogInPageNew.filterTree(this.dialog, key);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
