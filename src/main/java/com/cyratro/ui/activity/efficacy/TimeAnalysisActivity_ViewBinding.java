/*
 * Connects TimeAnalysisActivity's view fields to views in its inflated layout and wires the
 * full-screen control's click to the activity. The constructor first lets BaseActivity_ViewBinding
 * bind the base fields. It then looks up each id under source, casts the view to the field's type
 * and assigns it straight into the target. A required lookup throws if the id is absent and a cast
 * throws if the view has another type, so every id and view class here must match the layout file.
 */
package com.cyratro.ui.activity.efficacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimeAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Marked for the UI thread, since it reads views and sets listeners.
     */
    @UiThread
    public TimeAnalysisActivity_ViewBinding(TimeAnalysisActivity target, View source) {
        // Runs before this screen's own lookups, so a missing base view fails here first.
        super(target, source);

        // Utils.findRequiredView throws IllegalStateException when the id is not under source, and
        // Utils.castView then checks the view against the given class.
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.recyclerPieDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_pie_desc, "field 'recyclerPieDesc'"), R.id.recycler_pie_desc, "field 'recyclerPieDesc'", RecyclerView.class);
        // The pie chart and its description list are separate views; groupPie below is a
        // ConstraintLayout Group, which sets visibility on all of its referenced views at once.
        target.chartPie = Utils.castView(Utils.findRequiredView(source, R.id.chart_pie, "field 'chartPie'"), R.id.chart_pie, "field 'chartPie'", PieChart.class);
        target.groupPie = Utils.castView(Utils.findRequiredView(source, R.id.group_pie, "field 'groupPie'"), R.id.group_pie, "field 'groupPie'", Group.class);
        target.tvNoDataInPie = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_data_in_pie, ""), R.id.tv_no_data_in_pie, "", TextView.class);
        // Only the RadioGroup field is bound here; no checked-change handling is attached in this
        // constructor.
        target.rgJFPG = Utils.castView(Utils.findRequiredView(source, R.id.rg_jfpg, ""), R.id.rg_jfpg, "", RadioGroup.class);
        target.tvSelectJFPGMonth = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_jfpg_month, "field 'tvSelectJFPGMonth'"), R.id.tv_select_jfpg_month, "field 'tvSelectJFPGMonth'", TextView.class);
        // The horizontal bar chart uses the library's own chart class, while the line and bar
        // charts below are bound as the app's MyLineChart and MyBarChart types.
        target.chartHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.chart_horizontal, "field 'chartHorizontal'"), R.id.chart_horizontal, "field 'chartHorizontal'", HorizontalBarChart.class);
        target.tvMoM = Utils.castView(Utils.findRequiredView(source, R.id.tv_mom, ""), R.id.tv_mom, "", TextView.class);
        // Each value text view is bound apart from its label, so label and value can be set
        // separately.
        target.tvMoMValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_mom_value, "field 'tvMoMValue'"), R.id.tv_mom_value, "field 'tvMoMValue'", TextView.class);
        target.tvYoY = Utils.castView(Utils.findRequiredView(source, R.id.tv_yoy, ""), R.id.tv_yoy, "", TextView.class);
        target.tvYoYValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_yoy_value, "field 'tvYoYValue'"), R.id.tv_yoy_value, "field 'tvYoYValue'", TextView.class);
        target.groupHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.group_horizontal, "field 'groupHorizontal'"), R.id.group_horizontal, "field 'groupHorizontal'", Group.class);
        target.tvSelectJFPGDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_jfpg_day, "field 'tvSelectJFPGDay'"), R.id.tv_select_jfpg_day, "field 'tvSelectJFPGDay'", TextView.class);
        target.chartLine = Utils.castView(Utils.findRequiredView(source, R.id.chart_line, "field 'chartLine'"), R.id.chart_line, "field 'chartLine'", MyLineChart.class);
        // The pop containers are cast only to ViewGroup, so any ViewGroup subclass in the layout
        // satisfies the cast.
        target.layoutPopContainerLine = Utils.castView(Utils.findRequiredView(source, R.id.layout_pop_container_line, "field 'layoutPopContainerLine'"), R.id.layout_pop_container_line, "field 'layoutPopContainerLine'", ViewGroup.class);
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // These fields take the raw View with no cast, so the layout may use any view class for
        // them.
        target.layoutEndTime = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'");
        target.layoutStartTime = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime'");
        target.layoutBarChart = Utils.castView(Utils.findRequiredView(source, R.id.layout_bar_chart, "field 'layoutBarChart'"), R.id.layout_bar_chart, "field 'layoutBarChart'", ViewGroup.class);
        target.groupBarChartContent = Utils.findRequiredView(source, R.id.group_bar_chart_content, "field 'groupBarChartContent'");
        // Field and id names differ here: recyclerBarChartDesc binds R.id.recycler_chart_desc and
        // chartBar binds R.id.chart_bar_fee, so renaming either id must also be done here.
        target.recyclerBarChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_chart_desc, "field 'recyclerBarChartDesc'"), R.id.recycler_chart_desc, "field 'recyclerBarChartDesc'", RecyclerView.class);
        target.chartBar = Utils.castView(Utils.findRequiredView(source, R.id.chart_bar_fee, "field 'chartBar'"), R.id.chart_bar_fee, "field 'chartBar'", MyBarChart.class);
        target.tvNodataInChart = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_in_chart, "field 'tvNodataInChart'"), R.id.tv_nodata_in_chart, "field 'tvNodataInChart'", TextView.class);
        target.layoutPopContainerBar = Utils.castView(Utils.findRequiredView(source, R.id.layout_pop_container_bar, "field 'layoutPopContainerBar'"), R.id.layout_pop_container_bar, "field 'layoutPopContainerBar'", ViewGroup.class);
        // groupTable binds R.id.group_table_content as a plain View.
        target.groupTable = Utils.findRequiredView(source, R.id.group_table_content, "field 'groupTable'");
        target.recyclerTable = Utils.castView(Utils.findRequiredView(source, R.id.recycler_table, "field 'recyclerTable'"), R.id.recycler_table, "field 'recyclerTable'", RecyclerView.class);
        target.tvNodataLine = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_line, "field 'tvNodataLine'"), R.id.tv_nodata_line, "field 'tvNodataLine'", TextView.class);
        target.tvNodataHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_horizontal, "field 'tvNodataHorizontal'"), R.id.tv_nodata_horizontal, "field 'tvNodataHorizontal'", TextView.class);
        target.tvMax = Utils.castView(Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax'"), R.id.tv_max, "field 'tvMax'", TextView.class);
        target.tvMin = Utils.castView(Utils.findRequiredView(source, R.id.tv_min, "field 'tvMin'"), R.id.tv_min, "field 'tvMin'", TextView.class);
        target.ivArrowMom = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_mom, "field 'ivArrowMom'"), R.id.iv_arrow_mom, "field 'ivArrowMom'", ImageView.class);
        target.ivArrowYoy = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow_yoy, "field 'ivArrowYoy'"), R.id.iv_arrow_yoy, "field 'ivArrowYoy'", ImageView.class);
        target.layoutMaxMin = Utils.castView(Utils.findRequiredView(source, R.id.layout_max_min, "field 'layoutMaxMin'"), R.id.layout_max_min, "field 'layoutMaxMin'", ViewGroup.class);

        View view;
        // The full-screen control is looked up only to attach its listener, and gets no field in
        // the target.
        view = Utils.findRequiredView(source, R.id.tvCommonFullScreen, "method 'onViewClick'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }
}
