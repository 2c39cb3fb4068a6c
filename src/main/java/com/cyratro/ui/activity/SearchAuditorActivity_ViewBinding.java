/*
 * Connects the search auditor layout to SearchAuditorActivity. It looks up each view by id, checks
 * its type, and stores it in the activity field with the matching name. It then routes clicks on
 * four controls to the activity's onViewClick. The base binding runs first. A required view that
 * is absent or of another class stops the binding with an error that names the field or method in
 * the description string.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each castView target class must match the type of the activity field it fills.
 */
public class SearchAuditorActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public SearchAuditorActivity_ViewBinding(SearchAuditorActivity target, View source) {
        // Binds the views handled by the base activity before this screen's own fields.
        super(target, source);

        target.layoutSearchResult = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_search_result, "field 'layoutSearchResult'"),
                R.id.layout_search_result,
                "field 'layoutSearchResult'",
                ViewGroup.class
        );
        target.layoutTopSearch = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_top_search, "field 'layoutTopSearch'"),
                R.id.layout_top_search,
                "field 'layoutTopSearch'",
                ViewGroup.class
        );
        target.layoutHistory = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'"),
                R.id.layout_history,
                "field 'layoutHistory'",
                ViewGroup.class
        );
        target.recycler = Utils.castView(
                Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"),
                R.id.recycler,
                "field 'recycler'",
                RecyclerView.class
        );
        target.flowLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'"),
                R.id.flow_layout,
                "field 'flowLayout'",
                TagFlowLayout.class
        );
        target.etContent = Utils.castView(
                Utils.findRequiredView(source, R.id.et_search_content, "field 'etContent'"),
                R.id.et_search_content,
                "field 'etContent'",
                EditText.class
        );

        // Looked up once and used for both the field and the click handler, which is why its
        // description names both.
        View ibtDeleteText = Utils.findRequiredView(source, R.id.ibt_delete_text, "field 'ibtDeleteText' and method 'onViewClick'");
        target.ibtDeleteText = Utils.castView(ibtDeleteText, R.id.ibt_delete_text, "field 'ibtDeleteText'", ImageButton.class);
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap calls onViewClick once.
        ibtDeleteText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.layoutRefresh = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"),
                R.id.layout_refresh,
                "field 'layoutRefresh'",
                SmartRefreshLayout.class
        );
        target.tvSelectCount = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount'"),
                R.id.tv_select_count,
                "field 'tvSelectCount'",
                TextView.class
        );

        // The clear-history, cancel and confirm controls get only click handlers, with no field on
        // the activity.
        Utils.findRequiredView(source, R.id.ibt_clear_history, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // The confirm button is bound last; its click returns the selection through onViewClick.
        Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
}
