/*
 * On a tap of a row's tv_operate view in the full-screen capacity table, shows loading and asks
 * the presenter for capacity over that row's start and end dates.
 */
package app.efficacy.handlers;

import android.view.View;

import com.cyratro.R;
import com.cyratro.model.common.Consumption;
import com.cyratro.ui.activity.efficacy.FullScreenCapacityTableActivity;

import presenter.CapacityAnalysisPresenter;

import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FullScreenChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final FullScreenCapacityTableActivity activity;

    public FullScreenChildClickListener(FullScreenCapacityTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ViewHelper.canClick()) {
            return;
        }
        if (R.id.tv_operate == view.getId()) {
            // Returns before showing loading when consumptionList is null or has no item at
            // position; a list of 4 with position 4 stops here.
            if (activity.consumptionList == null || activity.consumptionList.size() <= position) {
                return;
            }
            ViewHelper.showLoading(activity, true);
            Consumption consumption = activity.consumptionList.get(position);
            // Requires the activity's presenter to be a CapacityAnalysisPresenter or this cast
            // throws.
            CapacityAnalysisPresenter presenter = (CapacityAnalysisPresenter) activity.presenter;
            presenter.loadCapacityRange(consumption.getCountStartDate(), consumption.getCountEndDate());
        }
    }

}
