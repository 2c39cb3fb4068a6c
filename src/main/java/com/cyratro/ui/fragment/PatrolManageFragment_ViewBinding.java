/*
 * Binds the patrol fragment's RecyclerView and SmartRefreshLayout fields to the views with ids
 * recycler and refresh_layout in the given root. It throws with the field name when a view is
 * missing or has another type.
 */
package com.cyratro.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PatrolManageFragment_ViewBinding implements Unbinder {
  @UiThread
  public PatrolManageFragment_ViewBinding(PatrolManageFragment target, View source) {
    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'layoutRefresh'"), R.id.refresh_layout, "field 'layoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
