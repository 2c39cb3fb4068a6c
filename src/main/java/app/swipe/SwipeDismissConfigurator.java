package app.swipe;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * 配置给定SwipeDismissBehavior的实用程序类。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SwipeDismissConfigurator {

    /**
     * 使用默认设置初始化一个新的配置器
     *
     * @param swipeDismissBehavior 应该配置的Behavior
     */
    public SwipeDismissConfigurator(@NonNull SwipeDismissBehavior<?> swipeDismissBehavior) {
        // 为行为写入默认参数
        swipeDismissBehavior.setStartAlphaSwipeDistance(.1f);
        // Same call shape as the line above, with .6f as the value; both setters clamp to 0..1. The instance keeps
        // no state, so construction alone applies these values.
        swipeDismissBehavior.setEndAlphaSwipeDistance(.6f);
        swipeDismissBehavior.setSwipeDirection(0);
    }
}
