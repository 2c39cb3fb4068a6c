/*
 * Binds each string into a checkable text view that is checked only at the position equal to
 * fragment.yearOffset. Each bind attaches a new MonthItemClickListener holding the view and its
 * position. Rebinding after that listener changes yearOffset moves the check mark to the tapped
 * entry.
 */
package pay.view;

import android.widget.CheckedTextView;

import com.cyratro.R;
import com.cyratro.ui.fragment.pay.MonthCostFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MonthNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final MonthCostFragment fragment;

    public MonthNameAdapter(MonthCostFragment fragment, int p_index, List<String> datas) {
        super(p_index, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        CheckedTextView mView = helper.getView(R.id.ctv_text_view);

        mView.setText(item);
        mView.setChecked(position == fragment.yearOffset);

        mView.setOnClickListener(new MonthItemClickListener(this, mView, position));
    }
}
