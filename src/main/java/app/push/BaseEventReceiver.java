/*
 * Implements EventListener with an empty onEvent, so subclasses override only the callbacks they
 * use.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseEventReceiver implements EventListener {
    @Override
    public void  onEvent(@NonNull Context context, @NonNull b1.b_2 event, @NonNull b1.e_2 payload) {
        // 默认实现为空
    }
}
