/*
 * Click handler that hides the dropdown of the SelectTreeDialogInPageNew it was built with, by
 * calling setDropdownVisible(false) on that instance.
 */
package app.datepicker;

import android.view.View;

import com.cyratro.ui.view.SelectTreeDialogInPageNew;

public class SelectTreeCollapseNewListener implements View.OnClickListener {
    public final SelectTreeDialogInPageNew page;

    public SelectTreeCollapseNewListener(SelectTreeDialogInPageNew page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.setDropdownVisible(false);
    }
}
