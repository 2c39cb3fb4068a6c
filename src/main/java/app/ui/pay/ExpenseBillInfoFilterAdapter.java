/*
 * Binds month labels into checkable rows for the bill-info screen. It checks the row whose
 * position equals the activity's selectedMonth. Each row gets a click listener that holds that
 * row's view and position.
 */
package app.ui.pay;

import android.widget.CheckedTextView;

import com.cyratro.R;
import com.cyratro.ui.activity.pay.ExpenseBillInfoActivity;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpenseBillInfoFilterAdapter extends BaseQuickAdapter {
    public final ExpenseBillInfoActivity activity;

    public ExpenseBillInfoFilterAdapter(ExpenseBillInfoActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        String value = (String) data;
        // Layout position is compared directly with selectedMonth, so list order and the month
        // numbering must agree.
        int position = holder.getLayoutPosition();
        CheckedTextView checkedTextView = (CheckedTextView) holder.getView(R.id.tvContent);
        checkedTextView.setText(value);
        checkedTextView.setChecked(position == this.activity.selectedMonth);
        // A fresh listener is attached on every bind because rows are recycled and the captured
        // position changes.
        checkedTextView.setOnClickListener(new ExpenseBillInfoFilterClickListener(this, checkedTextView, position));
    }
}
