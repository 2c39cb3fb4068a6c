/*
 * Connects the activity's annotated fields to its layout by looking up each view by id, checking
 * its type and storing it on the activity. It also gives the overlay background, the analysis
 * button and both toolbar buttons a debounced click listener that calls onViewClick. The base
 * class binds the shared base views first.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EconomicAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EconomicAnalysisActivity_ViewBinding(final EconomicAnalysisActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before this activity's
    // own.
    super(target, source);

    // findRequiredView fails with an exception naming the field when the id is not in the layout;
    // castView fails the same way when the view is not a TextView.
    target.tvSelectDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_desc, "field 'tvSelectDesc'"), R.id.tv_select_desc, "field 'tvSelectDesc'", TextView.class);
    target.tvCurrFeeRuleSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_fee_rule_select, "field 'tvCurrFeeRuleSelect'"), R.id.tv_curr_fee_rule_select, "field 'tvCurrFeeRuleSelect'", TextView.class);
    View view;
    // This view is both stored as a field and given a listener, so clicks on the overlay
    // background reach onViewClick and close it.
    view = Utils.findRequiredView(source, R.id.layout_top_select_content, "field 'layoutTopSelectContent' and method 'onViewClick'");
    target.layoutTopSelectContent = Utils.castView(view, R.id.layout_top_select_content, "field 'layoutTopSelectContent'", ConstraintLayout.class);
    // Butterknife's debouncing listener lets only one click through until the next frame, before
    // onViewClick applies its own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recyclerTopSelect = Utils.castView(Utils.findRequiredView(source, R.id.recycler_top_select, "field 'recyclerTopSelect'"), R.id.recycler_top_select, "field 'recyclerTopSelect'", RecyclerView.class);
    target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.recyclerContent = Utils.castView(Utils.findRequiredView(source, R.id.recycler_content, "field 'recyclerContent'"), R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.layoutContent = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'"), R.id.layout_content, "field 'layoutContent'", HorizontalScrollView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
    target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
    target.groupContent = Utils.castView(Utils.findRequiredView(source, R.id.group_content, "field 'groupContent'"), R.id.group_content, "field 'groupContent'", Group.class);
    view = Utils.findRequiredView(source, R.id.bt_analysis, "field 'btAnalysis' and method 'onViewClick'");
    // Stored as a plain View with no cast, matching the field's type, since only its visibility
    // and clicks are used.
    target.btAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The toolbar buttons are only looked up to get click listeners; nothing is stored here,
    // though both must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_left_btn, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_btn, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
