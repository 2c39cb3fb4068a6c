/*
 * Chart marker that shows the highlighted entry's y value with trailing zeros trimmed, centred
 * above the point.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.cyratro.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * 自定义View 显示数值
 *
 */
public class   MyMarkerView extends MarkerView {

    public final TextView contentView;


    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = String.valueOf(e.getY());
        if (value.indexOf(".")>0) {
            // Trailing zeros go first and then a dangling dot: 3.0 becomes "3." and then "3",
            // 100.0 becomes "100", and 2.5 stays "2.5".
            value = value.replaceAll("0+?$", "");
            value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        contentView.setText(value);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
