/*
 * Connects MonthCostFragment's views to its public fields and routes clicks on the history label
 * to onViewClick. In a single pass, the constructor finds each view by id, checks its class and
 * assigns it to the target, and it keeps no reference to the views afterwards.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonthCostFragment_ViewBinding implements Unbinder {
  @UiThread
  public MonthCostFragment_ViewBinding(final MonthCostFragment target, View source) {
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another class. The quoted field name is used only in those messages.
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.recyclerYear = Utils.castView(Utils.findRequiredView(source, R.id.recycler_year, "field 'recyclerYear'"), R.id.recycler_year, "field 'recyclerYear'", RecyclerView.class);
    target.tvYearAmountValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_year_amount_value, "field 'tvYearAmountValue'"), R.id.tv_year_amount_value, "field 'tvYearAmountValue'", TextView.class);
    target.tvYearCostValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_year_cost_value, "field 'tvYearCostValue'"), R.id.tv_year_cost_value, "field 'tvYearCostValue'", TextView.class);
    target.tvChartUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_unit, "field 'tvChartUnit'"), R.id.tv_chart_unit, "field 'tvChartUnit'", TextView.class);
    target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.chart = Utils.castView(Utils.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyBarChart.class);
    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    target.layoutContent = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.layoutScrollView = Utils.castView(Utils.findRequiredView(source, R.id.layout_scroll_view, "field 'layoutScrollView'"), R.id.layout_scroll_view, "field 'layoutScrollView'", NestedScrollView.class);
    View view;
    // The click listener filters rapid repeat taps and hands the clicked view to onViewClick,
    // which then checks for the history label id.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * The binding holds no references, so unbinding has nothing to clear.
   */
  @Override
  public void unbind() {
  }
}
