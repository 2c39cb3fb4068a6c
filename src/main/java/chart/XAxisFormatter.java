/*
 * Turns X-axis values into label text by truncating each value to an index into the controller's
 * labels.
 */
package chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X轴格式化器
 */
public class XAxisFormatter implements IAxisValueFormatter {
    private final ChartController state;
    public XAxisFormatter(ChartController state){
        this.state=state;
    }
    @Override
    public String getFormattedValue(float value, AxisBase unused) {
        int i=(int) value;
        // Out-of-range values give empty text; with three labels, the value 5.0 draws nothing.
        if (i<0 || state.labels.size()<=i) {
            return "";
        }
        return state.labels.get(i);
    }
}
