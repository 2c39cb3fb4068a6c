/*
 * Draws a gauge whose arc spans totalAngle degrees, centred on the top of a circle. It can draw a
 * secondary ring, a track arc, 51 ticks with value labels, a progress arc, a needle handle and a
 * value in the centre. The constructor reads the styled attributes and builds the paints once.
 * onMeasure then derives radius from the measure specs and fills arcRect and tickRect, which
 * onDraw dereferences, so a measure pass must come before the first draw. onSizeChanged installs
 * the optional sweep gradient, and setProgress turns a value into degrees and animates the change.
 */
package com.cyratro.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.cyratro.R;

import app.datepicker.ValueUpdateListener;

import java.text.DecimalFormat;

public class MyProgressClock extends View {
    public static final int defaultColor = Color.parseColor("#008EFF");

    /**
     * Comes from the system display metrics rather than the view's context; it scales the dp-based
     * defaults, so handleSize is 8 dp expressed in pixels.
     */
    public float density = Resources.getSystem().getDisplayMetrics().density;
    public float progress = 0;
    /**
     * Holds degrees, not progress units: the last target angle handed to the animator, which
     * becomes the start angle of the next animation.
     */
    public float animatedProgress = 0;
    /**
     * Degrees of arc filled by progress, measured from the start of the track; onDraw reads it for
     * both the progress arc and the handle rotation.
     */
    public float progressSweep = 0;
    /**
     * Radius in pixels of the handle's centre disc, and half the height of the needle's base.
     */
    public float handleSize = density * 8;
    public long animDuration = 300;
    public boolean labelsOnLeft = false;
    /**
     * Whether showing the secondary groove
     */
    public boolean showSecondaryArc = false;
    /**
     * Whether showing the handle at the end of the progress
     */
    public boolean showHand = false;
    /**
     * Whether showing the value in the center of view
     */
    public boolean showValue = false;
    public float maxProgress;
    public int strokeWidth;
    public int labelTextSize;
    public int tickColor;
    public int trackColor;
    public int progressColor;
    public int secondaryColor;
    public int labelColor;
    public int gradientStartColor;
    public int gradientEndColor;
    public int valueColor;
    public int valueTextSize;

    /**
     * Only every tickInterval-th tick gets a label; it must be nonzero because onDraw computes i %
     * tickInterval.
     */
    public int tickInterval = 10;
    public float totalAngle;
    /**
     * Rotation that places the first tick at the arc's start; derived from totalAngle in the
     * constructor.
     */
    public float startRotation;
    /**
     * Starts from the attribute default but is overwritten in onMeasure whenever a dimension is
     * given exactly.
     */
    public int radius;
    public int secondaryStrokeWidth;
    public Paint tickTextPaint;
    public Paint arcPaint;
    public Paint progressPaint;
    public RectF tickRect;
    public RectF arcRect;
    public Paint handlePaint;
    public Paint valuePaint;
    public DecimalFormat labelFormat;
    /**
     * Static, so one formatter is shared by every instance; it is created lazily on the first draw
     * that shows the value.
     */
    public static DecimalFormat centerFormat;
    public float arcStart;
    public Path handlePath;
    public Paint.FontMetrics fontMetrics;


    /**
     * Scratch values recomputed on every draw; they carry no state between frames.
     */
    public float drawStart;
    public float drawSweep;

    public MyProgressClock(Context context) {
        this(context, null);
    }

