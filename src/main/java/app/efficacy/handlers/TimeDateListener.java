/*
 * On a confirmed date range, shows loading, hides the chart and asks the TimeConsumPresenter to
 * load range consumption; an unconfirmed change only makes the chart visible again.
 */
package app.efficacy.handlers;

import com.cyratro.ui.activity.efficacy.TimeAnalysisActivity;

import java.util.Date;

import app.datepicker.DateRangeDialog;

import presenter.energy.TimeConsumPresenter;

import app.common.ViewHelper;

public class TimeDateListener implements DateRangeDialog.OnTimeChangedListener {
    public final TimeAnalysisActivity activity;

    public TimeDateListener(TimeAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean isConfirm, Date date, boolean isStrat) {
        if (isConfirm) {
            ViewHelper.showLoading(activity, true);
            activity.setChartVisible(false);
            ((TimeConsumPresenter) activity.presenter).loadRangeConsum();
        }else{
            activity.setChartVisible(true);
        }
    }
}
