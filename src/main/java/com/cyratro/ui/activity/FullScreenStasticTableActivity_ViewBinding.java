/*
 * Binds the table RecyclerView and the close icon for FullScreenStasticTableActivity; no click
 * listener is set here, because the activity attaches its own. A missing id makes findRequired*
 * throw, and the quoted text names the field in the error.
 */
package com.cyratro.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

public class FullScreenStasticTableActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public FullScreenStasticTableActivity_ViewBinding(FullScreenStasticTableActivity target,
      View source) {
    super(target, source);

    target.recyclerTable = Utils.findRequiredViewAsType(source, R.id.recyclerTable, "field 'recyclerTable'", RecyclerView.class);
    target.ivFullscreen = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen'");
  }
}
