package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binding for DataSelectDialog. Both click targets are required views, and a missing one fails at
 * bind time.
 */
public class DataSelectDialog_ViewBinding implements Unbinder {
    @UiThread
    public DataSelectDialog_ViewBinding(DataSelectDialog target, View source) {
        target.recycler = Utils.castView(Utils.findRequiredView(source, 2131297101, "field 'recycler'"), 2131297101, "field 'recycler'", RecyclerView.class);
        target.flowLayout = Utils.castView(Utils.findRequiredView(source, 2131296576, "field 'flowLayout'"), 2131296576, "field 'flowLayout'", TagFlowLayout.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, 2131297766, "field 'tvTitle'"), 2131297766, "field 'tvTitle'", TextView.class);
        target.layoutFlowLayout = Utils.castView(Utils.findRequiredView(source, 2131296790, "field 'layoutFlowLayout'"), 2131296790, "field 'layoutFlowLayout'", NestedScrollView.class);
        // Both listeners route to onViewClick, which branches on the clicked view's id.
        Utils.findRequiredView(source, 2131296371, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);            }
        });
        Utils.findRequiredView(source, 2131296383, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);            }
        });
    }

    /**
     * Empty, so the click listeners stay attached and the fields stay set after unbind.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
