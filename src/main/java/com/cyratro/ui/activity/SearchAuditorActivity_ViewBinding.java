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

import com.cyratro.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of SearchAuditorActivity. Every lookup is required, so a
 * missing view makes binding throw instead of leaving a field null.
 */
public class SearchAuditorActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public SearchAuditorActivity_ViewBinding(SearchAuditorActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);

        target.layoutSearchResult = Utils.castView(
                Utils.findRequiredView(source, 2131296845, "field 'layoutSearchResult'"),
                2131296845,
                "field 'layoutSearchResult'",
                ViewGroup.class
        );
        target.layoutTopSearch = Utils.castView(
                Utils.findRequiredView(source, 2131296844, "field 'layoutTopSearch'"),
                2131296844,
                "field 'layoutTopSearch'",
                ViewGroup.class
        );
        target.layoutHistory = Utils.castView(
                Utils.findRequiredView(source, 2131296794, "field 'layoutHistory'"),
                2131296794,
                "field 'layoutHistory'",
                ViewGroup.class
        );
        target.recycler = Utils.castView(
                Utils.findRequiredView(source, 2131297081, "field 'recycler'"),
                2131297081,
                "field 'recycler'",
                RecyclerView.class
        );
        target.flowLayout = Utils.castView(
                Utils.findRequiredView(source, 2131296574, "field 'flowLayout'"),
                2131296574,
                "field 'flowLayout'",
                TagFlowLayout.class
        );
        target.etContent = Utils.castView(
                Utils.findRequiredView(source, 2131296540, "field 'etContent'"),
                2131296540,
                "field 'etContent'",
                EditText.class
        );

        // This view is both a field and a click target, so it is found once and used for both the
        // cast and the listener.
        View ibtDeleteText = Utils.findRequiredView(source, 2131296657, "field 'ibtDeleteText' and method 'onViewClick'");
        target.ibtDeleteText = Utils.castView(ibtDeleteText, 2131296657, "field 'ibtDeleteText'", ImageButton.class);
        // A debouncing listener ignores a repeat click that arrives before the previous one is
        // handled. All click targets go to onViewClick, which switches on the view id, so the ids
        // here must match its cases.
        ibtDeleteText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.layoutRefresh = Utils.castView(
                Utils.findRequiredView(source, 2131296837, "field 'layoutRefresh'"),
                2131296837,
                "field 'layoutRefresh'",
                SmartRefreshLayout.class
        );
        target.tvSelectCount = Utils.castView(
                Utils.findRequiredView(source, 2131297720, "field 'tvSelectCount'"),
                2131297720,
                "field 'tvSelectCount'",
                TextView.class
        );

        // This view, like the two after it, is only a click target and has no field.
        Utils.findRequiredView(source, 2131296656, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        Utils.findRequiredView(source, 2131297386, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        Utils.findRequiredView(source, 2131296383, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }
}
