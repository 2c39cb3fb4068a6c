/*
 * Binds PayListActivity's refresh layout and device list into its public fields through
 * ButterKnife's required-view lookups, which fail naming the field if an id is missing or the view
 * has the wrong type; no listeners are attached here.
 */
package com.cyratro.ui.activity.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class PayListActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target, View source) {
    super(target, source);

    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
  }
}
