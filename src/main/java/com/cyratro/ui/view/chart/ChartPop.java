/*
 * Builds a vertical popup in code, with a title TextView above a RecyclerView, both wrap-content.
 * No adapter or layout manager is set here, so the list stays empty until the caller supplies
 * them.
 */
package com.cyratro.ui.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图表选中弹窗：标题（选中的X轴标签）和各系列数值列表
 */
public class ChartPop extends LinearLayout {
    public TextView textView; //标题
    public RecyclerView recyclerView; //数值列表

    public ChartPop(Context context) {
        this(context, null);
    }

    public ChartPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        recyclerView = new RecyclerView(context);
        // The title is added first, so it always sits above the list.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(recyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
