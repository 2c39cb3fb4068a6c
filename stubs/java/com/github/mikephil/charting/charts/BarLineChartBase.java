// Stand-in for MPAndroidChart (not served here): a chart with an x axis and a left and right y axis:
// computes the ranges, offsets and transformers, draws grid, axis labels and limit lines, then the
// renderer's data, highlights, values and markers. A zoomed x axis shows a window that a drag moves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDragXEnabled = true;
    protected boolean mDragYEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected float mMinOffset = 15f;
    protected Paint mGridBackgroundPaint;
    protected Paint mLinePaint;
    protected Paint mLabelPaint;
    protected float mScaleX = 1f;
    protected float mMinScaleX = 1f;
    private float mViewXMin = Float.NaN;
    private float mLastDragPos;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        if (mRenderer != null) {
            mRenderer.initBuffers();
        }
        calcMinMax();
        invalidate();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Whether x values run down the left side (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    private float visibleXRange() {
        return mXAxis.mAxisRange / mScaleX;
    }

    /** Keeps the visible window inside the x axis range (at its start when not moved yet). */
    private void clampView() {
        float max = mXAxis.mAxisMaximum - visibleXRange();
        if (Float.isNaN(mViewXMin) || mViewXMin < mXAxis.mAxisMinimum) {
            mViewXMin = mXAxis.mAxisMinimum;
        } else if (mViewXMin > max) {
            mViewXMin = max;
        }
    }

    protected void prepareValuePxMatrix() {
        clampView();
        mLeftAxisTransformer.prepareMatrixValuePx(mViewXMin, visibleXRange(), mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mViewXMin, visibleXRange(), mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /** Back to the whole x range, or to the minimum zoom if one is set. */
    public void fitScreen() {
        mScaleX = Math.max(1f, mMinScaleX);
        mViewXMin = Float.NaN;
        invalidate();
    }

    /** The x axis is never shown zoomed out below scaleX (e.g. 2 shows half the range at a time). */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here, while the library also sets a minimum y zoom.
        mMinScaleX = Math.max(1f, scaleX);
        mScaleX = Math.max(mScaleX, mMinScaleX);
        invalidate();
    }

    /** Multiplies the x zoom, keeping the left edge of the window. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // scaleY and the pixel point (x, y) are ignored here, while the library zooms both axes
        // about that point.
        mScaleX = Math.max(mMinScaleX, mScaleX * scaleX);
        invalidate();
    }

    /** A drag along the x axis moves the window of a zoomed chart; anything else is a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a drag along x on a zoomed chart is handled here. The library also pinch-zooms,
        // zooms on a double tap, flings and drags along y, following the scale, pinch, double-tap
        // and drag-y flags, which nothing in this class reads.
        if (!mTouchEnabled || mData == null || !mDragXEnabled || mScaleX <= 1f) {
            return super.onTouchEvent(event);
        }
        float pos = isHorizontal() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDragPos = pos;
                mDragging = false;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(pos - mLastDragPos) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging) {
                    float size = isHorizontal() ? mViewPortHandler.contentHeight() : mViewPortHandler.contentWidth();
                    float delta = (pos - mLastDragPos) / Math.max(1f, size) * visibleXRange();
                    mViewXMin += isHorizontal() ? delta : -delta;
                    mLastDragPos = pos;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private float maxLabelWidth(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            max = Math.max(max, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private float labelHeight(AxisBase axis, float angle) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float h = mLabelPaint.getTextSize();
        if (angle == 0f) {
            return h;
        }
        double rad = Math.toRadians(angle);
        return (float) (Math.abs(maxLabelWidth(axis) * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
    }

    protected void calculateOffsets() {
        float left = Utils.convertDpToPixel(mExtraLeftOffset + mMinOffset);
        float top = Utils.convertDpToPixel(mExtraTopOffset + mMinOffset);
        float right = Utils.convertDpToPixel(mExtraRightOffset + mMinOffset);
        float bottom = Utils.convertDpToPixel(mExtraBottomOffset + mMinOffset);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean rightLabels = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled();
        if (isHorizontal()) {
            left += xLabels ? maxLabelWidth(mXAxis) + Utils.convertDpToPixel(mXAxis.getXOffset()) : 0f;
            top += leftLabels ? labelHeight(mAxisLeft, 0f) + Utils.convertDpToPixel(mAxisLeft.getYOffset()) : 0f;
            bottom += rightLabels ? labelHeight(mAxisRight, 0f) + Utils.convertDpToPixel(mAxisRight.getYOffset()) : 0f;
        } else {
            left += leftLabels ? maxLabelWidth(mAxisLeft) + Utils.convertDpToPixel(mAxisLeft.getXOffset()) : 0f;
            right += rightLabels ? maxLabelWidth(mAxisRight) + Utils.convertDpToPixel(mAxisRight.getXOffset()) : 0f;
            float xh = xLabels ? labelHeight(mXAxis, mXAxis.getLabelRotationAngle()) + Utils.convertDpToPixel(mXAxis.getYOffset()) : 0f;
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += xh;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += xh;
            }
        }
        // The minimum offset is added to every side here, while the library takes the larger of
        // the minimum offset and the label space on each side and also reserves room for the
        // legend, so content here sits further in.
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        calculateOffsets();
        prepareValuePxMatrix();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        // Limit lines are drawn here inside the axis passes, before the data, so they always lie
        // behind it. By default the library draws them after the data, unless an axis asks for
        // them behind.
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void styleLine(int color, float width) {
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(width);
        mLinePaint.setPathEffect(null);
    }

    /** Pixel position of an axis value: x for a vertical line, y for a horizontal one. */
    private float pixelOf(Transformer trans, float value, boolean isXValue) {
        float[] pts = isXValue ? new float[]{value, 0f} : new float[]{mXAxis.mAxisMinimum, value};
        trans.pointValuesToPixel(pts);
        return isHorizontal() == isXValue ? pts[1] : pts[0];
    }

    protected void drawYAxis(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean horizontal = isHorizontal();
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float cl = mViewPortHandler.contentLeft();
        float cr = mViewPortHandler.contentRight();
        float ct = mViewPortHandler.contentTop();
        float cb = mViewPortHandler.contentBottom();
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        for (int i = 0; i < axis.mEntryCount; i++) {
            float p = pixelOf(trans, axis.mEntries[i], false);
            if (axis.isDrawGridLinesEnabled()) {
                styleLine(axis.getGridColor(), axis.getGridLineWidth());
                mLinePaint.setPathEffect(axis.getGridDashPathEffect());
                if (horizontal) {
                    c.drawLine(p, ct, p, cb, mLinePaint);
                } else {
                    c.drawLine(cl, p, cr, p, mLinePaint);
                }
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getFormattedLabel(i);
                float offset = Utils.convertDpToPixel(axis.getXOffset());
                if (horizontal) {
                    mLabelPaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(label, p, left ? ct - offset : cb + offset + mLabelPaint.getTextSize(), mLabelPaint);
                } else {
                    mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    c.drawText(label, left ? cl - offset : cr + offset, p + mLabelPaint.getTextSize() / 2.5f, mLabelPaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            styleLine(axis.getAxisLineColor(), axis.getAxisLineWidth());
            if (horizontal) {
                c.drawLine(cl, left ? ct : cb, cr, left ? ct : cb, mLinePaint);
            } else {
                c.drawLine(left ? cl : cr, ct, left ? cl : cr, cb, mLinePaint);
            }
        }
        drawLimitLines(c, axis.getLimitLines(), trans, horizontal);
    }

    private void drawLimitLines(Canvas c, List<LimitLine> lines, Transformer trans, boolean vertical) {
        // Limit lines are drawn here without clipping to the content area and without their
        // labels, both of which the library handles.
        for (LimitLine l : lines) {
            if (!l.isEnabled()) {
                continue;
            }
            float p = pixelOf(trans, l.getLimit(), false);
            styleLine(l.getLineColor(), Utils.convertDpToPixel(l.getLineWidth()));
            mLinePaint.setPathEffect(l.getDashPathEffect());
            if (vertical) {
                c.drawLine(p, mViewPortHandler.contentTop(), p, mViewPortHandler.contentBottom(), mLinePaint);
            } else {
                c.drawLine(mViewPortHandler.contentLeft(), p, mViewPortHandler.contentRight(), p, mLinePaint);
            }
        }
    }

    protected void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean horizontal = isHorizontal();
        float cl = mViewPortHandler.contentLeft();
        float cr = mViewPortHandler.contentRight();
        float ct = mViewPortHandler.contentTop();
        float cb = mViewPortHandler.contentBottom();
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        float offset = Utils.convertDpToPixel(mXAxis.getYOffset());
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float p = pixelOf(mLeftAxisTransformer, mXAxis.mEntries[i], true);
            if (horizontal ? p < ct - 1 || p > cb + 1 : p < cl - 1 || p > cr + 1) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                styleLine(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
                mLinePaint.setPathEffect(mXAxis.getGridDashPathEffect());
                if (horizontal) {
                    c.drawLine(cl, p, cr, p, mLinePaint);
                } else {
                    c.drawLine(p, ct, p, cb, mLinePaint);
                }
            }
            if (!mXAxis.isDrawLabelsEnabled()) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            if (horizontal) {
                mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(label, cl - Utils.convertDpToPixel(mXAxis.getXOffset()), p + mLabelPaint.getTextSize() / 2.5f, mLabelPaint);
                continue;
            }
            float y = top ? ct - offset : cb + offset + mLabelPaint.getTextSize();
            float angle = mXAxis.getLabelRotationAngle();
            mLabelPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : (angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT));
            int save = c.save();
            c.rotate(angle, p, y);
            c.drawText(label, p, y, mLabelPaint);
            c.restoreToCount(save);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            styleLine(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
            if (horizontal) {
                c.drawLine(cl, ct, cl, cb, mLinePaint);
            } else {
                c.drawLine(cl, top ? ct : cb, cr, top ? ct : cb, mLinePaint);
            }
        }
        drawLimitLines(c, mXAxis.getLimitLines(), mLeftAxisTransformer, !horizontal);
    }

    /** The visible entry nearest (in pixels along the x axis) to the touch point. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // The entry chosen here is the nearest along the x axis, and the other axis only breaks
        // ties. The library's highlighter uses the straight-line pixel distance and ignores
        // entries beyond its maximum highlight distance.
        return nearest(mData, x, y, -1);
    }

    protected Highlight nearest(BarLineScatterCandleBubbleData<?> data, float x, float y, int dataIndex) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = sets.get(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            float[] value = {x, y};
            trans.pixelsToValue(value);
            Entry e = set.getEntryForXValue(value[0], value[1]);
            if (e == null) {
                continue;
            }
            float[] pts = {e.getX(), e.getY()};
            trans.pointValuesToPixel(pts);
            float distance = isHorizontal() ? Math.abs(pts[1] - y) : Math.abs(pts[0] - x);
            distance += Math.abs(isHorizontal() ? pts[0] - x : pts[1] - y) / 1000f;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setDataIndex(dataIndex);
                best.setDraw(pts[0], pts[1]);
            }
        }
        return best;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    @Override
    public float getLowestVisibleX() {
        clampView();
        return mViewXMin;
    }

    @Override
    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleXRange();
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        // The flag is only stored here. When it is on, the library refits the y axes to the
        // visible x range on each draw.
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Minimum space (dp) around the content. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }
}
