/*
 * Draws a red count badge over a radio button. setNumberText stores the text and requests a
 * redraw, and onDraw paints the badge after the normal button so the badge sits on top.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部菜单按钮，右上角显示待办数量角标；为空或"0"时不显示
 */
public class AppRadioButton extends AppCompatRadioButton {
    public String numberText = "";
    public final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberText(String numberText) {
        // Null is stored as empty, so neither isBadgeShown nor drawText ever receives null.
        this.numberText = numberText == null ? "" : numberText;
        invalidate();
    }

    public boolean isBadgeShown() {
        return !TextUtils.isEmpty(numberText) && !"0".equals(numberText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isBadgeShown()) {
            return;
        }
        // The badge scales with the text size: at 20px text the radius is 12, the centre sits 18px
        // right of the middle and 12px below the top padding, and the badge text is 14.4px.
        float radius = getTextSize() * 0.6f;
        float cx = getWidth() / 2f + radius * 1.5f;
        float cy = radius + getPaddingTop();
        badgePaint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, badgePaint);
        badgePaint.setColor(Color.WHITE);
        badgePaint.setTextSize(radius * 1.2f);
        badgePaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on cy.
        canvas.drawText(numberText, cx, cy - (badgePaint.descent() + badgePaint.ascent()) / 2, badgePaint);
    }
}
