/*
 * Callback receiving a view and its new left, top, right and bottom bounds.
 */
package app.swipe;

import android.view.View;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ViewLayoutListener {
    void onLayoutChanged(View v, int l, int t, int r, int b);
}
