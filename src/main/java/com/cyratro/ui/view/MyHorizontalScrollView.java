/*
 * Horizontal scroller that always asks its parent not to intercept touches and mirrors its own
 * scroll position onto a view linked through setScrollView.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    public View scrollTarget;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //请求父容器不要拦截点击事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }



    public void setScrollView(View target){
        scrollTarget = target;
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 同步滚动关联的View
        if (scrollTarget != null) {
            // Both offsets are copied, so the linked view moves to the same x and y as this
            // scroller; with no target, nothing is synced.
            scrollTarget.scrollTo(l, t);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
