package com.cyratro.ui.fragment.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.chart.MyBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import l.b_2;
import l.c_2;

/**
 * Sets the view fields of MonthCostFragment from source by id, including layoutContent as a plain
 * ViewGroup. Clicks on tv_history go to onViewClick, which applies its own click guard. These
 * fields are ready only after this constructor has run.
 */
public class MonthCostFragment_ViewBinding implements Unbinder {
  @UiThread
  public MonthCostFragment_ViewBinding(final MonthCostFragment target, View source) {
    target.layoutRefresh = c_2.a(c_2.b(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recyclerYear = c_2.a(c_2.b(source, R.id.recycler_year, "field 'recyclerYear'"), R.id.recycler_year, "field 'recyclerYear'", RecyclerView.class);
    target.tvYearAmountValue = c_2.a(c_2.b(source, R.id.tv_year_amount_value, "field 'tvYearAmountValue'"), R.id.tv_year_amount_value, "field 'tvYearAmountValue'", TextView.class);
    target.tvYearCostValue = c_2.a(c_2.b(source, R.id.tv_year_cost_value, "field 'tvYearCostValue'"), R.id.tv_year_cost_value, "field 'tvYearCostValue'", TextView.class);
    target.tvChartUnit = c_2.a(c_2.b(source, R.id.tv_chart_unit, "field 'tvChartUnit'"), R.id.tv_chart_unit, "field 'tvChartUnit'", TextView.class);
    target.tvNoData = c_2.a(c_2.b(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.chart = c_2.a(c_2.b(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyBarChart.class);
    target.recyclerTable = c_2.a(c_2.b(source, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    target.layoutContent = c_2.a(c_2.b(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.layoutScrollView = c_2.a(c_2.b(source, R.id.layout_scroll_view, "field 'layoutScrollView'"), R.id.layout_scroll_view, "field 'layoutScrollView'", NestedScrollView.class);
    View view;
    // tv_history is the only view with a click listener. It opens the same bill screen as in
    // DayConsumptionFragment.
    view = c_2.b(source, R.id.tv_history, "method 'onViewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
