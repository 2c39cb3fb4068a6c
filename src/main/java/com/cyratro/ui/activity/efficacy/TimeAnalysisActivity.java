/*
 * Shows a time-of-use consumption dashboard for one energy unit, split into the four periods named
 * by the tou_sharp, tou_peak, tou_flat and tou_valley strings. initView links a DateRangeDialog to
 * the TimeConsumPresenter, styles the charts and installs listener objects that receive the
 * activity and use its public fields. The presenter answers through showRangeConsum (fee bar chart
 * or detail table), showJfpgConsum (three-month comparison, max/min and change texts, daily line)
 * and showMonthConsum (pie). Fields filled there feed the static makePopDescs, whose list
 * refreshPopDescs loads into the popup built in initView, so initView must run first.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;

import app.datepicker.DateRangeDialog;
import app.config.AppConfig;
import app.efficacy.handlers.TextViewAppender;
import app.efficacy.handlers.TimeAnalysisBarClickListener;
import app.efficacy.handlers.TimeAnalysisCallback;
import app.efficacy.handlers.TimeAnalysisLabelAdapter;
import app.efficacy.handlers.TimeAnalysisLegendAdapter;
import app.efficacy.handlers.TimeAnalysisPieClickListener;
import app.efficacy.handlers.TimeAnalysisRefreshListener;
import app.efficacy.handlers.TimeAnalysisTableAdapter;
import app.efficacy.handlers.TimeBarSelectListener;
import app.efficacy.handlers.TimeDateListener;
import app.efficacy.handlers.TimeLabelFormatter;
import app.efficacy.handlers.TimeLegendAdapter;
import app.efficacy.handlers.TimeLineSelectListener;
import app.efficacy.handlers.TimeRangeCheckListener;
import app.efficacy.handlers.TimeScrollHideListener;
import app.efficacy.handlers.TimeValueFormatter;
import app.efficacy.handlers.TimeXLabelFormatter;
import app.ui.base.BasePresenter;
import chart.renderer.NumberValueFormatter;
import chart.renderer.PercentValueFormatter;
import presenter.energy.TimeConsumPresenter;
import app.common.ChartStyler;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import analysis.TimeConsumView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.common.JFPGConsumption;
import com.cyratro.model.common.TableData;
import com.cyratro.model.energyunit.efficacy.TimeJFPGConsum;
import com.cyratro.model.energyunit.efficacy.TimeMonthConsum;
import com.cyratro.model.energyunit.efficacy.TimeRangeConsum;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import chart.ChartItem;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 尖峰平谷 效能看板
 */
public class TimeAnalysisActivity extends BaseActivity implements TimeConsumView {

    // region ====== 视图绑定 ======

    @BindView(2131297348) public SmartRefreshLayout layoutRefresh;
    @BindView(2131297168) public NestedScrollView scrollview;
    @BindView(2131297670) public RadioGroup rgJFPG;

    // 日历筛选
    @BindView(2131297686) public View layoutStartTime;
    @BindView(2131297689) public TextView tvStartTime;
    @BindView(2131297686) public View layoutEndTime;
    @BindView(2131297690) public TextView tvEndTime;

    // 尖峰平谷 - 水平条形图
    @BindView(2131297088) public Group groupHorizontal;
    @BindView(2131298287) public HorizontalBarChart chartHorizontal;
    @BindView(2131298085) public TextView tvNodataHorizontal;
    @BindView(2131297046) public ImageView ivArrowMom;
    @BindView(2131297064) public ImageView ivArrowYoy;
    @BindView(2131297471) public TextView tvMoMValue;
    @BindView(2131297474) public TextView tvYoYValue;
    @BindView(2131297301) public ViewGroup layoutMaxMin;
    @BindView(2131298327) public TextView tvSelectJFPGMonth;
    @BindView(2131298326) public TextView tvSelectJFPGDay;
    @BindView(2131297470) public TextView tvMoM;
    @BindView(2131297473) public TextView tvYoY;
    @BindView(2131297380) public TextView tvMax;
    @BindView(2131297423) public TextView tvMin;

    // 折线图
    @BindView(2131297299) public MyLineChart chartLine;
    @BindView(2131298091) public TextView tvNodataLine;
    @BindView(2131297312) public ViewGroup layoutPopContainerLine;

    // 柱状图
    @BindView(2131297230) public View groupBarChartContent;
    @BindView(2131296298) public View groupTable;
    @BindView(2131298287) public MyBarChart chartBar;
    @BindView(2131298084) public TextView tvNodataInChart;
    @BindView(2131297417) public RecyclerView recyclerBarChartDesc;
    @BindView(2131297361) public ViewGroup layoutBarChart;
    @BindView(2131297451) public ViewGroup layoutPopContainerBar;

    // 饼图
    @BindView(2131297082) public Group groupPie;
    @BindView(2131297452) public PieChart chartPie;
    @BindView(2131298110) public TextView tvNoDataInPie;
    @BindView(2131297430) public RecyclerView recyclerPieDesc;

    // 明细表格
    @BindView(2131297438) public RecyclerView recyclerTable;

    // endregion

    // region ====== 成员变量 ======

