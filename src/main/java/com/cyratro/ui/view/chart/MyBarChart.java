/*
 * Bar chart whose constructors each install BarRenderer. After the normal drawing, onDraw passes
 * the optional TextContainer to MyLineChart.showLimitLabels so the left-axis limit labels line up
 * beside the bars.
 */
package com.cyratro.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.cyratro.ui.view.TextContainer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.Highlight;

import chart.renderer.BarRenderer;

/**
 * 柱状图：用 BarRenderer 绘制（数据为颜色串的柱子用该颜色），上下限标签交给 TextContainer 显示
 */
public class MyBarChart extends BarChart {
    public TextContainer textContainer; //上下限标签容器

    public MyBarChart(Context context) {
        super(context);
        setRenderer(new BarRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(new BarRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRenderer(new BarRenderer(this, getAnimator(), getViewPortHandler()));
    }

    /**
     * Without a container, showLimitLabels returns at once and no limit labels are placed.
     */
    public void setTextContainer(TextContainer textContainer) {
        this.textContainer = textContainer;
    }

    /**
     * 清除高亮（传 null）
     */
    public void clearHighlight(Highlight highlight) {
        highlightValue(highlight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every draw. showLimitLabels calls setTextMap only when the labels or their
        // offsets differ, so redraws with nothing moved leave the container alone.
        MyLineChart.showLimitLabels(this, textContainer);
    }
}
