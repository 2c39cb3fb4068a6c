/*
 * Sets a view's background to a color resource looked up through the given context's resources.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

public final class ViewBackgroundUtils {

  public static void setBackgroundColorFromResource(Context context, int resource, View view) {
    view.setBackgroundColor(context.getResources().getColor(resource));
  }
}
