/*
 * Spinner drawing twelve rounded ticks around its centre, each at a different opacity, with the
 * pattern cycling once per second. The constructor reads colour, tick length and stroke width into
 * tickPaint. onFinishInflate starts a repeating animator whose updates set tickOffset and redraw.
 * onDraw turns tickOffset into an alpha for each tick, and detaching cancels the animator while
 * attaching restarts it.
 */
package com.cyratro.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.cyratro.R;

public class MyLoadingView extends View
{
    public int viewWidth;
    public int centerX;
    public int centerY;

    public ValueAnimator spinAnimator;

    public int strokeWidth = 10;
    public int color = 0xFF999999;
    public int tickLength = 20;

    /**
     * This is the current animation step, counting from 12 down to 1, and it shifts which tick is
     * brightest in onDraw.
     */
    public int tickOffset = 1;

    public Paint tickPaint;

    public MyLoadingView(Context context)
    {
        this(context, null);
    }

    public MyLoadingView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyLoadingView);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++)
        {
            int attr = a.getIndex(i);
            // 按属性下标读取：0 颜色，1 刻度长度，2 线宽
            switch (attr)
            {
                case 0:
                    color = a.getColor(attr, 0xFF999999);
                    break;
                case 1:
                    tickLength = a.getDimensionPixelSize(attr, 20);
                    break;
                case 2:
                    strokeWidth = a.getDimensionPixelSize(attr, 10);
                    break;
            }
        }
        a.recycle();

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(color);
        tickPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // The animator is created only here, which runs after XML inflation; a view built with new
        // keeps spinAnimator null, and the attach and detach hooks check for that.
        spinAnimator = ValueAnimator.ofInt(12, 1);
        spinAnimator.setDuration(1000);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                tickOffset = (Integer) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        spinAnimator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = width;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The centre comes from the measure spec sizes, so the ticks sit in the middle of the
        // space offered.
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (int i = 0; i < 12; i++)
        {
            // Integer math gives alpha 0 to 233: with tickOffset 1, tick 9 gets 255*11/12 = 233,
            // tick 10 gets 0 and tick 0 gets 42, so one tick is invisible each frame and the
            // brightest moves as tickOffset changes.
            tickPaint.setAlpha(255 * ((i + 1 + tickOffset) % 12) / 12);
            // Each tick runs outward from tickLength to twice tickLength above the centre; twelve
            // 30 degree rotations add up to 360, leaving the canvas as it started.
            canvas.drawLine(centerX, centerY - tickLength, centerX, centerY - (tickLength * 2), tickPaint);
            canvas.rotate(30, centerX, centerY);
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        if (spinAnimator != null){
            // Cancelling stops further invalidate calls. The animator is kept so that it can be
            // started again when the view is attached again.
            if (spinAnimator.isRunning()) {
                spinAnimator.cancel();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // isStarted keeps an animator that is still running from onFinishInflate from being
        // started a second time.
        if (spinAnimator != null && !spinAnimator.isStarted()) {
            spinAnimator.start();
        }
    }


}
