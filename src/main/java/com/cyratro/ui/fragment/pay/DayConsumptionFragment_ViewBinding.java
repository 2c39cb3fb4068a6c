package com.cyratro.ui.fragment.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.chart.MyLineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import l.b_2;
import l.c_2;

/**
 * Sets each view field of the target from source by id, then routes clicks on tv_history to
 * onViewClick. All of this happens in the constructor, so the fields in initViews exist only after
 * binding has run.
 */
public class DayConsumptionFragment_ViewBinding implements Unbinder {
  @UiThread
  public DayConsumptionFragment_ViewBinding(final DayConsumptionFragment target, View source) {
    target.rgTimeType = c_2.a(c_2.b(source, R.id.rg_time_type, "field 'rgTimeType'"), R.id.rg_time_type, "field 'rgTimeType'", RadioGroup.class);
    target.rb7 = c_2.a(c_2.b(source, R.id.rb7, "field 'rb7'"), R.id.rb7, "field 'rb7'", RadioButton.class);
    target.rb30 = c_2.a(c_2.b(source, R.id.rb30, "field 'rb30'"), R.id.rb30, "field 'rb30'", RadioButton.class);
    target.layoutRefresh = c_2.a(c_2.b(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.chart = c_2.a(c_2.b(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyLineChart.class);
    target.recyclerDetail = c_2.a(c_2.b(source, R.id.recycler_detail, "field 'recyclerDetail'"), R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
    target.layoutScrollView = c_2.a(c_2.b(source, R.id.layout_scroll_view, "field 'layoutScrollView'"), R.id.layout_scroll_view, "field 'layoutScrollView'", NestedScrollView.class);
    target.tvChartDescUnit = c_2.a(c_2.b(source, R.id.tv_chart_desc_unit, "field 'tvChartDescUnit'"), R.id.tv_chart_desc_unit, "field 'tvChartDescUnit'", TextView.class);
    target.tvUnit = c_2.a(c_2.b(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.layoutContent = c_2.a(c_2.b(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.tvNoData = c_2.a(c_2.b(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    // Only tv_history gets a listener. onViewClick still checks the id, so further views can share
    // that handler.
    view = c_2.b(source, R.id.tv_history, "method 'onViewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
