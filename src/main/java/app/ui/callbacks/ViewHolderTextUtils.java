/*
 * Resolves a string resource and sets it as the text of the view with the given id, which must be
 * a TextView.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseViewHolder;

public final class ViewHolderTextUtils {

  public static void setTextFromResource(Context context, int resourceStr, BaseViewHolder viewHolder, int viewId) {
    String tips = context.getResources().getString(resourceStr);
    TextView tvTipsId = (TextView) viewHolder.getView(viewId);
    tvTipsId.setText(tips);
  }
}
