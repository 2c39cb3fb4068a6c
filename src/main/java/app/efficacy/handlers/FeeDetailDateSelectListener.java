/*
 * Handles picker changes on the fee detail screen. A range change shows loading and asks the
 * presenter to fetch data between the start and end texts of the range dialog. Any other change
 * replaces the activity's table data with a newly initialised FeeDetailTableData and redraws the
 * fee table from it, without any fetch.
 */
package app.efficacy.handlers;

import app.common.ViewHelper;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.activity.efficacy.FeeDetailActivity;
import app.datepicker.DateRangeDialog;
import presenter.energy.FeeDetailPresenter;

import java.util.Date;

public class FeeDetailDateSelectListener implements DateRangeDialog.OnTimeChangedListener {
    public final FeeDetailActivity activity;

    public FeeDetailDateSelectListener(FeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean isRange, Date date, boolean isStart) {
        if (isRange) {
            ViewHelper.showLoading(activity, true);
            ((FeeDetailPresenter) activity.presenter).fetchRange(activity.rangeTimeDialog.getStartText(), activity.rangeTimeDialog.getEndText());
        } else {
            // The new object is stored on the activity before it is drawn, so later reads of
            // feeDetailTableData see this reset table.
            activity.feeDetailTableData = new FeeDetailTableData();
            activity.feeDetailTableData.initTableData();
            activity.showFeeTable(activity.feeDetailTableData);
        }
    }
}
