/*
 * Binds the fragment's views by resource id and wires its clicks. Each view is found in the given
 * root with Utils.findRequiredView, cast to the field's declared type with Utils.castView, and
 * assigned straight to the fragment's public field. rl_select_layout is both a field and a click
 * target, while iv_close is a click target only; both clicks go through DebouncingOnClickListener
 * to onViewClick, which toggles the drop-down list.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.chart.MyLineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RealTimeDataFragment_ViewBinding implements Unbinder {

    /**
     * Runs on the UI thread. A missing view, or one of the wrong type, throws here with the
     * description string before any fragment code uses the fields.
     */
    @UiThread
    public RealTimeDataFragment_ViewBinding(RealTimeDataFragment realTimeDataFragment, View view) {
        realTimeDataFragment.tvItem1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_item1, "field 'tvItem1'"), R.id.tv_item1, "field 'tvItem1'", TextView.class);
        realTimeDataFragment.tvItem2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_item2, "field 'tvItem2'"), R.id.tv_item2, "field 'tvItem2'", TextView.class);
        realTimeDataFragment.tvItem3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_item3, "field 'tvItem3'"), R.id.tv_item3, "field 'tvItem3'", TextView.class);
        realTimeDataFragment.tvUnit = Utils.castView(Utils.findRequiredView(view, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'", TextView.class);
        realTimeDataFragment.ivBlue = Utils.castView(Utils.findRequiredView(view, R.id.iv_blue, "field 'ivBlue'"), R.id.iv_blue, "field 'ivBlue'", ImageView.class);
        realTimeDataFragment.ivYellow = Utils.castView(Utils.findRequiredView(view, R.id.iv_yellow, "field 'ivYellow'"), R.id.iv_yellow, "field 'ivYellow'", ImageView.class);
        realTimeDataFragment.ivGreen = Utils.castView(Utils.findRequiredView(view, R.id.iv_green, "field 'ivGreen'"), R.id.iv_green, "field 'ivGreen'", ImageView.class);
        realTimeDataFragment.chart = Utils.castView(Utils.findRequiredView(view, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyLineChart.class);
        realTimeDataFragment.layoutChart = Utils.castView(Utils.findRequiredView(view, R.id.layout_chart, "field 'layoutChart'"), R.id.layout_chart, "field 'layoutChart'", ConstraintLayout.class);
        realTimeDataFragment.tvCurrSelect = Utils.castView(Utils.findRequiredView(view, R.id.tv_curr_select, "field 'tvCurrSelect'"), R.id.tv_curr_select, "field 'tvCurrSelect'", TextView.class);
        realTimeDataFragment.ivTriangle = Utils.castView(Utils.findRequiredView(view, R.id.iv_triangle, "field 'ivTriangle'"), R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
        // The description names both the field and the method, so an error for a missing view
        // reports both of its uses.
        View rlSelectLayoutView = Utils.findRequiredView(view, R.id.rl_select_layout, "field 'rlSelectLayout' and method 'onViewClick'");
        realTimeDataFragment.rlSelectLayout = Utils.castView(rlSelectLayoutView, R.id.rl_select_layout, "field 'rlSelectLayout'", RelativeLayout.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap toggles the list only once.
        rlSelectLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                realTimeDataFragment.onViewClick(view);
            }
        });
        realTimeDataFragment.lvSelect = Utils.castView(Utils.findRequiredView(view, R.id.lv_select, "field 'lvSelect'"), R.id.lv_select, "field 'lvSelect'", RecyclerView.class);
        realTimeDataFragment.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        realTimeDataFragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        realTimeDataFragment.indicator = Utils.castView(Utils.findRequiredView(view, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        realTimeDataFragment.groupSelectData = Utils.castView(Utils.findRequiredView(view, R.id.group_select_data, "field 'groupSelectData'"), R.id.group_select_data, "field 'groupSelectData'", Group.class);
        realTimeDataFragment.group1 = Utils.castView(Utils.findRequiredView(view, R.id.group1, "field 'group1'"), R.id.group1, "field 'group1'", Group.class);
        realTimeDataFragment.group2 = Utils.castView(Utils.findRequiredView(view, R.id.group2, "field 'group2'"), R.id.group2, "field 'group2'", Group.class);
        realTimeDataFragment.group3 = Utils.castView(Utils.findRequiredView(view, R.id.group3, "field 'group3'"), R.id.group3, "field 'group3'", Group.class);
        // iv_close is not stored in any field; only the view holds its listener.
        Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                realTimeDataFragment.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
