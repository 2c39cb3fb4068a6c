// Stand-in for MPAndroidChart (not served here): draws scatter data as plain dots.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Scatter data comes out as plain dots, not MPAndroidChart's configurable scatter shapes.
 */
public class ScatterChartRenderer extends PointsRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    BarLineScatterCandleBubbleData getPointData() {
        return mChart.getScatterData();
    }
}
