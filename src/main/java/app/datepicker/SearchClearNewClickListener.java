/*
 * Click handler that clears the search box of the SelectTreeDialogInPageNew it was built with, by
 * setting its searchEdit text to empty.
 */
package app.datepicker;

import android.view.View;

import com.cyratro.ui.view.SelectTreeDialogInPageNew;

public class SearchClearNewClickListener implements View.OnClickListener {
    public final SelectTreeDialogInPageNew page;

    public SearchClearNewClickListener(SelectTreeDialogInPageNew page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.searchEdit.setText("");
    }
}
