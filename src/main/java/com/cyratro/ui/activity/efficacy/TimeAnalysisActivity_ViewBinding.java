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

import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimeAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    @UiThread
    public TimeAnalysisActivity_ViewBinding(TimeAnalysisActivity target, View source) {
        super(target, source);

        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, 2131296837, "field 'layoutRefresh'"), 2131296837, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.scrollview = Utils.castView(Utils.findRequiredView(source, 2131297160, "field 'scrollview'"), 2131297160, "field 'scrollview'", NestedScrollView.class);
        target.recyclerPieDesc = Utils.castView(Utils.findRequiredView(source, 2131297108, "field 'recyclerPieDesc'"), 2131297108, "field 'recyclerPieDesc'", RecyclerView.class);
        target.chartPie = Utils.castView(Utils.findRequiredView(source, 2131297005, "field 'chartPie'"), 2131297005, "field 'chartPie'", PieChart.class);
        target.groupPie = Utils.castView(Utils.findRequiredView(source, 2131296626, "field 'groupPie'"), 2131296626, "field 'groupPie'", Group.class);
        target.tvNoDataInPie = Utils.castView(Utils.findRequiredView(source, 2131297632, ""), 2131297632, "", TextView.class);
        target.rgJFPG = Utils.castView(Utils.findRequiredView(source, 2131297126, ""), 2131297126, "", RadioGroup.class);
        target.tvSelectJFPGMonth = Utils.castView(Utils.findRequiredView(source, 2131297723, "field 'tvSelectJFPGMonth'"), 2131297723, "field 'tvSelectJFPGMonth'", TextView.class);
        target.chartHorizontal = Utils.castView(Utils.findRequiredView(source, 2131296429, "field 'chartHorizontal'"), 2131296429, "field 'chartHorizontal'", HorizontalBarChart.class);
        target.tvMoM = Utils.castView(Utils.findRequiredView(source, 2131297596, ""), 2131297596, "", TextView.class);
        target.tvMoMValue = Utils.castView(Utils.findRequiredView(source, 2131297597, "field 'tvMoMValue'"), 2131297597, "field 'tvMoMValue'", TextView.class);
        target.tvYoY = Utils.castView(Utils.findRequiredView(source, 2131297812, ""), 2131297812, "", TextView.class);
        target.tvYoYValue = Utils.castView(Utils.findRequiredView(source, 2131297813, "field 'tvYoYValue'"), 2131297813, "field 'tvYoYValue'", TextView.class);
        target.groupHorizontal = Utils.castView(Utils.findRequiredView(source, 2131296614, "field 'groupHorizontal'"), 2131296614, "field 'groupHorizontal'", Group.class);
        target.tvSelectJFPGDay = Utils.castView(Utils.findRequiredView(source, 2131297722, "field 'tvSelectJFPGDay'"), 2131297722, "field 'tvSelectJFPGDay'", TextView.class);
        target.chartLine = Utils.castView(Utils.findRequiredView(source, 2131296432, "field 'chartLine'"), 2131296432, "field 'chartLine'", MyLineChart.class);
        target.layoutPopContainerLine = Utils.castView(Utils.findRequiredView(source, 2131296835, "field 'layoutPopContainerLine'"), 2131296835, "field 'layoutPopContainerLine'", ViewGroup.class);
        target.tvStartTime = Utils.castView(Utils.findRequiredView(source, 2131297732, "field 'tvStartTime'"), 2131297732, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.castView(Utils.findRequiredView(source, 2131297532, "field 'tvEndTime'"), 2131297532, "field 'tvEndTime'", TextView.class);
        target.layoutEndTime = Utils.findRequiredView(source, 2131296783, "field 'layoutEndTime'");
        target.layoutStartTime = Utils.findRequiredView(source, 2131296850, "field 'layoutStartTime'");
        target.layoutBarChart = Utils.castView(Utils.findRequiredView(source, 2131296754, "field 'layoutBarChart'"), 2131296754, "field 'layoutBarChart'", ViewGroup.class);
        target.groupBarChartContent = Utils.findRequiredView(source, 2131296596, "field 'groupBarChartContent'");
        target.recyclerBarChartDesc = Utils.castView(Utils.findRequiredView(source, 2131297086, "field 'recyclerBarChartDesc'"), 2131297086, "field 'recyclerBarChartDesc'", RecyclerView.class);
        target.chartBar = Utils.castView(Utils.findRequiredView(source, 2131296425, "field 'chartBar'"), 2131296425, "field 'chartBar'", MyBarChart.class);
        target.tvNodataInChart = Utils.castView(Utils.findRequiredView(source, 2131297624, "field 'tvNodataInChart'"), 2131297624, "field 'tvNodataInChart'", TextView.class);
        target.layoutPopContainerBar = Utils.castView(Utils.findRequiredView(source, 2131296834, "field 'layoutPopContainerBar'"), 2131296834, "field 'layoutPopContainerBar'", ViewGroup.class);
        target.groupTable = Utils.findRequiredView(source, 2131296635, "field 'groupTable'");
        target.recyclerTable = Utils.castView(Utils.findRequiredView(source, 2131297120, "field 'recyclerTable'"), 2131297120, "field 'recyclerTable'", RecyclerView.class);
        target.tvNodataLine = Utils.castView(Utils.findRequiredView(source, 2131297629, "field 'tvNodataLine'"), 2131297629, "field 'tvNodataLine'", TextView.class);
        target.tvNodataHorizontal = Utils.castView(Utils.findRequiredView(source, 2131297628, "field 'tvNodataHorizontal'"), 2131297628, "field 'tvNodataHorizontal'", TextView.class);
        target.tvMax = Utils.castView(Utils.findRequiredView(source, 2131297600, "field 'tvMax'"), 2131297600, "field 'tvMax'", TextView.class);
        target.tvMin = Utils.castView(Utils.findRequiredView(source, 2131297603, "field 'tvMin'"), 2131297603, "field 'tvMin'", TextView.class);
        target.ivArrowMom = Utils.castView(Utils.findRequiredView(source, 2131296691, "field 'ivArrowMom'"), 2131296691, "field 'ivArrowMom'", ImageView.class);
        target.ivArrowYoy = Utils.castView(Utils.findRequiredView(source, 2131296693, "field 'ivArrowYoy'"), 2131296693, "field 'ivArrowYoy'", ImageView.class);
        target.layoutMaxMin = Utils.castView(Utils.findRequiredView(source, 2131296807, "field 'layoutMaxMin'"), 2131296807, "field 'layoutMaxMin'", ViewGroup.class);

        View view;
        view = Utils.findRequiredView(source, 2131296659, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }
}
