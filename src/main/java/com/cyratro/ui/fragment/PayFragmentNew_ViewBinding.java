/*
 * Binds the payment menu fragment's name and phone TextViews and routes clicks on its four buttons
 * to onViewClick. It throws with the field or method name when a required view is missing or the
 * cast to TextView fails.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;

public class PayFragmentNew_ViewBinding implements Unbinder {
  @UiThread
  public PayFragmentNew_ViewBinding(final PayFragmentNew target, View source) {
    // One local is reused for each button, since it only has to hold the view while its listener
    // is attached.
    View view;
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_item, "method 'onViewClick'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // after the current one, so a fast double tap opens only one screen. Each button gets its own
    // listener that forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_bill, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_spending, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_analysis, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v
        );
      }
    });
  }

  @Override
  public void unbind() {
  }
}
