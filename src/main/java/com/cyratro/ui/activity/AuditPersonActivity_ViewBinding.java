package com.cyratro.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AuditPersonActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public AuditPersonActivity_ViewBinding(final AuditPersonActivity target, View source) {
        super(target, source);

        View view;
        target.layoutRefresh = l.c_2.a(l.c_2.b(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.recyclerOrg = l.c_2.a(l.c_2.b(source, R.id.recycler_org, "field 'recyclerOrg'"), R.id.recycler_org, "field 'recyclerOrg'", RecyclerView.class);
        target.recyclerAuditor = l.c_2.a(l.c_2.b(source, R.id.recycler_auditor, "field 'recyclerAuditor'"), R.id.recycler_auditor, "field 'recyclerAuditor'", RecyclerView.class);
        target.tvSelectCount = l.c_2.a(l.c_2.b(source, R.id.tv_select_count, "field 'tvSelectCount'"), R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.flowLayout = l.c_2.a(l.c_2.b(source, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        // All three click targets share one handler, which branches on the clicked view's id.
        view = l.c_2.b(source, R.id.tv_btn_right, "method 'onViewClick'");
        view.setOnClickListener(new l.b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = l.c_2.b(source, R.id.title_hide, "method 'onViewClick'");
        view.setOnClickListener(new l.b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = l.c_2.b(source, R.id.ibt_right_btn, "method 'onViewClick'");
        view.setOnClickListener(new l.b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClick(clicked);
            }
        });


    }

}
