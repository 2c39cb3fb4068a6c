/*
 * Callback contract that maps an Android Context to an int result.
 */
package app.callbacks;

import android.content.Context;

public interface ContextMapper {

    int resolve(Context cts);
}
