/*
 * Binds SearchActivity's view fields and click handlers from the inflated layout, after the base
 * class binding has run on the UI thread. Each view is fetched with findRequiredView, which fails
 * with the given description if the id is absent, and is then cast to the field's declared type.
 * The delete-text, clear-history and cancel views each get a DebouncingOnClickListener that
 * forwards to onViewClick, which tells them apart by id. The last two are looked up only for their
 * listeners and are stored in no field.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View view) {
        super(target, view);

        target.layoutSearchResult = Utils.castView(Utils.findRequiredView(view, R.id.layout_search_result, "field 'layoutSearchResult'"), R.id.layout_search_result, "field 'layoutSearchResult'", ViewGroup.class);
        target.layoutTopSearch = Utils.castView(Utils.findRequiredView(view, R.id.layout_top_search, "field 'layoutTopSearch'"), R.id.layout_top_search, "field 'layoutTopSearch'", ViewGroup.class);
        target.layoutHistory = Utils.castView(Utils.findRequiredView(view, R.id.layout_history, "field 'layoutHistory'"), R.id.layout_history, "field 'layoutHistory'", ViewGroup.class);
        target.recycler = Utils.castView(Utils.findRequiredView(view, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.flowLayout = Utils.castView(Utils.findRequiredView(view, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
        target.etContent = Utils.castView(Utils.findRequiredView(view, R.id.et_search_content, "field 'etContent'"), R.id.et_search_content, "field 'etContent'", EditText.class);

        // ibtDeleteText is both a field and a click target, so one lookup serves both and its
        // description names the field and the method.
        View view2 = Utils.findRequiredView(view, R.id.ibt_delete_text, "field 'ibtDeleteText' and method 'onViewClick'");
        target.ibtDeleteText = Utils.castView(view2, R.id.ibt_delete_text, "field 'ibtDeleteText'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // view2 is reused for each click-only view, since nothing else keeps a reference to them.
        view2 = Utils.findRequiredView(view, R.id.ibt_clear_history, "method 'onViewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

    }
}
