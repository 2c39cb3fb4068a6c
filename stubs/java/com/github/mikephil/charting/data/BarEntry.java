// Stand-in for MPAndroidChart (not served here): a bar value, optionally stacked from several values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {
    private float[] mYVals;
    private Range[] mRanges;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
        calcRanges();
    }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }

    private void calcRanges() {
        mNegativeSum = 0f;
        mPositiveSum = 0f;
        if (mYVals == null) {
            mRanges = null;
            return;
        }
        mRanges = new Range[mYVals.length];
        for (int i = 0; i < mYVals.length; i++) {
            float v = mYVals[i];
            if (v < 0) {
                // Negative values stack downward from 0 with from above to; for -2 then -3 this
                // gives (0,-2) and (-2,-5), whereas MPAndroidChart starts at minus the whole
                // negative sum and gives (-5,-3) then (-3,0).
                mRanges[i] = new Range(-mNegativeSum, -mNegativeSum + v);
                mNegativeSum += Math.abs(v);
            } else {
                mRanges[i] = new Range(mPositiveSum, mPositiveSum + v);
                mPositiveSum += v;
            }
        }
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public Range[] getRanges() {
        return mRanges;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }
}
