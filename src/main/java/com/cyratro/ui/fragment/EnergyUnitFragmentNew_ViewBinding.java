/*
 * Binds EnergyUnitFragmentNew's views from an inflated layout by id and routes taps on several of
 * them to its onViewClick. Each lookup goes through Utils.findRequiredView, which throws if the id
 * is absent, and Utils.castView, which throws if the view has another type; the quoted description
 * names the field in that message. Lookups run in order at construction, so a failure stops
 * binding midway and leaves the fields set before it in place. All click routes use
 * DebouncingOnClickListener, and onViewClick can tell the sources apart only by the view it
 * receives.
 */
package com.cyratro.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cyratro.R;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EnergyUnitFragmentNew_ViewBinding implements Unbinder {
    /**
     * The layout must already be inflated into source, because every id is resolved in this
     * constructor and none later.
     */
    @UiThread
    public EnergyUnitFragmentNew_ViewBinding(EnergyUnitFragmentNew target, View source) {
        // Descriptive labels for the top selection and for the water, electricity and gas figures.
        target.tvTopSelectDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvTopSelectDesc, "field 'tvTopSelectDesc'"), R.id.tvTopSelectDesc, "field 'tvTopSelectDesc'", TextView.class);
        target.tvWaterDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvWaterDesc, "field 'tvWaterDesc'"), R.id.tvWaterDesc, "field 'tvWaterDesc'", TextView.class);
        target.tvElecDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvElecDesc, "field 'tvElecDesc'"), R.id.tvElecDesc, "field 'tvElecDesc'", TextView.class);
        target.tvGasDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvGasDesc, "field 'tvGasDesc'"), R.id.tvGasDesc, "field 'tvGasDesc'", TextView.class);
        // Text views that receive the water, electricity and gas values, paired with the labels
        // above.
        target.tvWaterValue = Utils.castView(Utils.findRequiredView(source, R.id.tvWaterValue, "field 'tvWaterValue'"), R.id.tvWaterValue, "field 'tvWaterValue'", TextView.class);
        target.tvElecValue = Utils.castView(Utils.findRequiredView(source, R.id.tvElecValue, "field 'tvElecValue'"), R.id.tvElecValue, "field 'tvElecValue'", TextView.class);
        target.tvGasValue = Utils.castView(Utils.findRequiredView(source, R.id.tvGasValue, "field 'tvGasValue'"), R.id.tvGasValue, "field 'tvGasValue'", TextView.class);
        // Icon, label and value of the currently selected eco item.
        target.sivEcoCurrSelect = Utils.castView(Utils.findRequiredView(source, R.id.sivEcoCurrSelect, "field 'sivEcoCurrSelect'"), R.id.sivEcoCurrSelect, "field 'sivEcoCurrSelect'", ImageView.class);
        target.tvEcoCurrSelectDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvEcoCurrSelectDesc, "field 'tvEcoCurrSelectDesc'"), R.id.tvEcoCurrSelectDesc, "field 'tvEcoCurrSelectDesc'", TextView.class);
        target.tvEcoCurrSelectValue = Utils.castView(Utils.findRequiredView(source, R.id.tvEcoCurrSelectValue, "field 'tvEcoCurrSelectValue'"), R.id.tvEcoCurrSelectValue, "field 'tvEcoCurrSelectValue'", TextView.class);
        // Receives the total event count.
        target.tvTotalEventCount = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalEventCount, "field 'tvTotalEventCount'"), R.id.tvTotalEventCount, "field 'tvTotalEventCount'", TextView.class);
        // This view is both stored as a field and given a click route, so its description names
        // both the field and the method.
        View rankSelectItemView = Utils.findRequiredView(source, R.id.tvRankSelectItem, "field 'tvRankSelectItem' and method 'onViewClick'");
        target.tvRankSelectItem = Utils.castView(rankSelectItemView, R.id.tvRankSelectItem, "field 'tvRankSelectItem'", TextView.class);
        // Forwards the tapped view to onViewClick. DebouncingOnClickListener shares one enabled
        // flag across all its instances and resets it on a posted message, so a second tap on any
        // bound view before that reset is dropped, for example on the rank triangle right after
        // this label.
        rankSelectItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // The rank triangle gets the same route, so onViewClick must handle both this id and the
        // rank label's.
        View rankTriangleView = Utils.findRequiredView(source, R.id.ivRankTriangle, "field 'ivRankTriangle' and method 'onViewClick'");
        target.ivRankTriangle = Utils.castView(rankTriangleView, R.id.ivRankTriangle, "field 'ivRankTriangle'", ImageView.class);
        rankTriangleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // The pie chart and two bar charts for operation and rank data, typed as the app's own
        // chart views.
        target.pieChart = Utils.castView(Utils.findRequiredView(source, R.id.pieChart, "field 'pieChart'"), R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.barChartOperate = Utils.castView(Utils.findRequiredView(source, R.id.barChartOperate, "field 'barChartOperate'"), R.id.barChartOperate, "field 'barChartOperate'", MyBarChart.class);
        target.barChartRank = Utils.castView(Utils.findRequiredView(source, R.id.barChartRank, "field 'barChartRank'"), R.id.barChartRank, "field 'barChartRank'", MyBarChart.class);
        // Line chart for event data.
        target.lineChartEvent = Utils.castView(Utils.findRequiredView(source, R.id.lineChartEvent, "field 'lineChartEvent'"), R.id.lineChartEvent, "field 'lineChartEvent'", MyLineChart.class);
        // Recyclers for the pie legend, the operation chart legend and the event list.
        target.recyclerPieDesc = Utils.castView(Utils.findRequiredView(source, R.id.recyclerPieDesc, "field 'recyclerPieDesc'"), R.id.recyclerPieDesc, "field 'recyclerPieDesc'", RecyclerView.class);
        target.recyclerOpeChartDesc = Utils.castView(Utils.findRequiredView(source, R.id.recyclerOpeChartDesc, "field 'recyclerOpeChartDesc'"), R.id.recyclerOpeChartDesc, "field 'recyclerOpeChartDesc'", RecyclerView.class);
        target.recyclerEvent = Utils.castView(Utils.findRequiredView(source, R.id.recyclerEvent, "field 'recyclerEvent'"), R.id.recyclerEvent, "field 'recyclerEvent'", RecyclerView.class);
        // The in-page tree selection view, typed as SelectTreeDialogInPageNew.
        target.selectDialogInPage = Utils.castView(Utils.findRequiredView(source, R.id.selectDialogInPage, "field 'selectDialogInPage'"), R.id.selectDialogInPage, "field 'selectDialogInPage'", SelectTreeDialogInPageNew.class);
        // Stored without castView, so a view of any type with this id is accepted.
        target.selectDialogClickView = Utils.findRequiredView(source, R.id.selectDialogClickView, "field 'selectDialogClickView'");
        // Label and arrow for the current organization selection.
        target.tvCurrSelectOrg = Utils.castView(Utils.findRequiredView(source, R.id.tvCurrSelectOrg, "field 'tvCurrSelectOrg'"), R.id.tvCurrSelectOrg, "field 'tvCurrSelectOrg'", TextView.class);
        target.ivTriangle = Utils.castView(Utils.findRequiredView(source, R.id.ivTriangle, "field 'ivTriangle'"), R.id.ivTriangle, "field 'ivTriangle'", ImageView.class);
        // Constraint Group views apply their visibility to every view they reference, which lets a
        // whole section be shown or hidden in one call.
        target.groupEcoCurrSelect = Utils.castView(Utils.findRequiredView(source, R.id.groupEcoCurrSelect, "field 'groupEcoCurrSelect'"), R.id.groupEcoCurrSelect, "field 'groupEcoCurrSelect'", Group.class);
        // The page's scroll container.
        target.scrollview = Utils.castView(Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        // ViewPager2 for attributes, followed by the indicator paired with it.
        target.vpAttribute = Utils.castView(Utils.findRequiredView(source, R.id.vpAttribute, "field 'vpAttribute'"), R.id.vpAttribute, "field 'vpAttribute'", ViewPager2.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", MagicIndicator.class);
        // Refresh container of this fragment.
        target.layoutRefresh = Utils.castView(Utils.findRequiredView(source, R.id.layoutRefresh, "field 'layoutRefresh'"), R.id.layoutRefresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        // Each section has a Group for its whole area and a Content Group for its body, in the
        // order statistic, economic, operate, rank and event log; groupAttrbute has no Content
        // counterpart.
        target.groupStatistic = Utils.castView(Utils.findRequiredView(source, R.id.groupStatistic, "field 'groupStatistic'"), R.id.groupStatistic, "field 'groupStatistic'", Group.class);
        target.groupStatisticContent = Utils.castView(Utils.findRequiredView(source, R.id.groupStatisticContent, "field 'groupStatisticContent'"), R.id.groupStatisticContent, "field 'groupStatisticContent'", Group.class);
        target.groupEconomic = Utils.castView(Utils.findRequiredView(source, R.id.groupEconomic, "field 'groupEconomic'"), R.id.groupEconomic, "field 'groupEconomic'", Group.class);
        target.groupEconomicContent = Utils.castView(Utils.findRequiredView(source, R.id.groupEconomicContent, "field 'groupEconomicContent'"), R.id.groupEconomicContent, "field 'groupEconomicContent'", Group.class);
        target.groupOperate = Utils.castView(Utils.findRequiredView(source, R.id.groupOperate, "field 'groupOperate'"), R.id.groupOperate, "field 'groupOperate'", Group.class);
        target.groupOperateContent = Utils.castView(Utils.findRequiredView(source, R.id.groupOperateContent, "field 'groupOperateContent'"), R.id.groupOperateContent, "field 'groupOperateContent'", Group.class);
        target.groupRank = Utils.castView(Utils.findRequiredView(source, R.id.groupRank, "field 'groupRank'"), R.id.groupRank, "field 'groupRank'", Group.class);
        target.groupRankContent = Utils.castView(Utils.findRequiredView(source, R.id.groupRankContent, "field 'groupRankContent'"), R.id.groupRankContent, "field 'groupRankContent'", Group.class);
        target.groupAttrbute = Utils.castView(Utils.findRequiredView(source, R.id.groupAttrbute, "field 'groupAttrbute'"), R.id.groupAttrbute, "field 'groupAttrbute'", Group.class);
        target.groupEventLog = Utils.castView(Utils.findRequiredView(source, R.id.groupEventLog, "field 'groupEventLog'"), R.id.groupEventLog, "field 'groupEventLog'", Group.class);
        target.groupEventLogContent = Utils.castView(Utils.findRequiredView(source, R.id.groupEventLogContent, "field 'groupEventLogContent'"), R.id.groupEventLogContent, "field 'groupEventLogContent'", Group.class);
        // No-data messages, one for each section that has a Content group.
        target.tvNodataStatistic = Utils.castView(Utils.findRequiredView(source, R.id.tvNodataStatistic, "field 'tvNodataStatistic'"), R.id.tvNodataStatistic, "field 'tvNodataStatistic'", TextView.class);
        target.tvNodataEconomic = Utils.castView(Utils.findRequiredView(source, R.id.tvNodataEconomic, "field 'tvNodataEconomic'"), R.id.tvNodataEconomic, "field 'tvNodataEconomic'", TextView.class);
        target.tvNodataOperate = Utils.castView(Utils.findRequiredView(source, R.id.tvNodataOperate, "field 'tvNodataOperate'"), R.id.tvNodataOperate, "field 'tvNodataOperate'", TextView.class);
        target.tvNodataRank = Utils.castView(Utils.findRequiredView(source, R.id.tvNodataRank, "field 'tvNodataRank'"), R.id.tvNodataRank, "field 'tvNodataRank'", TextView.class);
        target.tvNodataEventLog = Utils.castView(Utils.findRequiredView(source, R.id.tvNodataEventLog, "field 'tvNodataEventLog'"), R.id.tvNodataEventLog, "field 'tvNodataEventLog'", TextView.class);
        // The field layoutOpeDialog is bound to the id layOperateDialog; the names differ, so
        // renaming either side means checking the other.
        target.layoutOpeDialog = Utils.castView(Utils.findRequiredView(source, R.id.layOperateDialog, "field 'layoutOpeDialog'"), R.id.layOperateDialog, "field 'layoutOpeDialog'", ViewGroup.class);
        // Title and list inside that operate dialog.
        target.tvOperateDialogName = Utils.castView(Utils.findRequiredView(source, R.id.tvOperateDialogName, "field 'tvOperateDialogName'"), R.id.tvOperateDialogName, "field 'tvOperateDialogName'", TextView.class);
        target.recyclerOpeDialog = Utils.castView(Utils.findRequiredView(source, R.id.recyclerOpeDialog, "field 'recyclerOpeDialog'"), R.id.recyclerOpeDialog, "field 'recyclerOpeDialog'", RecyclerView.class);
        // Containers for the water, electricity and gas blocks.
        target.layoutWater = Utils.castView(Utils.findRequiredView(source, R.id.layoutWater, "field 'layoutWater'"), R.id.layoutWater, "field 'layoutWater'", ViewGroup.class);
        target.layoutElec = Utils.castView(Utils.findRequiredView(source, R.id.layoutElec, "field 'layoutElec'"), R.id.layoutElec, "field 'layoutElec'", ViewGroup.class);
        target.layoutGas = Utils.castView(Utils.findRequiredView(source, R.id.layoutGas, "field 'layoutGas'"), R.id.layoutGas, "field 'layoutGas'", ViewGroup.class);
        target.ivSelectIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivSelectIcon, "field 'ivSelectIcon'"), R.id.ivSelectIcon, "field 'ivSelectIcon'", ImageView.class);
        target.recyclerFunc = Utils.castView(Utils.findRequiredView(source, R.id.recyclerFunc, "field 'recyclerFunc'"), R.id.recyclerFunc, "field 'recyclerFunc'", RecyclerView.class);
        // Outer container of the page content.
        target.layoutPageContent = Utils.castView(Utils.findRequiredView(source, R.id.layoutPageContent, "field 'layoutPageContent'"), R.id.layoutPageContent, "field 'layoutPageContent'", ViewGroup.class);
        // One local is reused for the remaining lookups, which bind no field and only add click
        // routes.
        View view;
        // The statistic header is the first of five section headers that route to onViewClick,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.constraintLayoutStatistic, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayoutEconomic, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayoutOperate, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayoutRank, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraintLayoutEvent, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // cl_check_operation is the last view routed to onViewClick; together with the rank label,
        // the rank triangle and the five headers, eight views share one handler.
        view = Utils.findRequiredView(source, R.id.cl_check_operation, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The views go with the target; nothing else is held here.
    }
}
