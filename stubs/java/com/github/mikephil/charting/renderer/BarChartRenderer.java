// Stand-in for MPAndroidChart (not served here): draws bars as plain rects, their values and the
// highlighted bar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected BarBuffer[] mBarBuffers;
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint();
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                    barData.getDataSetCount(), set.isStacked());
        }
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (mBarBuffers == null || mBarBuffers.length != barData.getDataSetCount()) {
            initBuffers();
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                BarEntry e = dataSet.getEntryForIndex(i);
                // The library runs the shadow from the content top to the content bottom, while
                // here it spans the chart's y maximum to its minimum, mapped to pixels.
                RectF shadow = new RectF(e.getX() - barWidthHalf, mChart.getYChartMax(), e.getX() + barWidthHalf, mChart.getYChartMin());
                trans.rectValueToPixel(shadow);
                c.drawRect(shadow, mShadowPaint);
            }
        }
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        // Every bar in the buffer is drawn, whereas the library skips bars left of the content and
        // stops at the first bar past its right edge.
        for (int j = 0; j + 3 < buffer.size(); j += 4) {
            float left = Math.min(buffer.buffer[j], buffer.buffer[j + 2]);
            float right = Math.max(buffer.buffer[j], buffer.buffer[j + 2]);
            float top = Math.min(buffer.buffer[j + 1], buffer.buffer[j + 3]);
            float bottom = Math.max(buffer.buffer[j + 1], buffer.buffer[j + 3]);
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(left, top, right, bottom, mRenderPaint);
            if (dataSet.getBarBorderWidth() > 0f) {
                c.drawRect(left, top, right, bottom, mBarBorderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (!shouldDrawValues(set)) {
                continue;
            }
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float[] pts = {e.getX(), e.getY()};
                trans.pointValuesToPixel(pts);
                if (!mViewPortHandler.isInBoundsX(pts[0])) {
                    continue;
                }
                // For y ≥ 0 the label goes above the bar when drawing above is enabled, and for y
                // < 0 it goes below. For example, with drawing above enabled and y = -3, above is
                // false, so the baseline sits 4.5dp plus the text size under the point. The
                // library uses the measured height of "8" instead of the text size, and swaps the
                // sides for an inverted axis.
                boolean above = mChart.isDrawValueAboveBarEnabled() == (e.getY() >= 0);
                float y = above ? pts[1] - offset : pts[1] + offset + mValuePaint.getTextSize();
                // A stacked entry gets one label with its total, while the library can label each
                // stack part.
                drawValue(c, set.getValueFormatter(), e.getY(), e, i, pts[0], y, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /** Covers the highlighted bar (or its stack part) and stores its top center on the highlight. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            float y1 = e.getY();
            float y2 = 0f;
            if (high.getStackIndex() >= 0 && e.isStacked()) {
                y1 = e.getRanges()[high.getStackIndex()].from;
                y2 = e.getRanges()[high.getStackIndex()].to;
            }
            float half = barData.getBarWidth() / 2f;
            mBarRect.set(e.getX() - half, y1, e.getX() + half, y2);
            trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
