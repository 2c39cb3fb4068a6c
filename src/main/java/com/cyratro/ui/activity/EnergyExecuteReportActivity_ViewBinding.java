/*
 * Binds EnergyExecuteReportActivity's eight view fields to the views under source by resource id,
 * after the base binding runs. Every lookup is required, so a missing id throws with the field's
 * name, and a view of the wrong class fails in castView. No click listeners are attached, and the
 * activity's tabViews list is not bound here.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.EasyTable;
import com.cyratro.ui.view.chart.ChartPop;
import com.cyratro.ui.view.chart.MyLineChart;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class EnergyExecuteReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EnergyExecuteReportActivity_ViewBinding(EnergyExecuteReportActivity target, View source) {
    super(target, source);

    // initData writes tvTitle and tvTimeStartEnd from the intent extras, so both must be bound
    // before it runs.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeStartEnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_start_end, "field 'tvTimeStartEnd'"), R.id.tv_time_start_end, "field 'tvTimeStartEnd'", TextView.class);
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewpager'"), R.id.view_pager, "field 'viewpager'", ViewPager2.class);
    // initView uses easyTable, recyclerChartDesc, chartLine and chartPop directly, so all four
    // must be bound before it runs.
    target.easyTable = Utils.castView(Utils.findRequiredView(source, R.id.easy_table, "field 'easyTable'"), R.id.easy_table, "field 'easyTable'", EasyTable.class);
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc, "field 'recyclerChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerChartDesc'", RecyclerView.class);
    target.chartLine = Utils.castView(Utils.findRequiredView(source, R.id.chart_line, "field 'chartLine'"), R.id.chart_line, "field 'chartLine'", MyLineChart.class);
    target.chartPop = Utils.castView(Utils.findRequiredView(source, R.id.chart_pop, "field 'chartPop'"), R.id.chart_pop, "field 'chartPop'", ChartPop.class);
  }
}
