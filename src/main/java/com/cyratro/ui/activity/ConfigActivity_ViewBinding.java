/*
 * Binds ConfigActivity's five switches and two edit texts from the inflated layout, after the base
 * binding has run. Each lookup fails at bind time if the id is missing or the view has the wrong
 * class. No listeners are attached here; ConfigActivity wires its own switches in initView, which
 * needs these fields already set.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public  class ConfigActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
    // The base fields are bound first.
    super(target, source);

    target.switchLaunguage = Utils.castView(Utils.findRequiredView(source, R.id.switch_launguage, "field 'switchLaunguage'"), R.id.switch_launguage, "field 'switchLaunguage'", Switch.class);
    target.switchPolicy = Utils.castView(Utils.findRequiredView(source, R.id.switch_policy, "field 'switchPolicy'"), R.id.switch_policy, "field 'switchPolicy'", Switch.class);
    target.switchFunControl = Utils.castView(Utils.findRequiredView(source, R.id.switch_fun_control, "field 'switchFunControl'"), R.id.switch_fun_control, "field 'switchFunControl'", Switch.class);
    target.switchLog = Utils.castView(Utils.findRequiredView(source, R.id.switch_log, "field 'switchLog'"), R.id.switch_log, "field 'switchLog'", Switch.class);
    target.switchDebugEnable = Utils.castView(Utils.findRequiredView(source, R.id.switch_debug_enable, "field 'switchDebugEnable'"), R.id.switch_debug_enable, "field 'switchDebugEnable'", Switch.class);
    target.etPageSize = Utils.castView(Utils.findRequiredView(source, R.id.et_page_size, "field 'etPageSize'"), R.id.et_page_size, "field 'etPageSize'", EditText.class);
    // The config_psw view is stored as etModifyConfigPsw, which ConfigActivity reads and writes as
    // AppConfig.Flags.configPassword.
    target.etModifyConfigPsw = Utils.castView(Utils.findRequiredView(source, R.id.config_psw, "field 'etModifyConfigPsw'"), R.id.config_psw, "field 'etModifyConfigPsw'", EditText.class);
  }
}
