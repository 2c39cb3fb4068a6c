/*
 * Connects ManualDeclareEditActivity to its layout. Each bound view is looked up by id in the
 * given root, cast to the field's type and assigned, and back and submit taps are routed to
 * onViewClick. Every lookup is required, so a missing id or a view of the wrong class throws
 * during binding.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManualDeclareEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public ManualDeclareEditActivity_ViewBinding(ManualDeclareEditActivity target, View source) {
    // The base binding runs first and handles the views BaseActivity binds.
    super(target, source);

    target.tvTargetName = Utils.castView(Utils.findRequiredView(source, R.id.tv_targetName, "field 'tvTargetName'"), R.id.tv_targetName, "field 'tvTargetName'", TextView.class);
    target.tvTargetNameTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_targetName_title, "field 'tvTargetNameTitle'"), R.id.tv_targetName_title, "field 'tvTargetNameTitle'", TextView.class);
    target.tvDataItemName = Utils.castView(Utils.findRequiredView(source, R.id.tv_dataItemName, "field 'tvDataItemName'"), R.id.tv_dataItemName, "field 'tvDataItemName'", TextView.class);
    target.tvDateType = Utils.castView(Utils.findRequiredView(source, R.id.tv_dateType, "field 'tvDateType'"), R.id.tv_dateType, "field 'tvDateType'", TextView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    // The view with this id must be an EditText, or the cast fails.
    target.etValue = Utils.castView(Utils.findRequiredView(source, R.id.et_value, "field 'etValue'"), R.id.et_value, "field 'etValue'", EditText.class);
    target.switchUpdateState = Utils.castView(Utils.findRequiredView(source, R.id.switch_updateState, "field 'switchUpdateState'"), R.id.switch_updateState, "field 'switchUpdateState'", Switch.class);
    target.tvSwitchState = Utils.castView(Utils.findRequiredView(source, R.id.tv_switch_state, "field 'tvSwitchState'"), R.id.tv_switch_state, "field 'tvSwitchState'", TextView.class);
    // Both buttons share onViewClick, which switches on the view id. DebouncingOnClickListener
    // drops quick repeat clicks on top of the ViewHelper.canClick check inside onViewClick.
    Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
