/*
 * Opens the analysis screen that matches a tapped function tile and passes the presenter's orgId
 * along as the "orgId" extra.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import presenter.EfficacyPresenter;
import app.common.ViewHelper;

public class EfficacyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final EfficacyAnalysisActivity activity;

    public EfficacyItemClickListener(EfficacyAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are dropped whenever ViewHelper.canClick() returns false.
        if (!ViewHelper.canClick()) {
            return;
        }

        // Positions outside funcItems are ignored.
        if (position < activity.funcItems.size()) {
            int type = activity.funcItems.get(position).type;

            Intent intent = null;
            // Types 0 to 5 map to six analysis screens, e.g. type 1 opens LoadAnalysisActivity;
            // any other type leaves intent null, so nothing is started.
            switch (type) {
                case 0:
                    intent = new Intent(activity, FeeDetailActivity.class);
                    break;
                case 1:
                    intent = new Intent(activity, LoadAnalysisActivity.class);
                    break;
                case 2:
                    intent = new Intent(activity, PFAnalysisActivity.class);
                    break;
                case 3:
                    intent = new Intent(activity, TimeAnalysisActivity.class);
                    break;
                case 4:
                    intent = new Intent(activity, LossAnalysisActivity.class);
                    break;
                case 5:
                    intent = new Intent(activity, CapacityAnalysisActivity.class);
                    break;
            }

            if (null != intent) {
                // The cast requires the activity's presenter to be an EfficacyPresenter, and
                // throws ClassCastException otherwise.
                intent.putExtra("orgId", ((EfficacyPresenter) activity.presenter).orgId);
                activity.startActivity(intent);
            }
        }
    }
}
