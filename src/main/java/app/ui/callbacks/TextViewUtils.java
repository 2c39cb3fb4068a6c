/*
 * Replaces a TextView's text with its trimmed plain string, dropping any styling.
 */
package app.ui.callbacks;

import android.widget.TextView;

public final class TextViewUtils {

  public static void trimText(TextView tv) {
    tv.setText(tv.getText().toString().trim());
  }
}