    public MyProgressClock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressClock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read under the ClockView styleable; the array is recycled once every attribute has been
        // copied into fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClockView, defStyleAttr, 0);
        totalAngle = typedArray.getFloat(R.styleable.ClockView_cl_sweep_angle, 180);
        // getDimension returns pixels as a float; the int cast truncates, so 128 dp at density
        // 2.625 gives 336.
        radius = (int) typedArray.getDimension(R.styleable.ClockView_cl_radius, density * 128);
        strokeWidth = (int) typedArray.getDimension(R.styleable.ClockView_cl_stroke_width, density * 8);
        labelTextSize = (int) typedArray.getDimension(R.styleable.ClockView_cl_label_text_size, density * 11);
        progressColor = typedArray.getColor(R.styleable.ClockView_cl_progress_color, defaultColor);
        trackColor = typedArray.getColor(R.styleable.ClockView_cl_progress_bg_color, defaultColor);
        secondaryColor = typedArray.getColor(R.styleable.ClockView_cl_secondary_color, defaultColor);
        tickColor = typedArray.getColor(R.styleable.ClockView_cl_tick_color, defaultColor);
        labelColor = typedArray.getColor(R.styleable.ClockView_cl_label_color, defaultColor);
        gradientStartColor = typedArray.getColor(R.styleable.ClockView_cl_progress_gradient_start_color, Color.WHITE);
        gradientEndColor = typedArray.getColor(R.styleable.ClockView_cl_progress_gradient_end_color, Color.WHITE);
        progress = typedArray.getFloat(R.styleable.ClockView_cl_progress, 0);
        maxProgress = typedArray.getFloat(R.styleable.ClockView_cl_progress_max, 100);
        labelsOnLeft = typedArray.getBoolean(R.styleable.ClockView_cl_labels_on_left, false);
        // These attribute defaults (true, true, false) are what a view inflated or built through
        // these constructors ends up with; the field initializers are always overwritten here.
        showSecondaryArc = typedArray.getBoolean(R.styleable.ClockView_cl_secondary_enable, true);
        showHand = typedArray.getBoolean(R.styleable.ClockView_cl_hand_enable, true);
        showValue = typedArray.getBoolean(R.styleable.ClockView_cl_value_enable, false);
        valueColor = typedArray.getColor(R.styleable.ClockView_cl_value_color, defaultColor);
        valueTextSize = (int) typedArray.getDimension(R.styleable.ClockView_cl_value_text_size, density * 15);
        tickInterval = typedArray.getInteger(R.styleable.ClockView_cl_tick_interval, 10);
        typedArray.recycle();
        // Maps progress to degrees: with the defaults this is 180 * 0 / 100 = 0, and a progress of
        // 25 gives 45. maxProgress must be nonzero, or the float division yields NaN or infinity.
        progressSweep = totalAngle * progress / maxProgress;
        // Centres the sweep on 12 o'clock: 180 gives 0, 270 gives -45 and 90 gives 45.
        startRotation = 90 - totalAngle / 2;
        // Canvas angles run clockwise from 3 o'clock with y pointing down. For 180 the arc starts
        // at 180 (9 o'clock) and passes 270 (12 o'clock) to end at 0. For 270 it starts at 135 and
        // ends at 45, leaving the bottom open.
        arcStart = startRotation + 180;
        // The track is 5 px thinner than the secondary arc drawn under it at full strokeWidth, so
        // about 2.5 px of the secondary colour shows on each edge.
        secondaryStrokeWidth = strokeWidth - 5;
        labelFormat = new DecimalFormat();
        labelFormat.setMinimumFractionDigits(0);
        // Labels show up to two decimals with no trailing zeros: 12.5 prints as "12.5" and 20 as
        // "20".
        labelFormat.setMaximumFractionDigits(2);
        handlePath = new Path();

