/*
 * Connects MainActivity's bound fields and its click handler to views in the inflated layout. Each
 * field is looked up by id and cast to its declared type, and a missing or wrongly typed view
 * stops the binding with an error. The two toolbar buttons get debouncing listeners that forward
 * taps to onViewClick.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.AppRadioButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The base binding for BaseActivity runs first, then this class fills MainActivity's own
    // fields.
    super(target, source);

    // The string names the field and is shown in the error if the view is missing or has another
    // type.
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.fl_main_content, "field 'frameLayout'"), R.id.fl_main_content, "field 'frameLayout'", FrameLayout.class);
    target.rgMenu = Utils.castView(Utils.findRequiredView(source, R.id.rg_main_menu, "field 'rgMenu'"), R.id.rg_main_menu, "field 'rgMenu'", RadioGroup.class);
    target.rbtHome = Utils.castView(Utils.findRequiredView(source, R.id.rbt_menu_home, "field 'rbtHome'"), R.id.rbt_menu_home, "field 'rbtHome'", RadioButton.class);
    target.rbtDevice = Utils.castView(Utils.findRequiredView(source, R.id.rb_menu_device, "field 'rbtDevice'"), R.id.rb_menu_device, "field 'rbtDevice'", RadioButton.class);
    target.rbtEnergyUnit = Utils.castView(Utils.findRequiredView(source, R.id.rb_menu_energy_unit, "field 'rbtEnergyUnit'"), R.id.rb_menu_energy_unit, "field 'rbtEnergyUnit'", RadioButton.class);
    // This tab is cast to the custom AppRadioButton, matching its field type, unlike the other
    // tabs.
    target.rbtCheckManage = Utils.castView(Utils.findRequiredView(source, R.id.rb_menu_check_manage, "field 'rbtCheckManage'"), R.id.rb_menu_check_manage, "field 'rbtCheckManage'", AppRadioButton.class);
    target.rbtMine = Utils.castView(Utils.findRequiredView(source, R.id.rb_menu_mine, "field 'rbtMine'"), R.id.rb_menu_mine, "field 'rbtMine'", RadioButton.class);
    target.rbtPay = Utils.castView(Utils.findRequiredView(source, R.id.rb_menu_pay, "field 'rbtPay'"), R.id.rb_menu_pay, "field 'rbtPay'", RadioButton.class);
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // then calls the activity's handler.
    Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.ibt_toobar_right, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
