package app.efficacy.handlers;

import android.view.View;

import com.cyratro.ui.activity.efficacy.FeeDetailActivity;

import adapter.BaseAdapter2;

/**
 * Row taps on the fee detail list do nothing; the activity is not stored.
 */
public class FeeDetailNoOpItemListener implements BaseAdapter2.OnItemClickListener {
    public FeeDetailNoOpItemListener(FeeDetailActivity activity) {
    }

    @Override
    public void onItemClick(BaseAdapter2 adapter, View view, int position) {
    }
}
