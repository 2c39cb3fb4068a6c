/*
 * Wires SettingActivity's views in the ButterKnife style. The language and password rows are
 * looked up, stored on the activity and given click listeners; the back button and privacy row get
 * listeners only. Every listener is a DebouncingOnClickListener forwarding to onViewClick, which
 * tells the views apart by id.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.layoutLaunguage, "field 'layoutLaunguage' and method 'onViewClick'");
        // Stored as a plain View, so no cast check is needed.
        target.layoutLaunguage = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });


        view = Utils.findRequiredView(source, R.id.layoutModifyPsw, "field 'layoutModifyPsw' and method 'onViewClick'");
        target.layoutModifyPsw = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // Back is looked up by ibt_toolbar_left and handed to onViewClick like the rows.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });

        // The privacy row has no field; its click is the only thing bound.
        view = Utils.findRequiredView(source, R.id.layoutPermissonAndPrivay, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }

        });
    }

}
