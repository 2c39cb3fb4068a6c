/*
 * Binds the fields of OperateAnalysisActivity to views inside the given root. Each lookup is by
 * id, is required, and is cast to the field's declared class, so a missing id or a view of another
 * class throws during binding. The fields include text and image views, ConstraintLayout and
 * ViewGroup containers, a MyBarChart, two TagFlowLayouts, a RecyclerView, several ConstraintLayout
 * Groups and two SelectDialogInPage views. The back button is the only click routed here, to
 * onViewClick.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.chart.MyBarChart;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OperateAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public OperateAnalysisActivity_ViewBinding(OperateAnalysisActivity target, View view) {
    // The base binding runs first for the views BaseActivity binds; the fields below are specific
    // to this page.
    super(target, view);

    // Each line pairs a field with one id; the quoted field name appears in the exception text
    // when the lookup or the cast fails.
    target.tvCurrTimeSelect = Utils.castView(Utils.findRequiredView(view, R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'"), R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'", TextView.class);
    target.ivTimeTriangle = Utils.castView(Utils.findRequiredView(view, R.id.iv_time_triangle, "field 'ivTimeTriangle'"), R.id.iv_time_triangle, "field 'ivTimeTriangle'", ImageView.class);
    target.tvCurrDataTypeSelect = Utils.castView(Utils.findRequiredView(view, R.id.tv_curr_dataType_select, "field 'tvCurrDataTypeSelect'"), R.id.tv_curr_dataType_select, "field 'tvCurrDataTypeSelect'", TextView.class);
    target.ivDataTypeTriangle = Utils.castView(Utils.findRequiredView(view, R.id.iv_dataType_triangle, "field 'ivDataTypeTriangle'"), R.id.iv_dataType_triangle, "field 'ivDataTypeTriangle'", ImageView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Both top selection layouts are cast to ConstraintLayout, so changing their element type in
    // the layout file breaks binding with a cast error.
    target.layoutTopTimeSelect = Utils.castView(Utils.findRequiredView(view, R.id.layout_top_time_select, "field 'layoutTopTimeSelect'"), R.id.layout_top_time_select, "field 'layoutTopTimeSelect'", ConstraintLayout.class);
    target.layoutTopTypeSelect = Utils.castView(Utils.findRequiredView(view, R.id.layout_top_type_select, "field 'layoutTopTypeSelect'"), R.id.layout_top_type_select, "field 'layoutTopTypeSelect'", ConstraintLayout.class);
    target.tvEndTimeDesc = Utils.castView(Utils.findRequiredView(view, R.id.tv_end_time_desc, "field 'tvEndTimeDesc'"), R.id.tv_end_time_desc, "field 'tvEndTimeDesc'", TextView.class);
    // The chart must be a MyBarChart view, not only a plain View.
    target.chart = Utils.castView(Utils.findRequiredView(view, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyBarChart.class);
    // Both flow layouts must be TagFlowLayout instances from the flowlayout library.
    target.flowLayoutDataItem = Utils.castView(Utils.findRequiredView(view, R.id.flowLayout_dataItem, "field 'flowLayoutDataItem'"), R.id.flowLayout_dataItem, "field 'flowLayoutDataItem'", TagFlowLayout.class);
    target.flowLayoutOperateGroup = Utils.castView(Utils.findRequiredView(view, R.id.flowLayout_operateGroup, "field 'flowLayoutOperateGroup'"), R.id.flowLayout_operateGroup, "field 'flowLayoutOperateGroup'", TagFlowLayout.class);
    // The table is a RecyclerView; groupTable is bound next as a ConstraintLayout Group covering
    // the table area.
    target.recyclerTable = Utils.castView(Utils.findRequiredView(view, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
    target.groupTable = Utils.castView(Utils.findRequiredView(view, R.id.group_table, "field 'groupTable'"), R.id.group_table, "field 'groupTable'", Group.class);
    target.layoutNoData = Utils.castView(Utils.findRequiredView(view, R.id.layout_no_data, "field 'layoutNoData'"), R.id.layout_no_data, "field 'layoutNoData'", ConstraintLayout.class);
    // group1 to group3 are Group objects, which switch the visibility of the views they reference
    // together; the tvItem1 to tvItem3 labels are bound separately as TextViews.
    target.group1 = Utils.castView(Utils.findRequiredView(view, R.id.group1, "field 'group1'"), R.id.group1, "field 'group1'", Group.class);
    target.group2 = Utils.castView(Utils.findRequiredView(view, R.id.group2, "field 'group2'"), R.id.group2, "field 'group2'", Group.class);
    target.group3 = Utils.castView(Utils.findRequiredView(view, R.id.group3, "field 'group3'"), R.id.group3, "field 'group3'", Group.class);
    target.tvItem1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_item1, "field 'tvItem1'"), R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_item2, "field 'tvItem2'"), R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_item3, "field 'tvItem3'"), R.id.tv_item3, "field 'tvItem3'", TextView.class);
    target.layoutDescription = Utils.castView(Utils.findRequiredView(view, R.id.layout_description, "field 'layoutDescription'"), R.id.layout_description, "field 'layoutDescription'", ConstraintLayout.class);
    // The start and end time rows are bound as ViewGroup, so any container class in the layout
    // satisfies the cast.
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(view, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(view, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
    target.tvMutiSelectTip_OpBody = Utils.castView(Utils.findRequiredView(view, R.id.tv_mutiSelect_tip_opBody, "field 'tvMutiSelectTip_OpBody'"), R.id.tv_mutiSelect_tip_opBody, "field 'tvMutiSelectTip_OpBody'", TextView.class);
    target.tvMutiSelectTip_DataItem = Utils.castView(Utils.findRequiredView(view, R.id.tv_mutiSelect_tip_dataItem, "field 'tvMutiSelectTip_DataItem'"), R.id.tv_mutiSelect_tip_dataItem, "field 'tvMutiSelectTip_DataItem'", TextView.class);
    // Both select dialogs are SelectDialogInPage views found inside this layout, not separate
    // windows.
    target.selectDialogTime = Utils.castView(Utils.findRequiredView(view, R.id.selectDialog_time, "field 'selectDialogTime'"), R.id.selectDialog_time, "field 'selectDialogTime'", SelectDialogInPage.class);
    target.selectDialogRule = Utils.castView(Utils.findRequiredView(view, R.id.selectDialog_rule, "field 'selectDialogRule'"), R.id.selectDialog_rule, "field 'selectDialogRule'", SelectDialogInPage.class);
    // The two click-area containers are bound as fields only; no click listener is attached to
    // them here.
    target.layoutTimeTypeClickView = Utils.castView(Utils.findRequiredView(view, R.id.layout_time_type_clickView, "field 'layoutTimeTypeClickView'"), R.id.layout_time_type_clickView, "field 'layoutTimeTypeClickView'", ViewGroup.class);
    target.layoutRuleTypeClickView = Utils.castView(Utils.findRequiredView(view, R.id.layout_rule_type_clickView, "field 'layoutRuleTypeClickView'"), R.id.layout_rule_type_clickView, "field 'layoutRuleTypeClickView'", ViewGroup.class);
    // divideLineShort is not cast, so any View class works for that id.
    target.divideLineShort = Utils.findRequiredView(view, R.id.divideLine_short, "field 'divideLineShort'");
    // A back tap passes through DebouncingOnClickListener, which ignores quick repeats, and then
    // reaches onViewClick with the tapped view.
    Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
