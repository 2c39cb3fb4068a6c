// Stand-in for MPAndroidChart (not served here): line, bar and other data drawn in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private ScatterData mScatterData;
    /**
     * This stub has no setData overload for candle or bubble data, unlike MPAndroidChart, so these
     * two fields stay null and getAllData never includes them.
     */
    private CandleData mCandleData;
    private BubbleData mBubbleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    public BubbleData getBubbleData() {
        return mBubbleData;
    }

    /** The non-null parts, in the order line, bar, scatter, candle, bubble. */
    public List<BarLineScatterCandleBubbleData> getAllData() {
        List<BarLineScatterCandleBubbleData> all = new ArrayList<>();
        for (BarLineScatterCandleBubbleData d : new BarLineScatterCandleBubbleData[]{mLineData, mBarData, mScatterData, mCandleData, mBubbleData}) {
            if (d != null) {
                all.add(d);
            }
        }
        return all;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void notifyDataChanged() {
        if (mDataSets == null) {
            return;
        }
        mDataSets.clear();
        for (BarLineScatterCandleBubbleData d : getAllData()) {
            d.notifyDataChanged();
            mDataSets.addAll(d.getDataSets());
        }
        calcMinMax();
    }

    /** The highlight's data index tells which part (see getAllData) its data set index refers to. */
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        // When the data index is out of range, this stub falls back to the flattened sets and
        // returns the nearest x. MPAndroidChart returns null in that case, and otherwise returns
        // only an entry at that x whose y equals the highlight's y, or any y when that is NaN.
        List<BarLineScatterCandleBubbleData> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) {
            return super.getEntryForHighlight(highlight);
        }
        return all.get(highlight.getDataIndex()).getEntryForHighlight(highlight);
    }
}
