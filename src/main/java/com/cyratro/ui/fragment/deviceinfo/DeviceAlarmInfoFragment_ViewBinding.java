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

import viewbinding.ClickListener;
import viewbinding.ButterKnifeUtils;

/**
 * 设备详情的报警界面
 */

public class DeviceAlarmInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fills every bound field of the fragment from source by id. The text passed with each lookup
   * names the field or method it serves.
   */
  @UiThread
  public DeviceAlarmInfoFragment_ViewBinding(final DeviceAlarmInfoFragment target, View source) {
    target.layoutConfirmAll = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutConfirmAll, "field 'layoutConfirmAll'"), R.id.layoutConfirmAll, "field 'layoutConfirmAll'", ConstraintLayout.class);
    target.layoutRefresh = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the field and the click listener, so the listener sits on the same
    // view the field holds.
    view = ButterKnifeUtils.findRequiredView(source, R.id.layoutStartTime, "field 'layoutStartTime' and method 'onViewClick'");
    target.layoutStartTime = ButterKnifeUtils.castView(view, R.id.layoutStartTime, "field 'layoutStartTime'", ViewGroup.class);
    // Every click goes to onViewClick, which switches on the view id. An id wired here has no
    // effect unless that switch has a case for it; start and end time have none.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.layoutEndTime, "field 'layoutEndTime' and method 'onViewClick'");
    target.layoutEndTime = ButterKnifeUtils.castView(view, R.id.layoutEndTime, "field 'layoutEndTime'", ViewGroup.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvStartTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.recyclerAlarmList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recyclerAlarmList, "field 'recyclerAlarmList'"), R.id.recyclerAlarmList, "field 'recyclerAlarmList'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.layoutSecondSelectSwitch, "field 'layoutSecondSelectSwitch' and method 'onViewClick'");
    target.layoutSecondSelectSwitch = ButterKnifeUtils.castView(view, R.id.layoutSecondSelectSwitch, "field 'layoutSecondSelectSwitch'", ViewGroup.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.layoutFirstSelectSwitch, "field 'layoutFirstSelectSwitch' and method 'onViewClick'");
    target.layoutFirstSelectSwitch = ButterKnifeUtils.castView(view, R.id.layoutFirstSelectSwitch, "field 'layoutFirstSelectSwitch'", ViewGroup.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCurrSelectState = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvCurrSelectState, "field 'tvCurrSelectState'"), R.id.tvCurrSelectState, "field 'tvCurrSelectState'", TextView.class);
    target.tvCurrSelectType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvCurrSelectType, "field 'tvCurrSelectType'"), R.id.tvCurrSelectType, "field 'tvCurrSelectType'", TextView.class);
    target.ivStateTriangle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ivStateTriangle, "field 'ivStateTriangle'"), R.id.ivStateTriangle, "field 'ivStateTriangle'", ImageView.class);
    target.ivAlarmTriangle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ivAlarmTriangle, "field 'ivAlarmTriangle'"), R.id.ivAlarmTriangle, "field 'ivAlarmTriangle'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.layoutBottomSelect, "field 'layoutBottomSelect' and method 'onViewClick'");
    target.layoutBottomSelect = ButterKnifeUtils.castView(view, R.id.layoutBottomSelect, "field 'layoutBottomSelect'", ConstraintLayout.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.recyclerBottomSelect = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.recyclerBottomSelect, "field 'recyclerBottomSelect'"), R.id.recyclerBottomSelect, "field 'recyclerBottomSelect'", RecyclerView.class);
    target.layoutParamSelect = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layoutParamSelect, "field 'layoutParamSelect'"), R.id.layoutParamSelect, "field 'layoutParamSelect'", ConstraintLayout.class);
    // divideLine is declared as View, so it is stored without a cast.
    target.divideLine = ButterKnifeUtils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    // The confirm-all button gets only a listener; the fragment has no field for it.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_alarm_confirm_all, "method 'onViewClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Nothing is released here. Fields keep their views and listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }

}
