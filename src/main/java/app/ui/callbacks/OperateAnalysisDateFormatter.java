/*
 * Chart axis formatter that turns an x value into the label at that index of the activity's
 * show-date list.
 */
package app.ui.callbacks;

import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class OperateAnalysisDateFormatter extends ValueFormatter {

  public final OperateAnalysisActivity activity;

  public OperateAnalysisDateFormatter(OperateAnalysisActivity activity) {
    this.activity = activity;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    // Example: value 2.7 with 5 labels truncates to index 2; value 5, a negative value or missing
    // data falls back to "5.0"-style text.
    if (value >= 0 && activity.data != null && activity.data.getShowDateList().size() > value) {
      return activity.data.getShowDateList().get((int) value);
    } else {
      return String.valueOf(value);
    }
  }
}
