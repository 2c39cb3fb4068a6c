/*
 * Shows a loss-analysis screen. On start it styles two pie charts, a line chart and two horizontal
 * bar charts, hands the intent's "orgId" extra to the presenter, and wires the refresh, scroll and
 * chart-selection handlers. The presenter later delivers a LossAnalysisData to showLossAnalysis,
 * which fills the pies with loss percentages, the line chart with two series over dateList, and
 * the bar charts and eight check boxes with comparison values. The clickable legend list under the
 * line chart links each row position to the line data set whose label is that position as text.
 * selectedIndices and barLabels are state shared between the binding code and the list and axis
 * callbacks.
 */
package com.cyratro.ui.activity.efficacy;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import butterknife.BindView;
import com.cyratro.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import chart.format.ValueFormatter;
import chartlabel.PieLabel;
import com.github.mikephil.charting.utils.Utils;

import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.energyunit.efficacy.LossAnalysisData;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.ChartStyler;
import app.common.ViewHelper;

import contract.LossAnalysisView;

import chart.renderer.NumberValueFormatter;
import chart.renderer.PercentValueFormatter;

import app.efficacy.handlers.CheckBoxTexts;
import app.efficacy.handlers.LossLabelFormatter;
import app.efficacy.handlers.LossRefreshLoader;
import app.efficacy.handlers.LossScrollHideListener;
import app.efficacy.handlers.LossSelectListener;

import app.ui.base.BasePresenter;

import paths.PathUtils;

import presenter.energy.LossAnalysisPresenter;

import text.StringBuilderUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 能量单元-能效诊断-损耗分析
 */
public class LossAnalysisActivity extends BaseActivity implements LossAnalysisView {

    public static final int NO_SELECTION = 0;

    /**
     * Row positions of the legend list that are shown as selected; convert reads it to choose the
     * row text colour, and both the click handler and showLossAnalysis write it.
     */
    public HashSet<Integer> selectedIndices = new HashSet<>();
    /**
     * Date labels for the bar charts, indexed by bar group; showLossAnalysis refills it and the
     * axis formatter from setupBarChart reads it, so the two must stay in the same order.
     */
    public List<String> barLabels = new ArrayList<>();

    // ========================================================================
    // View 引用
    // ========================================================================

    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    @BindView(R.id.chart_pie_actual)
    public PieChart chartPieActual;

    @BindView(R.id.chart_pie_theory)
    public PieChart chartPieTheory;

    @BindView(R.id.chart_consum)
    public HorizontalBarChart chartConsum;

    @BindView(R.id.tv_device_num_info)
    public TextView tvDeviceNumInfo;

    @BindView(R.id.tv_rate_table_acutal_HB)
    public CheckBox tvRateTableAcutalHB;

    @BindView(R.id.tv_rate_table_acutal_TB)
    public CheckBox tvRateTableAcutalTB;

    @BindView(R.id.tv_rate_table_theory_HB)
    public CheckBox tvRateTableTheoryHB;

    @BindView(R.id.tv_rate_table_theory_TB)
    public CheckBox tvRateTableTheoryTB;

    @BindView(R.id.tv_consum_table_acutal_HB)
    public CheckBox tvConsumTableAcutalHB;

    @BindView(R.id.tv_consum_table_acutal_TB)
    public CheckBox tvConsumTableAcutalTB;

    @BindView(R.id.tv_consum_table_theory_HB)
    public CheckBox tvConsumTableTheoryHB;

    @BindView(R.id.tv_consum_table_theory_TB)
    public CheckBox tvConsumTableTheoryTB;

    @BindView(R.id.chart_line)
    public MyLineChart chartLine;

    @BindView(R.id.chart_rate)
    public HorizontalBarChart chartRate;

    @BindView(R.id.tv_change_consum)
    public TextView tvChangeConsum;

    @BindView(R.id.tv_line_chart_unit)
    public TextView tvLineChartUnit;

    // ========================================================================
    // 折线图浮层及描述列表
    // ========================================================================
    public ViewGroup lineChartContainer;
    /**
     * Header text view inside the inflated line-chart overlay, found by R.id.tv.
     */
    public TextView lineChartHeader;
    /**
     * Description list inside the inflated overlay, found by R.id.recycler_desc_list.
     */
    public RecyclerView popRecyclerView;
    public BaseQuickAdapter popAdapter;

