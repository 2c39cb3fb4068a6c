/*
 * Resolves a color resource and applies it as text color to the view with the given id, which must
 * be a TextView.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseViewHolder;

public final class ViewHolderColorUtils {

  public static void setTextColorFromResource(Context context, int resource, BaseViewHolder viewHolder, int viewId) {
    int color = context.getResources().getColor(resource);
    TextView tvTipsId = (TextView) viewHolder.getView(viewId);
    tvTipsId.setTextColor(color);
  }
}
