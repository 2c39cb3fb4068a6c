/*
 * Load-result callback that discards the time string and start flag and forwards only the status
 * to the activity's shared handler.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.OperateAnalysisActivity;
import listener.LoadResultCallback;

public class OperateAnalysisFilterListener implements LoadResultCallback {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisFilterListener(OperateAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadResult(boolean status, String timeStr, boolean isStart) {
    OperateAnalysisActivity.handleLoadResult(activity, status);
  }
}
