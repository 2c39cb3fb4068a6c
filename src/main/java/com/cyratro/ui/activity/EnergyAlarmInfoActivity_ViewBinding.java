/*
 * Connects each @BindView field of EnergyAlarmInfoActivity to its view in the given layout root,
 * and routes clicks from the listed ids to onViewClick. Every lookup uses ButterKnife's
 * findRequiredView, which fails with an error that names the field when the id is missing from the
 * layout. castView then checks the view's type. Click listeners are DebouncingOnClickListener
 * wrappers, which drop a second click that arrives before the first has been handled.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.SelectDialogInPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EnergyAlarmInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public EnergyAlarmInfoActivity_ViewBinding(EnergyAlarmInfoActivity target, View source) {
    // The base binding runs first and binds the inherited toolbar fields before this class's own
    // fields.
    super(target, source);

    // The same local is reused for every view that is both stored in a field and given a click
    // listener.
    View view;
    target.layoutConfirmAll = Utils.castView(Utils.findRequiredView(source, R.id.layout_confirm_all, "field 'layoutConfirmAll'"), R.id.layout_confirm_all, "field 'layoutConfirmAll'", ConstraintLayout.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    // The view that the field gets is the same instance that receives the listener, because the
    // lookup is done once and then cast.
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'onViewClick'");
    target.layoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime' and method 'onViewClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Text fields that show the picked start and end dates. They are bound here without click
    // handlers, since taps go to their parent layouts.
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.recyclerAlarmList = Utils.castView(Utils.findRequiredView(source, R.id.recycler_alarm_list, "field 'recyclerAlarmList'"), R.id.recycler_alarm_list, "field 'recyclerAlarmList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_all, "field 'btConfirmAll' and method 'onViewClick'");
    target.btConfirmAll = Utils.castView(view, R.id.bt_confirm_all, "field 'btConfirmAll'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both selectors are custom SelectDialogInPage views. The cast fails at bind time if the
    // layout uses another type for these ids.
    target.selectDialog_state = Utils.castView(Utils.findRequiredView(source, R.id.selectDialog_state, "field 'selectDialog_state'"), R.id.selectDialog_state, "field 'selectDialog_state'", SelectDialogInPage.class);
    target.selectDialog_timeType = Utils.castView(Utils.findRequiredView(source, R.id.selectDialog_timeType, "field 'selectDialog_timeType'"), R.id.selectDialog_timeType, "field 'selectDialog_timeType'", SelectDialogInPage.class);
    view = Utils.findRequiredView(source, R.id.layout_second_select_switch, "field 'layoutSecondSelectSwitch' and method 'onViewClick'");
    target.layoutSecondSelectSwitch = Utils.castView(view, R.id.layout_second_select_switch, "field 'layoutSecondSelectSwitch'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_first_select_switch, "field 'layoutFirstSelectSwitch' and method 'onViewClick'");
    target.layoutFirstSelectSwitch = Utils.castView(view, R.id.layout_first_select_switch, "field 'layoutFirstSelectSwitch'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCurrSelectState = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_select_state, "field 'tvCurrSelectState'"), R.id.tv_curr_select_state, "field 'tvCurrSelectState'", TextView.class);
    target.tvCurrTimeType = Utils.castView(Utils.findRequiredView(source, R.id.tv_curr_time_type, "field 'tvCurrTimeType'"), R.id.tv_curr_time_type, "field 'tvCurrTimeType'", TextView.class);
    target.ivStateTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_state_triangle, "field 'ivStateTriangle'"), R.id.iv_state_triangle, "field 'ivStateTriangle'", ImageView.class);
    target.ivAlarmTriangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_alarm_triangle, "field 'ivAlarmTriangle'"), R.id.iv_alarm_triangle, "field 'ivAlarmTriangle'", ImageView.class);
    target.layoutParamSelect = Utils.castView(Utils.findRequiredView(source, R.id.layout_param_select, "field 'layoutParamSelect'"), R.id.layout_param_select, "field 'layoutParamSelect'", ConstraintLayout.class);
    // Bound as a plain View with no cast, matching the field's declared View type.
    target.divideLine = Utils.findRequiredView(source, R.id.divideLine, "field 'divideLine'");
    // This id, and ll_right below, only get a click listener and are not stored in any field of
    // the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Clicks here reach onViewClick too, whose switch has no case for this id.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
