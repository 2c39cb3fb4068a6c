// Stand-in for MPAndroidChart (not served here): a pie (or ring) chart: slices by value, a hole, values
// inside or outside with value lines; a tap highlights the slice under it (its x is the slice index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues = false;
    private float mMinOffset = 0f;
    private Paint mSlicePaint;
    private Paint mHolePaint;
    private Paint mTransparentCirclePaint;
    private Paint mTextPaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlicePaint.setStyle(Paint.Style.FILL);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void notifyDataSetChanged() {
        // Only requests a redraw in this stub, whereas the library's notifyDataSetChanged also
        // recomputes the data bounds, the legend and the chart offsets before redrawing.
        invalidate();
    }

    private float radius() {
        IPieDataSet set = mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        return Math.max(0f, Math.min(mCircleBox.width(), mCircleBox.height()) / 2f - shift);
    }

    private void computeBox() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(Utils.convertDpToPixel(mExtraLeftOffset + mMinOffset), Utils.convertDpToPixel(mExtraTopOffset + mMinOffset),
                Utils.convertDpToPixel(mExtraRightOffset + mMinOffset), Utils.convertDpToPixel(mExtraBottomOffset + mMinOffset));
        RectF c = mViewPortHandler.getContentRect();
        float d = Math.min(c.width(), c.height());
        mCircleBox.set(c.centerX() - d / 2f, c.centerY() - d / 2f, c.centerX() + d / 2f, c.centerY() + d / 2f);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return;
        }
        computeBox();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float r = radius();
        float total = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0f && set.isVisible(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float shift = isHighlighted(i) ? set.getSelectionShift() : 0f;
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            mSlicePaint.setColor(set.getColor(i));
            float space = r > 0f ? (float) Math.toDegrees(set.getSliceSpace() / r) : 0f;
            canvas.drawArc(new RectF(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy), angle + space / 2f,
                    Math.max(0f, sweep - space), true, mSlicePaint);
            if (isHighlighted(i)) {
                for (Highlight h : mIndicesToHighlight) {
                    if ((int) h.getX() == i) {
                        h.setDraw(cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r);
                    }
                }
            }
            angle += sweep;
        }
        if (mDrawHole) {
            canvas.drawCircle(cx, cy, r * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
            canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mHolePaint);
        }
        // Only the slice values are drawn here. The library's pie also draws each entry's label
        // and the center text by default.
        drawValues(canvas, set, cx, cy, r, total);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float cx, float cy, float r, float total) {
        if (!set.isDrawValuesEnabled() || total <= 0f) {
            return;
        }
        PieDataSet pieSet = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean outside = pieSet != null && pieSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mTextPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        float angle = mRotationAngle;
        float inner = mDrawHole ? r * mHoleRadiusPercent / 100f : 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
            String text = set.getValueFormatter() == null ? String.valueOf(value)
                    : set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
            if (text == null || text.isEmpty()) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float tx;
            float ty;
            if (outside) {
                float start = r * pieSet.getValueLinePart1OffsetPercentage() / 100f;
                float bend = r + r * pieSet.getValueLinePart1Length();
                float end = r * pieSet.getValueLinePart2Length() * (cos >= 0 ? 1 : -1);
                mTextPaint.setColor(pieSet.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                canvas.drawLine(cx + cos * start, cy + sin * start, cx + cos * bend, cy + sin * bend, mTextPaint);
                canvas.drawLine(cx + cos * bend, cy + sin * bend, cx + cos * bend + end, cy + sin * bend, mTextPaint);
                tx = cx + cos * bend + end;
                ty = cy + sin * bend;
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else {
                float mr = (r + inner) / 2f;
                tx = cx + cos * mr;
                ty = cy + sin * mr;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
            }
            mTextPaint.setColor(set.getValueTextColor(i));
            String[] lines = text.split("\n");
            for (int l = 0; l < lines.length; l++) {
                canvas.drawText(lines[l], tx, ty + l * mTextPaint.getTextSize() * 1.1f, mTextPaint);
            }
        }
    }

    /** The slice under the point, by its angle; null outside the circle. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return null;
        }
        computeBox();
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > radius()) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        float total = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount() && total > 0f; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (rel <= angle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    /**
     * The flag is stored but never read, so no center text is ever drawn. The library draws the
     * center text inside the hole when this is enabled.
     */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /**
     * The flag is stored but never read, and this stub has no touch rotation. The library lets the
     * user spin the pie by dragging when rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }
}
