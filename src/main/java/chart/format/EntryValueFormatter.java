package chart.format;

import com.github.mikephil.charting.data.Entry;
import viewport.DataSource;

public interface EntryValueFormatter {
    /**
     * Returns the label text for one entry's value.
     */
    String format3(float value, Entry entry, int dataSetIndex, DataSource viewPortHandler);
}
