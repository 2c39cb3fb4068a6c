/*
 * Connects AuditPersonActivity to its layout. Each of the five bound views is looked up as
 * required and cast to its field type. The confirm, title-hide and search buttons are all routed
 * to onViewClick, which tells them apart by view id. DebouncingOnClickListener drops a click that
 * comes right after another, in addition to the activity's own canClick check.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuditPersonActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public AuditPersonActivity_ViewBinding(final AuditPersonActivity target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws with the quoted field name if the id is missing from the layout.
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.recyclerOrg = Utils.castView(Utils.findRequiredView(source, R.id.recycler_org, "field 'recyclerOrg'"), R.id.recycler_org, "field 'recyclerOrg'", RecyclerView.class);
        target.recyclerAuditor = Utils.castView(Utils.findRequiredView(source, R.id.recycler_auditor, "field 'recyclerAuditor'"), R.id.recycler_auditor, "field 'recyclerAuditor'", RecyclerView.class);
        target.tvSelectCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount'"), R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.flowLayout = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        // The one view variable is reused for each button, and every listener simply forwards the
        // clicked view to onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_btn_right, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_hide, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibt_right_btn, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });


    }

}
