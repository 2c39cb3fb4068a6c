/*
 * Callback contract that receives one Android View and returns nothing.
 */
package app.callbacks;

import android.view.View;

public interface ViewConsumer {

    void apply(View child);
}
