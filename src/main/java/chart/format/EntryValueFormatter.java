package chart.format;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface EntryValueFormatter {
    /**
     * Returns the label text for one entry's value.
     */
    String format3(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
