/*
 * Binds the power-factor screen's views and its one click handler for PFAnalysisActivity. The
 * constructor runs the base binding, then looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Last, it gives the toolbar back button a debouncing
 * listener that forwards to onViewClick.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyLineChart;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PFAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public PFAnalysisActivity_ViewBinding(final PFAnalysisActivity target, View source) {
        // The base binding runs first, before this activity's own fields are assigned.
        super(target, source);

        View view;
        // The description strings appear only in the exception thrown when a view is missing or
        // has the wrong type; ButterKnife's findRequiredView throws instead of returning null.
        target.chart = Utils.castView(Utils.findRequiredView(source,
                R.id.chart, "field 'chart'"), R.id.chart, "field 'chart'", MyLineChart.class);
        target.recyclerContent = Utils.castView(Utils.findRequiredView(source,
                R.id.recycler_content, "field 'recyclerContent'"), R.id.recycler_content,
                "field 'recyclerContent'", RecyclerView.class);
        target.tvAdvice = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_advice, "field 'tvAdvice'"), R.id.tv_advice, "field 'tvAdvice'", TextView.class);
        target.groupContent = Utils.castView(Utils.findRequiredView(source,
                R.id.group_content, "field 'groupContent'"), R.id.group_content, "field 'groupContent'",
                Group.class);
        target.tvItemDesc1 = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_item_desc_1, "field 'tvItemDesc1'"), R.id.tv_item_desc_1, "field 'tvItemDesc1'",
                TextView.class);
        target.tvItemDesc2 = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_item_desc_2, "field 'tvItemDesc2'"), R.id.tv_item_desc_2, "field 'tvItemDesc2'",
                TextView.class);
        target.layoutStartTime = Utils.castView(Utils.findRequiredView(source,
                R.id.layout_start_time, "field 'layoutStartTime'"), R.id.layout_start_time,
                "field 'layoutStartTime'", ViewGroup.class);
        target.layoutEndTime = Utils.castView(Utils.findRequiredView(source,
                R.id.layout_end_time, "field 'layoutEndTime'"), R.id.layout_end_time,
                "field 'layoutEndTime'", ViewGroup.class);
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'",
                TextView.class);
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'",
                TextView.class);
        // Only the left toolbar button gets a method binding; the debouncing listener drops
        // repeated taps that arrive before the next frame.
        view = Utils.findRequiredView(source, R.id.ibt_toolbar_left,
                "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClick(source);
            }
        });
    }
}
