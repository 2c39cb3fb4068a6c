/*
 * Opens ExpenseBillInfoActivity for a tapped bill. First it stamps the bill with the list screen's
 * selected month and year, so the detail screen shows the same period. The bill goes along as the
 * "clickDevice" extra.
 */
package app.ui.pay;

import android.content.Intent;
import android.view.View;

import com.cyratro.model.pay.PayBill;
import com.cyratro.ui.activity.pay.ExpenseBillInfoActivity;
import com.cyratro.ui.activity.pay.ExpenseBillListActivity;

import java.util.Calendar;
import java.util.List;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExpenseBillItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ExpenseBillListActivity activity;
    public final List bills;

    public ExpenseBillItemClickListener(ExpenseBillListActivity activity, List list) {
        this.activity = activity;
        this.bills = list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps refused by ViewHelper.canClick are ignored, and so are positions past the end of
        // the captured list.
        if (!ViewHelper.canClick() || this.bills.size() <= position) {
            return;
        }
        Intent intent = new Intent(this.activity, ExpenseBillInfoActivity.class);
        PayBill item = (PayBill) this.bills.get(position);
        // The bill object held in the list is changed itself, not a copy.
        item.setCurrMonth(this.activity.selectedMonth);
        try {
            // The year is the year picker's end-date text, parsed as an integer.
            item.setCurrYear(Integer.valueOf(this.activity.yearPicker.formatEndDate()));
        } catch (Exception e) {
            // Fall back to the current year when the picker value is not a number
            item.setCurrYear(Calendar.getInstance().get(Calendar.YEAR));
        }
        // This putExtra call compiles only if PayBill is Serializable or Parcelable.
        intent.putExtra("clickDevice", item);
        this.activity.startActivity(intent);
    }
}
