package app.floating.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.lzf.easyfloat.widget.activityfloat.AbstractDragFloatingView;

/**
 * Removes the float from its parent once its exit animation ends; the float counts as dismissed
 * from the start of the animation.
 */
public class FloatRemoveListener extends AnimatorListenerAdapter {
    public final AbstractDragFloatingView view;

    public FloatRemoveListener(AbstractDragFloatingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.config.dismissed = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parentView = view.parentView;
        if (parentView != null) {
            parentView.removeView(view);
        }
    }
}
