/*
 * Binds LoginActivity's views from the inflated layout and routes taps on eight views to
 * onViewClick: bt_login, tv_modify_address, tv_register, bt_delete_user, bt_delete_psw,
 * tv_phone_login and the two tv_switch_address views. onViewClick's @OnClick lists no ids, so this
 * wiring alone decides which views reach its switch. Each findRequired* call throws if its id is
 * absent, and the quoted text names the field or method in the message.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "", EditText.class);
    View view;
    // One lookup serves both the field and the listener: the view is found once, cast to the
    // field's type, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    // Each DebouncingOnClickListener ignores a tap that arrives before it re-enables itself, on
    // top of the activity's own ViewHelper.canClick gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The address, register and two clear buttons follow the same find, cast and listen pattern.
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "field 'tvModifyAddress' and method 'onViewClick'");
    target.tvModifyAddress = Utils.castView(view, R.id.tv_modify_address, "field 'tvModifyAddress'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_user, "field 'btDeleteUser' and method 'onViewClick'");
    target.btDeleteUser = Utils.castView(view, R.id.bt_delete_user, "field 'btDeleteUser'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_psw, "field 'btDeletePsw' and method 'onViewClick'");
    target.btDeletePsw = Utils.castView(view, R.id.bt_delete_psw, "field 'btDeletePsw'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // layoutModifyPsw is bound as a field only and gets no click handling.
    target.layoutModifyPsw = Utils.findRequiredView(source, R.id.layout_modify_psw, "field 'layoutModifyPsw'");
    // The phone-login and address-switch views have no fields; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_address_1, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_address_2, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
