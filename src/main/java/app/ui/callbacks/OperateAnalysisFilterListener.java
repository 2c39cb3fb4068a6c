package app.ui.callbacks;

import com.cyratro.ui.activity.OperateAnalysisActivity;
import timepicker.OnTimeSelectListener;

public class OperateAnalysisFilterListener implements OnTimeSelectListener {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisFilterListener(OperateAnalysisActivity activity) {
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
