/*
 * Chart axis formatter that turns an axis value into the label at that integer index, falling back
 * to the number's own text.
 */
package app.ui.pay;

import com.cyratro.ui.activity.pay.ConsumptionAnalysisInfoActivity;

import java.util.List;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class ConsumptionAxisFormatter extends ValueFormatter {
    public final List labels;

    public ConsumptionAxisFormatter(ConsumptionAnalysisInfoActivity activity, List list) {
        this.labels = list;
    }

    @Override
    public String getFormattedValue(float f, AxisBase axisBase) {
        // Values outside the labels print as the float: -1.0 gives "-1.0", and 5.0 with three
        // labels gives "5.0". The value 1.7 truncates to index 1.
        return (f < 0.0f || this.labels.size() <= ((float) ((int) f))) ? String.valueOf(f) : (String) this.labels.get((int) f);
    }
}
