/*
 * Mirrors this horizontal scroll view's offset onto one other view: each scroll change is passed
 * to the target set with setScrollView.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    public View scrollTarget;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollTarget != null) {
            // Both x and y are copied, so the target's vertical offset follows this view's too.
            scrollTarget.scrollTo(l, t);
        }
    }

    public void setScrollView(View target) {
        this.scrollTarget = target;
    }
}
