/*
 * Butter Knife binding that fills indicator and viewPager of ConsumptionCostInfoActivity from the
 * inflated view, after the base binding. A missing id or a wrong view type throws at bind time.
 */
package com.cyratro.ui.activity.pay;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConsumptionCostInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public ConsumptionCostInfoActivity_ViewBinding(ConsumptionCostInfoActivity target, View source) {
    super(target, source);
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }
}
