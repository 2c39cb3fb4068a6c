// Stand-in for EasyFloat (not served here): a float placed in an activity's content layout; it
// shows the config's layout, shifted by the config's offset, and can be dragged.
package com.lzf.easyfloat.widget.activityfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.utils.LifecycleUtils;

public abstract class AbstractDragFloatingView extends FrameLayout {
    public FloatConfig config;
    /** The layout the float sits in, once attached. */
    public ViewGroup parentView;
    private float lastX;
    private float lastY;

    public AbstractDragFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatConfig(FloatConfig config) {
        this.config = config;
        if (getContext() instanceof Activity) {
            LifecycleUtils.track((Activity) getContext());
        }
        removeAllViews();
        if (config.layoutId != null) {
            View content = LayoutInflater.from(getContext()).inflate(config.layoutId, this, false);
            addView(content);
            if (config.viewCallback != null) {
                config.viewCallback.apply(content);
            }
        }
        if (config.offset != null) {
            setTranslationX(config.offset.first);
            setTranslationY(config.offset.second);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        parentView = (ViewGroup) getParent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        // Moves of more than 10 px from the down point take the gesture from the child views, and
        // the drag is neither kept inside the parent nor settled on a side, unlike EasyFloat,
        // which bounds the float and applies the side pattern.
        return event.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getRawX() - lastX, event.getRawY() - lastY) > 10;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
