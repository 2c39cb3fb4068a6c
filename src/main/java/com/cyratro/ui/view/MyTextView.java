/*
 * Draws one string wrapped character by character into as many lines as the measured width allows.
 * onMeasure sets availableWidth from the measured width minus horizontal padding and shrinks it to
 * the text's own width if that is narrower. getViewHeight then counts rows with the same wrapping
 * rule, and onDraw repeats that rule to place each line. Because availableWidth starts at 0,
 * measuring has to happen before drawing gives real lines. The paint colour comes from textColor
 * or, when a ColorStateList is set, from the current drawable state, which touch down and up
 * change through the pressed state.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyratro.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 简易的文本展示
 */
public class MyTextView extends View {

    public int textColor = Color.BLACK;
    public ColorStateList textColorStateList;

    public int textSize = 60;

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public float lineSpacing;

    public int lineHeight;
    public String text = "测试的文字信息";
    public Paint.FontMetricsInt fontMetrics;
    public Paint paint;
    public boolean bold;

    //文字可用的绘制宽度
    public int availableWidth;

    public MyTextView(Context context) {
        this(context, null);
    }

    public void setTextColor(ColorStateList textColor) {
        textColorStateList = textColor;
        refreshDrawableState();
        invalidate();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性（按属性索引读取）
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);

        paddingLeft = tArray.getDimensionPixelSize(5, 0);
        paddingRight = tArray.getDimensionPixelSize(6, 0);
        paddingTop = tArray.getDimensionPixelSize(7, 0);
        paddingBottom = tArray.getDimensionPixelSize(4, 0);

        paddingBottom = tArray.getDimensionPixelSize(4, 0);

        // Stays null when the attribute is missing, and drawableStateChanged then leaves the paint
        // at textColor.
        textColorStateList = tArray.getColorStateList(11);

        text = tArray.getString(8);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        textColor = tArray.getColor(9, Color.BLACK);

        // The 15sp default is converted to pixels through AutoSizeUtils, while lineSpacing below
        // is read as a plain float and used directly as pixels.
        textSize = tArray.getDimensionPixelSize(10, AutoSizeUtils.sp2px(context, 15.0f));
        lineSpacing = tArray.getFloat(2, 20.0f);
        bold = tArray.getBoolean(1, false);

        tArray.recycle();
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3.0f);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }
        fontMetrics = paint.getFontMetricsInt();
        //返回字体的上边缘到字体的下边缘之间的距离
        lineHeight = fontMetrics.top - fontMetrics.bottom;
        // top is negative (above the baseline) and bottom positive, so the absolute value is
        // bottom - top; e.g. top -56 and bottom 15 give 71, and subtracting 6 leaves 65.
        lineHeight = Math.abs(lineHeight);
        lineHeight -= 6;

        // Being clickable makes super.onTouchEvent consume the gesture, so the pressed changes in
        // onTouchEvent reach drawableStateChanged.
        setClickable(true);
        setSelected(false);
    }

    /**
     * Height is rows * lineHeight + (rows - 1) * lineSpacing plus vertical padding. For example, 3
     * rows, lineHeight 40, lineSpacing 20 and padding 10 + 10 give 120 + 40 + 20 = 180. No rows give
     * the padding alone.
     */
    private float getViewHeight() {
        float textHeight;
        char[] charArray = text.toCharArray();
        float totalW = 0;
        StringBuilder curLine = new StringBuilder();
        int rows = 0;

        // A character that pushes the width past availableWidth closes the current row and starts
        // the next one. With availableWidth 100 and seven 30px characters, rows close at the 4th
        // and 7th characters, and the last line adds a third row. A first character wider than
        // availableWidth closes an empty row.
        for (int i = 0; i < charArray.length; i++) {
            float charWidth = paint.measureText(charArray[i] + "");
            totalW = totalW + charWidth;
            if (totalW <= availableWidth) {
                curLine.append(charArray[i]);
            } else {
                totalW = 0 + charWidth;
                curLine = new StringBuilder();
                curLine.append(charArray[i]);
                rows = rows + 1;
            }
        }

        // The last line never overflows, so it has to be counted here if it holds anything.
        if (curLine.toString().length() != 0) {
            rows = rows + 1;
        }

        textHeight = lineHeight * rows + lineSpacing * Math.max(rows - 1, 0) + paddingBottom + paddingTop;
        return textHeight;
    }


    @Override
    public void drawableStateChanged() {
        if (textColorStateList != null) {
            // Black is used when the current state matches no entry in the list.
            int currTextColor = textColorStateList.getColorForState(getDrawableState(), Color.BLACK);
            paint.setColor(currTextColor);
        }
        super.drawableStateChanged();
    }


    @Override
    public void onDraw(Canvas canvas) {
        char[] charArray = text.toCharArray();
        float totalW = 0;
        float drawY = 0;
        float drawX = 0;


        StringBuilder curLine = new StringBuilder();
        drawX = drawX + paddingLeft;
        // Places the first baseline; the divisions are integer. With paddingTop 10, lineHeight 65,
        // bottom 15 and top -56: 10 + 32 + 35 - 15 = 62.
        drawY = drawY + paddingTop + (lineHeight / 2) + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
        for (int i = 0; i < charArray.length; i++) {
            float charWidth = paint.measureText(charArray[i] + "");
            totalW = totalW + charWidth;
            // The wrapping must match getViewHeight exactly, or the drawn rows would not fit the
            // measured height.
            if (totalW <= availableWidth) {
                curLine.append(charArray[i]);
            } else {
                //绘制
                canvas.drawText(curLine.toString(), drawX, drawY, paint);
                // Each later baseline sits one line height plus the spacing below the previous
                // one.
                drawY = drawY + lineHeight + lineSpacing;
                totalW = 0 + charWidth;
                curLine = new StringBuilder();
                curLine.append(charArray[i]);
            }
        }
        if (curLine.toString().length() > 0) {
            canvas.drawText(curLine.toString(), drawX, drawY, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This is the only place availableWidth is assigned, so setText must request layout before
        // the new text can wrap correctly.
        availableWidth = getMeasuredWidth() - paddingLeft - paddingRight;
        //根据测量的宽度及字符串的宽度重新确定availableWidth
        float textWidth = paint.measureText(text) + 5;
        // Short text shrinks the view: measured width 500 with padding 20 + 20 gives 460, but text
        // 200px wide gives 205, so the final width is 245. The height always comes from
        // getViewHeight, whatever heightMeasureSpec asked for.
        if (textWidth < availableWidth) {
            availableWidth = (int) textWidth;
        }

        //获取该view 的纯文字高度
        int viewHeight = (int) getViewHeight();

        //重新设置控件的大小
        setMeasuredDimension(availableWidth + paddingLeft + paddingRight, viewHeight);


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP change the pressed state; other actions go straight to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        this.text = text;
        // The wrap width and height both depend on the text, so it has to be measured again, not
        // just redrawn.
        requestLayout();
        invalidate();
    }

    /**
     * 设置字体颜色
     */
    public void setTextColor(int color) {
        // The state list is not cleared, so if one was set, the next drawable state change
        // replaces this colour.
        this.textColor = color;
        paint.setColor(color);
        invalidate();
    }
}
