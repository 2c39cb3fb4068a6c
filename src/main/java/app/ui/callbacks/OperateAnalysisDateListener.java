/*
 * Date range dialog listener that ignores the chosen date and which end changed, passing only the
 * status flag to the activity's shared load-result handler.
 */
package app.ui.callbacks;

import app.datepicker.DateRangeDialog;
import com.cyratro.ui.activity.OperateAnalysisActivity;

import java.util.Date;

public class OperateAnalysisDateListener implements DateRangeDialog.OnTimeChangedListener {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisDateListener(OperateAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeChanged(boolean status, Date date, boolean isStart) {
    OperateAnalysisActivity.handleLoadResult(activity, status);
  }
}
