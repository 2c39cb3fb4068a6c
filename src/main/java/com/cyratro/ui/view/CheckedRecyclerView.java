/*
 * RecyclerView that outlines every visible child with a gray border and marks selected children
 * with a primary-colored border plus a filled corner triangle. A child counts as selected when its
 * tag is Boolean true. Adapters select items by setting that tag, and the marks change on the next
 * redraw.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;

import app.common.ViewHelper;

public class CheckedRecyclerView extends RecyclerView {

    public Paint paint;

    public int selectedColor;
    public int normalColor;

    public CheckedRecyclerView(@NonNull Context context) {
        super(context);
        initPaint();
    }

    /**
     * Every constructor calls this, so the paint and both colors are ready before the first
     * onDraw.
     */
    public final void initPaint() {
        selectedColor = ViewHelper.getColorById(R.color.colorPrimary);
        normalColor = ViewHelper.getColorById(R.color.gray_stroke);

        paint = new Paint();
        paint.setColor(normalColor);
        paint.setStrokeWidth(3);
        paint.setDither(true);                    // 获取跟清晰的图像采样
        paint.setAntiAlias(true);                // 抗锯齿
        paint.setStyle(Paint.Style.STROKE);    // 设置空心
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        int count = getChildCount();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(normalColor);
        // getHitRect gives each child's bounds in this view's coordinates. The gray pass runs
        // first, so a selected border is painted over any gray edge it shares with a neighbor.
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            Rect rect = new Rect();
            childAt.getHitRect(rect);
            c.drawRect(rect, paint);
        }

        paint.setColor(selectedColor);
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            // The tag must be null or a Boolean; any other tag type makes this cast throw.
            boolean flag = childAt.getTag() != null ? (boolean) childAt.getTag() : false;
            if (flag) {
                Rect rect = new Rect();
                childAt.getHitRect(rect);
                paint.setStyle(Paint.Style.STROKE);
                c.drawRect(rect, paint);

                paint.setStyle(Paint.Style.FILL);
                Path path = new Path();
                // Triangle with 30 px legs in the top-right corner, inset 5 px: points (right-5,
                // top+5), (right-35, top+5) and (right-5, top+35). FILL paints it as a closed
                // shape.
                path.moveTo(rect.right - 5, rect.top + 5);

                path.lineTo(rect.right - 35, rect.top + 5);
                path.lineTo(rect.right - 5, rect.top + 35);
                c.drawPath(path, paint);
            }
        }
    }

    public CheckedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CheckedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
