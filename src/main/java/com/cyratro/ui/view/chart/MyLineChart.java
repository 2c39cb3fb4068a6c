/*
 * Line chart that installs LineRenderer and answers LineCircleProvider from its own fields, so
 * circle skipping, circle step and label rotation can be set for each chart. The zoom helpers
 * always start from the unzoomed view. onDraw lays out left-axis limit labels in an optional
 * TextContainer, and MyBarChart shares that helper.
 */
package com.cyratro.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.cyratro.ui.view.TextContainer;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.HashMap;
import java.util.List;

import chart.renderer.LineCircleProvider;
import chart.renderer.LineRenderer;

/**
 * 折线图：用 LineRenderer 绘制，可旋转数值标签、只画每隔几个点的圆点，上下限标签交给 TextContainer 显示
 */
public class MyLineChart extends LineChart implements LineCircleProvider {
    public boolean simpleCircles; //只画部分圆点
    /**
     * getSimpleCirclesStep treats values below 1 as 1, so a step of 0 or a negative step is never
     * returned.
     */
    public int simpleCirclesStep = 1; //圆点间隔
    public boolean rotateValue; //数值标签倾斜
    public TextContainer textContainer; //上下限标签容器

    public MyLineChart(Context context) {
        super(context);
        setRenderer(new LineRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(new LineRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRenderer(new LineRenderer(this, getAnimator(), getViewPortHandler()));
    }

    public void setSimpleCircles(boolean simpleCircles) {
        this.simpleCircles = simpleCircles;
    }

    public void setSimpleCirclesStep(int step) {
        this.simpleCirclesStep = step;
    }

    public void setRoateValue(boolean rotate) {
        this.rotateValue = rotate;
    }

    @Override
    public boolean isLabelRotated() {
        return rotateValue;
    }

    @Override
    public boolean isSkipCircles() {
        return simpleCircles;
    }

    @Override
    public int getSimpleCirclesStep() {
        return Math.max(1, simpleCirclesStep);
    }

    public void setTextContainer(TextContainer textContainer) {
        this.textContainer = textContainer;
    }

    /**
     * 清除高亮（传 null）
     */
    public void clearHighlight(Highlight highlight) {
        highlightValue(highlight);
    }

    /**
     * 按倍数缩放 X 轴（相对未缩放状态）
     */
    public void zoom(float scaleX, float scaleY) {
        // Resetting first makes the factor absolute: calling zoom(2, 1) twice leaves the chart at
        // 2x, not 4x. The four-argument call zooms about the view's top-left pixel.
        fitScreen();
        zoom(scaleX, scaleY, 0f, 0f);
    }

    public void setScale(float scaleX, float scaleY) {
        zoom(scaleX, scaleY);
    }

    public void resetZoom() {
        fitScreen();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        showLimitLabels(this, textContainer);
    }

    /**
     * 把左轴上下限线的标签按其高度放进 TextContainer，标签不变时不再刷新
     */
    static void showLimitLabels(BarLineChartBase chart, TextContainer container) {
        // Nothing is placed without a container or without chart data.
        if (container == null || chart.getData() == null) {
            return;
        }
        int[] chartPos = new int[2];
        int[] containerPos = new int[2];
        // Window coordinates of both views let a chart pixel be turned into an offset inside the
        // container, even when the two views have different parents.
        chart.getLocationInWindow(chartPos);
        container.getLocationInWindow(containerPos);
        HashMap<String, TextContainer.TextItem> labels = new HashMap<>();
        List<LimitLine> lines = chart.getAxisLeft().getLimitLines();
        for (int i = 0; i < lines.size(); i++) {
            LimitLine line = lines.get(i);
            // Only the y value matters here. The chart's minimum x just fills the point, so the
            // left-axis transformer can map the limit value to a pixel height.
            float[] pts = {chart.getXChartMin(), line.getLimit()};
            chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
            // The index prefix keeps lines that share a label apart: "Max" at index 0 and 2 become
            // "0Max" and "2Max". A limit at pixel 120, with the chart's top at 300 and the
            // container's top at 280, gives an offset of 140.
            labels.put(i + line.getLabel(), new TextContainer.TextItem(pts[1] + chartPos[1] - containerPos[1], line.getLabel()));
        }
        // Labels count as unchanged only when the counts match and every key exists in the
        // container with the same offset. The label text is part of the key, so a renamed label
        // also forces an update.
        boolean same = labels.size() == container.textMap.size();
        for (String key : labels.keySet()) {
            TextContainer.TextItem old = container.textMap.get(key);
            if (!same || old == null || old.offsetY != labels.get(key).offsetY) {
                same = false;
                break;
            }
        }
        if (!same) {
            container.setTextMap(labels);
        }
    }
}
