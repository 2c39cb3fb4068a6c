/*
 * Handles the PF screen's date picker. A range change shows loading, hides the no-data view and
 * asks the presenter to load PF data. Any other change only shows the no-data view and starts no
 * request.
 */
package app.efficacy.handlers;

import app.common.ViewHelper;
import com.cyratro.ui.activity.efficacy.PFAnalysisActivity;
import app.datepicker.DateRangeDialog;
import presenter.energy.PFPresenter;

import java.util.Date;

public class PFDateChangeListener implements DateRangeDialog.OnTimeChangedListener {
    public final PFAnalysisActivity activity;

    public PFDateChangeListener(PFAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(boolean isRange, Date date, boolean isStart) {
        if (isRange) {
            ViewHelper.showLoading(activity, true);
            PFAnalysisActivity.setNoDataVisible(activity, false);
            ((PFPresenter) activity.presenter).loadPfData();
        } else {
            PFAnalysisActivity.setNoDataVisible(activity, true);
        }
    }
}
