// Stand-in for MPAndroidChart (not served here): candle data of a combined chart (only held and drawn as points).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public class CandleData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    public CandleData() {
        super();
    }

    public CandleData(List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> dataSets) {
        super(dataSets);
    }
}
