// Stand-in for MPAndroidChart (not served here): the rects (left, top, right, bottom) of one bar data set.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    protected int index = 0;
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    protected void addBar(float left, float top, float right, float bottom) {
        // Rects beyond the buffer's size are dropped here, while the library writes them with no
        // bounds check.
        if (index + 4 > buffer.length) {
            return;
        }
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Fills the buffer with one rect per entry, or one per stack part of a stacked entry. */
    public void feed(IBarDataSet data) {
        float half = mBarWidth / 2f;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count && i < data.getEntryCount(); i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                // mInverted is never read here, while for an inverted axis the library swaps the
                // top and bottom of each rect.
                addBar(e.getX() - half, Math.max(e.getY(), 0f) * phaseY, e.getX() + half, Math.min(e.getY(), 0f) * phaseY);
            } else {
                float pos = 0f;
                float neg = 0f;
                for (float v : vals) {
                    float from = v >= 0 ? pos : neg;
                    float to = from + v;
                    if (v >= 0) {
                        pos = to;
                    } else {
                        neg = to;
                    }
                    addBar(e.getX() - half, Math.max(from, to) * phaseY, e.getX() + half, Math.min(from, to) * phaseY);
                }
            }
        }
        index = 0;
    }
}
