/*
 * Binds each PayBill into a bill row. The row shows the device name, the activity's defaultLabel
 * as its time text, the cast amount and the amount's unit.
 */
package app.ui.pay;

import com.cyratro.R;
import com.cyratro.model.pay.PayBill;
import com.cyratro.ui.activity.pay.ExpenseBillListActivity;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpenseBillListAdapter extends BaseQuickAdapter {
    public final ExpenseBillListActivity activity;

    public ExpenseBillListAdapter(ExpenseBillListActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        PayBill item = (PayBill) data;
        holder.setText(R.id.tv_device_name, item.getDeviceName());
        // The time text comes from the activity, so every row shows the same label rather than a
        // time per bill.
        holder.setText(R.id.tv_device_time, this.activity.defaultLabel);
        // Every row shows the consume mark and hides tvContent.
        holder.setGone(R.id.fl_bill_consume_mark, true);
        holder.setGone(R.id.tvContent, false);
        // The amount string is shown as the bill supplies it, with no formatting here.
        holder.setText(R.id.tv_deposit_or_consume, item.getCastAmount());
        holder.setText(R.id.tv_deposit_or_consume_unit, item.getUnitName());
    }
}
