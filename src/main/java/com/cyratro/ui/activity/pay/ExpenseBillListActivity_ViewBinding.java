/*
 * Binds the six views that ExpenseBillListActivity uses into its public fields, with no click
 * listeners: the year click area, arrow and label, the month strip, the refresh layout and the
 * bill list. Each view is found with ButterKnife's findRequiredView and checked with castView. A
 * missing id or a view of another class therefore stops binding with an error naming the field.
 */
package com.cyratro.ui.activity.pay;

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

public class ExpenseBillListActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ExpenseBillListActivity_ViewBinding(ExpenseBillListActivity target, View source) {
    super(target, source);

    // The year click area and label are later handed to the year picker by the activity's
    // initView.
    target.layoutYearClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_year_click, "field 'layoutYearClick'"), R.id.layout_year_click, "field 'layoutYearClick'", ViewGroup.class);
    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.tvYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'", TextView.class);
    target.recyclerMonth = Utils.castView(Utils.findRequiredView(source, R.id.recycler_month, "field 'recyclerMonth'"), R.id.recycler_month, "field 'recyclerMonth'", RecyclerView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recyclerBill = Utils.castView(Utils.findRequiredView(source, R.id.recycler_bill, "field 'recyclerBill'"), R.id.recycler_bill, "field 'recyclerBill'", RecyclerView.class);
  }
}
