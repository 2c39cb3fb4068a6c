/*
 * Binds the pay fragment's SmartRefreshLayout to layout_refresh and its RecyclerView to recycler
 * within the given root view. It throws with the field name when a view is absent or has the wrong
 * type.
 */
package com.cyratro.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PayFragment_ViewBinding implements Unbinder {
  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