    public DateRangeDialog dateDialog;
    public BaseQuickAdapter pieDescAdapter, legendAdapter, barDescAdapter, tableAdapter;
    /**
     * Indexes 0 to 3 of the bar series, in the same order as barDescs and the BarData sets.
     * makePopDescs adds a series to the bar popup only if its index is here. showRangeConsum
     * refills it with all four on each loaded range.
     */
    public HashSet<Integer> selectedIndices = new HashSet<>();
    public List<ChartDesc> legendItems = new ArrayList<>();
    /**
     * Per-date fee strings of the last range payload. They are kept even when the bar chart is
     * hidden, and makePopDescs indexes each series list by the tapped bar position.
     */
    public TimeRangeConsum.BarChartData barChartData;
    /**
     * Daily points of the last showJfpgConsum payload, null slots included, so a line-chart x
     * index maps directly to an element here.
     */
    public List<TimeJFPGConsum.DayData> dayDataList;
    /**
     * Day labels for the line chart. A null day adds an entry but no label, so this list can be
     * shorter than the plotted entries.
     */
    public List<String> lineLabels = new ArrayList<>();
    /**
     * Bar chart date labels, replaced only when the range payload carries a non-null date list.
     */
    public List<String> barLabels = new ArrayList<>();
    /**
     * Three labels for the horizontal chart in x order: last year at 0, last month at 1, current
     * month at 2.
     */
    public List<String> monthLabels = new ArrayList<>();
    /**
     * Four bar legend rows. Their order and their colors chart_bar_1 to chart_bar_4 match the four
     * bar data sets.
     */
    public List<ChartDesc> barDescs = new ArrayList<>();
    /**
     * Detail table rows backing tableAdapter. Position 0 holds a null placeholder ahead of the
     * data rows.
     */
    public List<JFPGConsumption> tableRows = new ArrayList<>();
    public ViewGroup popLayout;
    public Entry selectedEntry;
    public TextView popTitle;
    public RecyclerView popRecycler;
    /**
     * Amount unit appended to the change rates, the max/min values and the two section titles. It
     * is reset to "-" at the start of every showJfpgConsum call.
     */
    public String amountUnit;
    /**
     * Fee unit from the range payload, used in the bar legend labels and in the bar popup lines.
     */
    public String feeUnit;
    /**
     * Period code "01" to "04" that selects the period name in showJfpgConsum's text. It starts at
     * "01", matching the rb_sharp button checked in initView.
     */
    public String timeType = "01";
    public SimpleDateFormat parseFormat = new SimpleDateFormat("");
    public SimpleDateFormat displayFormat = new SimpleDateFormat("");
    /**
     * Line chart x indexes produced by ChartStyler.sampleIndices for the point count and 5,
     * rebuilt on each daily load.
     */
    public Set<Integer> tickIndices = new HashSet<>();
    /**
     * Table count, titles, row values and column widths copied from the last TableData, so code
     * holding the activity can read them together with tableRows.
     */
    public int tableCount;
    /**
     * Last successful range payload. The full-screen button does nothing while it is null.
     */
    public TimeRangeConsum rangeConsum;
    public String[] titleList;
    public List<List<String>> tableValues;
    public int[] maxItemWidths;

    // endregion

