// Stand-in for MPAndroidChart (not served here): shared plain drawing of scatter, bubble and candle data
// (each entry as a dot).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

abstract class PointsRenderer extends BarLineScatterCandleBubbleRenderer {
    private final BarLineScatterCandleBubbleDataProvider mProvider;

    PointsRenderer(BarLineScatterCandleBubbleDataProvider provider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mProvider = provider;
    }

    abstract BarLineScatterCandleBubbleData getPointData();

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(3f);
        // Each visible entry is drawn as a filled 3 dp dot in its set's color for that index,
        // whereas MPAndroidChart draws scatter shapes, bubbles sized by entry size and candle
        // bodies.
        for (Object o : getPointData().getDataSets()) {
            IBarLineScatterCandleBubbleDataSet<?> set = (IBarLineScatterCandleBubbleDataSet<?>) o;
            if (!set.isVisible()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pts = {e.getX(), e.getY()};
                mProvider.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                mRenderPaint.setColor(set.getColor(j));
                c.drawCircle(pts[0], pts[1], radius, mRenderPaint);
            }
        }
    }

    /**
     * Value labels, extras and highlights are never drawn by this stub; MPAndroidChart's renderers
     * draw labels and highlights when they are enabled.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
