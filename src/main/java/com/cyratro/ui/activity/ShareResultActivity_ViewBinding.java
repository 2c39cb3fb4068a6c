/*
 * Wires every bound view of ShareResultActivity by its id and routes taps on four views to
 * onViewClick. The base binding runs first, then each field is looked up with findRequiredView and
 * cast to its declared type. Because each lookup and cast is checked, a layout that lacks one of
 * these ids, or holds one with a different view type, fails at this step instead of later in the
 * activity.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShareResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ShareResultActivity_ViewBinding(ShareResultActivity sTarget, View source) {
    // The base binding fills the fields that the parent activity declares before this class fills
    // its own.
    super(sTarget, source);

    sTarget.tvCurrDataTypeSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_data_type_select, "field 'tvCurrDataTypeSelect'"), R.id.tv_curr_data_type_select, "field 'tvCurrDataTypeSelect'", TextView.class);
    sTarget.tvCurrTimeSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'"), R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'", TextView.class);
    sTarget.layoutTopTypeSelect = Utils.castView(Utils.findRequiredView(source, R.id.layout_top_type_select, "field 'layoutTopTypeSelect'"), R.id.layout_top_type_select, "field 'layoutTopTypeSelect'", ConstraintLayout.class);
    // One local is reused for each view that both fills a field and takes a click, so the same
    // view receives the listener.
    View view;
    // The description string names both the field and the click method, so an error for this id
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.layout_flow_select, "field 'layoutFlowSelect' and method 'onViewClick'");
    sTarget.layoutFlowSelect = Utils.castView(view, R.id.layout_flow_select, "field 'layoutFlowSelect'", ConstraintLayout.class);
    // DebouncingOnClickListener drops a repeated click that comes in before the first one has been
    // handled, so a double tap does not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sTarget.onViewClick(v);
      }
    });
    // The overlay is bound as topSelectLayout and also closes the popup when tapped.
    view = Utils.findRequiredView(source, R.id.top_select_layout, "field 'topSelectLayout' and method 'onViewClick'");
    sTarget.topSelectLayout = Utils.castView(view, R.id.top_select_layout, "field 'topSelectLayout'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sTarget.onViewClick(v);
      }
    });
    sTarget.ivTimeTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_time, "field 'ivTimeTriangle'"), R.id.iv_triangle_time, "field 'ivTimeTriangle'", ImageView.class);
    sTarget.ivDataTypeTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle_data_type, "field 'ivDataTypeTriangle'"), R.id.iv_triangle_data_type, "field 'ivDataTypeTriangle'", ImageView.class);
    sTarget.recyclerTypeList = Utils.castView(Utils.findRequiredView(source, R.id.recycler_type_list, "field 'recyclerTypeList'"), R.id.recycler_type_list, "field 'recyclerTypeList'", RecyclerView.class);
    sTarget.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_select, "field 'tvTime'"), R.id.tv_time_select, "field 'tvTime'", TextView.class);
    sTarget.layoutTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime'"), R.id.layout_time, "field 'layoutTime'", ViewGroup.class);
    sTarget.recyclerContent = Utils.castView(Utils.findRequiredView(source, R.id.recycler_content, "field 'recyclerContent'"), R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    sTarget.tvTotalEnergyConsumption = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_energy, "field 'tvTotalEnergyConsumption'"), R.id.tv_total_energy, "field 'tvTotalEnergyConsumption'", TextView.class);
    sTarget.tvTotalFee = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'"), R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    sTarget.groupContent = Utils.castView(Utils.findRequiredView(source, R.id.group_content, "field 'groupContent'"), R.id.group_content, "field 'groupContent'", Group.class);
    sTarget.tvTotalEnergyConsumptionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_energy_title, "field 'tvTotalEnergyConsumptionTitle'"), R.id.tv_total_energy_title, "field 'tvTotalEnergyConsumptionTitle'", TextView.class);
    sTarget.tvTotalFeeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_fee_title, "field 'tvTotalFeeTitle'"), R.id.tv_total_fee_title, "field 'tvTotalFeeTitle'", TextView.class);
    sTarget.tvSettleStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_settle_start_time, "field 'tvSettleStartTime'"), R.id.tv_settle_start_time, "field 'tvSettleStartTime'", TextView.class);
    sTarget.tvSettleEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_settle_end_time, "field 'tvSettleEndTime'"), R.id.tv_settle_end_time, "field 'tvSettleEndTime'", TextView.class);
    sTarget.flow = Utils.castView(Utils.findRequiredView(source, R.id.flow, "field 'flow'"), R.id.flow, "field 'flow'", Flow.class);
    // topDiviceLine is a plain View, so it needs no cast.
    sTarget.topDiviceLine = Utils.findRequiredView(source, R.id.view_divider_top, "field 'topDiviceLine'");
    // The back button takes only the click here and gets no field in this class.
    view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sTarget.onViewClick(v);
      }
    });
    // The time filter header takes a click but is not stored as a field; the activity reads the
    // flags and not this view.
    view = Utils.findRequiredView(source, R.id.layout_time_select, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sTarget.onViewClick(v);
      }
    });
  }
}
