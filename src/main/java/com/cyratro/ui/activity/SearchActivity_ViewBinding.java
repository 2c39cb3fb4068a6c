package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects SearchActivity's fields and click handler to views in its layout. The text passed with
 * each id names the field or method it feeds.
 */
public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View view) {
        // The base binding runs first, before this class binds its own views.
        super(target, view);

        target.layoutSearchResult = Utils.castView(Utils.findRequiredView(view, 2131296845, "field 'layoutSearchResult'"), 2131296845, "field 'layoutSearchResult'", ViewGroup.class);
        target.layoutTopSearch = Utils.castView(Utils.findRequiredView(view, 2131296844, "field 'layoutTopSearch'"), 2131296844, "field 'layoutTopSearch'", ViewGroup.class);
        target.layoutHistory = Utils.castView(Utils.findRequiredView(view, 2131296794, "field 'layoutHistory'"), 2131296794, "field 'layoutHistory'", ViewGroup.class);
        target.recycler = Utils.castView(Utils.findRequiredView(view, 2131297081, "field 'recycler'"), 2131297081, "field 'recycler'", RecyclerView.class);
        target.flowLayout = Utils.castView(Utils.findRequiredView(view, 2131296574, "field 'flowLayout'"), 2131296574, "field 'flowLayout'", TagFlowLayout.class);
        target.etContent = Utils.castView(Utils.findRequiredView(view, 2131296540, "field 'etContent'"), 2131296540, "field 'etContent'", EditText.class);

        // The delete-text button is both kept in a field and sent to onViewClick.
        View view2 = Utils.findRequiredView(view, 2131296657, "field 'ibtDeleteText' and method 'onViewClick'");
        target.ibtDeleteText = Utils.castView(view2, 2131296657, "field 'ibtDeleteText'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // These views are click-only. onViewClick dispatches on the clicked view's id, so an id
        // missing from its switch does nothing.
        view2 = Utils.findRequiredView(view, 2131296656, "method 'onViewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view2 = Utils.findRequiredView(view, 2131297386, "method 'onViewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

    }
}
