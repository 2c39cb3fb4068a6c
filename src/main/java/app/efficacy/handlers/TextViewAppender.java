/*
 * Appends a resource string and a value to the builder, then shows the builder's full text.
 */
package app.efficacy.handlers;

import android.widget.TextView;

import app.common.ViewHelper;

public final class TextViewAppender {

    public static void appendResText(int resId, StringBuilder strs, String val, TextView target) {
        strs.append(ViewHelper.getStringById(resId));
        strs.append(val);
        target.setText(strs.toString());
    }

}
