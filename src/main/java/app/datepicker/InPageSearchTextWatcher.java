/*
 * Switches the tree dialog page between its tree list and its search list as the search text
 * changes. Empty text hides the clear button, restores treeAdapter, trims it to root nodes and
 * re-selects currSelect before refreshing the tree. Any other text shows the clear button and
 * searchAdapter. In both cases searchTree then runs with the current text.
 */
package app.datepicker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyratro.ui.view.SelectTreeDialogInPage;

public class InPageSearchTextWatcher implements TextWatcher {
    public final SelectTreeDialogInPage page;

    public InPageSearchTextWatcher(SelectTreeDialogInPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String str = charSequence.toString();
        if (str.length() == 0) {
            page.clearButton.setVisibility(View.INVISIBLE);
            // The adapter is set only when it differs, so each typed character does not reset the
            // list that is already shown.
            if (page.recyclerView.getAdapter() != page.treeAdapter) {
                page.recyclerView.setAdapter(page.treeAdapter);
            }
            if (page.currSelect != null) {
                if (page.treeAdapter != null) {
                    page.treeAdapter.keepRootsOnly();
                }
                page.selectInitDepartment(page.currSelect);
            }
            page.refreshTree();
        } else {
            page.clearButton.setVisibility(View.VISIBLE);
            if (page.recyclerView.getAdapter() != page.searchAdapter) {
                page.recyclerView.setAdapter(page.searchAdapter);
            }
        }
        SelectTreeDialogInPage.searchTree(page, str);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
