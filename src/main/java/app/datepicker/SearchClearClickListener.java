/*
 * Click handler that clears the search box of the SelectTreeDialogInPage it was built with, by
 * setting its searchEdit text to empty.
 */
package app.datepicker;

import android.view.View;

import com.cyratro.ui.view.SelectTreeDialogInPage;

public class SearchClearClickListener implements View.OnClickListener {
    public final SelectTreeDialogInPage page;

    public SearchClearClickListener(SelectTreeDialogInPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.searchEdit.setText("");
    }
}
