package app.ui.callbacks;

import com.cyratro.ui.activity.OperateAnalysisActivity;
import timepicker.OnTimeSelectListener;

public class OperateAnalysisSwitchListener implements OnTimeSelectListener {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisSwitchListener(OperateAnalysisActivity activity) {
    this.activity = activity;
  }

  /**
   * Passes only the status flag to handleLoadResult.
   */
  @Override
  public void onTimeSelected(boolean status, String timeStr, boolean isStart) {
    OperateAnalysisActivity.handleLoadResult(activity, status);
  }
}
