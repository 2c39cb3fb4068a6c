/*
 * Formats axis values as grouped decimals with a fixed number of fraction digits, using a pattern
 * built once in the constructor, and rewrites negative-zero output to "0".
 */
package chart.format;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public class DecimalValueFormatter implements ValueFormatter {

    public DecimalFormat decimalFormat;
    //小数位数
    public int digits = 0;

    /**
     * 构造函数
     *
     * @param digits 小数位数
     */
    public DecimalValueFormatter(int digits) {
        this.digits = digits;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        // With digits 2 the pattern is "###,###,###,##0.00", so 1234.5 prints "1,234.50"; zero or
        // negative digits leave no fraction part.
        decimalFormat = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }

    @Override
    public String formatAxisLabel(float value, AxisBase axis) {
        String text = decimalFormat.format(value);
        // Small negatives round to "-0" or "-0.00", and only those become plain "0", while
        // positive zero keeps its fraction, e.g. "0.00".
        if (text.matches("-0(\\.0+)?")) {
            text = "0";
        }
        return text;
    }

}
