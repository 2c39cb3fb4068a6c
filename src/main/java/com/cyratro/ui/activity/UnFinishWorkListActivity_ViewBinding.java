/*
 * Wires UnFinishWorkListActivity's recycler and SmartRefreshLayout fields from the inflated
 * layout. It routes btn_home taps, through a debounced listener, to target.onViewClick, which
 * finishes the activity. The base binding receives target and source first; a missing id or a view
 * of the wrong type throws during construction, naming the quoted field or method.
 */
package com.cyratro.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UnFinishWorkListActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public UnFinishWorkListActivity_ViewBinding(final UnFinishWorkListActivity target, View source) {
    super(target, source);

    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);

    Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
