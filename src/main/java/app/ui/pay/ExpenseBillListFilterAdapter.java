package app.ui.pay;

import android.widget.CheckedTextView;

import com.cyratro.ui.activity.pay.ExpenseBillListActivity;

import java.util.List;

public class ExpenseBillListFilterAdapter extends d2.b_2 {
    public final ExpenseBillListActivity activity;

    public ExpenseBillListFilterAdapter(ExpenseBillListActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void a(d2.e_2 holder, Object data) {
        String value = (String) data;
        int position = holder.getLayoutPosition();
        CheckedTextView checkedTextView = (CheckedTextView) holder.b(2131297427);
        checkedTextView.setText(value);
        // Only the row equal to selectedMonth is checked, so rebinding after a selection clears
        // the old check.
        checkedTextView.setChecked(position == this.activity.selectedMonth);
        // A new listener is made on every bind so it captures this row's current position.
        checkedTextView.setOnClickListener(new ExpenseBillListFilterClickListener(this, checkedTextView, position));
    }
}
