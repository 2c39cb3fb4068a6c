/*
 * Formats values as percent labels for both value labels and axes. In mode 0 a value label becomes
 * "-" when the entry's data is Boolean true. In other modes the label is built from a ChartItem
 * carried as the entry's data. Axis labels are always the plain number followed by " %".
 */
package chart.renderer;

import com.github.mikephil.charting.data.Entry;

import chart.ChartItem;

import java.text.DecimalFormat;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

public class PercentValueFormatter implements IValueFormatter, IAxisValueFormatter {

    public DecimalFormat format;
    public final int mode;

    /**
     * Mode 1 takes getFormattedValue's labelled branch; a formatted number ends in " %" in every
     * mode.
     */
    public PercentValueFormatter(int digits) {
        this.mode = 1;
        this.format = new DecimalFormat("###,###,##0.0");
        this.format.setMinimumIntegerDigits(1);
        this.format.setMinimumFractionDigits(digits);
        this.format.setMaximumFractionDigits(2);
    }

    public PercentValueFormatter(int mode, Object options) {
        this.mode = mode;
        // Both branches build the same format, so mode only changes the behavior of
        // getFormattedValue.
        if (mode != 1) {
            this.format = new DecimalFormat("###,###,##0.0");
            this.format.setMinimumIntegerDigits(1);
            this.format.setMinimumFractionDigits(0);
            this.format.setMaximumFractionDigits(2);
            return;
        }
        this.format = new DecimalFormat("###,###,##0.0");
        this.format.setMinimumIntegerDigits(1);
        this.format.setMinimumFractionDigits(0);
        this.format.setMaximumFractionDigits(2);
    }

    @Override
    public String getFormattedValue(float entryValue, Entry rawEntry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        switch (this.mode) {
            case 0:
                try {
                    // With null or non-Boolean data the unboxing or the cast throws, and the catch
                    // falls through to the number.
                    if ((Boolean) rawEntry.getData()) {
                        return "-";
                    }
                } catch (Exception e) {

                }
                // For example, 12.5 gives "12.5 %" and 1234.567 gives "1,234.57 %".
                return this.format.format((double) entryValue) + " %";
            default:
                Object obj = rawEntry.getData();
                // Without ChartItem data the raw float is returned unformatted and without " %", e.g.
                // 12.345 gives "12.345".
                if (obj == null || !(obj instanceof ChartItem)) {
                    return String.valueOf(entryValue);
                }
                ChartItem da = (ChartItem) obj;
                String str = "";
                // With name "A", showColon and lineBreak true and 12.5 the label is "A:\n12.5 %";
                // the noPercent branch drops the line break.
                String str2 = da.showColon ? ":" : str;
                if (da.lineBreak) {
                    str = "\n";
                }
                // noPercent replaces the number with "-" but keeps the name and colon, for example
                // "A:-".
                if (da.noPercent) {
                    return da.name + str2 + "-";
                }
                return da.name + str2 + str + this.format.format((double) entryValue) + " %";
        }
    }

    @Override
    public String getFormattedValue(float entryValue, AxisBase axis) {
        switch (this.mode) {
            case 0:
                // Both cases return the same text, so axis labels do not depend on mode.
                return this.format.format((double) entryValue) + " %";
            default:
                return this.format.format((double) entryValue) + " %";
        }
    }
}
