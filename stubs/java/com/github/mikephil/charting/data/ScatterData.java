// Stand-in for MPAndroidChart (not served here): scatter data of a combined chart (only held and drawn as points).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public class ScatterData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    public ScatterData() {
        super();
    }

    public ScatterData(List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> dataSets) {
        super(dataSets);
    }
}
