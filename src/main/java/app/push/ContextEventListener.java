/*
 * Deprecated callback interface that receives an event together with a Context.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated()
public interface ContextEventListener {
    void onEventWithContext(@NonNull Context context, @NonNull b1.c_2 event);
}