        initPaints();
    }

    public final void initPaints() {
        tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setDither(true);
        tickTextPaint.setTextSize(labelTextSize);
        tickTextPaint.setColor(labelColor);

        // Cached once for the label text size; onDraw uses it to centre labels vertically, so it
        // must be refreshed if labelTextSize changes.
        fontMetrics = tickTextPaint.getFontMetrics();


        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(valueColor);

        //画圆弧
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.LTGRAY);
        arcPaint.setStrokeWidth(strokeWidth);

        //画进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        // SRC_ATOP composites the stroke only onto pixels that are already drawn, so the progress
        // colour stays within the track painted beneath it.
        progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        progressPaint.setStyle(Paint.Style.STROKE);
        // 5 px narrower than the track (strokeWidth - 5), so the track shows along both edges of
        // the progress stroke.
        progressPaint.setStrokeWidth(strokeWidth - 10);
        progressPaint.setColor(progressColor);

        //画进度条的把手
        handlePaint = new Paint();
        handlePaint.setAntiAlias(true);
        handlePaint.setDither(true);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(progressColor);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        super.onDraw(canvas);
        // Moves the origin to the circle's centre; arcRect and tickRect are built around (0, 0) in
        // onMeasure, so every drawing call below uses centre-relative coordinates.
        canvas.translate(getPaddingLeft() + radius, getPaddingTop() + radius);

        //draw tick and text
        canvas.save();
        // Drawn first at full width so the thinner track painted over it leaves a rim of the
        // secondary colour.
        if (showSecondaryArc) {
            arcPaint.setColor(secondaryColor);
            arcPaint.setStrokeWidth(strokeWidth);
            canvas.drawArc(arcRect, arcStart, totalAngle, false, arcPaint);
        }
        arcPaint.setColor(trackColor);
        arcPaint.setStrokeWidth(secondaryStrokeWidth);
        // 如果显示副圆弧，圆弧绘制缩进一点
        drawStart = arcStart;
        drawSweep = totalAngle;
        // Trims 0.5 degrees off each end so the secondary arc's end caps show: 180 becomes start
        // 180.5 with a sweep of 179.
        if (showSecondaryArc) {
            drawStart += 0.5f;
            drawSweep -= 1f;
        }
        canvas.drawArc(arcRect, drawStart, drawSweep, false, arcPaint);
        // A thin 3 px ring along the tick circle, drawn only together with the secondary arc.
        if (showSecondaryArc) {
            arcPaint.setColor(secondaryColor);
            arcPaint.setStrokeWidth(3);
            canvas.drawArc(tickRect, arcStart, totalAngle, false, arcPaint);
        }
        // The tick line is drawn along the negative x axis (angle 180), so rotating by
        // startRotation puts tick 0 at 180 + startRotation, which equals arcStart.
        canvas.rotate(startRotation, 0, 0);
        arcPaint.setColor(tickColor);
        // 51 ticks give 50 equal steps of totalAngle / 50, so the first and last ticks sit on the
        // arc's ends. Every fifth tick is a major one (4 px wide, 20 px long); the rest are 2 px
        // by 10 px.
        for (int i = 0; i < 51; i++) {
            float tickStroke;
            float tickHeight;
            if (i % 5 == 0) {
                tickStroke = 4;
                tickHeight = 20;
            } else {
                tickStroke = 2;
                tickHeight = 10;
            }
            arcPaint.setStrokeWidth(tickStroke);
            // Runs outward from 3 px beyond the tick circle's radius for tickHeight pixels; more
            // negative x means farther from the centre.
            canvas.drawLine(-tickRect.width() / 2 - 3, 0, -tickRect.width() / 2 - tickHeight - 3, 0, arcPaint);
            if (i % tickInterval == 0) {
                canvas.save();
                // Label value for tick i: with maxProgress 100 and tickInterval 10, ticks 0, 10,
                // ... 50 show 0, 20, 40, 60, 80 and 100.
                String text = labelFormat.format(maxProgress / 50 * i);
                float x, y;
                if (labelsOnLeft) {
                    // With labelsOnLeft the text sits outside the tick circle, in the 20 dp band
                    // onMeasure reserves; otherwise it sits inside the circle, offset by half its
                    // width.
                    x = -tickRect.width() / 2 - tickTextPaint.measureText(text) / 2 - 50;
                } else {
                    x = -tickRect.width() / 2 + tickTextPaint.measureText(text) / 2;
                }
                // Shifts the baseline so the glyph box is vertically centred on the tick line:
                // half the font height minus the descent.
                y = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                canvas.translate(x, y);
                // The canvas has turned startRotation + i * totalAngle / 50 by this tick, so
                // rotating by the negative of that keeps the label text upright.
                canvas.rotate(-totalAngle / 50 * i - startRotation, y * 1.5f, -y);
                canvas.drawText(text, 0, 0, tickTextPaint);
                canvas.restore();
            }


            // Advances to the next tick; the restore after the loop undoes the accumulated
            // rotation.
            canvas.rotate(totalAngle / 50, 0, 0);
        }
        canvas.restore();

        //draw progress bar
        drawStart = arcStart;
        drawSweep = totalAngle;
        if (showSecondaryArc) {
            drawStart += 0.5f;
            drawSweep -= 1f;
        }
        canvas.drawArc(arcRect, drawStart, progressSweep, false, progressPaint);
        //draw progress hand
        if (showHand) {
            canvas.save();
            // Turns the canvas so that the point (arcRect.left, 0) lands on the end of the
            // progress arc. For totalAngle 180 and progressSweep 45 the rotation is 45, placing
            // the point at angle 225.
            canvas.rotate(progressSweep + startRotation, 0, 0);
            handlePaint.setColor(Color.WHITE);
            // The white disc is 5 px larger than the coloured one drawn over it, which leaves a
            // white ring around the handle.
            canvas.drawCircle(arcRect.left, 0, strokeWidth / 2 + 5, handlePaint);
            handlePaint.setColor(progressColor);
            canvas.drawCircle(arcRect.left, 0, strokeWidth / 2, handlePaint);
            handlePaint.setColor(Color.parseColor("#2EA5FE"));
            // The needle is a triangle with its tip a third of the tick circle's diameter toward
            // the arc and its base 2 * handleSize tall at the centre, capped by a disc and a white
            // dot.
            float handleWidth = tickRect.width() / 3;
            handlePath.reset();
            handlePath.moveTo(0, handleSize);
            handlePath.lineTo(-handleWidth, 0);
            handlePath.lineTo(0, -handleSize);
            canvas.drawPath(handlePath, handlePaint);
            canvas.drawCircle(0, 0, handleSize, handlePaint);
            handlePaint.setColor(Color.WHITE);
            canvas.drawCircle(0, 0, handleSize / 2, handlePaint);
            canvas.restore();
        }
        if (showValue) {
            // Shows the stored progress value, not the animated angle.
            float progress = this.progress;
            if (centerFormat == null) {
                centerFormat = new DecimalFormat();
                centerFormat.setMinimumIntegerDigits(1);
                centerFormat.setMinimumFractionDigits(0);
                centerFormat.setMaximumFractionDigits(2);
                centerFormat.setGroupingUsed(false);
            }
            String progressStr = centerFormat.format(progress);
            // Centred horizontally, with its baseline on the circle's centre (y = 0).
            canvas.drawText(progressStr, 0 - valuePaint.measureText(progressStr) / 2, 0 - 0, valuePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth;
        if (widthMode == MeasureSpec.EXACTLY) {
            // Expected size for width is already given.
            measuredWidth = widthSize;
            // With both dimensions exact, the smaller side sets the radius: 400 by 300 with no
            // padding gives radius 150.
            if (heightMode == MeasureSpec.EXACTLY) {
                // Calculate the radius
                if (widthSize <= heightSize) {
                    radius =
                            (widthSize
                                    - getPaddingLeft()
                                    - getPaddingRight())
                                    / 2;
                } else {
                    radius =
                            (heightSize
                                    - getPaddingTop()
                                    - getPaddingBottom())
                                    / 2;
                }
            } else {
                // Get calculated radius
                int radiusWidth =
                        (widthSize
                                - getPaddingLeft()
                                - getPaddingRight())
                                / 2;
                radius = radiusWidth;
            }
        } else {
            // The width is not given explicitly, derive it from the radius.
            if (heightMode == MeasureSpec.EXACTLY) {
                // Only the height is exact here, so the height sets the radius and the width
                // follows from it.
                radius = (heightSize - getPaddingTop() - getPaddingBottom()) / 2;
            }
            // Width is the padding plus the diameter; under AT_MOST it is clamped to the offered
            // size.
            int expectedWidth = getPaddingLeft() + (radius * 2) + getPaddingRight();
            measuredWidth = expectedWidth;
            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(expectedWidth, widthSize);
            }

        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // Expected size for height is already given.
            if (widthMode == MeasureSpec.EXACTLY) {
                // Both, width and height are already given.
                if (widthSize <= heightSize) {
                    radius =
                            (widthSize
                                    - getPaddingLeft()
                                    - getPaddingRight())
                                    / 2;
                } else {
                    radius =
                            (heightSize
                                    - getPaddingTop()
                                    - getPaddingBottom())
                                    / 2;
                }
            } else {
                // Get calculated radius
                int radiusHeight =
                        (heightSize
                                - getPaddingTop()
                                - getPaddingBottom())
                                / 2;
                radius = radiusHeight;
            }
        } else {
            // The height is not given explicitly, derive it from the radius and the start angle.
            double extraSpaceNeeded =
                    radius * Math
                            .sin(Math
                                    .toRadians(-startRotation));
            double extraSpace;
            // Space needed below the centre is radius * sin(-startRotation). For 270 degrees that
            // is about 0.707 * radius, for 180 it is 0, and for 90 it is negative, so handleSize
            // is reserved instead.
            if (extraSpaceNeeded >= 0) {
                extraSpace = extraSpaceNeeded;
            } else {
                extraSpace = handleSize;
            }
            // Height covers the top half of the circle plus that extra space; the int cast
            // truncates the fraction.
            int expectedHeight =
                    (int)
                            (getPaddingTop()
                                    + radius
                                    + extraSpace
                                    + getPaddingBottom());
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(expectedHeight, heightSize);
            } else {
                heightSize = expectedHeight;
            }
        }
        setMeasuredDimension(measuredWidth, heightSize);

        // With labelsOnLeft, the tick circle sits 20 dp inside radius and the arc sits half a
        // stroke inside it. Otherwise the arc's outer edge touches radius and the tick circle sits
        // 1.5 strokes further in: radius 300 and stroke 24 give half-widths 288 and 252.
        if (labelsOnLeft) {
            int arcViewRadius = (int) (radius - density * 20);
            // Both rects are reused across measure passes and only reset, so onDraw always reads
            // the latest geometry.
            if (tickRect == null) {
                tickRect = new RectF(
                        -arcViewRadius, -arcViewRadius, arcViewRadius, arcViewRadius);
            } else {
                tickRect.set(-arcViewRadius, -arcViewRadius, arcViewRadius, arcViewRadius);
            }

            if (arcRect == null) {
                arcRect = new RectF(tickRect.left + strokeWidth / 2, tickRect.top + strokeWidth / 2, tickRect.right - strokeWidth / 2, tickRect.bottom - strokeWidth / 2);
            } else {
                arcRect.set(tickRect.left + strokeWidth / 2, tickRect.top + strokeWidth / 2, tickRect.right - strokeWidth / 2, tickRect.bottom - strokeWidth / 2);
            }

        } else {
            int arcViewRadius = radius - strokeWidth / 2;
            if (arcRect == null) {
                arcRect = new RectF(
                        -arcViewRadius, -arcViewRadius, arcViewRadius, arcViewRadius);
            } else {
                arcRect.set(-arcViewRadius, -arcViewRadius, arcViewRadius, arcViewRadius);
            }
            if (tickRect == null) {
                tickRect = new RectF(arcRect.left + strokeWidth * 1.5f, arcRect.top + strokeWidth * 1.5f, arcRect.right - strokeWidth * 1.5f, arcRect.bottom - strokeWidth * 1.5f);
            } else {
                tickRect.set(arcRect.left + strokeWidth * 1.5f, arcRect.top + strokeWidth * 1.5f, arcRect.right - strokeWidth * 1.5f, arcRect.bottom - strokeWidth * 1.5f);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Color.WHITE is -1 as an int, and white is both attributes' default, so the gradient is
        // installed only when both colours are set to something other than white.
        if (gradientStartColor != -1 && gradientEndColor != -1) {
            int[] colorArray = new int[]{gradientStartColor, gradientEndColor};
            // Centred at (0, 0), which is the circle's centre after onDraw's translate. Stops 0.6
            // and 0.7 of a turn fall at 216 and 252 degrees: the start colour holds up to 216 and
            // blends into the end colour by 252. The shader replaces the paint's plain colour.
            Shader sweepGradient = new SweepGradient(0, 0, colorArray, new float[]{0.6f, 0.7f});
            progressPaint.setShader(sweepGradient);
        }
    }

    public void setMaxProgress(float maxProgress) {
        // Only stores the value: labels pick it up on the next draw, but progressSweep keeps its
        // angle until setProgress runs.
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Raising the maximum caps the sweep at totalAngle: 150 against a maximum of 100 makes the
        // maximum 150 and the sweep the full arc.
        if (progress > maxProgress) {
            maxProgress = progress;
        }
        final float newProgress = totalAngle * progress / maxProgress;
        // Animates from the previous target angle. animatedProgress is replaced at once, so a
        // quick second call starts from the latest target rather than from the angle currently on
        // screen.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(animatedProgress, newProgress);
        animatedProgress = newProgress;
        // Each animated value goes to a ValueUpdateListener constructed with this view.
        progressAnimator.addUpdateListener(new ValueUpdateListener(MyProgressClock.this));
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setDuration(animDuration);
        progressAnimator.start();

    }

    public void setProgressColor(int progressColor) {
        // The centre value colour is tied to the progress colour; the handle reads progressColor
        // at draw time, so it follows too.
        this.valueColor = this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        valuePaint.setColor(valueColor);
    }
}
