package chart.format;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Base class for axis and entry formatters. Subclasses supply formatAxisLabel.
 */
public abstract class DefaultValueFormatter implements EntryValueFormatter, ValueFormatter {

    /**
     * decimalformat for formatting
     */
    public Object formatter = new String[]{};

    /**
     * This needs formatter to hold a DecimalFormat. Only setDecimals, or the int constructor, puts
     * one there.
     */
    @Override
    public String formatEntryLabel(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return ((DecimalFormat) formatter).format(value);
    }

    public void setDecimals(int digits) {
        // With 0 digits there is no decimal point. With 1 digit the pattern ends "##0.0".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + buffer.toString());
    }

    /**
     * Constructor that specifies to how many digits the value should be
     * formatted.
     */
    public DefaultValueFormatter(int digits) {
        setDecimals(digits);
    }

    public DefaultValueFormatter() {

    }
}
