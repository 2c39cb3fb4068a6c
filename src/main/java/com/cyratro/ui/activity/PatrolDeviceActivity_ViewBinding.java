/*
 * Binds the patrol device screen's recycler, save button and no-work text for
 * PatrolDeviceActivity. It also routes two clicks into onViewClick: both the save button and the
 * toolbar back button get debouncing listeners, and onViewClick tells them apart by view id.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PatrolDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public PatrolDeviceActivity_ViewBinding(final PatrolDeviceActivity target, View source) {
        super(target, source);

        View view;
        target.recycler = Utils.castView(Utils.findRequiredView(source,
                R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
        // A single lookup serves both the btSave field and its click binding, which is why its
        // description names both.
        view = Utils.findRequiredView(source, R.id.bt_save,
                "field 'btSave' and method 'onViewClick'");
        target.btSave = Utils.castView(view,
                R.id.bt_save, "field 'btSave'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClick(source);
            }
        });
        target.tvNoWorkText = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_no_work_text, "field 'tvNoWorkText'"), R.id.tv_no_work_text, "field 'tvNoWorkText'",
                TextView.class);
        // The toolbar back button has no field of its own here; it is bound only for its click,
        // which finishes the activity.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left,
                "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClick(source);
            }
        });
    }
}
