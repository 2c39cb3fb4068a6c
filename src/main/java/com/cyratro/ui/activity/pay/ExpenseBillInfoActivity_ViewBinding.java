/*
 * Binds ExpenseBillInfoActivity's views from the inflated layout into public fields of the target
 * and wires up two click targets. Every lookup goes through ButterKnife's findRequiredView, so a
 * missing id stops binding at once instead of leaving a null field. castView likewise fails if a
 * view is not of the stated class. Both click listeners forward to the same target.onViewClick, so
 * that method must tell the left view and the compare-with-last-year text apart by the clicked
 * view.
 */
package com.cyratro.ui.activity.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ExpenseBillInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ExpenseBillInfoActivity_ViewBinding(ExpenseBillInfoActivity target, View source) {
    super(target, source);

    // Reused for each click target; it only holds a view long enough to attach its listener.
    View view;
    // The quoted description is the text ButterKnife puts in its error when the id is absent or
    // the view has the wrong type.
    target.layoutYearClick = Utils.castView(Utils.findRequiredView(source, R.id.layout_year_click, "field 'layoutYearClick'"), R.id.layout_year_click, "field 'layoutYearClick'", ViewGroup.class);
    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.tvYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDeviceCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'"), R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMoneyDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_money_desc, "field 'tvMoneyDesc'"), R.id.tv_money_desc, "field 'tvMoneyDesc'", TextView.class);
    target.tvAmountDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_desc, "field 'tvAmountDesc'"), R.id.tv_amount_desc, "field 'tvAmountDesc'", TextView.class);
    target.tvMoneyValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_money_value, "field 'tvMoneyValue'"), R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    target.tvAmountValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_value, "field 'tvAmountValue'"), R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.tvMeterReadDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_meter_read_date, "field 'tvMeterReadDate'"), R.id.tv_meter_read_date, "field 'tvMeterReadDate'", TextView.class);
    target.tvLastYearValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_year_value, "field 'tvLastYearValue'"), R.id.tv_last_year_value, "field 'tvLastYearValue'", TextView.class);
    // This view is also a click target below, so the field and the listener refer to the same
    // view.
    target.tvCompareLastYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_compare_last_year, "field 'tvCompareLastYear'"), R.id.tv_compare_last_year, "field 'tvCompareLastYear'", TextView.class);
    target.recyclerGrade = Utils.castView(Utils.findRequiredView(source, R.id.recycler_grade, "field 'recyclerGrade'"), R.id.recycler_grade, "field 'recyclerGrade'", RecyclerView.class);
    target.recyclerType = Utils.castView(Utils.findRequiredView(source, R.id.recycler_type, "field 'recyclerType'"), R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerMonth = Utils.castView(Utils.findRequiredView(source, R.id.recycler_month, "field 'recyclerMonth'"), R.id.recycler_month, "field 'recyclerMonth'", RecyclerView.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.layoutScrollView = Utils.castView(Utils.findRequiredView(source, R.id.layout_scrollView, "field 'layoutScrollView'"), R.id.layout_scrollView, "field 'layoutScrollView'", NestedScrollView.class);
    // The left view gets a debouncing listener, so rapid repeated taps do not each reach
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Shares onViewClick with the left view, so the handler must branch on the id of v.
    view = Utils.findRequiredView(source, R.id.tv_compare_last_year, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
