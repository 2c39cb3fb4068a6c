/*
 * Connects the views of DayConsumptionFragment's layout to its public fields and routes clicks on
 * the history label to onViewClick. The constructor does everything in one pass: it looks up each
 * view by id, checks it against the expected class and assigns it to the target field.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DayConsumptionFragment_ViewBinding implements Unbinder {
  @UiThread
  public DayConsumptionFragment_ViewBinding(final DayConsumptionFragment target, View source) {
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the expected class. The quoted field name only appears in those error
    // messages.
    target.rgTimeType = Utils.castView(Utils.findRequiredView(source, R.id.rg_time_type, "field 'rgTimeType'"), R.id.rg_time_type, "field 'rgTimeType'", RadioGroup.class);
    target.rb7 = Utils.castView(Utils.findRequiredView(source, R.id.rb7, "field 'rb7'"), R.id.rb7, "field 'rb7'", RadioButton.class);
    target.rb30 = Utils.castView(Utils.findRequiredView(source, R.id.rb30, "field 'rb30'"), R.id.rb30, "field 'rb30'", RadioButton.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.chart = Utils.castView(Utils.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyLineChart.class);
    target.recyclerDetail = Utils.castView(Utils.findRequiredView(source, R.id.recycler_detail, "field 'recyclerDetail'"), R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
    target.layoutScrollView = Utils.castView(Utils.findRequiredView(source, R.id.layout_scroll_view, "field 'layoutScrollView'"), R.id.layout_scroll_view, "field 'layoutScrollView'", NestedScrollView.class);
    target.tvChartDescUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_desc_unit, "field 'tvChartDescUnit'"), R.id.tv_chart_desc_unit, "field 'tvChartDescUnit'", TextView.class);
    target.tvUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.layoutContent = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", ViewGroup.class);
    target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, then hands
    // the view to onViewClick, which also checks ViewHelper.canClick.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * The binding stores no references of its own, so there is nothing to release here.
   */
  @Override
  public void unbind() {
  }
}
