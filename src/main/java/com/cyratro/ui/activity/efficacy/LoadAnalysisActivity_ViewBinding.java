/*
 * Looks up every view a load-analysis screen needs from an inflated layout and stores each one in
 * a field of the target activity, after the base binding has done the same for the shared
 * base-screen views. Each lookup is by resource id and is required, so a layout without one of
 * these ids stops the binding with an exception instead of leaving a null field. Two of the views
 * also get click listeners that forward to the activity's single onViewClick handler. Every
 * assignment happens once, inside the constructor, so the activity's fields are only usable after
 * this constructor returns.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyLineChart;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public LoadAnalysisActivity_ViewBinding(LoadAnalysisActivity target, View source) {
    // The superclass binds the base activity's own fields first, so those are ready before any of
    // the fields below are filled in.
    super(target, source);

    // Holds only the views that need both a field and a click listener, so the same found view can
    // be stored and then wired without a second lookup.
    View view;
    // findRequiredView throws if the id is absent, using the quoted description in its message,
    // and castView throws if the found view is not of the stated class, so a layout mismatch fails
    // here rather than later on use.
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh,
        "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.chartLoadFactor = Utils.castView(Utils.findRequiredView(source, R.id.chart_load_factor,
        "field 'chartLoadFactor'"), R.id.chart_load_factor, "field 'chartLoadFactor'", HorizontalBarChart.class);
    target.chartLine = Utils.castView(Utils.findRequiredView(source, R.id.chart_line,
        "field 'chartLine'"), R.id.chart_line, "field 'chartLine'", MyLineChart.class);
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc,
        "field 'recyclerChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerChartDesc'", RecyclerView.class);
    target.tablelayoutDistribution = Utils.castView(Utils.findRequiredView(source, R.id.tablelayout_distribution,
        "field 'tablelayoutDistribution'"), R.id.tablelayout_distribution, "field 'tablelayoutDistribution'", TableLayout.class);
    target.tablelayoutDataItem = Utils.castView(Utils.findRequiredView(source, R.id.tablelayout_data_item,
        "field 'tablelayoutDataItem'"), R.id.tablelayout_data_item, "field 'tablelayoutDataItem'", TableLayout.class);
    target.flowLayoutDataItem = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout_data_item,
        "field 'flowLayoutDataItem'"), R.id.flow_layout_data_item, "field 'flowLayoutDataItem'", TagFlowLayout.class);
    // The description names both the field and the handler, so a missing id reports everything
    // that depends on this one view.
    view = Utils.findRequiredView(source, R.id.layout_switch_data_item,
        "field 'layoutSwitchDataItem' and method 'onViewClick'");
    target.layoutSwitchDataItem = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener and the one on the time-type layout call the same handler, which must tell
        // the two apart from the passed view, for example by its id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time_type,
        "field 'layoutTimeType' and method 'onViewClick'");
    target.layoutTimeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Fetched without castView, so these four are kept as plain View references and need no type
    // check.
    target.layoutTime = Utils.findRequiredView(source, R.id.layout_time,
        "field 'layoutTime'");
    target.layoutStartEndTime = Utils.findRequiredView(source, R.id.layout_start_end_time,
        "field 'layoutStartEndTime'");
    target.layoutStartTime = Utils.findRequiredView(source, R.id.layout_start_time,
        "field 'layoutStartTime'");
    target.layoutEndTime = Utils.findRequiredView(source, R.id.layout_end_time,
        "field 'layoutEndTime'");
    target.tvLoadFactorDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_load_factor_desc,
        "field 'tvLoadFactorDesc'"), R.id.tv_load_factor_desc, "field 'tvLoadFactorDesc'", TextView.class);
    target.tvTimeType = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_type,
        "field 'tvTimeType'"), R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time,
        "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDataItem = Utils.castView(Utils.findRequiredView(source, R.id.tv_data_item,
        "field 'tvDataItem'"), R.id.tv_data_item, "field 'tvDataItem'", TextView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time,
        "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time,
        "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_table,
        "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    // Each ConstraintLayout Group holds no content of its own; changing its visibility changes the
    // visibility of every view it references, so these fields let the activity show or hide whole
    // sections with one call.
    target.groupLineChart = Utils.castView(Utils.findRequiredView(source, R.id.group_line_chart,
        "field 'groupLineChart'"), R.id.group_line_chart, "field 'groupLineChart'", Group.class);
    target.tvNodataLineChart = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_line_chart,
        "field 'tvNodataLineChart'"), R.id.tv_nodata_line_chart, "field 'tvNodataLineChart'", TextView.class);
    // Cast only to ViewGroup, so any container type in the layout satisfies this binding.
    target.layoutChartDialog = Utils.castView(Utils.findRequiredView(source, R.id.layout_chart_dialog,
        "field 'layoutChartDialog'"), R.id.layout_chart_dialog, "field 'layoutChartDialog'", ViewGroup.class);
    target.tvChartDialog = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_dialog,
        "field 'tvChartDialog'"), R.id.tv_chart_dialog, "field 'tvChartDialog'", TextView.class);
    target.recyclerChartDialog = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_dialog,
        "field 'recyclerChartDialog'"), R.id.recycler_chart_dialog, "field 'recyclerChartDialog'", RecyclerView.class);
    // The NestedScrollView is bound so the activity can control scrolling of the content it wraps.
    target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview,
        "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvSelectTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_tips,
        "field 'tvSelectTips'"), R.id.tv_select_tips, "field 'tvSelectTips'", TextView.class);
    target.ivTriangleTime = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_time,
        "field 'ivTriangleTime'"), R.id.iv_triangle_time, "field 'ivTriangleTime'", ImageView.class);
    target.ivTriangleDataItem = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_data_item,
        "field 'ivTriangleDataItem'"), R.id.iv_triangle_data_item, "field 'ivTriangleDataItem'", ImageView.class);
    target.groupBottom = Utils.castView(Utils.findRequiredView(source, R.id.group_bottom,
        "field 'groupBottom'"), R.id.group_bottom, "field 'groupBottom'", Group.class);
    target.groupLoadRate = Utils.castView(Utils.findRequiredView(source, R.id.group_load_rate,
        "field 'groupLoadRate'"), R.id.group_load_rate, "field 'groupLoadRate'", Group.class);
    // Last lookup; if all of them succeed, every field of the target listed here is non-null when
    // the constructor returns.
    target.groupLoadRateMsg = Utils.castView(Utils.findRequiredView(source, R.id.group_load_rate_msg,
        "field 'groupLoadRateMsg'"), R.id.group_load_rate_msg, "field 'groupLoadRateMsg'", Group.class);
  }
}
