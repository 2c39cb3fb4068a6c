/*
 * Reacts to the date range dialog: a confirmed choice shows loading, hides the content and has the
 * CapacityAnalysisPresenter reload capacity, while an unconfirmed change only makes the content
 * visible again.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.CapacityAnalysisActivity;

import java.util.Date;

import app.datepicker.DateRangeDialog;

import presenter.CapacityAnalysisPresenter;

import app.common.ViewHelper;

public class CapacityDateListener implements DateRangeDialog.OnTimeChangedListener {
    public final CapacityAnalysisActivity activity;

    public CapacityDateListener(CapacityAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean isConfirm, Date date, boolean isStrat) {
        if (isConfirm) {

            ViewHelper.showLoading(activity, true);
            activity.setContentVisible(false);
            ((CapacityAnalysisPresenter) activity.presenter).loadCapacity();
        } else {
            activity.setContentVisible(true);
        }
    }
}
