/*
 * Binds AlarmCenterActivity's indicator and viewPager after the base binding. Each view is found
 * by id in the source layout and cast to MagicIndicator or ViewPager2. A missing id or a view of
 * another type throws before the field is set.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class AlarmCenterActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public AlarmCenterActivity_ViewBinding(AlarmCenterActivity target, View source) {
        super(target, source);

        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    }
}
