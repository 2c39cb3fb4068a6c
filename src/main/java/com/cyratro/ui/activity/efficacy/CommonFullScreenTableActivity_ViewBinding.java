/*
 * Binds the full-screen table page's two views after the base binding runs: the table under
 * recyclerFullTable goes into recyclerTable, and the close icon goes into ivFullscreen as a plain
 * View; a missing id or wrong type throws.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.young.think.RecyclerTableView;

import butterknife.internal.Utils;

public class CommonFullScreenTableActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public CommonFullScreenTableActivity_ViewBinding(CommonFullScreenTableActivity target,
      View source) {
    super(target, source);

    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recyclerFullTable, "field 'recyclerTable'"), R.id.recyclerFullTable, "field 'recyclerTable'", RecyclerTableView.class);
    target.ivFullscreen = Utils.findRequiredView(source, R.id.ivFullscreen, "field 'ivFullscreen'");
  }
}
