package chart.format;

import axis.AxisBase;

public interface ValueFormatter {
    /**
     * Returns the label text for an axis position.
     */
    String format2(float value, AxisBase axis);
}
