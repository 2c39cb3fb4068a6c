/*
 * Handles a tap on a month row of the bill-list screen. Nothing happens while a refresh is running
 * or when the row is already checked. Otherwise the tap checks the row, stores its position as
 * selectedMonth, rebinds the month list and reloads the bill list.
 */
package app.ui.pay;

import android.view.View;
import android.widget.CheckedTextView;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ExpenseBillListFilterClickListener implements View.OnClickListener {
    public final ExpenseBillListFilterAdapter owner;
    public final CheckedTextView view;
    public final int position;

    public ExpenseBillListFilterClickListener(ExpenseBillListFilterAdapter owner, CheckedTextView view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks while the list is refreshing
        if (this.owner.activity.layoutRefresh.getState() != RefreshState.None) {
            return;
        }
        // Tapping the month that is already selected does nothing, so the same list is not loaded
        // twice.
        if (!this.view.isChecked()) {
            this.view.setChecked(true);
            this.owner.activity.selectedMonth = this.position;
            // Rebinding lets the adapter uncheck the previously selected row.
            this.owner.activity.monthAdapter.notifyDataSetChanged();
            this.owner.activity.refreshBillList();
        }
    }
}
