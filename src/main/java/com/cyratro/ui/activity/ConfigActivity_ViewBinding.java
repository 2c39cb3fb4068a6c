package com.cyratro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import viewbinding.ButterKnifeUtils;

public  class ConfigActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
    super(target, source);

    target.switchLaunguage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.switch_launguage, "field 'switchLaunguage'"), R.id.switch_launguage, "field 'switchLaunguage'", Switch.class);
    target.switchPolicy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.switch_policy, "field 'switchPolicy'"), R.id.switch_policy, "field 'switchPolicy'", Switch.class);
    target.switchFunControl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.switch_fun_control, "field 'switchFunControl'"), R.id.switch_fun_control, "field 'switchFunControl'", Switch.class);
    target.switchLog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.switch_log, "field 'switchLog'"), R.id.switch_log, "field 'switchLog'", Switch.class);
    target.switchDebugEnable = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.switch_debug_enable, "field 'switchDebugEnable'"), R.id.switch_debug_enable, "field 'switchDebugEnable'", Switch.class);
    // The field is named etPageSize, but ConfigActivity writes its value into
    // AppConfig.maxRetries.
    target.etPageSize = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.et_page_size, "field 'etPageSize'"), R.id.et_page_size, "field 'etPageSize'", EditText.class);
    // The field is named etModifyConfigPsw, but its id is R.id.config_psw.
    target.etModifyConfigPsw = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.config_psw, "field 'etModifyConfigPsw'"), R.id.config_psw, "field 'etModifyConfigPsw'", EditText.class);
  }
}
