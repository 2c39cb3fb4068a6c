// Stand-in for MPAndroidChart (not served here): maps chart values to pixels in the content rect
// (and back); for horizontal bars the x values run down the vertical side.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;
    private boolean mSwapXY;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public void setSwapXY(boolean swapXY) {
        mSwapXY = swapXY;
    }

    private Matrix valueToPixelMatrix() {
        RectF c = mViewPortHandler.getContentRect();
        Matrix m = new Matrix();
        if (mSwapXY) {
            float sx = c.width() / mYRange;
            float sy = c.height() / mXRange;
            m.setValues(new float[]{0, sx, c.left - mYMin * sx, sy, 0, c.top - mXMin * sy, 0, 0, 1});
        } else {
            float sx = c.width() / mXRange;
            float sy = c.height() / mYRange;
            m.setValues(new float[]{sx, 0, c.left - mXMin * sx, 0, -sy, c.bottom + mYMin * sy, 0, 0, 1});
        }
        return m;
    }

    /**
     * Points are mapped through the content rect alone, with no zoom or pan, unlike
     * MPAndroidChart, which also applies the viewport's touch matrix and the offset matrix; for
     * example, x 5 on an x range from 0 to 10 over a content rect from 0 to 200 px wide lands at
     * 100.
     */
    public void pointValuesToPixel(float[] pts) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float x = pts[i];
            float y = pts[i + 1];
            if (mSwapXY) {
                pts[i] = c.left + (y - mYMin) / mYRange * c.width();
                pts[i + 1] = c.top + (x - mXMin) / mXRange * c.height();
            } else {
                pts[i] = c.left + (x - mXMin) / mXRange * c.width();
                pts[i + 1] = c.bottom - (y - mYMin) / mYRange * c.height();
            }
        }
    }

    /**
     * Inverts pointValuesToPixel and likewise ignores zoom and pan.
     */
    public void pixelsToValue(float[] pixels) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            float px = pixels[i];
            float py = pixels[i + 1];
            if (mSwapXY) {
                pixels[i] = mXMin + (py - c.top) / Math.max(1f, c.height()) * mXRange;
                pixels[i + 1] = mYMin + (px - c.left) / Math.max(1f, c.width()) * mYRange;
            } else {
                pixels[i] = mXMin + (px - c.left) / Math.max(1f, c.width()) * mXRange;
                pixels[i + 1] = mYMin + (c.bottom - py) / Math.max(1f, c.height()) * mYRange;
            }
        }
    }

    public void rectValueToPixel(RectF r) {
        float[] pts = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(pts);
        r.set(pts[0], pts[1], pts[2], pts[3]);
        r.sort();
    }

    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixelMatrix());
    }
}
