/*
 * Binds the recycler and fullscreen-icon views of the inflated layout into
 * FullScreenCapacityTableActivity's fields after the base binding runs. Both ids are required, so
 * a layout without either one makes construction throw.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import butterknife.internal.Utils;

public class FullScreenCapacityTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public FullScreenCapacityTableActivity_ViewBinding(FullScreenCapacityTableActivity target,
      View source) {
    super(target, source);

    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
    // No cast is needed here because the field is declared as a plain View.
    target.ivFullscreen = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen'");
  }
}
