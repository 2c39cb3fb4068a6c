/*
 * Resolves a color resource through the given context's resources and applies it as the text color
 * of the given TextView.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

public final class TextColorUtils {

    public static void setTextColorRes(Context context, int resId, TextView textView) {
        final Resources resources = context.getResources();
        textView.setTextColor(resources.getColor(resId));
    }
}
