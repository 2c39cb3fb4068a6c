/*
 * Fills the five view fields of PayRecordActivity from the inflated layout after the base bindings
 * run. Each lookup uses findRequiredView, so a missing id fails with the quoted field name, and
 * castView checks that the found view has the expected type.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class PayRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public PayRecordActivity_ViewBinding(PayRecordActivity target, View source) {
    // Base bindings are done first, before the fields declared here are set.
    super(target, source);
    target.layoutTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'", ViewGroup.class);
    target.tvYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'", TextView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
  }
}
