/*
 * Binds AnalysisActivity's indicator and pager fields to their views by id, after the base
 * binding, and routes toolbar back clicks to onViewClick through a debouncing listener.
 */
package com.cyratro.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public AnalysisActivity_ViewBinding(AnalysisActivity target, View source) {
        super(target, source);
        // Both lookups throw if the id is missing or the view has another type, so the layout must
        // hold a MagicIndicator and a ViewPager2 under these ids.
        target.magicIndicator = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.magicIndicator, "field 'magicIndicator'"), R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        View view;
        // Bound only for its click, so the back button gets no field here.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
}
