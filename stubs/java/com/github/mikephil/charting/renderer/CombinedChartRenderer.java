// Stand-in for MPAndroidChart (not served here): one renderer per kind of data, in the chart's draw order.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected WeakReference<Chart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<Chart>(chart);
        createRenderers();
    }

    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) {
            return;
        }
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null) {
                        mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null) {
                        mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case LINE:
                    if (chart.getLineData() != null) {
                        mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null) {
                        mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null) {
                        mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
                    }
                    break;
            }
        }
    }

    @Override
    public void initBuffers() {
        for (DataRenderer renderer : mRenderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawExtras(c);
        }
    }

    /** Gives each renderer the highlights whose data index is that of its data. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null || chart.getData() == null) {
            return;
        }
        CombinedData data = chart.getData();
        List<BarLineScatterCandleBubbleData> all = data.getAllData();
        for (DataRenderer renderer : mRenderers) {
            BarLineScatterCandleBubbleData own = null;
            if (renderer instanceof BarChartRenderer) {
                own = data.getBarData();
            } else if (renderer instanceof LineChartRenderer) {
                own = data.getLineData();
            } else if (renderer instanceof ScatterChartRenderer) {
                own = data.getScatterData();
            }
            // For bubble and candle renderers own stays null, while the library also looks up
            // their bubble and candle data.
            int dataIndex = all.indexOf(own);
            List<Highlight> mine = new ArrayList<>();
            for (Highlight h : indices) {
                // The library also passes highlights whose data index is -1 to every renderer, but
                // here they are dropped.
                if (dataIndex >= 0 && h.getDataIndex() == dataIndex) {
                    mine.add(h);
                }
            }
            renderer.drawHighlighted(c, mine.toArray(new Highlight[0]));
        }
    }
}
