// Stand-in for MPAndroidChart (not served here): a bar chart whose bars run from left to right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mLeftAxisTransformer.setSwapXY(true);
        mRightAxisTransformer.setSwapXY(true);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
