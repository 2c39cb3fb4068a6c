/*
 * Bar chart that shares drag gestures with a scrolling parent. Each touch starts with the parent
 * barred from intercepting, and once a move turns mostly vertical the parent is allowed to take
 * over. downX and downY hold the touch-down point for the whole gesture.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyratro.ui.view.chart.MyBarChart;

import com.github.mikephil.charting.data.BarData;

public class BarChartInViewPager extends MyBarChart {

    public float downX;
    public float deltaX;
    public float downY;

    public BarChartInViewPager(Context context) {
        super(context);
    }

    public BarChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartInViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            deltaX = Math.abs(event.getX() - downX);
            float deltaY = Math.abs(event.getY() - downY);

            // A move counts as vertical when it has gone past 80 px on either axis and dx/dy is
            // under 0.7. For example, dx 30 and dy 100 give 0.3 and go to the parent, while dx 90
            // and dy 100 give 0.9 and stay with the chart. A pure horizontal drag (dy 0) divides
            // to infinity and also stays.
            if ((deltaX > 80 || deltaY > 80) && deltaX / deltaY < 0.7) {
                //以竖直方向为主的滑动交给父控件处理
                getParent().requestDisallowInterceptTouchEvent(false);
                // Returning false skips the chart's own handling of this move.
                return false;
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(event);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    @Override
    public void setData(BarData data) {
        super.setData(data);
        if (getData().getDataSets().size() > 0) {
            getData().getDataSets().get(0).getEntryCount();
        }
    }
}
