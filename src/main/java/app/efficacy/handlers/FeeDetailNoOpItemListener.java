/*
 * A fee detail item click listener whose onItemClick is empty, so every whole-row click is
 * ignored, and the activity argument is not kept.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.ui.activity.efficacy.FeeDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FeeDetailNoOpItemListener implements BaseQuickAdapter.OnItemClickListener {
    public FeeDetailNoOpItemListener(FeeDetailActivity activity) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
