/*
 * Fills the nine @BindView fields of a HomeViewpagerFragment from its layout. Each id is looked up
 * under source and cast to the field's type. IllegalStateException with the quoted field name is
 * thrown if an id is missing or the view has another type. No listeners are set, so this binding
 * adds no click handling to the page.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.github.mikephil.charting.charts.LineChart;

public class HomeViewpagerFragment_ViewBinding implements Unbinder {
  /**
   * source must contain every id below. target needs no final here because no listener captures
   * it.
   */
  @UiThread
  public HomeViewpagerFragment_ViewBinding(HomeViewpagerFragment target, View source) {
    // The cast target is LineChart, so a MyLineChart in the layout passes, and the instanceof
    // check in initViews depends on that.
    target.chart = Utils.castView(Utils.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", LineChart.class);
    target.tvChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_desc, "field 'tvChartDesc'"), R.id.tv_chart_desc, "field 'tvChartDesc'", TextView.class);
    target.tvChartDescUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_desc_unit, "field 'tvChartDescUnit'"), R.id.tv_chart_desc_unit, "field 'tvChartDescUnit'", TextView.class);
    target.tvAmountOfDayDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_of_day_desc, "field 'tvAmountOfDayDesc'"), R.id.tv_amount_of_day_desc, "field 'tvAmountOfDayDesc'", TextView.class);
    target.tvAmountOfDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_of_day, "field 'tvAmountOfDay'"), R.id.tv_amount_of_day, "field 'tvAmountOfDay'", TextView.class);
    target.tvAmountOfMonthDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_of_month_desc, "field 'tvAmountOfMonthDesc'"), R.id.tv_amount_of_month_desc, "field 'tvAmountOfMonthDesc'", TextView.class);
    target.tvAmountOfMonth = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_of_month, "field 'tvAmountOfMonth'"), R.id.tv_amount_of_month, "field 'tvAmountOfMonth'", TextView.class);
    target.tvAmountOfYearDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_of_year_desc, "field 'tvAmountOfYearDesc'"), R.id.tv_amount_of_year_desc, "field 'tvAmountOfYearDesc'", TextView.class);
    target.tvAmountOfYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount_of_year, "field 'tvAmountOfYear'"), R.id.tv_amount_of_year, "field 'tvAmountOfYear'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
