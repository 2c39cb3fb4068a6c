package chart.format;

import com.github.mikephil.charting.components.AxisBase;

public interface ValueFormatter {
    /**
     * Returns the label text for an axis position.
     */
    String format2(float value, AxisBase axis);
}
