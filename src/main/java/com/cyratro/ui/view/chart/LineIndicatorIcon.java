/*
 * Legend swatch. setColor changes the single paint used for both the line and the dot, then
 * redraws.
 */
package com.cyratro.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图例线条图标：居中画一条带圆点的短线
 */
public class LineIndicatorIcon extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineIndicatorIcon(Context context) {
        this(context, null);
    }

    public LineIndicatorIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 2dp, for example 6px at density 3. It affects only the line, because
        // the circle is drawn with the paint's default fill style.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy, getWidth(), cy, paint);
        // The dot radius is a quarter of the shorter side, for example 4px in a 32×16 view.
        canvas.drawCircle(getWidth() / 2f, cy, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
