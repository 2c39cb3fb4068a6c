/*
 * Binds AboutUsActivity's views after the base binding has run. It finds layout_policy,
 * ibt_toolbar_left and btn_version in the source view and stores layout_policy on the target.
 * Clicks on all three go to target.onViewClick through DebouncingOnClickListener.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        super(target, source);
        View view;
        // findRequiredView throws if the layout lacks this id. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.layout_policy, "field \'layoutPolicy\' and method \'onViewClick\'");
        target.layoutPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method \'onViewClick\'");
        // The toolbar back button gets no field here. Only its click is routed to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_version, "method \'onViewClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
    }
}
