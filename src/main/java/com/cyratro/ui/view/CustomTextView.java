/*
 * Draws the public text field as wrapped lines with its own Paint, on top of whatever the base
 * TextView draws. The constructor reads size, color, line spacing and typeface from the CYTextView
 * attributes and fixes the wrap width from the screen width. onMeasure and onDraw then run the
 * same per-character wrapping loop, the first to count lines for the height and the second to
 * collect and draw them. Assigning text does not by itself trigger a new measure or draw.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyratro.R;

import java.util.Vector;

/**
 *
 * 自动换行
 *
 */

public class CustomTextView extends AppCompatTextView {

	/**
	 * Static, so every instance wraps at the width set by the most recently constructed one.
	 */
	public static int maxLineWidth = 0;

	public Paint paint = null;
	public String text = "";
	public float lineSpacing = 0;

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 取得屏幕分辨率
		DisplayMetrics dm = getResources().getDisplayMetrics();

		/*获取自定义属性和默认值*/
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CYTextView);
		int mScreenWidth = dm.widthPixels;
		final int leftRightPadding = 29;
		// Screen width minus 29 px on each side; a 1080 px screen gives 1022.
		int maxWidth = mScreenWidth - leftRightPadding - leftRightPadding;
		// Attributes are read by index: 2 text size (default 34), 1 color, 0 line spacing (default
		// 15), 4 typeface number 0 to 3.
		float textSize = mTypedArray.getDimension(2, 34);
		int tcolor = mTypedArray.getColor(1, getResources().getColor(R.color.black));
		float linespacing = mTypedArray.getDimension(0, 15);
		int typefaceIndex = mTypedArray.getColor(4, 0);
		mTypedArray.recycle();

		/* 文本区域的最大宽度 */
		maxLineWidth = maxWidth;
		lineSpacing = linespacing;

		/* 初始化画笔 */
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(tcolor);
		paint.setTextSize(textSize);

		//根据属性值设置显示的字体样式 0：默认无样式DEFAULT 1：无衬线Sans 2：衬线Serif 3：等宽Monospace
		switch(typefaceIndex){
		case 0:
			paint.setTypeface(Typeface.DEFAULT);
			break;
		case 1:
			paint.setTypeface(Typeface.SANS_SERIF);
			break;
		case 2:
			paint.setTypeface(Typeface.SERIF);
			break;
		case 3:
			paint.setTypeface(Typeface.MONOSPACE);
			break;
		default:
			paint.setTypeface(Typeface.DEFAULT);
			break;
		}
	}


	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Vector<String> lineVector = new Vector<String>();// 存储已分行的字符串
		int xPos = 0;// 当前行起始字符索引
		int tLineNum1 = 0;

		// Line height is ceil(descent - top) plus the spacing truncated to int. For example,
		// descent 8.2, top -36.5 and spacing 15 give 45 + 15 = 60.
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// 单行高度（含行间距）
		int tLineHeight = (int) Math.ceil((fontMetrics.descent - fontMetrics.top))
				+ (int) lineSpacing;

		//获取文本信息
		int tAddWidth = 0;
		int tLineWidthCountChars = text.length();
		// 统计行数并分行
		for (int i = 0; i < tLineWidthCountChars; i++) {
			// 单个字符
			char charAt = text.charAt(i);

			//单个字符的长度
			float[] charWidthArray = new float[1];
			//将字符转换为String
			String charAt1 = String.valueOf(charAt);
			//获取字符宽度
			paint.getTextWidths(charAt1, charWidthArray);
			int tCharWidth = (int) Math.ceil(charWidthArray[0]);
			// A newline ends the current line without adding width, and the reset at the bottom
			// starts the next line at zero.
			if (charAt == '\n') {
				//添加一个自然行
				tLineNum1 += 1;
				lineVector.addElement(text.substring(xPos, i));
				//下一行开始分隔
				xPos = i+1;
			} else {
				tAddWidth += tCharWidth;
				// While the running width fits, the loop continues without resetting it. The last
				// character flushes the remainder, so a final line without a trailing newline is
				// kept.
				if (tAddWidth <= maxLineWidth) {
					//若是最后一个字符，则直接加上
					if(i == (tLineWidthCountChars-1)){
						tLineNum1+=1;
						lineVector.addElement(text.substring(xPos,(text.length())));
					}
					continue;
				}
				// On overflow the line ends before character i and xPos moves to i. Then i-- makes
				// the next pass measure i again as the first character of a fresh line.
				tLineNum1++;
				lineVector.addElement(text.substring(xPos, i));
				xPos = i;

				//超出宽度的字符放到下一行重新计算
				i--;
			}

			//重置宽度
			tAddWidth = 0;
		}


		// 竖直方向 逐行绘制
		for (int nLine = 0; nLine < tLineNum1; nLine++) {
			// Line n is drawn at x 2 with its baseline at tLineHeight * n + 30, giving 30, 90, 150
			// for a 60 px line height.
			canvas.drawText(lineVector.elementAt(nLine) , 2, tLineHeight * nLine + 30, paint);
		}
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int tLineNum1 = 0;
		int tLineHeight = 0;// 单行高度

		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// 字体高度加行间距
		tLineHeight = (int) Math.ceil((fontMetrics.descent - fontMetrics.top))
				+ (int) lineSpacing;

		//获取文本信息
		int tAddWidth = 0;
		int tLineWidthCountChars = text.length();
		// 统计行数
		for (int i = 0; i < tLineWidthCountChars; i++) {
			// 单个字符
			char charAt = text.charAt(i);

			//单个字符的长度
			float[] charWidthArray = new float[1];
			//将字符转换为String
			String charAt1 = String.valueOf(charAt);
			//获取字符宽度
			paint.getTextWidths(charAt1, charWidthArray);
			int tCharWidth = (int) Math.ceil(charWidthArray[0]);
			if (charAt == '\n') {
				//添加一个自然行
				tLineNum1 += 1;
			} else {
				tAddWidth += tCharWidth;
				if (tAddWidth <= maxLineWidth) {
					//若是最后一个字符，则直接加上
					if(i == (tLineWidthCountChars-1)){
						tLineNum1+=1;
					}
					continue;
				}
				tLineNum1++;

				//超出宽度的字符放到下一行重新计算
				i--;
			}

			//重置宽度
			tAddWidth = 0;
		}


		// 计算控件尺寸
		int tExpectHeight;
		// Under AT_MOST the whole available height is taken. Otherwise the height is lines times
		// line height plus 2, so 3 lines of 60 give 182.
		if (heightSpecMode == MeasureSpec.AT_MOST) {
			tExpectHeight = heightSpecSize;
		} else {
			// 行数
			tExpectHeight = tLineHeight * tLineNum1 + 2;
		}

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int tExpectWidth;
		if (widthSpecMode == MeasureSpec.AT_MOST
				|| widthSpecMode == MeasureSpec.EXACTLY) {
			tExpectWidth = widthSpecSize;
		} else {
			tExpectWidth = 500;
		}
		// The size set by the base measure is overwritten on the next line, so only the values
		// computed here take effect.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		setMeasuredDimension(tExpectWidth, tExpectHeight);
	}
}
