// Stand-in for MPAndroidChart (not served here): draws bubble data as plain dots.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The library scales each bubble's radius by its entry's size value.
 */
public class BubbleChartRenderer extends PointsRenderer {
    protected BubbleDataProvider mChart;

    public BubbleChartRenderer(BubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    BarLineScatterCandleBubbleData getPointData() {
        return mChart.getBubbleData();
    }
}
