/*
 * Click handler that hides the SelectTreeDialogInPage it was built with, by passing that page and
 * false to the static setPageVisible.
 */
package app.datepicker;

import android.view.View;

import com.cyratro.ui.view.SelectTreeDialogInPage;

public class SelectTreeCollapseListener implements View.OnClickListener {
    public final SelectTreeDialogInPage page;

    public SelectTreeCollapseListener(SelectTreeDialogInPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        SelectTreeDialogInPage.setPageVisible(page, false);
    }
}
