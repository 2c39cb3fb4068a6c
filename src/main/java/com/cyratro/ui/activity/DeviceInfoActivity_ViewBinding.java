/*
 * Binds DeviceInfoActivity's indicator, pager and right toolbar button from the inflated layout,
 * after the base binding has run. Both toolbar buttons get debouncing listeners that call
 * onViewClick, which tells them apart by id. A missing id or a view of the wrong class fails at
 * bind time.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public  class DeviceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
    super(target, source);

    target.magicIndicator = Utils.castView(Utils.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    View view;
    // The same view instance is stored as ibtRight and given the click listener, so icon changes
    // and clicks act on one button.
    view = Utils.findRequiredView(source, R.id.ibt_toobar_right, "field 'ibtRight' and method 'onViewClick'");
    target.ibtRight = Utils.castView(view, R.id.ibt_toobar_right, "field 'ibtRight'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The left button is looked up only to attach its listener; no field holds it here.
    view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
