/*
 * Binds StatisticAnalysisActivity's views and click handlers out of an inflated layout. The
 * constructor hands target and source to BaseActivity_ViewBinding first. It then finds each
 * field's view by id under source, casts it to the field's declared type and assigns it onto
 * target. Last, it attaches debounced listeners that send btn_home and btn_export taps into
 * target.onViewClick. Every lookup uses ButterKnife's required-view helpers, so the layout must
 * contain each id with a compatible view, or construction throws an exception naming the quoted
 * field or method.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.TextContainer;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Keeps no state of its own; all work happens in the constructor, which must run on the UI thread
 * with source being the root that contains every id bound below.
 */
public class StatisticAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public StatisticAnalysisActivity_ViewBinding(final StatisticAnalysisActivity target, View source) {
    // The base binding receives the same target and source before any of this screen's fields are
    // assigned.
    super(target, source);

    // Each line throws if the id is missing, and again if the found view cannot be cast to the
    // listed class. A supertype such as ViewGroup, used for tableContentScrollView and the layout*
    // fields, accepts any container at that id.
    target.tvCurrTimeSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'"), R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'", TextView.class);
    target.ivTimeTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_time_triangle, "field 'ivTimeTriangle'"), R.id.iv_time_triangle, "field 'ivTimeTriangle'", ImageView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndTimeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time_desc, "field 'tvEndTimeDesc'"), R.id.tv_end_time_desc, "field 'tvEndTimeDesc'", TextView.class);
    // The views at chart_bar and chart_line must be MyBarChart and MyLineChart or their
    // subclasses, or the cast throws.
    target.chartBar = Utils.castView(Utils.findRequiredView(source, R.id.chart_bar, "field 'chartBar'"), R.id.chart_bar, "field 'chartBar'", MyBarChart.class);
    target.chartLine = Utils.castView(Utils.findRequiredView(source, R.id.chart_line, "field 'chartLine'"), R.id.chart_line, "field 'chartLine'", MyLineChart.class);
    target.flowLayout = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    target.tableContentScrollView = Utils.castView(Utils.findRequiredView(source, R.id.table_content_scroll_view, "field 'tableContentScrollView'"), R.id.table_content_scroll_view, "field 'tableContentScrollView'", ViewGroup.class);
    // groupTable, groupChart and groupLayoutStartTime are ConstraintLayout Group helpers: setting
    // a Group's visibility changes every view it references at once, without the Group containing
    // them.
    target.groupTable = Utils.castView(Utils.findRequiredView(source, R.id.group_table, "field 'groupTable'"), R.id.group_table, "field 'groupTable'", Group.class);
    target.groupChart = Utils.castView(Utils.findRequiredView(source, R.id.group_chart, "field 'groupChart'"), R.id.group_chart, "field 'groupChart'", Group.class);
    target.layoutNoData = Utils.castView(Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'"), R.id.layout_no_data, "field 'layoutNoData'", ConstraintLayout.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc, "field 'recyclerChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerChartDesc'", RecyclerView.class);
    target.rgSwitch = Utils.castView(Utils.findRequiredView(source, R.id.rg_switch, "field 'rgSwitch'"), R.id.rg_switch, "field 'rgSwitch'", RadioGroup.class);
    target.mTextContainer = Utils.castView(Utils.findRequiredView(source, R.id.text_container, "field 'mTextContainer'"), R.id.text_container, "field 'mTextContainer'", TextContainer.class);
    target.layoutOpeDialog = Utils.castView(Utils.findRequiredView(source, R.id.layout_ope_dialog, "field 'layoutOpeDialog'"), R.id.layout_ope_dialog, "field 'layoutOpeDialog'", ViewGroup.class);
    target.tvOperateDialogName = Utils.castView(Utils.findRequiredView(source, R.id.tv_operate_dialog_name, "field 'tvOperateDialogName'"), R.id.tv_operate_dialog_name, "field 'tvOperateDialogName'", TextView.class);
    target.recyclerOpeDialog = Utils.castView(Utils.findRequiredView(source, R.id.recycler_ope_dialog, "field 'recyclerOpeDialog'"), R.id.recycler_ope_dialog, "field 'recyclerOpeDialog'", RecyclerView.class);
    target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.topSelectDialog = Utils.castView(Utils.findRequiredView(source, R.id.top_select_dialog, "field 'topSelectDialog'"), R.id.top_select_dialog, "field 'topSelectDialog'", SelectDialogInPage.class);
    target.layoutTypeClickView = Utils.castView(Utils.findRequiredView(source, R.id.layout_type_click_view, "field 'layoutTypeClickView'"), R.id.layout_type_click_view, "field 'layoutTypeClickView'", ViewGroup.class);
    target.groupLayoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.group_layout_start_time, "field 'groupLayoutStartTime'"), R.id.group_layout_start_time, "field 'groupLayoutStartTime'", Group.class);

    // The description names the method rather than a field, so a missing btn_home is reported as
    // needed by onViewClick. The debouncing listener ignores further taps until the main thread
    // has run the re-enable it posts, so a quick double tap calls onViewClick once.
    Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // btn_export reaches the same onViewClick as btn_home; the tapped view is passed through, so
    // the handler can tell the two apart by id.
    Utils.findRequiredView(source, R.id.btn_export, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
