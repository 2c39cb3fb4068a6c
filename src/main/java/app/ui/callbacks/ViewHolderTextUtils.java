package app.ui.callbacks;

import android.content.Context;
import android.widget.TextView;

public final class ViewHolderTextUtils {

  /**
   * viewId must name a TextView in the holder, or the cast throws.
   */
  public static void setTextFromResource(Context context, int resourceStr, d2.e_2 viewHolder, int viewId) {
    String tips = context.getResources().getString(resourceStr);
    TextView tvTipsId = (TextView) viewHolder.b(viewId);
    tvTipsId.setText(tips);
  }
}
