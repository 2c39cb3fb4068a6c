/*
 * Butter Knife binding that fills layoutRefresh and recyclerDevice of
 * ConsumptionAnalysisListActivity from the inflated view, after the base binding.
 * Utils.findRequiredView throws if either id is missing, and castView throws if a view has another
 * type.
 */
package com.cyratro.ui.activity.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ConsumptionAnalysisListActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public ConsumptionAnalysisListActivity_ViewBinding(ConsumptionAnalysisListActivity target, View source) {
    super(target, source);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recyclerDevice = Utils.castView(Utils.findRequiredView(source, R.id.recycler_device, "field 'recyclerDevice'"), R.id.recycler_device, "field 'recyclerDevice'", RecyclerView.class);
  }
}
