/*
 * Applies gravity, text size and a colour resource to a TextView in one call; the size uses
 * setTextSize's default scaled-pixel unit.
 */
package app.ui.callbacks;

import android.widget.TextView;

import app.common.ViewHelper;

public final class TextStyleHelper {

    public static void applyTextStyle(TextView view, int gravity, float textSize, int colorRes) {
        view.setGravity(gravity);
        view.setTextSize(textSize);
        view.setTextColor(ViewHelper.getColorById(colorRes));
    }
}
