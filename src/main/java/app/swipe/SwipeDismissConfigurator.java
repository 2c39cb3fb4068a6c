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
        swipeDismissBehavior.f = SwipeDismissBehavior.b(0f, .1f, 1f);
        // Same call shape as the line above, with .6f as the middle argument. The instance keeps
        // no state, so construction alone applies these values.
        swipeDismissBehavior.g = SwipeDismissBehavior.b(0f, .6f, 1f);
        swipeDismissBehavior.d = 0;
    }
}
