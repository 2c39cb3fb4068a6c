/*
 * When the fee detail date picker reports a change, shows loading and asks the presenter for
 * consumption up to the end date formatted by the activity's time dialog. The callback's own date
 * arguments are ignored.
 */
package app.efficacy.handlers;

import app.common.ViewHelper;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;
import app.datepicker.DateRangeDialog;
import presenter.energy.FeeDetailPresenter;

import java.util.Date;

public class FeeDetailDateChangeListener implements DateRangeDialog.OnTimeChangedListener {
    public final FeeDetailActivity activity;

    public FeeDetailDateChangeListener(FeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean isRange, Date date, boolean isStart) {
        ViewHelper.showLoading(activity, true);
        ((FeeDetailPresenter) activity.presenter).fetchConsumption(activity.timeDialog.formatEndDate());
    }
}
