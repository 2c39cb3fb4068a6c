/*
 * Connects DeviceAlarmInfoFragment to its layout view. Each view field that the fragment declares
 * is looked up in the source view by id, cast to its declared type and assigned. The six clickable
 * views get listeners that all forward to target.onViewClick, which tells them apart by v.getId().
 * findRequiredView throws an exception naming the field when an id is missing, so the layout must
 * contain every id used here. The fragment reads these fields directly, so they stay null until
 * this constructor has run.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 设备详情的报警界面
 */

public class DeviceAlarmInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public DeviceAlarmInfoFragment_ViewBinding(final DeviceAlarmInfoFragment target, View source) {
    target.layoutConfirmAll = Utils.castView(Utils.findRequiredView(source, R.id.layoutConfirmAll, "field 'layoutConfirmAll'"), R.id.layoutConfirmAll, "field 'layoutConfirmAll'", ConstraintLayout.class);
    target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    // view is reused for each id that needs both a field and a listener, so the listener goes on
    // the same instance that was stored in the field.
    View view;
    view = Utils.findRequiredView(source, R.id.layoutStartTime, "field 'layoutStartTime' and method 'onViewClick'");
    target.layoutStartTime = Utils.castView(view, R.id.layoutStartTime, "field 'layoutStartTime'", ViewGroup.class);
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread has
    // handled the first one, so rapid repeated taps are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEndTime, "field 'layoutEndTime' and method 'onViewClick'");
    target.layoutEndTime = Utils.castView(view, R.id.layoutEndTime, "field 'layoutEndTime'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.recyclerAlarmList = Utils.castView(Utils.findRequiredView(source, R.id.recyclerAlarmList, "field 'recyclerAlarmList'"), R.id.recyclerAlarmList, "field 'recyclerAlarmList'", RecyclerView.class);
    // Both tab switches and layoutBottomSelect forward to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.layoutSecondSelectSwitch, "field 'layoutSecondSelectSwitch' and method 'onViewClick'");
    target.layoutSecondSelectSwitch = Utils.castView(view, R.id.layoutSecondSelectSwitch, "field 'layoutSecondSelectSwitch'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFirstSelectSwitch, "field 'layoutFirstSelectSwitch' and method 'onViewClick'");
    target.layoutFirstSelectSwitch = Utils.castView(view, R.id.layoutFirstSelectSwitch, "field 'layoutFirstSelectSwitch'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCurrSelectState = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrSelectState, "field 'tvCurrSelectState'"), R.id.tvCurrSelectState, "field 'tvCurrSelectState'", TextView.class);
    target.tvCurrSelectType = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrSelectType, "field 'tvCurrSelectType'"), R.id.tvCurrSelectType, "field 'tvCurrSelectType'", TextView.class);
    target.ivStateTriangle = Utils.castView(Utils.findRequiredView(source, R.id.ivStateTriangle, "field 'ivStateTriangle'"), R.id.ivStateTriangle, "field 'ivStateTriangle'", ImageView.class);
    target.ivAlarmTriangle = Utils.castView(Utils.findRequiredView(source, R.id.ivAlarmTriangle, "field 'ivAlarmTriangle'"), R.id.ivAlarmTriangle, "field 'ivAlarmTriangle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutBottomSelect, "field 'layoutBottomSelect' and method 'onViewClick'");
    target.layoutBottomSelect = Utils.castView(view, R.id.layoutBottomSelect, "field 'layoutBottomSelect'", ConstraintLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recyclerBottomSelect = Utils.castView(Utils.findRequiredView(source, R.id.recyclerBottomSelect, "field 'recyclerBottomSelect'"), R.id.recyclerBottomSelect, "field 'recyclerBottomSelect'", RecyclerView.class);
    target.layoutParamSelect = Utils.castView(Utils.findRequiredView(source, R.id.layoutParamSelect, "field 'layoutParamSelect'"), R.id.layoutParamSelect, "field 'layoutParamSelect'", ConstraintLayout.class);
    // divideLine is declared as a plain View, so the lookup result is stored without a cast.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    // The confirm-all button only gets a listener, because the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.btn_alarm_confirm_all, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Leaves the target's fields and listeners in place; nothing is released here.
   */
  @Override
  public void unbind() {
  }

}
