/*
 * Draws a set of text labels, each left-aligned at x = 0 at its own vertical offset, in a colour
 * and size read from XML attributes. setTextMap replaces the labels and triggers a redraw and
 * re-measure; onMeasure sizes the width to the widest label, and onDraw paints each one. A label
 * longer than 28 characters that the marker "CompareSplit" cuts into exactly two parts is drawn as
 * two lines; any other label goes on one line with the marker removed.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyratro.R;

import java.util.HashMap;

public class TextContainer extends View {
    public float textSize;
    public int textColor;
    public Paint paint;
    /**
     * Full line height, descent minus ascent, used to space the two lines of a split label.
     */
    public float textHeight;
    /**
     * Each item's position comes from its offsetY, so the map's iteration order does not affect
     * the drawing.
     */
    public HashMap<String, TextItem> textMap = new HashMap<>();

    public TextContainer(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public TextContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TextContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Reads styleable index 1 as the text size (default 20 px) and index 0 as the colour (default
     * light grey), then builds the single paint used for drawing and measuring.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextContainer);
        textSize = array.getDimension(1, 20);
        textColor = array.getColor(0, Color.LTGRAY);
        array.recycle();
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setDither(true);
        paint.setAntiAlias(true);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textMap.size() == 0) {
            return;
        }

        for (String key : textMap.keySet()) {
            String drawStr = "";
            String mark = textMap.get(key).text;
            if (mark.length() > 28) {
                String topText = "";
                String botText = "";
                if (mark.contains("CompareSplit")) {
                    String[] splits = mark.split("CompareSplit");
                    // More than one marker, or one at the very end where split drops the empty
                    // tail, gives a part count other than two; such a label falls back to one line
                    // with every marker removed.
                    if (splits.length != 2) {
                        drawStr = mark;
                        if (drawStr.contains("CompareSplit")) {
                            drawStr = drawStr.replace("CompareSplit", "");
                        }
                        // The baseline sits a quarter of the text size below offsetY; with the
                        // default size 20 that is 5 px.
                        canvas.drawText(drawStr, 0, textMap.get(key).offsetY + textSize/4, paint);
                        continue;
                    }

                    topText = splits[0];
                    botText = splits[1];

                    // The two lines sit half a line height above and below the single-line
                    // baseline. Example: offsetY 100, textSize 20 and textHeight 24 give baselines
                    // 93 and 117.
                    canvas.drawText(topText,0, textMap.get(key).offsetY + textSize/4 - textHeight/2, paint);
                    canvas.drawText(botText,0, textMap.get(key).offsetY + textSize/4 + textHeight/2, paint);
                } else {
                    drawStr = mark;
                    if (drawStr.contains("CompareSplit")) {
                        drawStr = drawStr.replace("CompareSplit", "");
                    }
                    canvas.drawText(drawStr, 0, textMap.get(key).offsetY + textSize/4, paint);
                }
            } else {
                drawStr = mark;
                if (drawStr.contains("CompareSplit")) {
                    drawStr = drawStr.replace("CompareSplit", "");
                }
                canvas.drawText(drawStr, 0, textMap.get(key).offsetY + textSize/4, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int maxWidth = 0;
        if (textMap.size() == 0) {
            setMeasuredDimension(getPaddingLeft() + getPaddingRight(), hSize);
            return;
        }
        for (String key : textMap.keySet()) {
            float wText;
            String mark = textMap.get(key).text;
            float subCompareSplit = 0f;
            if (mark.contains("CompareSplit")) {
                subCompareSplit = paint.measureText("CompareSplit");
            }
            // The marker's width is subtracted because onDraw removes it. Example: a label
            // measuring 300 px with a 90 px marker counts as 210 px.
            wText = paint.measureText(mark) - (subCompareSplit != 0f ? subCompareSplit : 0f);
            // When onDraw would split the label, its width is instead the wider of the two lines.
            if (mark.length() > 28 && mark.contains("CompareSplit")) {
                String[] splits = mark.split("CompareSplit");
                if (splits.length == 2) {
                    wText = 0f;
                    float lineTop = paint.measureText(splits[0]);
                    if (wText < lineTop) wText = lineTop;

                    float lineNext = paint.measureText(splits[1]);
                    if (wText < lineNext) wText = lineNext;
                }
            }
            if (maxWidth < wText) {
                maxWidth = (int) wText;
            }
        }

        // EXACTLY keeps the parent's width, AT_MOST caps content plus padding at it, and any other
        // mode uses content plus padding. Example: widest label 210, padding 8 on each side and
        // AT_MOST 200 give 200.
        if (wMode != MeasureSpec.EXACTLY) {
            int contentWidth = maxWidth + getPaddingStart() + getPaddingEnd();
            if (wMode == MeasureSpec.AT_MOST) {
                wSize = Math.min(contentWidth, wSize);
            } else {
                wSize = contentWidth;
            }
        }

        setMeasuredDimension(wSize, hSize);
    }

    public void setTextMap(HashMap<String, TextItem> textMap) {
        // Entries are copied into this view's own map, so later key changes in the caller's map
        // have no effect; requestLayout is needed because the width depends on the text.
        this.textMap.clear();
        this.textMap.putAll(textMap);

        invalidate();
        requestLayout();
    }

    public static class TextItem {
        public float offsetY;
        public String text;

        public TextItem(float offsetY, String text) {
            this.offsetY = offsetY;
            this.text = text;
        }
    }
}
