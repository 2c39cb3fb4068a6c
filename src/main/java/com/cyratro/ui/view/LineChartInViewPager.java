/*
 * Line chart that keeps touch events away from its parent and gives them back only for a long drag
 * that is mostly vertical.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.LineData;

import com.cyratro.ui.view.chart.MyLineChart;

public class LineChartInViewPager extends MyLineChart {
    public LineChartInViewPager(Context context) {
        super(context);
    }

    /**
     * The down position is kept across events, so each move is measured from the original press
     * rather than from the previous move.
     */
    public float startX,startY,deltaX;
    public LineChartInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //当手指按下的时候
            getParent().requestDisallowInterceptTouchEvent(true);
            startX = ev.getX();
            startY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float endX = ev.getX();
            float endY = ev.getY();
            deltaX = Math.abs(endX - startX);
            float deltaY = Math.abs(endY - startY);
            //移动距离超过80且以纵向移动为主时，交给父容器处理
            if ((deltaX > 80 || deltaY>80) && (deltaX/deltaY)<0.7) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //请求父容器不要拦截点击事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);

    }


    @Override
    public void setData(LineData data) {
        super.setData(data);
        if(getData() != null && ((LineData)getData()).getDataSets().size()>0) {
            ((LineData) getData()).getDataSets().get(0).getEntryCount();
        }
    }

    public LineChartInViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
