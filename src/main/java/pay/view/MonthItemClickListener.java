/*
 * Handles a tap on a name tab. While the refresh layout is idle, an unchecked tab becomes checked
 * and its position is stored as the fragment's yearOffset. The tab list is then rebound, the
 * scroll view returns to the top, and a refresh starts.
 */
package pay.view;

import android.view.View;
import android.widget.CheckedTextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MonthItemClickListener implements View.OnClickListener {
    public final CheckedTextView view;
    public final int position;
    public final MonthNameAdapter adapter;

    public MonthItemClickListener(MonthNameAdapter p_adapter, CheckedTextView mView,
                                  int position2) {
        this.adapter = p_adapter;
        this.view = mView;
        this.position = position2;
    }

    @Override
    public void onClick(View view3) {
        // Taps are ignored in any refresh state other than None.
        if (adapter.fragment.layoutRefresh.getState() != RefreshState.None)
            return;

        if (!view.isChecked()) {
            view.setChecked(true);
            adapter.fragment.yearOffset = position;
            adapter.fragment.yearAdapter.notifyDataSetChanged();
            adapter.fragment.layoutScrollView.scrollTo(0, 0);
            adapter.fragment.layoutRefresh.autoRefresh(0, 200, 1.0F, false);
        }
    }
}