    @BindView(R.id.layout_line_chart)
    public ViewGroup layoutLineChart;

    @BindView(R.id.recycler_line_chart_desc)
    public RecyclerView recyclerLineChartDesc;

    @BindView(R.id.tv_change_rate)
    public TextView tvChangeRate;

    @BindView(R.id.tv_rate_capacity_value)
    public TextView tvRateCapacityValue;

    @BindView(R.id.tv_actual_total)
    public TextView tvActualTotal;

    @BindView(R.id.tv_actual_loss)
    public TextView tvActualLoss;

    @BindView(R.id.tv_theory_total)
    public TextView tvTheoryTotal;

    @BindView(R.id.tv_theory_loss)
    public TextView tvTheoryLoss;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;

    // ========================================================================
    // 业务数据
    // ========================================================================

    public List<String> dateList;
    /**
     * Description entries for the line-chart overlay; it starts empty so readers never see null.
     */
    public List<ChartDesc> popDescs = new ArrayList<>();
    /**
     * Unit text from the last data load; it is appended to totals, loss values and consumption
     * check boxes, and it is null until the first non-null load.
     */
    public String amountUnit;
    /**
     * The line section of the last load; it is replaced only when that section is non-null.
     */
    public LossAnalysisData.Line lineData;

    // ========================================================================
    // 生命周期
    // ========================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_energy_unit_loss_analysis;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is created as a LossAnalysisPresenter, which is why initView can cast
        // presenter to that type.
        return new LossAnalysisPresenter();
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.str_efficacy_loss);
    }

    @Override
    public void initData() {
        ViewHelper.setRefreshStyle(layoutRefresh);
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is used, so loading more is turned off.
        layoutRefresh.setEnableLoadMore(false);

        // The intent's "orgId" extra is stored on the presenter before any refresh runs, so every
        // load is for this energy unit; a missing extra leaves it null.
        String energyUnitId = getIntent().getStringExtra("orgId");
        ((LossAnalysisPresenter) presenter).energyUnitId = energyUnitId;

        ChartStyler.styleLineChart(chartLine);
        // X offset 0 keeps the line chart's date labels flush with the axis, after the shared
        // style has been applied.
        chartLine.getXAxis().setXOffset(0);

        setupBarChart(chartConsum);
        setupBarChart(chartRate);

        ChartStyler.stylePieChart(chartPieTheory);
        ChartStyler.stylePieChart(chartPieActual);

        // Touch is off, so the highlight set in setupPieChart stays and no user tap can clear it.
        chartPieActual.setTouchEnabled(false);
        chartPieTheory.setTouchEnabled(false);

        // Both pies use the same rotation, offsets and hole radius so the actual and theory rings
        // line up side by side.
        chartPieActual.setRotationAngle(-90);
        chartPieTheory.setRotationAngle(-90);

        chartPieActual.setExtraOffsets(15.f, 5.f, 15.f, 0.f);
        chartPieTheory.setExtraOffsets(15.f, 5.f, 15.f, 0.f);

        chartPieActual.setHoleRadius(70F);
        chartPieTheory.setHoleRadius(70F);

        // The date formatter and the selection listener both get this activity, so they work on
        // its current fields such as dateList and the overlay views.
        chartLine.getXAxis().setValueFormatter(new LossLabelFormatter(this));
        chartLine.setOnChartValueSelectedListener(new LossSelectListener(this));

        // 初始化自定义折线图描述列表
        lineChartContainer = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.layout_loss_line_chart, contentContainer, false);
        // The overlay layout is inflated with contentContainer only for layout params, because
        // attachToRoot is false, and is then added under layoutLineChart.
        lineChartHeader = lineChartContainer.findViewById(R.id.tv);
        popRecyclerView = lineChartContainer.findViewById(R.id.recycler_desc_list);
        layoutLineChart.addView(lineChartContainer);

        // Refresh and scroll callbacks are separate handler objects that are given this activity.
        layoutRefresh.setOnRefreshListener(new LossRefreshLoader(this));
        scrollview.setOnScrollChangeListener(new LossScrollHideListener(this));

        // 初始化 RecyclerView 描述列表
        setupLineChartDesc();
    }

    // ========================================================================
    // 折线图描述列表（RecyclerView + BaseQuickAdapter）
    // ========================================================================

    public final void setupLineChartDesc() {
        // Row order fixes the meaning of positions: row 0 is "actual" in barColors[0] and row 1 is
        // "theory" in barColors[1]. These match the line data sets labelled "0" and "1" in
        // showLossAnalysis.
        List<ChartDesc> descs = new ArrayList<>();
        descs.add(new ChartDesc(ViewHelper.getStringById(R.string.str_efficacy_actual), ChartStyler.barColors[0]).setIsLine(true));
        descs.add(new ChartDesc(ViewHelper.getStringById(R.string.str_efficacy_theoty), ChartStyler.barColors[1]).setIsLine(true));

        // A new adapter and list are built on each call, so any check state of the previous list
        // is dropped.
        BaseQuickAdapter listAdapter = new BaseQuickAdapter(R.layout.layout_item_list, descs) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                ChartDesc chartDesc = (ChartDesc) item;
                // The layout position is used as the key into selectedIndices, the same position
                // the click handler stores.
                int position = helper.getLayoutPosition();

                helper.setText(R.id.text, chartDesc.name);

                // Text colour comes from selectedIndices while the icon colour comes from
                // chartDesc.isChecked, so the two can differ if they fall out of step.
                boolean isSelected = selectedIndices.contains(position);
                helper.setTextColor(R.id.text, isSelected
                        ? ViewHelper.getColorById(R.color.default_text_color_normal)
                        : ViewHelper.getColorById(R.color.default_text_color_disabled));

                LineIndicatorIcon icon = (LineIndicatorIcon) helper.getView(R.id.icon);
                // The vertical label is always hidden and the line icon is always shown, so every
                // row looks like a line legend.
                helper.setVisible(R.id.text_vertical, false);
                icon.setVisibility(View.VISIBLE);
                icon.setColor(chartDesc.isChecked
                        ? ViewHelper.getColorById(chartDesc.resId)
                        : ViewHelper.getColorById(R.color.default_text_color_disabled));
            }
        };

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChartDesc cd = descs.get(position);
                // Toggling flips the row state, then mirrors it into selectedIndices.
                // notifyDataSetChanged only schedules a rebind, so convert sees the updated set.
                cd.isChecked = !cd.isChecked;
                listAdapter.notifyDataSetChanged();

                if (cd.isChecked) {
                    selectedIndices.add(position);
                } else {
                    selectedIndices.remove(position);
                }

                // 隐藏 Popup
                chartLine.highlightValues(null);
                lineChartContainer.setVisibility(View.GONE);

                // 控制图表线条显隐
                if (chartLine.getData() != null &&
                        chartLine.getData().getDataSets() != null &&
                        chartLine.getData().getDataSets().size() > 0) {
                    for (ILineDataSet dataSill : chartLine.getData().getDataSets()) {
                        // Data sets are matched by label, so the row at position 1 toggles the set
                        // labelled "1". The loop stops at the first match.
                        if (String.valueOf(position).equals(dataSill.getLabel())) {
                            dataSill.setVisible(cd.isChecked);
                            break;
                        }
                    }
                }
            }
        });

        // The list uses the application context for its vertical LinearLayoutManager.
        recyclerLineChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerLineChartDesc.setAdapter(listAdapter);
    }

    // ========================================================================
    //「绑定数据」
    // ========================================================================

    @Override
    public void showLossAnalysis(LossAnalysisData lossAnalysisData) {
        // The refresh spinner is finished first, so it stops even when the data is null and
        // nothing else changes.
        if (layoutRefresh.isRefreshing()) {
            ViewHelper.finishRefreshAndLoad(layoutRefresh);
        }

        // When the result is null, every chart and text keeps its previous contents.
        if (lossAnalysisData != null) {
            String capacityUnit=lossAnalysisData.getCapacityUnit();
            amountUnit=lossAnalysisData.getAmountUnit();

            tvLineChartUnit.setText(amountUnit);

            LossAnalysisData.Pie data1 = lossAnalysisData.getDataMap1();
            LossAnalysisData.Line data2 = lossAnalysisData.getDataMap2();
            LossAnalysisData.BarTable data3 = lossAnalysisData.getDataMap3();

            // dataMap1
            if (data1 != null) {
                String totalTmp = data1.getTotal();
                // Each value shows as the number followed by amountUnit, or "-" when isEmptyOrDash
                // accepts it. For example, "120" with unit "kWh" shows "120kWh".
                tvActualTotal
                        .setText(ViewHelper.isEmptyOrDash(totalTmp) ? "-" : StringBuilderUtils.create(totalTmp).append(amountUnit).toString());
                tvTheoryTotal
                        .setText(ViewHelper.isEmptyOrDash(totalTmp) ? "-" : StringBuilderUtils.create(totalTmp).append(amountUnit).toString());

                String actualValueTmp = data1.getActualValue();
                tvActualLoss
                        .setText(ViewHelper.isEmptyOrDash(actualValueTmp) ? "-" : StringBuilderUtils.create(actualValueTmp).append(amountUnit).toString());

                String actualPercentTmp = data1.getActualPercent();

                String theoryValueTmp = data1.getTheoryValue();
                tvTheoryLoss
                        .setText(ViewHelper.isEmptyOrDash(theoryValueTmp) ? "-" : StringBuilderUtils.create(theoryValueTmp).append(amountUnit).toString());

                String theoryPercentTmp = data1.getTheoryPercent();

                // Percent strings go to setupPieChart, which multiplies them by 100 before
                // drawing.
                setupPieChart(chartPieActual, actualPercentTmp);
                setupPieChart(chartPieTheory, theoryPercentTmp);
            }

            // dataMap2
            if (data2 != null) {
                lineData = data2;

                // 默认全部选中
                selectedIndices.clear();
                for (int i = 0; i < 2; i++) {
                    selectedIndices.add(i);
                }

                // fitScreen resets any zoom left from earlier data before the axis range changes.
                chartLine.fitScreen();

                dateList = data2.getDateList();
                List<String> actualList = data2.getActualList();
                List<String> theoryList = data2.getTheoryList();

                chartLine.fitScreen();
                AxisBase xAxis = chartLine.getXAxis();
                // The range from -0.5 to size-0.5 gives each date index a slot one unit wide
                // centred on its integer x. For example, 7 dates span -0.5 to 6.5.
                xAxis.setLabelCount(dateList.size());
                xAxis.setAxisMaximum(dateList.size() - 0.5F);
                xAxis.setAxisMinimum(-0.5F);

                // The legend is rebuilt here so it matches the new data sets, which all start
                // visible.
                setupLineChartDesc();

                ArrayList<Entry> entriesTheroy = new ArrayList<>();
                ArrayList<Entry> entriesActual = new ArrayList<>();

                // The set labelled "0" takes actualList values and the set labelled "1" takes
                // theoryList values, both at x equal to the list index. The labels are what the
                // legend click handler matches on.
                for (int i = 0; i < actualList.size(); i++) {
                    entriesTheroy.add(new Entry(i, ViewHelper.parseFloatSafe(actualList.get(i))));
                }
                for (int i = 0; i < actualList.size(); i++) {
                    entriesActual.add(new Entry(i, ViewHelper.parseFloatSafe(theoryList.get(i))));
                }

                // The labels "0" and "1" are legend row positions, not display text.
                LineDataSet setTheroy = new LineDataSet(entriesTheroy, "0");
                LineDataSet setActual = new LineDataSet(entriesActual, "1");

                ChartStyler.styleLineDataSet(setTheroy, ChartStyler.barColors[0], false);
                ChartStyler.styleLineDataSet(setActual, ChartStyler.barColors[1], false);

                // A new LineData replaces the old one, so visibility changes from earlier legend
                // clicks are not carried over.
                LineData data = new LineData(setTheroy, setActual);
                data.setHighlightEnabled(true);
                chartLine.setData(data);
            }

            // dataMap3
            if (data3 != null) {
                String actualHBTmp = data3.getActualHBValue();
                String actualTBTmp = data3.getActualTBValue();

                // Each of the eight check boxes follows one rule. A value that is non-empty and
                // not zero as a percent goes to bindCheckBoxValue. Otherwise the "reduce" text is
                // shown with "0.00" plus the unit, or with "-" when the parsed value equals
                // exactly 0.1012023F, and the box is left enabled.
                String strWarnDraw = ViewHelper.getStringById(R.string.str_efficacy_loss_reduce);
                if (!ViewHelper.isEmptyOrDash(actualHBTmp) && ViewHelper.parsePercent(actualHBTmp) != 0F) {
                    bindCheckBoxValue(tvConsumTableAcutalHB, actualHBTmp, amountUnit);
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw,
                            ViewHelper.parseFloatOr(actualHBTmp) == 0.1012023F ? "-" : StringBuilderUtils.create("0.00").append(amountUnit).toString(),
                            tvConsumTableAcutalHB);
                    tvConsumTableAcutalHB.setEnabled(true);
                }

                if (!ViewHelper.isEmptyOrDash(actualTBTmp) && ViewHelper.parsePercent(actualTBTmp) != 0F) {
                    bindCheckBoxValue(tvConsumTableAcutalTB, actualTBTmp, amountUnit);
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw,
                            ViewHelper.parseFloatOr(actualTBTmp) == 0.1012023F ? "-" : StringBuilderUtils.create("0.00").append(amountUnit).toString(),
                            tvConsumTableAcutalTB);
                    tvConsumTableAcutalTB.setEnabled(true);
                }

                String theoryHBTmp = data3.getTheoryHBValue();
                String theoryTBTmp = data3.getTheoryTBValue();

                if (!ViewHelper.isEmptyOrDash(theoryHBTmp) && ViewHelper.parsePercent(theoryHBTmp) != 0F) {
                    bindCheckBoxValue(tvConsumTableTheoryHB, theoryHBTmp, amountUnit);
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw,
                            ViewHelper.parseFloatOr(theoryHBTmp) == 0.1012023F ? "-" : StringBuilderUtils.create("0.00").append(amountUnit).toString(),
                            tvConsumTableTheoryHB);
                    tvConsumTableTheoryHB.setEnabled(true);
                }

                if (!ViewHelper.isEmptyOrDash(theoryTBTmp) && ViewHelper.parsePercent(theoryTBTmp) != 0F) {
                    bindCheckBoxValue(tvConsumTableTheoryTB, theoryTBTmp, amountUnit);
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw,
                            ViewHelper.parseFloatOr(theoryTBTmp) == 0.1012023F ? "-" : StringBuilderUtils.create("0.00").append(amountUnit).toString(),
                            tvConsumTableTheoryTB);
                    tvConsumTableTheoryTB.setEnabled(true);
                }

                String actualHBPercentTmp = data3.getActualHBPercent();
                String actualTBPercentTmp = data3.getActualTBPercent();

                // Rate boxes show the percent string times 100 with a "%" unit. For example,
                // "0.153" becomes about 15.3 followed by "%".
                if (!ViewHelper.isEmptyOrDash(actualHBPercentTmp) && ViewHelper.parsePercent(actualHBPercentTmp) != 0F) {
                    bindCheckBoxValue(tvRateTableAcutalHB, ViewHelper.multiplyFormatted(actualHBPercentTmp, "100"), "%");
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw, ViewHelper.parseFloatOr(actualHBPercentTmp) == 0.1012023F ? "-" : "0.00%", tvRateTableAcutalHB);
                    tvRateTableAcutalHB.setEnabled(true);
                }

                if (!ViewHelper.isEmptyOrDash(actualTBPercentTmp) && ViewHelper.parsePercent(actualTBPercentTmp) != 0F) {
                    bindCheckBoxValue(tvRateTableAcutalTB, ViewHelper.multiplyFormatted(actualTBPercentTmp, "100"), "%");
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw, ViewHelper.parseFloatOr(actualTBPercentTmp) == 0.1012023F ? "-" : "0.00%", tvRateTableAcutalTB);
                    tvRateTableAcutalTB.setEnabled(true);
                }

                String theoryHBPercentTmp = data3.getTheoryHBPercent();
                String theoryTBPercentTmp = data3.getTheoryTBPercent();

                if (!ViewHelper.isEmptyOrDash(theoryHBPercentTmp) && ViewHelper.parsePercent(theoryHBPercentTmp) != 0F) {
                    bindCheckBoxValue(tvRateTableTheoryHB, ViewHelper.multiplyFormatted(theoryHBPercentTmp, "100"), "%");
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw, ViewHelper.parseFloatOr(theoryHBPercentTmp) == 0.1012023F ? "-" : "0.00%", tvRateTableTheoryHB);
                    tvRateTableTheoryHB.setEnabled(true);
                }

                if (!ViewHelper.isEmptyOrDash(theoryTBPercentTmp) && ViewHelper.parsePercent(theoryTBPercentTmp) != 0F) {
                    bindCheckBoxValue(tvRateTableTheoryTB, ViewHelper.multiplyFormatted(theoryTBPercentTmp, "100"), "%");
                } else {
                    CheckBoxTexts.setCheckBoxText(strWarnDraw, ViewHelper.parseFloatOr(theoryTBPercentTmp) == 0.1012023F ? "-" : "0.00%", tvRateTableTheoryTB);
                    tvRateTableTheoryTB.setEnabled(true);
                }

                List<LossAnalysisData.Bar> dataTmp = data3.getDataList();

                // Labels are cleared before refilling, so the axis formatter never reads labels
                // left over from the previous load.
                barLabels.clear();

                ArrayList<BarEntry> values1 = new ArrayList<>();
                ArrayList<BarEntry> values2 = new ArrayList<>();
                ArrayList<BarEntry> values3 = new ArrayList<>();
                ArrayList<BarEntry> values4 = new ArrayList<>();

                // Each item becomes one group at x equal to its index: values1 and values2 hold
                // consumption, values3 and values4 hold percentages times 100. Its date goes to
                // barLabels at the same index.
                for (int i = 0; i < dataTmp.size(); i++) {
                    LossAnalysisData.Bar bar = dataTmp.get(i);
                    barLabels.add(bar.getDate());
                    values1.add(ChartStyler.createBarEntry(i, bar.getActualValue()));
                    values2.add(ChartStyler.createBarEntry(i, bar.getTheoryValue()));
                    values3.add(ChartStyler.createBarEntry(i, ViewHelper.multiplyFormatted(bar.getActualPercent(), "100")));
                    values4.add(ChartStyler.createBarEntry(i, ViewHelper.multiplyFormatted(bar.getTheoryPercent(), "100")));
                }

                BarDataSet set11 = new BarDataSet(values1, "");
                BarDataSet set12 = new BarDataSet(values2, "");
                BarDataSet set21 = new BarDataSet(values3, "");
                BarDataSet set22 = new BarDataSet(values4, "");

                ChartStyler.styleBarDataSet(set11, ChartStyler.barColors[0]);
                ChartStyler.styleBarDataSet(set12, ChartStyler.barColors[1]);
                ChartStyler.styleBarDataSet(set21, ChartStyler.barColors[0]);
                ChartStyler.styleBarDataSet(set22, ChartStyler.barColors[1]);

                // Theory is added before actual in both bar charts, which sets the order of the
                // two bars inside each group.
                BarData data1Bar = new BarData(set12, set11);
                data1Bar.setValueFormatter(new NumberValueFormatter(0, null));
                BarData data2Bar = new BarData(set22, set21);
                data2Bar.setValueFormatter(new NumberValueFormatter(0, null));

                chartConsum.getXAxis().setDrawLabels(true);
                chartRate.getXAxis().setDrawLabels(true);

                data1Bar.setDrawValues(true);
                data2Bar.setDrawValues(true);

                data1Bar.setHighlightEnabled(false);
                data2Bar.setHighlightEnabled(false);

                // Each group is 2*(0.35+0.05)+0.2 = 1.0 x units wide. Starting at 0, group i
                // therefore spans i to i+1.
                data1Bar.setBarWidth(0.35F);
                data2Bar.setBarWidth(0.35F);

                data1Bar.groupBars(0f, 0.2F, 0.05F);
                data2Bar.groupBars(0f, 0.2F, 0.05F);

                chartConsum.fitScreen();
                chartRate.fitScreen();

                // With groups one unit wide, an axis maximum of 3 leaves room for three groups.
                // Groups at x 3 or beyond fall past the axis end.
                chartRate.getXAxis().setAxisMaximum(3F);
                chartConsum.getXAxis().setAxisMaximum(3F);

                chartConsum.setData(data1Bar);
                chartRate.setData(data2Bar);
            }

            // Capacity and device count are set as raw text, with no unit or dash handling.
            String capacity = lossAnalysisData.getKva();
            String deviceNum = lossAnalysisData.getNum();

            tvDeviceNumInfo.setText(deviceNum);
            tvRateCapacityValue.setText(capacity);
        }
    }

    public final void setupBarChart(HorizontalBarChart mChart) {
        ChartStyler.styleHorizontalBarChart(mChart);
        // Shared horizontal-bar styling comes first, then the chart-specific offsets override it.
        mChart.getAxisRight().setXOffset(-3F);
        mChart.setExtraBottomOffset(15f);

        AxisBase xAxis = mChart.getXAxis();
        // Zero side spacing lets the x range run exactly from the first group's start to the axis
        // maximum.
        xAxis.setSpaceMin(0F);
        xAxis.setSpaceMax(0F);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String formatAxisLabel(float value, AxisBase axis) {
                // The axis value is cut to an int index into barLabels. Negative, out-of-range or
                // empty labels give "", so axis ticks with no bar group get no label.
                int index = (int) value;
                if (index >= 0 && barLabels.size() > index) {
                    String label = barLabels.get(index);
                    if (!TextUtils.isEmpty(label)) {
                        return label;
                    }
                }
                return "";
            }
        });
    }

    public final void setupPieChart(PieChart mChart, String billDuesStatistics) {
        // The label data carries the "loss rate" title and whether the input was empty or a dash,
        // so the label renderer can tell missing data apart from zero.
        PieLabel pieLabel = new PieLabel(ViewHelper.getStringById(R.string.str_efficacy_loss_rate), ViewHelper.isEmptyOrDash(billDuesStatistics));
        pieLabel.hideData = false;
        // The fraction is scaled to a percent. For example, "0.25" gives 25, and the second slice
        // is then 100-25 = 75.
        float value = ViewHelper.parsePercent(ViewHelper.multiplyFormatted(billDuesStatistics, "100"));

        // The chart is cleared first, so old slices and highlights from a previous load are
        // dropped.
        mChart.clear();

        ArrayList<PieEntry> entries = new ArrayList<>();
        PieEntry pieEntry = new PieEntry(value, "");
        pieEntry.setData(pieLabel);
        entries.add(pieEntry);
        // The second slice is the remainder of 100, labelled "NoValue", in the Gray4 colour, while
        // the loss slice uses chart_loss.
        entries.add(new PieEntry(100 - value, "NoValue"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(new int[]{R.color.chart_loss, R.color.Gray4}, App.appContext);
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueLinePart1OffsetPercentage(100f);
        dataSet.setValueLinePart1Length(0.5F);
        dataSet.setValueLinePart2Length(0.3F);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueFormatter(new PercentValueFormatter(1, null));
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(ViewHelper.getColorById(R.color.default_text_color_normal));
        // This second setSliceSpace call sets the slice gap to 0, replacing the 1f set above.
        dataSet.setSliceSpace(0f);

        PieData pieData = new PieData(dataSet);
        mChart.setData(pieData);

        // This highlights entry 0 of data set 0, the loss slice, so it is drawn pushed out by the
        // selection shift.
        mChart.highlightValue(0F, Float.NaN, 0, 0, true);
    }

    public final void bindCheckBoxValue(CheckBox mCheckBox, String value, String unit) {
        // An empty or dash value leaves the box enabled and showing "-". A real value disables the
        // box, so its checked state becomes a fixed display of direction.
        if (ViewHelper.isEmptyOrDash(value)) {
            mCheckBox.setEnabled(true);
            mCheckBox.setText("-");
        } else {
            mCheckBox.setEnabled(false);

            String prefix;
            int colorId;

            // A leading minus means an increase: the box is unchecked, the "add" text is shown in
            // red, and the minus is removed. For example, "-3.2" displays 3.2 after the "add"
            // prefix.
            if (value.startsWith("-")) {
                mCheckBox.setChecked(false);
                prefix = ViewHelper.getStringById(R.string.str_efficacy_loss_add);
                colorId = R.color.Red;
                value = value.substring(1);
            } else {
                mCheckBox.setChecked(true);
                prefix = ViewHelper.getStringById(R.string.str_efficacy_loss_reduce);
                colorId = R.color.Green;
            }

            // The colour span starts at the prefix's length and runs to the end of the text, so it
            // colours what follows the prefix.
            String temp = PathUtils.concat(prefix, value, unit);
            SpannableString spannable = new SpannableString(temp);
            ViewHelper.setColorSpan(spannable, prefix.length(), temp.length(), colorId);

            mCheckBox.setText(spannable);
        }
    }
}
