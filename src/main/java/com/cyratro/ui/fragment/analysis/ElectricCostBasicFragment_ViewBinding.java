/*
 * Binds each view field of ElectricCostBasicFragment from the inflated layout. Each field is
 * looked up by id with findRequiredView and cast to the field's type, so a missing or wrongly
 * typed view fails while binding rather than at first use.
 */
package com.cyratro.ui.fragment.analysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.ui.view.chart.MyBarChart;

public class ElectricCostBasicFragment_ViewBinding implements Unbinder {
    @UiThread
    public ElectricCostBasicFragment_ViewBinding(ElectricCostBasicFragment target, View source) {
        // clearData and showDataWidth use chart without a null check, so this lookup must succeed.
        target.chart = Utils.castView(Utils.findRequiredView(source, R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyBarChart.class);
        // showDataWidth sets the layout manager and adapter on this list on every load.
        target.recyclerContent = Utils.castView(Utils.findRequiredView(source, R.id.recycler_content, "field 'recyclerContent'"), R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
        target.tvAdvice = Utils.castView(Utils.findRequiredView(source, R.id.tv_advice, "field 'tvAdvice'"), R.id.tv_advice, "field 'tvAdvice'", TextView.class);
        // setContentVisible shows and hides the chart and table together through this group.
        target.groupContent = Utils.castView(Utils.findRequiredView(source, R.id.group_content, "field 'groupContent'"), R.id.group_content, "field 'groupContent'", Group.class);
        // updateItemDescriptions, called from initViews, writes both labels, so they must be bound
        // before then.
        target.tvItemDesc1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_item_desc1, "field 'tvItemDesc1'"), R.id.tv_item_desc1, "field 'tvItemDesc1'", TextView.class);
        target.tvItemDesc2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_item_desc2, "field 'tvItemDesc2'"), R.id.tv_item_desc2, "field 'tvItemDesc2'", TextView.class);
        // initViews hands these four views to the DateRangeDialog, which attaches the start and
        // end clicks and shows the chosen dates.
        target.layoutStartTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time, "field 'layoutStartTime'", ViewGroup.class);
        target.layoutEndTime = Utils.castView(Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time, "field 'layoutEndTime'", ViewGroup.class);
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);

    }

    @Override
    public void unbind() {
        // The views go with the target; nothing else is held here.
    }
}
