/*
 * Formats chart values as number labels. Mode 0 returns an empty label when the entry's data is
 * Boolean false or the value is the placeholder, and it shows zero as "0.00". Every other mode
 * hides only entries with Boolean false data and formats the rest.
 */
package chart.renderer;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.formatter.IValueFormatter;

public class NumberValueFormatter implements IValueFormatter {

    public DecimalFormat format;

    public final int mode;

    public NumberValueFormatter(int digits) {
        this.mode = 0;
        // Groups digits by three and keeps at most two decimals: with digits 0, 1234.567 becomes
        // "1,234.57" and 5 becomes "5".
        this.format = new DecimalFormat("###,###,##0.0");
        this.format.setMinimumIntegerDigits(1);
        this.format.setMinimumFractionDigits(digits);
        this.format.setMaximumFractionDigits(2);
    }

    public NumberValueFormatter(int mode, Object options) {

        this.mode = mode;

        // Mode 1 turns grouping off, so 1234.5 prints as "1234.5"; other modes print "1,234.5".
        if (mode != 1) {
            this.format = new DecimalFormat("###,###,##0.0");
            this.format.setMinimumIntegerDigits(1);
            this.format.setMinimumFractionDigits(0);
            this.format.setMaximumFractionDigits(2);
        } else {
            this.format = new DecimalFormat();
            this.format.setGroupingUsed(false);
            this.format.setMinimumIntegerDigits(1);
            this.format.setMinimumFractionDigits(0);
            this.format.setMaximumFractionDigits(2);
        }
    }

    @Override
    public String getFormattedValue(float entryValue, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        Object obj;
        switch (mode) {
            case 0:
                obj = entry.getData();
                if (obj != null && obj instanceof Boolean && !((Boolean) obj)) {
                    return "";
                }
                // 0.010101 is a placeholder value that is not displayed
                if (0.010101f != entryValue) {
                    // Zero bypasses the format and always gets two decimals, whereas 5 prints as
                    // "5".
                    if (0f == entryValue) {
                        return "0.00";
                    } else {
                        return format.format(entryValue);
                    }
                } else {
                    return "";
                }

            default:

                // Null data, non-Boolean data or true all get the formatted value; only Boolean
                // false gives an empty label.
                obj = entry.getData();

                if (obj == null || !(obj instanceof Boolean) || (boolean) obj) { //loai bo du lieu khong hien thi
                    return format.format(entryValue);
                } else {
                    return "";
                }
        }
    }

}
