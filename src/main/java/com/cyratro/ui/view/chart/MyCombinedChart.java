/*
 * Combined bar and line chart that installs CombinedRenderer in every constructor and answers
 * LineCircleProvider with fixed settings.
 */
package com.cyratro.ui.view.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

import chart.renderer.CombinedRenderer;
import chart.renderer.LineCircleProvider;

/**
 * 柱线组合图：用 CombinedRenderer 绘制，柱和线分别交给 BarRenderer、LineRenderer
 */
public class MyCombinedChart extends CombinedChart implements LineCircleProvider {

    public MyCombinedChart(Context context) {
        super(context);
        setRenderer(new CombinedRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(new CombinedRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public MyCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRenderer(new CombinedRenderer(this, getAnimator(), getViewPortHandler()));
    }

    /**
     * These are the fixed LineCircleProvider answers: labels stay unrotated and circles are not
     * skipped. The step of 1 equals the lowest step MyLineChart can return.
     */
    @Override
    public boolean isLabelRotated() {
        return false;
    }

    @Override
    public boolean isSkipCircles() {
        return false;
    }

    @Override
    public int getSimpleCirclesStep() {
        return 1;
    }
}
