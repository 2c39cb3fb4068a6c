/*
 * Binds FeeDetailActivity's view fields to views in the inflated layout and routes debounced
 * clicks on one view to the activity's onViewClick. The constructor first lets the base binding
 * run. It then resolves each id with Utils.findRequiredView and casts the result to the field's
 * declared type with Utils.castView. Both helpers throw when a view is missing or of another
 * class, so the layout must hold every id below with a compatible view type. The quoted strings
 * only name the field or method in those exception messages, so a failure points at the binding
 * that broke.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Reads views straight out of source and writes them into the target, so the layout must already
 * be inflated when this is constructed.
 */
public class FeeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public FeeDetailActivity_ViewBinding(final FeeDetailActivity target, View source) {
    // Lets BaseActivity_ViewBinding bind the fields it handles before this subclass fills in its
    // own.
    super(target, source);

    // Each assignment has the same shape: find the view by id, which throws if it is absent, then
    // cast it to the field's class, which throws if the view is of another type.
    target.layoutPageItem = Utils.castView(Utils.findRequiredView(source, R.id.layout_page_item, "field 'layoutPageItem'"), R.id.layout_page_item, "field 'layoutPageItem'", ViewGroup.class);
    target.tvPageItem = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_item, "field 'tvPageItem'"), R.id.tv_page_item, "field 'tvPageItem'", TextView.class);
    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.tvConsumDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_desc, "field 'tvConsumDesc'"), R.id.tv_consum_desc, "field 'tvConsumDesc'", TextView.class);
    target.tvConsumValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_value, "field 'tvConsumValue'"), R.id.tv_consum_value, "field 'tvConsumValue'", TextView.class);
    target.tvFeeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_desc, "field 'tvFeeDesc'"), R.id.tv_fee_desc, "field 'tvFeeDesc'", TextView.class);
    target.tvFeeValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_value, "field 'tvFeeValue'"), R.id.tv_fee_value, "field 'tvFeeValue'", TextView.class);
    target.tvPfDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_pf_desc, "field 'tvPfDesc'"), R.id.tv_pf_desc, "field 'tvPfDesc'", TextView.class);
    target.tvPfValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_pf_value, "field 'tvPfValue'"), R.id.tv_pf_value, "field 'tvPfValue'", TextView.class);
    target.tvPfFeeDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_pf_fee_desc, "field 'tvPfFeeDesc'"), R.id.tv_pf_fee_desc, "field 'tvPfFeeDesc'", TextView.class);
    target.tvPfFeeValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_pf_fee_value, "field 'tvPfFeeValue'"), R.id.tv_pf_fee_value, "field 'tvPfFeeValue'", TextView.class);
    target.layoutTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'", ViewGroup.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_startTime, "field 'layoutStartTime'"), R.id.layout_startTime, "field 'layoutStartTime'", ViewGroup.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_endTime, "field 'layoutEndTime'"), R.id.layout_endTime, "field 'layoutEndTime'", ViewGroup.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'"), R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'"), R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // These two RecyclerViews are bound as plain RecyclerView, so their adapters and layout
    // managers are left to the activity.
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc, "field 'recyclerChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerChartDesc'", RecyclerView.class);
    target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    // Both pie charts come from the MPAndroidChart library, and each needs a PieChart element in
    // the layout under its id.
    target.chartConsump = Utils.castView(Utils.findRequiredView(source, R.id.chart_consump, "field 'chartConsump'"), R.id.chart_consump, "field 'chartConsump'", PieChart.class);
    target.chartFee = Utils.castView(Utils.findRequiredView(source, R.id.chart_fee, "field 'chartFee'"), R.id.chart_fee, "field 'chartFee'", PieChart.class);
    target.tvChartConsump = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_consump, "field 'tvChartConsump'"), R.id.tv_chart_consump, "field 'tvChartConsump'", TextView.class);
    target.tvChartFee = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_fee, "field 'tvChartFee'"), R.id.tv_chart_fee, "field 'tvChartFee'", TextView.class);
    // The SmartRefreshLayout must sit in the layout as that exact class, or the cast throws.
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    target.selectDialogInPage = Utils.castView(Utils.findRequiredView(source, R.id.selectDialogInPage, "field 'selectDialogInPage'"), R.id.selectDialogInPage, "field 'selectDialogInPage'", SelectDialogInPage.class);
    // A ConstraintLayout Group sets the visibility of all the views it references at once, so
    // these fields let the activity show or hide whole blocks, such as the chart area, with one
    // call.
    target.groupPF = Utils.castView(Utils.findRequiredView(source, R.id.group_pf, "field 'groupPF'"), R.id.group_pf, "field 'groupPF'", Group.class);
    target.groupChart = Utils.castView(Utils.findRequiredView(source, R.id.group_chart, "field 'groupChart'"), R.id.group_chart, "field 'groupChart'", Group.class);
    target.groupChartContent = Utils.castView(Utils.findRequiredView(source, R.id.group_chart_content, "field 'groupChartContent'"), R.id.group_chart_content, "field 'groupChartContent'", Group.class);
    // These no-data labels pair with the chart and table groups, so the activity can show a label
    // in place of the content that has nothing to draw.
    target.tvChartNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_chart_nodata, "field 'tvChartNodata'"), R.id.tv_chart_nodata, "field 'tvChartNodata'", TextView.class);
    target.tvConsumChartNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_consum_chart_nodata, "field 'tvConsumChartNodata'"), R.id.tv_consum_chart_nodata, "field 'tvConsumChartNodata'", TextView.class);
    target.tvFeeChartNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_fee_chart_nodata, "field 'tvFeeChartNodata'"), R.id.tv_fee_chart_nodata, "field 'tvFeeChartNodata'", TextView.class);
    target.groupTableContent = Utils.castView(Utils.findRequiredView(source, R.id.group_table_content, "field 'groupTableContent'"), R.id.group_table_content, "field 'groupTableContent'", Group.class);
    target.tvTableNodata = Utils.castView(Utils.findRequiredView(source, R.id.tv_table_nodata, "field 'tvTableNodata'"), R.id.tv_table_nodata, "field 'tvTableNodata'", TextView.class);

    // This view is held in no field; it is looked up only to attach the listener, and the
    // description names the target method for the error message.
    View view = Utils.findRequiredView(source, R.id.layout_more, "method 'onViewClick'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a rapid double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is final so the anonymous listener can capture it, and the clicked view is passed
        // on so onViewClick can tell which view fired.
        target.onViewClick(clickedView);
      }
    });
  }
}
