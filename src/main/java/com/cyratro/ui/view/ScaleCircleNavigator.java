/*
 * Draws a row of page dots for a MagicIndicator. The setters configure count, radii, spacing and
 * colours, onMeasure sizes the row from those values, and onPageSelected moves the highlighted
 * dot. After the count changes, notifyDataSetChanged must be called so the view is measured again.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点页码指示器：每页一个圆点，当前页的圆点较大并用选中颜色。
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    public int mCircleCount;
    public int mCurrentIndex;
    public int mMaxRadius;
    public int mMinRadius;
    public int mCircleSpacing;
    public int mNormalCircleColor;
    public int mSelectedCircleColor;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
    }

    public int getmCircleCount() {
        return mCircleCount;
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a slot as wide as the largest circle, with spacing only between dots: 5
        // dots of radius 6 with spacing 4 give 5*12 + 4*4 = 76px plus padding. Math.max stops a
        // zero count from producing a negative width.
        int width = mCircleCount * 2 * mMaxRadius + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * mMaxRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots are centred in fixed slots, so a smaller unselected dot keeps the same centre as
        // when it is selected.
        float x = getPaddingLeft() + mMaxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            boolean selected = i == mCurrentIndex;
            mPaint.setColor(selected ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(x, y, selected ? mMaxRadius : mMinRadius, mPaint);
            // Advances one full slot, which matches the width measured in onMeasure.
            x += 2 * mMaxRadius + mCircleSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only whole-page selection is tracked; scroll offsets are ignored, so the highlight jumps
        // instead of sliding.
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * Redraws after the circle count changed.
     */
    @Override
    public void notifyDataSetChanged() {
        // An index left beyond a shrunk count falls back to the first dot. requestLayout is needed
        // because the measured width depends on the count.
        if (mCurrentIndex >= mCircleCount) mCurrentIndex = 0;
        requestLayout();
        invalidate();
    }
}
