package app.ui.callbacks;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.callbacks.FloatAnimatorProvider;
import app.callbacks.ViewConsumer;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.floating.FloatingViewBuilder;
import app.floating.animation.FloatRemoveListener;
import app.floating.side.SidePattern;
import app.lifecycle.ActivityTracker;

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
            if (!ViewHelper.canClick()) {
                return;
            }
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        });

        rootView.findViewById(R.id.close_float_layout).setOnClickListener(v -> {
            Activity currentActivity = null;
            WeakReference<Activity> reference = ActivityTracker.currentActivityRef;
            if (reference != null) {
                currentActivity = reference.get();
            }
            FloatingViewBuilder builder = null;
            if (currentActivity != null) {
                builder = new FloatingViewBuilder(currentActivity);
            }

            AbstractDragFloatingView view = null;
            if (builder != null) {
                view = builder.build(null);
            }
            if (view != null && !view.a_5.dismissed) {
                ViewGroup parentView = view.n;
                if (parentView != null) {
                    FloatAnimatorProvider animatorProvider = view.a_5.animatorProvider;
                    SidePattern sidePattern = view.a_5.sidePattern;
                    Animator animator = null;
                    if (animatorProvider != null) {
                        animator = animatorProvider.createAnimator(view, parentView, sidePattern);
                    }
                    if (animator == null) {
                        ViewGroup parentView2 = view.n;
                        if (parentView2 != null) {
                            parentView2.removeView(view);
                        }
                    } else {
                        animator.addListener(new FloatRemoveListener(view));
                        animator.start();
                    }
                }
            }

            ToastUtils.showToast(App.appContext.getString(R.string.text_fb_dismiss), 0);
        });
    }
}
