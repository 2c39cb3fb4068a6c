/*
 * Binds the recycler and fullscreen-icon views of the inflated layout into
 * FullScreenTableActivity's fields after the base binding runs. Both ids are required, so a layout
 * without either one makes construction throw.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import butterknife.internal.Utils;

public class FullScreenTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public FullScreenTableActivity_ViewBinding(FullScreenTableActivity target, View source) {
    super(target, source);

    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field is typed View, so the lookup result is stored directly, without a cast.
    target.ivFullscreen = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen'");
  }
}
