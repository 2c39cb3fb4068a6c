/*
 * Adds an empty onEventWithContext to the empty base receiver, so both callbacks default to doing
 * nothing.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ContextEventReceiver extends BaseEventReceiver implements ContextEventListener {
    @Override
    public void onEventWithContext(@NonNull Context context, @NonNull b1.c_2 event) {

    }
}