    // region ====== 布局和初始化 ======

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_analysis;
    }

    @Override
    public BasePresenter createPresenter() {
        // initView casts presenter to TimeConsumPresenter, so this must keep returning that type.
        return new TimeConsumPresenter();
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is used; loading more is turned off.
        layoutRefresh.setEnableLoadMore(false);

        // 初始化日期对话框
        DateRangeDialog dialog = new DateRangeDialog(this, true);
        // The dialog gets its listeners, start/end click targets and text views before it is
        // stored in dateDialog and handed to the presenter as its time range. showRangeConsum and
        // setChartVisible later call its checkRange.
        dialog.timeListener = new TimeDateListener(this);
        dialog.bindStartClick(layoutStartTime);
        dialog.bindEndClick(layoutEndTime);
        dialog.setViews(tvStartTime, tvEndTime);
        dialog.stateListener = new TimeAnalysisCallback(this);
        dialog.initView(new boolean[]{true, true, false, false, false, false});
        dateDialog = dialog;

        ((TimeConsumPresenter) presenter).timeRange = dateDialog;

        // 设置能源单位ID
        String orgId = getIntent().getStringExtra("orgId");
        ((TimeConsumPresenter) presenter).energyUnitId = orgId;

        // 显示默认标题
        rgJFPG.check(R.id.rb_sharp);
        // Placeholder titles use the sharp period and "(-)" until showJfpgConsum rewrites them
        // with the real period and amount unit.
        tvSelectJFPGDay.setText(String.format(ViewHelper.getStringById(R.string.format_jfpg_day),
                ViewHelper.getStringById(R.string.tou_sharp)) + "(-)");
        tvSelectJFPGMonth.setText(String.format(ViewHelper.getStringById(R.string.format_jfpg_month),
                ViewHelper.getStringById(R.string.tou_sharp)) + "(-)");

        // 样式化图表
        ChartStyler.styleLineChart(chartLine);
        ChartStyler.styleBarChart(chartBar);
        // Dragging, together with the minimum zoom set in showRangeConsum, lets many dates scroll
        // horizontally. Centered labels and 0.1 padding on each side place each date label under
        // the middle of its bar group.
        chartBar.setDragEnabled(true);
        AxisBase barXAxis = chartBar.getXAxis();
        barXAxis.setCenterAxisLabels(true);
        barXAxis.setSpaceMax(0.1f);
        barXAxis.setSpaceMin(0.1f);

        // 水平柱状图
        HorizontalBarChart hBar = chartHorizontal;
        ChartStyler.styleHorizontalBarChart(hBar);
        // The horizontal comparison chart gets its x labels from a formatter that holds the
        // activity.
        hBar.getXAxis().setValueFormatter(new TimeValueFormatter(this));

        // 饼图
        PieChart pie = chartPie;
        ChartStyler.stylePieChart(pie);
        // The side offsets leave room for the value lines drawn outside the slices in
        // showMonthConsum. A 60 percent hole turns the pie into a ring.
        pie.setExtraOffsets(25.0f, 7.0f, 25.0f, 7.0f);
        pie.setHoleRadius(60.0f);
        pie.setHighlightPerTapEnabled(true);

        // 折线图X轴
        XAxis lineXAxis = chartLine.getXAxis();
        // Line labels stay horizontal, and their text comes from a formatter holding the activity.
        lineXAxis.setLabelRotationAngle(0);
        lineXAxis.setValueFormatter(new TimeXLabelFormatter(this));

        // 柱状图X轴
        chartBar.getXAxis().setValueFormatter(new TimeLabelFormatter(this));

        // 设置图表点击监听
        chartBar.setOnChartValueSelectedListener(new TimeBarSelectListener(this));
        // As with the bar chart above, tap selection on line points goes to a listener object that
        // receives the activity.
        chartLine.setOnChartValueSelectedListener(new TimeLineSelectListener(this));

        // 弹窗适配
        popLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_multi_popup_window, contentContainer, false);
        popTitle = popLayout.findViewById(R.id.tvPopTitle);
        popRecycler = popLayout.findViewById(R.id.recyclerPop);
        layoutPopContainerLine.addView(popLayout);

        // Refresh and scroll handling also go to listener objects that hold the activity.
        layoutRefresh.setOnRefreshListener(new TimeAnalysisRefreshListener(this));
        scrollview.setOnScrollChangeListener(new TimeScrollHideListener(this));

        // 切换类型
        rgJFPG.setOnCheckedChangeListener(new TimeRangeCheckListener(this));
    }

    @Override
    public void initData() {
        // Applies the shared refresh header style; loading the data is left to the presenter.
        ViewHelper.setRefreshStyle(layoutRefresh);
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.title_time_analysis);
    }

    @OnClick({2131296659})
    public void onViewClick(View v) {
        // Only the full-screen control reacts. It sends the table of the last successful range
        // payload to FullScreenJFPGTableActivity under the "intentData" key.
        if (v.getId() == R.id.tvCommonFullScreen) {
            // No range payload has arrived yet, so there is no table to open.
            if (rangeConsum == null) return;
            Intent intent = new Intent(this, FullScreenJFPGTableActivity.class);
            intent.putExtra("intentData", rangeConsum.getTableData());
            startActivity(intent);
        }
    }

    // endregion

    // region ====== 数据展示 ======

    @Override
    public void showRangeConsum(TimeRangeConsum data, boolean success) {
        // The loading dialog is dismissed and any running refresh is finished before the success
        // check, so a failed or empty response still stops the spinner.
        ViewHelper.dismissDialog();
        if (layoutRefresh.isRefreshing()) {
            ViewHelper.finishRefreshAndLoad(layoutRefresh);
        }
        // On failure or null data nothing else changes, and the previous table and bars stay on
        // screen.
        if (success && data != null) {
            this.rangeConsum = data;
            this.feeUnit = data.getFeeUnit();

            // 展示表格数据
            TableData<JFPGConsumption> tableData = data.getTableData();
            // When the dialog's checkRange(false) returns false, the bar area and table are hidden
            // behind the no-data text. Otherwise the table is filled when the payload has one.
            if (!dateDialog.checkRange(false)) {
                setChartVisible(true);
            } else if (tableData != null) {
                // This branch runs only while checkRange(false) is true. setChartVisible(false)
                // therefore leaves through its early return, so the table is shown explicitly on
                // the next line.
                setChartVisible(false);
                groupTable.setVisibility(View.VISIBLE);

                // tableRows is reused in place so the existing adapter sees the new rows. The null
                // added at position 0 shifts the data rows to start at position 1.
                tableRows.clear();
                tableRows.addAll(tableData.getPureDataList());
                tableRows.add(0, null);
                tableCount = tableData.getTableCount();
                titleList = tableData.getTitleList();
                tableValues = tableData.getRowValues();
                maxItemWidths = tableData.getMaxItemWidths();

                // The adapter is created for the first table only and bound to tableRows; later
                // loads just notify it.
                if (tableAdapter == null) {
                    tableAdapter = new TimeAnalysisTableAdapter(this, R.layout.item_data_table_one_year_new, tableRows);
                    recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
                    recyclerTable.setAdapter(tableAdapter);
                } else {
                    tableAdapter.notifyDataSetChanged();
                }
            }

            // 展示柱状图数据
            BarData barData = null;
            // barChartData is refreshed whenever the payload has a data map, even if the range
            // check below hides the chart, so bar popups read the newest values.
            if (data.getDataMap() != null)
                barChartData = data.getDataMap().getDfs();
            TimeRangeConsum.DataMap dataMap = data.getDataMap();
            if (!dateDialog.checkRange(false)) {
                setChartVisible(true);
            } else if (dataMap != null && dataMap.getDfs() != null) {
                setChartVisible(false);

                // 初始化图例选中状态
                selectedIndices.clear();
                // Every new range shows all four series again, which drops any earlier legend
                // deselection.
                for (int i = 0; i < 4; i++) selectedIndices.add(i);

                barDescs.clear();
                // Legend rows are rebuilt in series order 0 to 3, with the fee unit added by
                // formatWithUnit. Their colors match the data sets styled below.
                barDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_sharp_fee), feeUnit), R.color.chart_bar_1));
                barDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_peak_fee), feeUnit), R.color.chart_bar_2));
                barDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_flat_fee), feeUnit), R.color.chart_bar_3));
                barDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_valley_fee), feeUnit), R.color.chart_bar_4));
                if (barDescAdapter == null) {
                    barDescAdapter = new TimeAnalysisLegendAdapter(this, R.layout.item_energy_operate_dialog, barDescs);
                    barDescAdapter.setOnItemClickListener(new TimeAnalysisBarClickListener(this));
                    recyclerBarChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
                    recyclerBarChartDesc.setAdapter(barDescAdapter);
                } else {
                    barDescAdapter.notifyDataSetChanged();
                }

                // A payload without dates keeps the previous labels.
                if (dataMap.getDates() != null) {
                    barLabels.clear();
                    barLabels.addAll(dataMap.getDates());
                }

                tvNodataInChart.setVisibility(View.GONE);
                groupBarChartContent.setVisibility(View.VISIBLE);
                List<BarEntry> sEntryList;
                List<BarEntry> mEntryList;
                List<BarEntry> velleyEntry;
                List<BarEntry> gEntryList;

                TimeRangeConsum.BarChartData dfs = dataMap.getDfs();
                // Each series string becomes a BarEntry at x equal to its list index, with its y
                // value from ViewHelper.parsePercent. All four lists must be non-null here, but
                // their lengths may differ.
                if (dfs != null) {
                    // 处理尖数据
                    List<String> sList = dfs.getJdfs();
                    sEntryList = new ArrayList<>();
                    for (int i = 0; i < sList.size(); i++) {
                        float value = ViewHelper.parsePercent(sList.get(i));
                        sEntryList.add(new BarEntry(i, value));
                    }

                    // 处理峰数据
                    List<String> mList = dfs.getFdfs();
                    mEntryList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        float value = ViewHelper.parsePercent(mList.get(i));
                        float valley = ViewHelper.parsePercent(mList.get(i));
                        mEntryList.add(new BarEntry(i, valley));
                    }

                    // 处理平数据
                    List<String> pList = dfs.getPdfs();
                    velleyEntry = new ArrayList<>();
                    for (int i = 0; i < pList.size(); i++) {
                        float value = ViewHelper.parsePercent(pList.get(i));
                        velleyEntry.add(new BarEntry(i, value));
                    }

                    // 处理谷数据
                    List<String> gList = dfs.getGdfs();
                    gEntryList = new ArrayList<>();
                    for (int i = 0; i < gList.size(); i++) {
                        float value = ViewHelper.parsePercent(gList.get(i));
                        gEntryList.add(new BarEntry(i, value));
                    }

                    // Data set labels are the series indexes "0" to "3". The sets are styled with
                    // chart_bar_1 to chart_bar_4 and have value text turned off.
                    BarDataSet sDataSet = new BarDataSet(sEntryList, "0");
                    BarDataSet mDataSet = new BarDataSet(mEntryList, "1");
                    BarDataSet velleyDataSet = new BarDataSet(velleyEntry, "2");
                    BarDataSet gDataSet = new BarDataSet(gEntryList, "3");

                    ChartStyler.styleBarDataSet(sDataSet, R.color.chart_bar_1);
                    ChartStyler.styleBarDataSet(mDataSet, R.color.chart_bar_2);
                    ChartStyler.styleBarDataSet(velleyDataSet, R.color.chart_bar_3);
                    ChartStyler.styleBarDataSet(gDataSet, R.color.chart_bar_4);

                    sDataSet.setDrawValues(false);
                    mDataSet.setDrawValues(false);
                    velleyDataSet.setDrawValues(false);
                    gDataSet.setDrawValues(false);

                    // The set order 0 to 3 given here is the index each series has in
                    // selectedIndices and barDescs.
                    barData = new BarData(sDataSet, mDataSet, velleyDataSet, gDataSet);
                }
                if (barData != null) {
                    // barCount is the entry count of the longest set, which is the number of date
                    // groups.
                    int barCount = barData.getMaxEntryCountSet().getEntryCount();

                    // The width per bar grows with the group count up to six groups and is fixed
                    // at 0.2 after that. For example, 4 groups give 0.132 and 6 give 0.198.
                    float barW;
                    if (barCount <= 6) {
                        barW = 0.033f * barCount;
                    } else {
                        barW = 0.2f;
                    }
                    // Bar spacing is a tenth of the width, and the group gap takes what is left of
                    // one x unit, so (barW + barSpace) * 4 + barSpaceI = 1. With 4 groups this
                    // gives 0.0132 spacing and a gap of 1 - 0.1452 * 4 = 0.4192. With 10 groups it
                    // gives 0.02 and 0.12.
                    float barSpace = barW / 10f;
                    float barSpaceI = 1 - (barW + barSpace) * barData.getDataSetCount();

                    // Any earlier zoom is reset, and the axis maximum becomes the group count, so
                    // groups starting at x 0 fill the range 0 to barCount.
                    chartBar.fitScreen();
                    final AxisBase barXAxisRef = chartBar.getXAxis();
                    barXAxisRef.setAxisMaximum(barCount);
                    // The minimum horizontal zoom is 0.16 per group. Ten groups force at least
                    // 1.6x, so the chart scrolls, while six or fewer give a minimum below 1.
                    chartBar.setScaleMinima(0.16f * barCount, 1);

                    // Bar width is set before setData. groupBars runs after it, starting at x 0
                    // with the gap and spacing computed above.
                    barData.setBarWidth(barW);
                    chartBar.setData(barData);
                    // 多组数据时分组排列
                    if (barData.getDataSets().size() > 1) {
                        barData.groupBars(0, barSpaceI, barSpace);
                    }
                }
            } else {
                // With no data map or no series data, the no-data text replaces the bar area.
                tvNodataInChart.setVisibility(View.VISIBLE);
                groupBarChartContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showJfpgConsum(TimeJFPGConsum data, boolean success) {
        // Starting from "-" means the titles at the end carry "-" as their unit when the call
        // fails.
        amountUnit = "-";
        if (success && data != null) {
            groupHorizontal.setVisibility(View.VISIBLE);
            tvNodataHorizontal.setVisibility(View.GONE);
            chartLine.setVisibility(View.VISIBLE);
            tvNodataLine.setVisibility(View.GONE);
            layoutMaxMin.setVisibility(View.VISIBLE);
            amountUnit = data.getAmountUnit();
            TimeJFPGConsum.DataMap dataMap = data.getDataMap();
            // Returning here skips the title update at the end of the method, so the titles keep
            // their previous text.
            if (dataMap == null) return;
            // All three months are used without null checks, so the payload must carry each of
            // them.
            TimeJFPGConsum.MonthData thisMonthData = dataMap.getCurrent();
            TimeJFPGConsum.MonthData lastMonthData = dataMap.getLastMonth();
            TimeJFPGConsum.MonthData lastYearData = dataMap.getLastYear();

            // 展示对比图
            monthLabels.clear();
            // Labels and bar x positions follow the same order: last year at 0, last month at 1,
            // current month at 2.
            monthLabels.add(lastYearData.getMonth());
            monthLabels.add(lastMonthData.getMonth());
            monthLabels.add(thisMonthData.getMonth());
            List<BarEntry> entryList = new ArrayList<>();
            BarEntry currentEntry = ChartStyler.createBarEntry(2, thisMonthData.getValue());
            BarEntry lastMonthEntry = ChartStyler.createBarEntry(1, lastMonthData.getValue());
            entryList.add(ChartStyler.createBarEntry(0, lastYearData.getValue()));
            entryList.add(lastMonthEntry);
            entryList.add(currentEntry);

            // Value labels are drawn on the bars and highlighting is off. fitScreen below clears
            // any earlier zoom before the new data is set.
            BarDataSet dataSet = new BarDataSet(entryList, "");
            dataSet.setColor(ViewHelper.getColorById(R.color.color_81C7FD));
            dataSet.setDrawValues(true);
            dataSet.setHighlightEnabled(false);
            dataSet.setValueTextSize(14f);
            dataSet.setValueTextColor(ViewHelper.getColorById(R.color.text_normal));
            BarData barData = new BarData(dataSet);
            barData.setValueFormatter(new NumberValueFormatter(2));
            barData.setBarWidth(0.5f);
            HorizontalBarChart hChart = chartHorizontal;
            hChart.fitScreen();
            hChart.setData(barData);

            String maxDay = dataMap.getMaxDay();
            // Outside English, the max and min days are parsed with parseFormat and reformatted
            // with displayFormat. On a ParseException the raw day string is kept.
            if (!AppConfig.isEnglish) {
                try {
                    maxDay = displayFormat.format(parseFormat.parse(maxDay));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String max = dataMap.getMax();
            String minDay = dataMap.getMinDay();
            if (!AppConfig.isEnglish) {
                try {
                    minDay = displayFormat.format(parseFormat.parse(minDay));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String min = dataMap.getMin();
            String periodStr = "";
            // Maps the period code to its name; an unknown code leaves the name empty in this
            // text.
            switch (timeType) {
                case "01":
                    periodStr = ViewHelper.getStringById(R.string.tou_sharp);
                    break;
                case "02":
                    periodStr = ViewHelper.getStringById(R.string.tou_peak);
                    break;
                case "03":
                    periodStr = ViewHelper.getStringById(R.string.tou_flat);
                    break;
                case "04":
                    periodStr = ViewHelper.getStringById(R.string.tou_valley);
                    break;
            }
            // Each line reads as the day, then the formatted text with the lowercased period and a
            // value part. For a max of "12" and a unit of "kWh", the value part is the max label,
            // a space and "12kWh".
            String maxVal = ViewHelper.getStringById(R.string.max_value_label) + " " + max + amountUnit;
            String minVal = ViewHelper.getStringById(R.string.min_value_label) + " " + min + amountUnit;
            String maxText = maxDay + String.format(ViewHelper.getStringById(R.string.format_jfpg_max_min),
                    periodStr.toLowerCase(), maxVal);
            String minText = minDay + String.format(ViewHelper.getStringById(R.string.format_jfpg_max_min),
                    periodStr.toLowerCase(), minVal);
            SpannableString maxSpan = new SpannableString(maxText);
            // The day and the value part are colored with text_max_min inside the full text.
            ViewHelper.setColorSpanAt(maxSpan, maxText, maxDay, R.color.text_max_min);
            ViewHelper.setColorSpanAt(maxSpan, maxText, maxVal, R.color.text_max_min);
            tvMax.setText(maxSpan);
            SpannableString minSpan = new SpannableString(minText);
            ViewHelper.setColorSpanAt(minSpan, minText, minDay, R.color.text_max_min);
            ViewHelper.setColorSpanAt(minSpan, minText, minVal, R.color.text_max_min);
            tvMin.setText(minSpan);
            String ring = data.getDataMap().getChain(); // 环比
            String yearly = data.getDataMap().getYear(); // 同比
            // Change rates take one of four forms. Empty or "-" hides the value and arrow and
            // appends "-" to the up text. A value parsing to 0 hides them and appends the value. A
            // leading "-" shows the down text, the value without its sign, a disabled value view
            // and a green down arrow. Anything else shows the up text, an enabled value view and a
            // red up arrow. For example, "-3.5" shows "3.5" plus amountUnit.
            if (!TextUtils.isEmpty(ring) && !"-".equals(ring)) {
                if (ViewHelper.parsePercent(ring) == 0) {
                    tvMoMValue.setVisibility(View.GONE);
                    ivArrowMom.setVisibility(View.GONE);
                    TextViewAppender.appendResText(R.string.value_mom_up, new StringBuilder(), ring, tvMoM);
                } else {
                    tvMoMValue.setVisibility(View.VISIBLE);
                    ivArrowMom.setVisibility(View.VISIBLE);
                    if (ring.startsWith("-")) {
                        tvMoM.setText(R.string.value_mom_down);
                        // The sign is dropped because the down text, the disabled state and the
                        // arrow already carry the direction.
                        ring = ring.substring(1);
                        tvMoMValue.setText(ring + amountUnit);
                        tvMoMValue.setEnabled(false);
                        ivArrowMom.setImageResource(R.mipmap.ic_arrow_down_green);
                    } else {
                        tvMoM.setText(R.string.value_mom_up);
                        tvMoMValue.setText(ring + amountUnit);
                        tvMoMValue.setEnabled(true);
                        ivArrowMom.setImageResource(R.mipmap.ic_arrow_up_red);
                    }
                }
            } else {
                tvMoMValue.setVisibility(View.GONE);
                ivArrowMom.setVisibility(View.GONE);
                TextViewAppender.appendResText(R.string.value_mom_up, new StringBuilder(), "-", tvMoM);
            }
            // The year-on-year value follows the same four cases as the month-on-month value
            // above.
            if (!TextUtils.isEmpty(yearly) && !"-".equals(yearly)) {
                if (ViewHelper.parsePercent(yearly) == 0) {
                    tvYoYValue.setVisibility(View.GONE);
                    ivArrowYoy.setVisibility(View.GONE);
                    TextViewAppender.appendResText(R.string.value_yoy_up, new StringBuilder(), yearly, tvYoY);
                } else {
                    tvYoYValue.setVisibility(View.VISIBLE);
                    ivArrowYoy.setVisibility(View.VISIBLE);
                    if (yearly.startsWith("-")) {
                        tvYoY.setText(R.string.value_yoy_down);
                        yearly = yearly.substring(1);
                        tvYoYValue.setText(yearly + amountUnit);
                        tvYoYValue.setEnabled(false);
                        ivArrowYoy.setImageResource(R.mipmap.ic_arrow_down_green);
                    } else {
                        tvYoY.setText(R.string.value_yoy_up);
                        tvYoYValue.setText(yearly + amountUnit);
                        tvYoYValue.setEnabled(true);
                        ivArrowYoy.setImageResource(R.mipmap.ic_arrow_up_red);
                    }
                }
            } else {
                tvYoYValue.setVisibility(View.GONE);
                ivArrowYoy.setVisibility(View.GONE);
                TextViewAppender.appendResText(R.string.value_yoy_up, new StringBuilder(), "-", tvYoY);
            }
            // 折线图表
            List<TimeJFPGConsum.DayData> dataList = dayDataList = dataMap.getData();
            if (dataList == null) {
                tvNodataLine.setVisibility(View.VISIBLE);
                chartLine.setVisibility(View.GONE);
            } else {
                tvNodataLine.setVisibility(View.GONE);
                chartLine.setVisibility(View.VISIBLE);
                MyLineChart lChart = chartLine;
                // clear removes the old line data before the rebuild.
                lChart.clear();
                List<Entry> entrys = new ArrayList<>();
                final AxisBase xAxis = lChart.getXAxis();
                int size = dataList.size();
                // Padding on each side is 0.5 for up to 10 points and size / 20 above that, so 30
                // points get 1.5.
                float offsetVal = size <= 10 ? 0.5f : size / 20f;
                xAxis.setSpaceMin(offsetVal);
                xAxis.setSpaceMax(offsetVal);
                tickIndices.clear();
                // tickIndices gets ChartStyler.sampleIndices(size, 5), while the axis label count
                // is set to the full point count.
                tickIndices.addAll(ChartStyler.sampleIndices(size, 5));
                xAxis.setLabelCount(size);
                lineLabels.clear();
                for (int i = 0; i < size; i++) {
                    TimeJFPGConsum.DayData tDayData = dataList.get(i);
                    // A null day is plotted at the placeholder value 0.010101 and adds no label.
                    // The same value replaces any value that Float.valueOf can't parse, including
                    // null.
                    if (tDayData == null) {
                        entrys.add(new Entry(i, 0.010101f));
                        continue;
                    }
                    lineLabels.add(tDayData.getDay());
                    float val;
                    try {
                        val = Float.valueOf(tDayData.getValue());
                    } catch (Exception e) {
                        val = 0.010101f;
                    }
                    entrys.add(new Entry(i, val));
                }
                // The single line set is styled with chart_line_day, and fitScreen resets the zoom
                // before setData.
                LineDataSet dataSet1 = new LineDataSet(entrys, "");
                ChartStyler.styleLineDataSet(dataSet1, R.color.chart_line_day, false);
                LineData lineData = new LineData(dataSet1);
                lineData.setHighlightEnabled(true);
                lChart.fitScreen();
                lChart.setData(lineData);
            }
        } else {
            // On failure or null data, the comparison and line sections switch to their no-data
            // views and the max/min block is hidden.
            groupHorizontal.setVisibility(View.GONE);
            tvNodataHorizontal.setVisibility(View.VISIBLE);
            chartLine.setVisibility(View.GONE);
            tvNodataLine.setVisibility(View.VISIBLE);
            layoutMaxMin.setVisibility(View.GONE);
        }
        // The title text runs after both the success and failure branches. Unlike the max/min
        // text, an unknown code falls back to the sharp name here.
        String typeStr = "";
        switch (timeType) {
            case "01":
                typeStr = ViewHelper.getStringById(R.string.tou_sharp);
                break;
            case "02":
                typeStr = ViewHelper.getStringById(R.string.tou_peak);
                break;
            case "03":
                typeStr = ViewHelper.getStringById(R.string.tou_flat);
                break;
            case "04":
                typeStr = ViewHelper.getStringById(R.string.tou_valley);
                break;
            default:
                typeStr = ViewHelper.getStringById(R.string.tou_sharp);
                break;
        }
        // The titles become the period-filled formats, with amountUnit added by formatWithUnit.
        String monthText = String.format(ViewHelper.getStringById(R.string.format_jfpg_month), typeStr);
        String dayText = String.format(ViewHelper.getStringById(R.string.format_jfpg_day), typeStr);
        tvSelectJFPGMonth.setText(ViewHelper.formatWithUnit(monthText, amountUnit));
        tvSelectJFPGDay.setText(ViewHelper.formatWithUnit(dayText, amountUnit));
    }

    // region ====== 饼图 ======

    @Override
    public void showMonthConsum(TimeMonthConsum data, boolean success) {
        // The pie needs a successful call with a data map; otherwise the else branch shows the
        // no-data text.
        if (success && data != null && data.getDataMap() != null) {
            // 展示饼图
            TimeMonthConsum.Consumption dataMap = data.getDataMap();
            // When every period amount is empty or "-", the pie is hidden and nothing else in the
            // method runs.
            if (ViewHelper.isEmptyOrDash(dataMap.getZyjdd()) &&
                    ViewHelper.isEmptyOrDash(dataMap.getZyfdd()) &&
                    ViewHelper.isEmptyOrDash(dataMap.getZypdd()) &&
                    ViewHelper.isEmptyOrDash(dataMap.getZyvdd()) &&

                    ViewHelper.isEmptyOrDash(dataMap.getZyjdd()) &&
                    ViewHelper.isEmptyOrDash(dataMap.getZyfdd()) &&
                    ViewHelper.isEmptyOrDash(dataMap.getZypdd()) &&
                    ViewHelper.isEmptyOrDash(dataMap.getZyvdd())) {
                groupPie.setVisibility(View.GONE);
                tvNoDataInPie.setVisibility(View.VISIBLE);
                return;
            } else {
                groupPie.setVisibility(View.VISIBLE);
                tvNoDataInPie.setVisibility(View.GONE);
            }

            // If all four percentages parse to 0, each one is overwritten in dataMap with "0.25"
            // so the pie draws four equal slices. isTotalZero is then passed to every ChartItem.
            boolean isTotalZero = false;
            // 当所有百分比都为0时，设置默认值
            if (ViewHelper.parsePercent(dataMap.getZyjddPercent()) == 0 &&
                    ViewHelper.parsePercent(dataMap.getZyfddPercent()) == 0 &&
                    ViewHelper.parsePercent(dataMap.getZypddPercent()) == 0 &&
                    ViewHelper.parsePercent(dataMap.getZyvddPercent()) == 0) {
                dataMap.setZyjddPercent("0.25");
                dataMap.setZyfddPercent("0.25");
                dataMap.setZypddPercent("0.25");
                dataMap.setZyvddPercent("0.25");
                isTotalZero = true;
            }

            List<ChartItem> pieData = new ArrayList<>();
            // Items are added in sharp, peak, flat, valley order, which sets the slice order and
            // the order in which ChartStyler.pieColors are applied.
            ChartItem jModel = new ChartItem(ViewHelper.getStringById(R.string.tou_sharp),
                    dataMap.getZyjddPercent(), isTotalZero, true, false);
            ChartItem fModel = new ChartItem(ViewHelper.getStringById(R.string.tou_peak),
                    dataMap.getZyfddPercent(), isTotalZero, true, false);
            ChartItem pModel = new ChartItem(ViewHelper.getStringById(R.string.tou_flat),
                    dataMap.getZypddPercent(), isTotalZero, true, false);
            ChartItem vModel = new ChartItem(ViewHelper.getStringById(R.string.tou_valley),
                    dataMap.getZyvddPercent(), isTotalZero, true, false);
            pieData.add(jModel);
            pieData.add(fModel);
            pieData.add(pModel);
            pieData.add(vModel);

            // 直接渲染饼图
            PieChart pieChart = chartPie;
            if (pieData.size() == 0) {
                pieChart.clear();
                pieChart.notifyDataSetChanged();
            } else {
                // 清除旧数据
                pieChart.clear();
                // 重新设置数据
                List entries = new ArrayList<>();
                // Each percent string is scaled by 100, so "0.25" becomes a slice of 25, and its
                // ChartItem is attached as entry data. If any parse fails, the loop stops and one
                // zero entry is appended after the entries already added.
                try {
                    for (ChartItem aModel : pieData) {
                        float percent = Float.valueOf(aModel.percent) * 100.0f;
                        Entry entry = new PieEntry(percent, "");
                        entry.setData(aModel);
                        entries.add(entry);
                    }
                } catch (Exception e) {
                    entries.add(new PieEntry(0, ""));
                }
                // Values sit outside the slices on two-part lines drawn in the slice color and are
                // formatted by PercentValueFormatter(2).
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setSliceSpace(1.0f);
                dataSet.setSelectionShift(5.0f);
                dataSet.setColors(ChartStyler.pieColors, App.appContext);
                dataSet.setValueLinePart1OffsetPercentage(100);
                dataSet.setValueLinePart1Length(0.5f);
                dataSet.setValueLinePart2Length(0.3f);
                dataSet.setUsingSliceColorAsValueLineColor(true);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                PieData pieGenData = new PieData(dataSet);
                pieGenData.setValueFormatter(new PercentValueFormatter(2));
                pieGenData.setValueTextSize(12f);
                pieGenData.setValueTextColor(ViewHelper.getColorById(R.color.text_normal));
                pieChart.setData(pieGenData);
                // Clearing highlights drops any slice that was selected before the new data.
                pieChart.highlightValues(null);
                pieChart.invalidate();
            }

            // 图例
            List<String> labels = new ArrayList<>();
            labels.add(ViewHelper.getStringById(R.string.tou_sharp));
            labels.add(ViewHelper.getStringById(R.string.tou_peak));
            labels.add(ViewHelper.getStringById(R.string.tou_flat));
            labels.add(ViewHelper.getStringById(R.string.tou_valley));
            // A TextView at 11sp is used to measure text. If that width plus 50 exceeds
            // AppConfig.screenWidth, the legend uses one full-width column; otherwise it uses a
            // wrap-content horizontal row.
            TextView tv = new TextView(App.appContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            int[] sizes = {ViewHelper.measureText(tv, "")};
            boolean singleColumn = sizes[0] + 50 > AppConfig.screenWidth;
            // The layout is chosen only when the adapter is first created; later calls only notify
            // it.
            if (pieDescAdapter == null) {
                pieDescAdapter = new TimeAnalysisLabelAdapter(this, R.layout.item_energy_operate_dialog, labels);
                pieDescAdapter.setOnItemClickListener(new TimeAnalysisPieClickListener(this));
                if (singleColumn) {
                    recyclerPieDesc.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyclerPieDesc.setLayoutManager(new GridLayoutManager(App.appContext, 1));
                } else {
                    recyclerPieDesc.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false);
                    recyclerPieDesc.setLayoutManager(layoutManager);
                }
                recyclerPieDesc.setAdapter(pieDescAdapter);
            } else {
                pieDescAdapter.notifyDataSetChanged();
            }
        } else {
            groupPie.setVisibility(View.GONE);
            tvNoDataInPie.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With dataNull true, the bar area and table are hidden behind the no-data text. With false,
     * the method returns without change while checkRange(false) is true. Otherwise it shows the
     * bar area and table and hides the no-data text.
     */
    public final void setChartVisible(boolean dataNull) {
        if (dataNull) {
            groupBarChartContent.setVisibility(View.GONE);
            tvNodataInChart.setVisibility(View.VISIBLE);
            groupTable.setVisibility(View.GONE);
        } else {
            if (dateDialog.checkRange(false)) {
                return;
            }
            groupBarChartContent.setVisibility(View.VISIBLE);
            tvNodataInChart.setVisibility(View.GONE);
            groupTable.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    // region ====== 弹窗图例 ======

    /**
     * 构建图例描述列表，用于弹窗展示
     *
     * @param activity   当前页面
     * @param clickIndex 点击的索引
     * @param isBarChart true为柱图时段描述，false为折线图描述
     * @return 描述列表，全部无值时为null
     */
    public static List<ChartDesc> makePopDescs(TimeAnalysisActivity activity, int clickIndex, boolean isBarChart) {
        // Starts as true, and the method returns null while it stays true. That also covers no
        // selected series, a null barChartData and an out-of-range index.
        boolean isAllNull = true;
        List<ChartDesc> descList = new ArrayList<>();
        if (isBarChart) {
            if (activity.barChartData != null) {
                // Each series adds a line only when its index is in selectedIndices and its list
                // reaches clickIndex. The sharp value assigns isAllNull outright, while the other
                // three only clear it. Because sharp is checked first, the result is null only
                // when every added value is empty or "-". For example, sharp "-" and peak "5" give
                // false and two lines.
                if (activity.selectedIndices.contains(0) && activity.barChartData.getJdfs() != null
                        && activity.barChartData.getJdfs().size() > clickIndex) {
                    String jdfs = activity.barChartData.getJdfs().get(clickIndex);
                    isAllNull = TextUtils.isEmpty(jdfs) || "-".equals(jdfs);
                    // Each line's text is the fee label with its unit, then " : " and the raw
                    // value, so a value of "5" ends in " : 5".
                    descList.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_sharp_fee), activity.feeUnit) + " : " + jdfs, R.color.chart_bar_1));
                }
                if (activity.selectedIndices.contains(1) && activity.barChartData.getFdfs() != null
                        && activity.barChartData.getFdfs().size() > clickIndex) {
                    String fdfs = activity.barChartData.getFdfs().get(clickIndex);
                    if (!TextUtils.isEmpty(fdfs) && !"-".equals(fdfs)) {
                        isAllNull = false;
                    }
                    descList.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_peak_fee), activity.feeUnit) + " : " + fdfs, R.color.chart_bar_2));
                }
                if (activity.selectedIndices.contains(2) && activity.barChartData.getPdfs() != null
                        && activity.barChartData.getPdfs().size() > clickIndex) {
                    String pdfs = activity.barChartData.getPdfs().get(clickIndex);
                    if (!TextUtils.isEmpty(pdfs) && !"-".equals(pdfs)) {
                        isAllNull = false;
                    }
                    descList.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_flat_fee), activity.feeUnit) + " : " + pdfs, R.color.chart_bar_3));
                }
                if (activity.selectedIndices.contains(3) && activity.barChartData.getGdfs() != null
                        && activity.barChartData.getGdfs().size() > clickIndex) {
                    String vdfs = activity.barChartData.getGdfs().get(clickIndex);
                    if (!TextUtils.isEmpty(vdfs) && !"-".equals(vdfs)) {
                        isAllNull = false;
                    }
                    descList.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_valley_fee), activity.feeUnit) + " : " + vdfs, R.color.chart_bar_4));
                }
            }
        } else {
            // In the line chart branch, one line-style entry holds the day's raw value. Nothing is
            // added if the day is missing, null or past the end of the list.
            if (activity.dayDataList != null && activity.dayDataList.size() > clickIndex && activity.dayDataList.get(clickIndex) != null) {
                String value = activity.dayDataList.get(clickIndex).getValue();
                isAllNull = TextUtils.isEmpty(value) || "-".equals(value);
                descList.add(new ChartDesc(value, R.color.chart_line_day).setIsLine(true));
            }
        }
        return isAllNull ? null : descList;
    }

    /**
     * 更新图例弹窗中的图例列表
     *
     * @param activity   当前页面
     * @param legendList 图例描述列表
     */
    public static void refreshPopDescs(TimeAnalysisActivity activity, List<ChartDesc> legendList) {
        // legendItems is refilled in place because the adapter keeps that list. The adapter and
        // its layout manager are attached to popRecycler on first use, so initView must have run.
        activity.legendItems.clear();
        activity.legendItems.addAll(legendList);
        if (activity.legendAdapter == null) {
            activity.legendAdapter = new TimeLegendAdapter(activity, R.layout.item_energy_operate_dialog, activity.legendItems);
            activity.popRecycler.setLayoutManager(new LinearLayoutManager(App.appContext));
            activity.popRecycler.setAdapter(activity.legendAdapter);
        } else {
            activity.legendAdapter.notifyDataSetChanged();
        }
    }

    // endregion

}
