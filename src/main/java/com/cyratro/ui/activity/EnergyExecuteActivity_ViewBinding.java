/*
 * Binds EnergyExecuteActivity's view fields to the views inside source, and wires its report
 * button, once when the binding is built on the UI thread. The superclass constructor runs first.
 * Then each field is looked up by resource id: Utils.findRequiredView throws an exception that
 * names the quoted field when an id is absent, and Utils.castView throws when the view found is
 * not of the stated class. Every lookup here is required, so the layout must contain all the
 * listed ids. The target's fields are all set before the click listener is attached, so onClick
 * never sees an unbound field.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EnergyExecuteActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EnergyExecuteActivity_ViewBinding(EnergyExecuteActivity target, View source) {
    super(target, source);

    // layoutOrg, ivTriangleOrg and divideLineShort are assigned without castView, so no class
    // check is made for them and the target receives them as plain View objects.
    target.layoutOrg = Utils.findRequiredView(source, R.id.layout_org, "field 'layoutOrg'");
    target.tvCurrOrg = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_select, "field 'tvCurrOrg'"), R.id.tv_curr_select, "field 'tvCurrOrg'", TextView.class);
    target.ivTriangleOrg = Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangleOrg'");
    target.ivOrgIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_select_icon, "field 'ivOrgIcon'"), R.id.iv_select_icon, "field 'ivOrgIcon'", ImageView.class);
    target.layoutType = Utils.castView(Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType'"), R.id.layout_type, "field 'layoutType'", ViewGroup.class);
    target.layoutPlanName = Utils.castView(Utils.findRequiredView(source, R.id.layout_plan_name, "field 'layoutPlanName'"), R.id.layout_plan_name, "field 'layoutPlanName'", ViewGroup.class);
    target.tvPlanName = Utils.castView(Utils.findRequiredView(source, R.id.tv_plan_name, "field 'tvPlanName'"), R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.ivTrianglePlan = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_plan, "field 'ivTrianglePlan'"), R.id.iv_triangle_plan, "field 'ivTrianglePlan'", ImageView.class);
    target.divideLineShort = Utils.findRequiredView(source, R.id.divide_line_short, "field 'divideLineShort'");
    target.layoutCycleType = Utils.castView(Utils.findRequiredView(source, R.id.layout_cycle_type, "field 'layoutCycleType'"), R.id.layout_cycle_type, "field 'layoutCycleType'", ViewGroup.class);
    target.tvCycle = Utils.castView(Utils.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle'"), R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.ivTriangleCycle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_cycle, "field 'ivTriangleCycle'"), R.id.iv_triangle_cycle, "field 'ivTriangleCycle'", ImageView.class);
    target.layoutTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'", ViewGroup.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDataUtenTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_data_uten_tips, "field 'tvDataUtenTips'"), R.id.tv_data_uten_tips, "field 'tvDataUtenTips'", TextView.class);
    // flowLayout must be a TagFlowLayout from the flowlayout library, and the three chart ids
    // below must be RecyclerView or ViewGroup instances as stated, or castView throws.
    target.flowLayout = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout_select, "field 'flowLayout'"), R.id.flow_layout_select, "field 'flowLayout'", TagFlowLayout.class);
    target.layoutChart = Utils.castView(Utils.findRequiredView(source, R.id.layout_chart, "field 'layoutChart'"), R.id.layout_chart, "field 'layoutChart'", ViewGroup.class);
    target.recyclerChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc, "field 'recyclerChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerChartDesc'", RecyclerView.class);
    target.recyclerChart = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart, "field 'recyclerChart'"), R.id.recycler_chart, "field 'recyclerChart'", RecyclerView.class);
    target.layoutChartDialog = Utils.castView(Utils.findRequiredView(source, R.id.layout_chart_dialog, "field 'layoutChartDialog'"), R.id.layout_chart_dialog, "field 'layoutChartDialog'", ViewGroup.class);
    target.recyclerChartDialog = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_dialog, "field 'recyclerChartDialog'"), R.id.recycler_chart_dialog, "field 'recyclerChartDialog'", RecyclerView.class);
    target.tvDialogName = Utils.castView(Utils.findRequiredView(source, R.id.tv_dialog_name, "field 'tvDialogName'"), R.id.tv_dialog_name, "field 'tvDialogName'", TextView.class);
    target.selectDialogPlan = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_plan, "field 'selectDialogPlan'"), R.id.select_dialog_plan, "field 'selectDialogPlan'", SelectDialogInPage.class);
    target.selectDialogCycle = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_cycle, "field 'selectDialogCycle'"), R.id.select_dialog_cycle, "field 'selectDialogCycle'", SelectDialogInPage.class);
    // selectDialogOrg is cast to SelectTreeDialogInPageNew, while selectDialogPlan and
    // selectDialogCycle use SelectDialogInPage, so the view at select_dialog_org_tree must be of
    // that tree dialog class.
    target.selectDialogOrg = Utils.castView(Utils.findRequiredView(source, R.id.select_dialog_org_tree, "field 'selectDialogOrg'"), R.id.select_dialog_org_tree, "field 'selectDialogOrg'", SelectTreeDialogInPageNew.class);
    View view;
    // tv_report gets no field and is looked up only to attach the listener. Its description names
    // a method, so a missing id reports the onClick binding as the one that failed.
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view itself is forwarded to the target's onClick.
        target.onClick(clickedView);
      }
    });
  }
}
