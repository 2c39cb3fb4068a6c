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

import viewbinding.ButterKnifeUtils;
import viewbinding.ClickListener;

public class ExpenseBillInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ExpenseBillInfoActivity_ViewBinding(ExpenseBillInfoActivity target, View source) {
    super(target, source);

    View view;
    target.layoutYearClick = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_year_click, "field 'layoutYearClick'"), R.id.layout_year_click, "field 'layoutYearClick'", ViewGroup.class);
    target.ivTriangle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.tvYear = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDeviceCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_device_code, "field 'tvDeviceCode'"), R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.tvUserName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMoneyDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_money_desc, "field 'tvMoneyDesc'"), R.id.tv_money_desc, "field 'tvMoneyDesc'", TextView.class);
    target.tvAmountDesc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_amount_desc, "field 'tvAmountDesc'"), R.id.tv_amount_desc, "field 'tvAmountDesc'", TextView.class);
    target.tvMoneyValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_money_value, "field 'tvMoneyValue'"), R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
    target.tvAmountValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_amount_value, "field 'tvAmountValue'"), R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.tvMeterReadDate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_meter_read_date, "field 'tvMeterReadDate'"), R.id.tv_meter_read_date, "field 'tvMeterReadDate'", TextView.class);
    target.tvLastYearValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_last_year_value, "field 'tvLastYearValue'"), R.id.tv_last_year_value, "field 'tvLastYearValue'", TextView.class);
    target.tvCompareLastYear = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_compare_last_year, "field 'tvCompareLastYear'"), R.id.tv_compare_last_year, "field 'tvCompareLastYear'", TextView.class);
    target.recyclerGrade = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recycler_grade, "field 'recyclerGrade'"), R.id.recycler_grade, "field 'recyclerGrade'", RecyclerView.class);
    target.recyclerType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recycler_type, "field 'recyclerType'"), R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.recyclerMonth = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recycler_month, "field 'recyclerMonth'"), R.id.recycler_month, "field 'recyclerMonth'", RecyclerView.class);
    target.layoutRefresh = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.layoutScrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_scrollView, "field 'layoutScrollView'"), R.id.layout_scrollView, "field 'layoutScrollView'", NestedScrollView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_lastMonth, "method 'onViewClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, 2131296793, "method 'onViewClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
