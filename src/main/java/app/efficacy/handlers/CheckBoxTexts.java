/*
 * Sets a checkbox's label to two strings joined with no separator.
 */
package app.efficacy.handlers;

import android.widget.CheckBox;

public final class CheckBoxTexts {

    public static void setCheckBoxText(String str1, String str2, CheckBox checkbox) {
        checkbox.setText(str1 + str2);
    }

}
