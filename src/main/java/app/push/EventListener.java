/*
 * Deprecated callback whose single method gets a Context, a tag and an event.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 事件监听器接口。
 */
@Deprecated()
public interface EventListener {

    void onEvent(@NonNull Context context, @NonNull b1.b_2 eventTag, @NonNull b1.e_2 event);

}
