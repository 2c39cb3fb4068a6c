/*
 * Binder that fills DataSelectDialog's recycler, flow layout, title and scroll container from the
 * source view, and routes clicks on the cancel and confirm buttons to onViewClick.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cyratro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectDialog_ViewBinding implements Unbinder {
    @UiThread
    public DataSelectDialog_ViewBinding(DataSelectDialog target, View source) {
        // Every id is required: a missing view, or a view of another type, throws an error with
        // the field name in the message.
        target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler_data_select, "field 'recycler'"), R.id.recycler_data_select, "field 'recycler'", RecyclerView.class);
        target.flowLayout = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout_select, "field 'flowLayout'"), R.id.flow_layout_select, "field 'flowLayout'", TagFlowLayout.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_flow_layout, "field 'layoutFlowLayout'"), R.id.layout_flow_layout, "field 'layoutFlowLayout'", NestedScrollView.class);
        // DebouncingOnClickListener ignores repeat clicks until a re-enable it posts to the main
        // thread runs, so a fast double tap on confirm calls onViewClick once.
        Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);            }
        });
        Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);            }
        });
    }

    /**
     * unbind neither clears the fields nor removes the click listeners.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
