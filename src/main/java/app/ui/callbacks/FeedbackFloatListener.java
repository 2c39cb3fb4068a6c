/*
 * Binds two click handlers inside the root of a floating feedback view. One opens the feedback
 * screen. The other removes the floating view from whichever activity is currently in front, using
 * the EasyFloat activity float manager. That removal plays the configured exit animation when one
 * is supplied and otherwise detaches the view at once. A toast follows every close click, even
 * when no floating view was found.
 */
package app.ui.callbacks;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import app.callbacks.ViewConsumer;
import app.common.ToastUtils;
import app.common.ViewHelper;
import com.lzf.easyfloat.widget.activityfloat.ActivityFloatManager;
import app.floating.animation.FloatRemoveListener;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.utils.LifecycleUtils;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.ui.activity.usercenter.FeedbackActivity;
import com.lzf.easyfloat.widget.activityfloat.AbstractDragFloatingView;

import java.lang.ref.WeakReference;

public class FeedbackFloatListener implements ViewConsumer {
    public final MainActivity activity;

    public FeedbackFloatListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(View rootView) {
        // 提交反馈信息
        rootView.findViewById(R.id.logo_layout).setOnClickListener(v -> {
            // A false result from ViewHelper.canClick drops the tap without opening the feedback
            // screen.
            if (!ViewHelper.canClick()) {
                return;
            }
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        });

        rootView.findViewById(R.id.close_float_layout).setOnClickListener(v -> {
            // Any lookup step can come up empty, such as a missing reference, a cleared weak
            // reference, no manager or no floating view; each null just skips the removal.
            Activity currentActivity = null;
            WeakReference<Activity> reference = LifecycleUtils.currentActivityRef;
            if (reference != null) {
                currentActivity = reference.get();
            }
            ActivityFloatManager builder = null;
            if (currentActivity != null) {
                builder = new ActivityFloatManager(currentActivity);
            }

            AbstractDragFloatingView view = null;
            if (builder != null) {
                view = builder.getFloatingView(null);
            }
            // A view already marked dismissed or lacking a parent is left alone, so a repeated
            // close click only shows the toast.
            if (view != null && !view.config.dismissed) {
                ViewGroup parentView = view.parentView;
                if (parentView != null) {
                    OnFloatAnimator animatorProvider = view.config.animatorProvider;
                    SidePattern sidePattern = view.config.sidePattern;
                    Animator animator = null;
                    if (animatorProvider != null) {
                        animator = animatorProvider.exitAnim(view, parentView, sidePattern);
                    }
                    // With no exit animator the view is removed from its parent immediately.
                    // Otherwise FloatRemoveListener, given the view, is attached before start() so
                    // it is registered before the animation runs.
                    if (animator == null) {
                        ViewGroup parentView2 = view.parentView;
                        if (parentView2 != null) {
                            parentView2.removeView(view);
                        }
                    } else {
                        animator.addListener(new FloatRemoveListener(view));
                        animator.start();
                    }
                }
            }

            // The toast is shown whether or not a view was actually removed.
            ToastUtils.showToast(App.appContext.getString(R.string.text_fb_dismiss), Toast.LENGTH_SHORT);
        });
    }
}
