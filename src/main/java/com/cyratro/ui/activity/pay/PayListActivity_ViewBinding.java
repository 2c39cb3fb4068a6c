package com.cyratro.ui.activity.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import viewbinding.ButterKnifeUtils;

public class PayListActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target, View source) {
    super(target, source);

    target.layoutRefresh = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recycler = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
  }
}
