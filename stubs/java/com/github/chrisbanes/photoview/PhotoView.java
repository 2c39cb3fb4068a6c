// Stand-in for PhotoView (not served here): an ImageView whose taps go to a double-tap listener
// and that zooms about a point between a minimum and a maximum scale.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MINIMUM_SCALE = 1.0f;
    private static final float MAXIMUM_SCALE = 3.0f;
    private final GestureDetector gestureDetector;
    private float scale = MINIMUM_SCALE;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getMaximumScale() {
        return MAXIMUM_SCALE;
    }

    /** Zooms to scale (kept within the minimum and maximum) about the point (focalX, focalY). */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        this.scale = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale));
        setPivotX(focalX);
        setPivotY(focalY);
        if (animate) {
            animate().scaleX(this.scale).scaleY(this.scale).start();
        } else {
            setScaleX(this.scale);
            setScaleY(this.scale);
        }
    }
}
