// Stand-in for MPAndroidChart (not served here): draws candle data as plain dots.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The library draws each candle as a high-low shadow line plus an open-close body.
 */
public class CandleStickChartRenderer extends PointsRenderer {
    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    BarLineScatterCandleBubbleData getPointData() {
        return mChart.getCandleData();
    }
}
