// Stand-in for MPAndroidChart (not served here): a solid fill for one bar.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Fill {
    public enum Direction {
        DOWN, UP, RIGHT, LEFT
    }

    private final int mColor;

    public Fill(int color) {
        mColor = color;
    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom, Direction gradientDirection) {
        int previous = paint.getColor();
        paint.setColor(mColor);
        c.drawRect(left, top, right, bottom, paint);
        paint.setColor(previous);
    }
}
