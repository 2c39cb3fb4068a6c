/*
 * Looks up each required view of the fragment's layout by id, casts it to the field's type and
 * stores it on the fragment. The same view objects get debounced click listeners that all call
 * onViewClick, on four views: the granularity label, the arrow, the overlay and tv_currt. A
 * missing view or a view of the wrong type stops the binding with an error that names the
 * description string passed in. unbind releases nothing, so the fields and listeners stay set.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cyratro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManualDeclareFragment_ViewBinding implements Unbinder {

    /**
     * Runs with the inflated root view, on the UI thread as the annotation requires, and fills the
     * fragment's fields before any of its setup code reads them.
     */
    @UiThread
    public ManualDeclareFragment_ViewBinding(final ManualDeclareFragment target, View source) {
        View view;
        // The description names both the field and the method, so an error for a missing view says
        // which ones depend on it.
        view = Utils.findRequiredView(source, R.id.tv_curr_time_select, "field 'tvCurrTimeSelect' and method 'onViewClick'");
        target.tvCurrTimeSelect = Utils.castView(view, R.id.tv_curr_time_select, "field 'tvCurrTimeSelect'", TextView.class);
        // Debouncing means a second tap in quick succession does not reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_time_triangle, "field 'ivTimeTriangle' and method 'onViewClick'");
        target.ivTimeTriangle = Utils.castView(view, R.id.iv_time_triangle, "field 'ivTimeTriangle'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.top_select_layout, "field 'topSelectLayout' and method 'onViewClick'");
        target.topSelectLayout = Utils.castView(view, R.id.top_select_layout, "field 'topSelectLayout'", ConstraintLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Views that take no clicks are only looked up, cast and assigned.
        target.recyclerTypeList = Utils.castView(Utils.findRequiredView(source, R.id.recycler_type_list, "field 'recyclerTypeList'"), R.id.recycler_type_list, "field 'recyclerTypeList'", RecyclerView.class);
        target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
        target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.recycler = Utils.castView(Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.groupSelectData = Utils.castView(Utils.findRequiredView(source, R.id.group_select_data, "field 'groupSelectData'"), R.id.group_select_data, "field 'groupSelectData'", Group.class);
        target.tvNoData = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // tv_currt has no field and only forwards clicks, which onViewClick handles like the label
        // and the arrow.
        view = Utils.findRequiredView(source, R.id.tv_currt, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * No view references or listeners are cleared, so the fragment keeps its bound views after
     * unbind.
     */
    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
