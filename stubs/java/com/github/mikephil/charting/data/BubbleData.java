// Stand-in for MPAndroidChart (not served here): bubble data of a combined chart (only held and drawn as points).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public class BubbleData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    public BubbleData() {
        super();
    }

    public BubbleData(List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> dataSets) {
        super(dataSets);
    }
}
