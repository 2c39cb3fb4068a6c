/*
 * Binds EnergyUnitActivity's views once the base binding has run. Each required view is found by
 * id in the source layout, cast to its declared type, and stored on a target field. A set of
 * click-only views is then wired to target.onViewClick through DebouncingOnClickListener. The
 * fields cover text views, charts, RecyclerViews, paired constraint Groups with no-data labels, a
 * dialog container and the refresh layout. Every lookup is required, so the layout must contain
 * each id.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EnergyUnitActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Must run on the UI thread because it touches views and sets listeners. Lookups run in order,
     * so a missing id throws partway through, leaving the fields before it already assigned.
     */
    @UiThread
    public EnergyUnitActivity_ViewBinding(EnergyUnitActivity target, View source) {
        super(target, source);

        // castView throws if the found view is not a TextView. The description string names the
        // field in that error.
        target.tvWaterDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_water_desc, "field 'tvWaterDesc'"), R.id.tv_water_desc, "field 'tvWaterDesc'", TextView.class);
        target.tvElecDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_elec_desc, "field 'tvElecDesc'"), R.id.tv_elec_desc, "field 'tvElecDesc'", TextView.class);
        target.tvGasDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_gas_desc, "field 'tvGasDesc'"), R.id.tv_gas_desc, "field 'tvGasDesc'", TextView.class);
        target.tvWaterValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_water_value, "field 'tvWaterValue'"), R.id.tv_water_value, "field 'tvWaterValue'", TextView.class);
        target.tvElecValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_elec_value, "field 'tvElecValue'"), R.id.tv_elec_value, "field 'tvElecValue'", TextView.class);
        target.tvGasValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_gas_value, "field 'tvGasValue'"), R.id.tv_gas_value, "field 'tvGasValue'", TextView.class);
        target.sivEcoCurrSelect = Utils.castView(Utils.findRequiredView(source, R.id.siv_eco_curr_select, "field 'sivEcoCurrSelect'"), R.id.siv_eco_curr_select, "field 'sivEcoCurrSelect'", ImageView.class);
        target.tvEcoCurrSelectDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_eco_curr_select_desc, "field 'tvEcoCurrSelectDesc'"), R.id.tv_eco_curr_select_desc, "field 'tvEcoCurrSelectDesc'", TextView.class);
        target.tvEcoCurrSelectValue = Utils.castView(Utils.findRequiredView(source, R.id.tv_eco_curr_select_value, "field 'tvEcoCurrSelectValue'"), R.id.tv_eco_curr_select_value, "field 'tvEcoCurrSelectValue'", TextView.class);
        target.tvTotalEventCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_event_count, "field 'tvTotalEventCount'"), R.id.tv_total_event_count, "field 'tvTotalEventCount'", TextView.class);

        // The view is looked up once and used for both the field and its listener, so the
        // description names both.
        View rankingSelectView = Utils.findRequiredView(source, R.id.tv_rank_select_item, "field 'tvRankSelectItem' and method 'onViewClick'");
        target.tvRankSelectItem = Utils.castView(rankingSelectView, R.id.tv_rank_select_item, "field 'tvRankSelectItem'", TextView.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // posted through. Its debounce state is shared by all such listeners, so a quick tap on
        // another bound view is dropped as well.
        rankingSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });

        // Same pattern as the rank select item. Both rank views end in the same onViewClick, which
        // must tell them apart by the clicked view's id.
        View rankingChangeView = Utils.findRequiredView(source, R.id.iv_rank_triangle, "field 'ivRankTriangle' and method 'onViewClick'");
        target.ivRankTriangle = Utils.castView(rankingChangeView, R.id.iv_rank_triangle, "field 'ivRankTriangle'", ImageView.class);
        rankingChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        // castView accepts the class or any subclass, so the layout element may be a PieChart
        // subclass.
        target.pieChart = Utils.castView(Utils.findRequiredView(source, R.id.pie_chart, "field 'pieChart'"), R.id.pie_chart, "field 'pieChart'", PieChart.class);
        // MyBarChart and MyLineChart are project chart views. Each layout element must be that
        // class or a subclass of it.
        target.barChartOperate = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_opreate, "field 'barChartOperate'"), R.id.bar_chart_opreate, "field 'barChartOperate'", MyBarChart.class);
        target.barChartRank = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_rank, "field 'barChartRank'"), R.id.bar_chart_rank, "field 'barChartRank'", MyBarChart.class);
        target.lineChartEvent = Utils.castView(Utils.findRequiredView(source, R.id.line_chart_event, "field 'lineChartEvent'"), R.id.line_chart_event, "field 'lineChartEvent'", MyLineChart.class);
        target.recyclerPieDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_pie_desc, "field 'recyclerPieDesc'"), R.id.recycler_pie_desc, "field 'recyclerPieDesc'", RecyclerView.class);
        target.recyclerOpeChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_ope_chart_desc, "field 'recyclerOpeChartDesc'"), R.id.recycler_ope_chart_desc, "field 'recyclerOpeChartDesc'", RecyclerView.class);
        target.recyclerEvent = Utils.castView(Utils.findRequiredView(source, R.id.recycler_event, "field 'recyclerEvent'"), R.id.recycler_event, "field 'recyclerEvent'", RecyclerView.class);
        // The id group_energy_curr_select is stored in groupEcoCurrSelect. A ConstraintLayout
        // Group applies its visibility to the views it references.
        target.groupEcoCurrSelect = Utils.castView(Utils.findRequiredView(source, R.id.group_energy_curr_select, "field 'groupEcoCurrSelect'"), R.id.group_energy_curr_select, "field 'groupEcoCurrSelect'", Group.class);
        target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.vpAttribute = Utils.castView(Utils.findRequiredView(source, R.id.vp_attribute, "field 'vpAttribute'"), R.id.vp_attribute, "field 'vpAttribute'", ViewPager2.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        // The refresh layout is stored only. No refresh listener is set in this binding.
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        // The statistic, economic, operate, rank and event-log sections each get a header Group
        // and a content Group, so a title and its body can be hidden separately. groupAttrbute has
        // no content Group.
        target.groupStatistic = Utils.castView(Utils.findRequiredView(source, R.id.group_statistic, "field 'groupStatistic'"), R.id.group_statistic, "field 'groupStatistic'", Group.class);
        target.groupStatisticContent = Utils.castView(Utils.findRequiredView(source, R.id.group_statistic_content, "field 'groupStatisticContent'"), R.id.group_statistic_content, "field 'groupStatisticContent'", Group.class);
        target.groupEconomic = Utils.castView(Utils.findRequiredView(source, R.id.group_economic, "field 'groupEconomic'"), R.id.group_economic, "field 'groupEconomic'", Group.class);
        target.groupEconomicContent = Utils.castView(Utils.findRequiredView(source, R.id.group_economic_content, "field 'groupEconomicContent'"), R.id.group_economic_content, "field 'groupEconomicContent'", Group.class);
        target.groupOperate = Utils.castView(Utils.findRequiredView(source, R.id.group_operate, "field 'groupOperate'"), R.id.group_operate, "field 'groupOperate'", Group.class);
        target.groupOperateContent = Utils.castView(Utils.findRequiredView(source, R.id.group_operate_content, "field 'groupOperateContent'"), R.id.group_operate_content, "field 'groupOperateContent'", Group.class);
        target.groupRank = Utils.castView(Utils.findRequiredView(source, R.id.group_rank, "field 'groupRank'"), R.id.group_rank, "field 'groupRank'", Group.class);
        target.groupRankContent = Utils.castView(Utils.findRequiredView(source, R.id.group_rank_content, "field 'groupRankContent'"), R.id.group_rank_content, "field 'groupRankContent'", Group.class);
        target.groupAttrbute = Utils.castView(Utils.findRequiredView(source, R.id.group_attribute, "field 'groupAttrbute'"), R.id.group_attribute, "field 'groupAttrbute'", Group.class);
        target.groupEventLog = Utils.castView(Utils.findRequiredView(source, R.id.group_event_log, "field 'groupEventLog'"), R.id.group_event_log, "field 'groupEventLog'", Group.class);
        target.groupEventLogContent = Utils.castView(Utils.findRequiredView(source, R.id.group_event_log_content, "field 'groupEventLogContent'"), R.id.group_event_log_content, "field 'groupEventLogContent'", Group.class);
        // There is one no-data TextView for each of the five sections that has a content Group.
        target.tvNodataStatistic = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_statistic, "field 'tvNodataStatistic'"), R.id.tv_nodata_statistic, "field 'tvNodataStatistic'", TextView.class);
        target.tvNodataEconomic = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_economic, "field 'tvNodataEconomic'"), R.id.tv_nodata_economic, "field 'tvNodataEconomic'", TextView.class);
        target.tvNodataOperate = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_operate, "field 'tvNodataOperate'"), R.id.tv_nodata_operate, "field 'tvNodataOperate'", TextView.class);
        target.tvNodataRank = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_rank, "field 'tvNodataRank'"), R.id.tv_nodata_rank, "field 'tvNodataRank'", TextView.class);
        target.tvNodataEventLog = Utils.castView(Utils.findRequiredView(source, R.id.tv_nodata_event_log, "field 'tvNodataEventLog'"), R.id.tv_nodata_event_log, "field 'tvNodataEventLog'", TextView.class);
        // The dialog container, its name TextView and its RecyclerView are bound as fields only,
        // with no listeners here.
        target.layoutOpeDialog = Utils.castView(Utils.findRequiredView(source, R.id.layout_ope_dialog, "field 'layoutOpeDialog'"), R.id.layout_ope_dialog, "field 'layoutOpeDialog'", ViewGroup.class);
        target.tvOperateDialogName = Utils.castView(Utils.findRequiredView(source, R.id.tv_ope_dialog_name, "field 'tvOperateDialogName'"), R.id.tv_ope_dialog_name, "field 'tvOperateDialogName'", TextView.class);
        target.recyclerOpeDialog = Utils.castView(Utils.findRequiredView(source, R.id.recycler_ope_dialog, "field 'recyclerOpeDialog'"), R.id.recycler_ope_dialog, "field 'recyclerOpeDialog'", RecyclerView.class);
        // The water, elec and gas containers are stored as plain ViewGroups. None of them gets a
        // click listener in this binding.
        target.layoutWater = Utils.castView(Utils.findRequiredView(source, R.id.layout_water, "field 'layoutWater'"), R.id.layout_water, "field 'layoutWater'", ViewGroup.class);
        target.layoutElec = Utils.castView(Utils.findRequiredView(source, R.id.layout_elec, "field 'layoutElec'"), R.id.layout_elec, "field 'layoutElec'", ViewGroup.class);
        target.layoutGas = Utils.castView(Utils.findRequiredView(source, R.id.layout_gas, "field 'layoutGas'"), R.id.layout_gas, "field 'layoutGas'", ViewGroup.class);
        target.recyclerFunc = Utils.castView(Utils.findRequiredView(source, R.id.recycler_func, "field 'recyclerFunc'"), R.id.recycler_func, "field 'recyclerFunc'", RecyclerView.class);
        target.layoutPageContent = Utils.castView(Utils.findRequiredView(source, R.id.layout_page_content, "field 'layoutPageContent'"), R.id.layout_page_content, "field 'layoutPageContent'", ViewGroup.class);

        // Reused for each click-only lookup below. Those views are not kept on the target.
        View view;
        // The health and manual-declare buttons are in the activity's @OnClick list too.
        for (int id : new int[]{R.id.btn_health, R.id.btn_alarm}) {
            // Each id gets its own listener instance, and a missing id throws just as the field
            // lookups do.
            Utils.findRequiredView(source, id, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickView) {
                    target.onViewClick(clickView);
                }
            });
        }
        // The refresh image is click-only. Its tap goes to onViewClick, not to the refresh layout.
        view = Utils.findRequiredView(source, R.id.img_refresh, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        // Five detail buttons follow, one per section, and each is wired the same way. Together
        // with the views above, ten views route to onViewClick, so it must branch on the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.btn_statistic_detail, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_economic_detail, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_operate_detail, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rank_detail, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
        // The event-log detail button is the last lookup. If it is missing, every earlier field
        // and listener has already been set when the exception is thrown.
        view = Utils.findRequiredView(source, R.id.btn_event_log_detail, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClick(clickView);
            }
        });
    }
}
