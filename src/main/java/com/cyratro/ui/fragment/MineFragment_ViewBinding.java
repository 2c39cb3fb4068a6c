/*
 * Binds a MineFragment to its layout. Three display fields are only looked up and cast, three more
 * views are stored and also made clickable, and six further views only get a click listener. All
 * nine listeners forward to target.onViewClick, whose switch has a case for each of these ids.
 * Utils throws IllegalStateException naming the field or method when an id is missing or has the
 * wrong type, leaving earlier fields set.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * target is final because the listeners capture it. source must contain every id below.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    target.ivPhoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvRealName = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvOrg = Utils.castView(Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg'"), R.id.tv_org, "field 'tvOrg'", TextView.class);
    View view;
    // The badge text view is both a field and a click target, so tapping the count leads to the
    // same screen as its row.
    view = Utils.findRequiredView(source, R.id.tv_message_count, "field 'tvMessageCount' and method 'onViewClick'");
    target.tvMessageCount = Utils.castView(view, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    // DebouncingOnClickListener shares one enable flag across all instances. After a click it
    // ignores further clicks on any of these views until a runnable it posts runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onViewClick'");
    // Stored as ViewGroup so initViews and showUserInfo can hide the whole row at once.
    target.layoutCollection = Utils.castView(view, R.id.layout_collection, "field 'layoutCollection'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alarm, "field 'layoutAlarm' and method 'onViewClick'");
    target.layoutAlarm = Utils.castView(view, R.id.layout_alarm, "field 'layoutAlarm'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    // The quit row has no field; its only binding is the click that opens the confirmation dialog.
    view = Utils.findRequiredView(source, R.id.layout_quit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
    // layout_message is bound last and reaches the same switch case as tv_message_count.
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClick(source);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
