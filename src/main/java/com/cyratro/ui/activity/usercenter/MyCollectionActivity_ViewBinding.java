/*
 * Binds the refresh layout, tab indicator and ViewPager2 onto the collection activity after the
 * base binding runs. Each field is found in the source view by its id and cast to its expected
 * type. The lookup fails, naming the field, if the view is missing or has another type.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class MyCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        super(target, source);

        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'layoutRefresh'"), R.id.refresh_layout, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }
}
