// Stand-in for EasyFloat (not served here): finds, creates and shows or hides the floats placed in
// one activity's content layout. A null tag means the activity's class name.
package com.lzf.easyfloat.widget.activityfloat;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;

public class ActivityFloatManager {
    private final Activity activity;
    private final FrameLayout parentFrame;

    public ActivityFloatManager(Activity activity) {
        this.activity = activity;
        this.parentFrame = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * A second float with the same tag is added beside the first and getFloatingView finds only
     * one of them, whereas EasyFloat reports a repeated tag as a failed creation.
     */
    public void createFloat(FloatConfig config) {
        FloatingView floatingView = new FloatingView(activity, null);
        floatingView.setTag(tagOf(config.tag));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                config.widthMatch ? -1 : -2, config.heightMatch ? -1 : -2);
        params.gravity = config.gravity;
        floatingView.setLayoutParams(params);
        floatingView.setFloatConfig(config);
        parentFrame.addView(floatingView);
        config.floatingView = floatingView;
        if (config.floatCallback != null) {
            config.floatCallback.createdResult(true, null, floatingView);
        }
    }

    public AbstractDragFloatingView getFloatingView(String tag) {
        View view = parentFrame == null ? null : parentFrame.findViewWithTag(tagOf(tag));
        return view instanceof AbstractDragFloatingView ? (AbstractDragFloatingView) view : null;
    }

    public void setVisibility(String tag, int visibility) {
        AbstractDragFloatingView view = getFloatingView(tag);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private String tagOf(String tag) {
        return tag != null ? tag : activity.getComponentName().getClassName();
    }
}
