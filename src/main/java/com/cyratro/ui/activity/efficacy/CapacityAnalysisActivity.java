/*
 * Shows the capacity analysis screen from data the presenter delivers through the view callbacks:
 * two demand trend line charts, a highlighted advice text, and a fee table with a combined bar and
 * line chart plus its legend. initView must run before any callback, because it creates
 * dateRangePicker and popLayout, which setContentVisible and onElecFeeLoaded use. It also hands
 * the same date dialog and the intent's orgId to the presenter, and pull-to-refresh and the search
 * button read orgId back from there. One popup view is shared by three chart containers and moved
 * between them by the static helpers.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;

import api.ApiClient;

import app.common.ChartStyler;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.datepicker.DateRangeDialog;
import app.efficacy.handlers.CapacityAnalysisChartValueListener;
import app.efficacy.handlers.CapacityAnalysisCallback;
import app.efficacy.handlers.CapacityAnalysisLegendAdapter;
import app.efficacy.handlers.CapacityAnalysisLegendClickListener;
import app.efficacy.handlers.CapacityBarSelectListener;
import app.efficacy.handlers.CapacityCategoryAxisFormatter;
import app.efficacy.handlers.CapacityChildClickListener;
import app.efficacy.handlers.CapacityDateListener;
import app.efficacy.handlers.CapacityLegendAdapter;
import app.efficacy.handlers.CapacityMixSelectListener;
import app.efficacy.handlers.CapacitySeriesAxisFormatter;
import app.efficacy.handlers.CapacityTableAdapter;
import app.efficacy.handlers.CapacityXAxisFormatter;
import app.rx.scheduler.MainThreadSchedulers;
import app.ui.base.BasePresenter;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.common.Consumption;
import com.cyratro.model.common.TableData;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.efficacy.Advice;
import com.cyratro.model.energyunit.efficacy.DemandTrend;
import com.cyratro.model.energyunit.efficacy.ElecFeeChartData;
import com.cyratro.ui.dialog.CheckDemandInfoDialog;
import com.cyratro.ui.view.chart.MyCombinedChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import contract.CapacityAnalysisView;

import presenter.CapacityAnalysisPresenter;
import presenter.CapacityAnalysisSubscriber;

/**
 * 增容分析
 */
public class CapacityAnalysisActivity extends BaseActivity implements CapacityAnalysisView {

    @BindView(2591)
    public RecyclerView recyclerTable;
    @BindView(2641)
    public TextView tvAdvice;
    @BindView(3008)
    public RecyclerView recyclerChartDesc;
    @BindView(3041)
    public SmartRefreshLayout layoutRefresh;
    @BindView(2723)
    public ViewGroup layoutYearPopContainer;
    @BindView(2705)
    public ViewGroup layout10PopContainer;
    @BindView(2592)
    public NestedScrollView scrollview;
    @BindView(2991)
    public View layoutStartTime;
    @BindView(2589)
    public View layoutEndTime;
    @BindView(2671)
    public MyLineChart chartHalfYear;
    @BindView(2659)
    public MyLineChart chart10Day;
    @BindView(2850)
    public TextView tvStartTime;
    @BindView(2752)
    public TextView tvEndTime;
    @BindView(2566)
    public Group groupTrend;
    @BindView(2567)
    public Group groupTableContent;
    @BindView(2568)
    public Group groupMixChart;
    @BindView(2642)
    public TextView tvNodataInChart;
    @BindView(2742)
    public TextView tvTenDayTrendTitle;
    @BindView(2786)
    public ViewGroup layoutMixChart;
    @BindView(2668)
    public MyCombinedChart chartMix;
    @BindView(2785)
    public ViewGroup layoutMixPopContainer;
    @BindView(2741)
    public TextView tvHalfYearTrendTitle;

    /**
     * Both adapters are made on the first load that needs them and then reused; later loads refill
     * their lists in place and only notify.
     */
    public BaseQuickAdapter chartDescAdapter, tableAdapter;
    /**
     * Refilled in place on each trend load, so holders of these list references see the new dates.
     */
    public List<String> halfYearDates = new ArrayList<>();
    public List<String> tenDayDates = new ArrayList<>();
    public int tableCount;
    public String[] titleList;
    public DateRangeDialog dateRangePicker;
    /**
     * After each fee load, index 0 holds null and the table rows follow; 3 data rows give the
     * adapter 4 items.
     */
    public List<Consumption> consumptions = new ArrayList<>();
    /**
     * Last fee data that loaded successfully; failed loads keep the previous value.
     */
    public ElecFeeChartData elecFeeData;
    public ElecFeeChartData.ChartData chartData;
    public List<String> chartDates = new ArrayList<>();
    public List<ChartDesc> chartDescs = new ArrayList<>();
    /**
     * Reset to 0, 1 and 2 on every fee load, one index per legend entry built there.
     */
    public Set<Integer> selectedLegends = new HashSet<>();
    public DemandTrend.Trend halfYearTrend;
    /**
     * Backing list of popDescAdapter; refreshPopDescs replaces its contents without replacing the
     * list.
     */
    public List<ChartDesc> popDescs = new ArrayList<>();
    public BaseQuickAdapter popDescAdapter;
    public TextView popTitle;
    public int[] maxItemWidths;
    public RecyclerView popRecycler;
    /**
     * Inflated once in initView and moved between the three popup containers, never duplicated.
     */
    public ViewGroup popLayout;
    /**
     * Text width of the start-time label in tvStartTime plus 30, measured in initView.
     */
    public int popXOffset;
    public DemandTrend.Trend tenDaysTrend;

    @Override
    public BasePresenter createPresenter() {
        return new CapacityAnalysisPresenter();
    }

    /**
     * Closes the loading dialog first, then shows the records in a CheckDemandInfoDialog, or a
     * short toast when data is null.
     */
    @Override
    public void onDemandInfoLoaded(DemandInfoResponse.Data data) {
        ViewHelper.dismissDialog();
        if (data != null) {
            CheckDemandInfoDialog dialog = new CheckDemandInfoDialog(this);
            dialog.records = data.getRecords();
            dialog.show();
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.no_check_info), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Nothing changes when success is false or trend is null. The two halves are handled
     * independently, so a missing ten-day trend still lets the half-year chart update.
     */
    @Override
    public void onTrendLoaded(DemandTrend trend, boolean success) {
        if (success && trend != null) {
            halfYearTrend = trend.getHalfYearTrend();
            if (halfYearTrend != null) {
                if (halfYearTrend.getDates() != null) {
                    halfYearDates.clear();
                    halfYearDates.addAll(halfYearTrend.getDates());
                }
                // Redrawn even when the dates are null; halfYearDates then keeps the previous
                // dates while the values are new.
                setupTrendChart(chartHalfYear, halfYearTrend.getXldfs());
            }
            tenDaysTrend = trend.getTenDaysTrend();
            // Unlike the half-year chart, the ten-day chart is skipped entirely when its dates are
            // null.
            if (tenDaysTrend != null && tenDaysTrend.getDates() != null) {
                if (tenDaysTrend.getDates() != null) {
                    tenDayDates.clear();
                    tenDayDates.addAll(tenDaysTrend.getDates());
                }
                setupTrendChart(chart10Day, tenDaysTrend.getXldfs());
            }
        }
    }

    /**
     * Plots one point per string of xldfs at x equal to its index; xldfs must not be null. The x
     * range is padded by half a unit on each side: for 5 values the axis runs from -0.5 to 4.5
     * with 5 labels, so the end points sit off the chart edges.
     */
    public final void setupTrendChart(LineChart chartTrend, List<String> xldfs) {
        int size = xldfs.size();
        chartTrend.clear();
        ArrayList<Entry> entries = new ArrayList<>();
        AxisBase xAxis = chartTrend.getXAxis();
        xAxis.setLabelCount(size);
        xAxis.setAxisMaximum(size - 0.5f);
        xAxis.setAxisMinimum(-0.5f);
        for (int i = 0; i < size; i++) {
            String xldf = xldfs.get(i);
            float yValue;
            try {
                yValue = Float.valueOf(xldf);
            } catch (Exception e) {
                // A value that fails to parse is plotted as 0.010101 instead of being skipped, so
                // point indexes stay in step with the dates.
                yValue = 0.010101f;
            }
            entries.add(new Entry(i, yValue));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        ChartStyler.styleLineDataSet(dataSet, R.color.primary_red, false);
        LineData lineData = new LineData(dataSet);
        lineData.setHighlightEnabled(true);
        // Zoom and pan are reset before the new data is set, so an earlier zoom does not carry
        // over.
        chartTrend.fitScreen();
        chartTrend.setData(lineData);
    }

    @OnClick(R.id.btnSearch)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                if (elecFeeData == null) {
                    break;
                }
                Intent intent3 = new Intent(this, FullScreenCapacityTableActivity.class);
                // elecFeeData is null until the first successful fee load, and nothing opens then.
                intent3.putExtra("intentData", elecFeeData);
                // orgId was copied into the presenter from this activity's intent in initView.
                intent3.putExtra("orgId", ((CapacityAnalysisPresenter)presenter).orgId);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onAdviceLoaded(Advice advice, boolean success) {
        // The refresh animation and loading dialog are stopped on both success and failure; on
        // failure the current content and advice stay as they are.
        if (layoutRefresh.isRefreshing()) {
            ViewHelper.finishRefreshAndLoad(layoutRefresh);
        }
        ViewHelper.dismissDialog();
        if (success && advice != null) {
            setContentVisible(false);
        } else {
            return;
        }
        // Advice is written only once: if tvAdvice already has text, later loads leave it
        // unchanged.
        if (!TextUtils.isEmpty(tvAdvice.getText().toString())) {
            return;
        }
        // Strips the first two span tag pairs, taking each index after the earlier tags are gone
        // so it refers to the final text. For A<span>BC</span>D<span>E</span> the indexes are 1,
        // 3, 4 and 5 in ABCDE, and the pairs 1–3 and 4–5 bracket BC and E. replaceFirst treats the
        // tag as a regex, but these tags hold no special characters.
        String adviceStr = advice.getAdvice();
        int startIndex0 = adviceStr.indexOf("<span>");
        adviceStr = adviceStr.replaceFirst("<span>", "");
        int endIndex0 = adviceStr.indexOf("</span>");
        adviceStr = adviceStr.replaceFirst("</span>", "");
        int startIndex1 = adviceStr.indexOf("<span>");
        adviceStr = adviceStr.replaceFirst("<span>", "");
        int endIndex1 = adviceStr.indexOf("</span>");
        adviceStr = adviceStr.replaceFirst("</span>", "");
        SpannableString spanAdvice = new SpannableString(adviceStr);
        ViewHelper.setColorSpan(spanAdvice, startIndex0, endIndex0, R.color.primary_red);
        ViewHelper.setColorSpan(spanAdvice, startIndex1, endIndex1, R.color.primary_red);
        tvAdvice.setText(spanAdvice);
    }

    /**
     * With true, the chart and table are hidden and the no-data text is shown. With false, they
     * are shown unless dateRangePicker.checkRange(false) returns true, in which case visibility is
     * left as it was; dateRangePicker must already exist, so initView has to have run.
     */
    public final void setContentVisible(boolean hideContent) {
        if (hideContent) {
            groupMixChart.setVisibility(View.GONE);
            tvNodataInChart.setVisibility(View.VISIBLE);
            groupTableContent.setVisibility(View.GONE);
        } else {
            if (dateRangePicker.checkRange(false)) {
                return;
            }
            groupMixChart.setVisibility(View.VISIBLE);
            tvNodataInChart.setVisibility(View.GONE);
            groupTableContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the table, the combined chart and the legend from one fee response. A failed or
     * null response returns at once and changes nothing, so the search button keeps opening the
     * last good data.
     */
    @Override
    public void onElecFeeLoaded(ElecFeeChartData elecFeeChartData, boolean success) {
        if (success && elecFeeChartData != null) {
            elecFeeData = elecFeeChartData;
        } else {
            return;
        }
        TableData<Consumption> tableData = elecFeeChartData.getTableData();
        if (tableData != null) {
            groupTableContent.setVisibility(View.VISIBLE);
            consumptions.clear();
            consumptions.addAll(tableData.getPureDataList());
            consumptions.add(0, null);
            tableCount = tableData.getTableCount();
            titleList = tableData.getTitleList();
            maxItemWidths = tableData.getMaxItemWidths();
            if (tableAdapter == null) {
                tableAdapter = new CapacityTableAdapter(this, R.layout.item_elec_fee_table, consumptions);
                tableAdapter.setOnItemChildClickListener(new CapacityChildClickListener(this));
                recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerTable.setAdapter(tableAdapter);
            } else {
                tableAdapter.notifyDataSetChanged();
            }
        }
        ElecFeeChartData.ChartDataMap chartDataMap = elecFeeChartData.getDataMap();
        // With no chart map the chart is hidden and the no-data text shown, but the table above
        // and the legend below are still rebuilt.
        if (chartDataMap == null) {
            chartMix.setVisibility(View.GONE);
            tvNodataInChart.setVisibility(View.VISIBLE);
        } else {
            // Any open popup is hidden before the chart is redrawn; popLayout comes from initView.
            popLayout.setVisibility(View.GONE);
            chartMix.setVisibility(View.VISIBLE);
            tvNodataInChart.setVisibility(View.GONE);
            chartMix.clear();
            chartDates.clear();
            chartDates.addAll(chartDataMap.getDates());
            chartData = chartDataMap.getDfs();
            chartMix.fitScreen();
            CombinedData combinedData = new CombinedData();
            LineData lineData = null;
            if (chartData != null && chartData.getSjdfs() != null && chartData.getSjdfs().size() != 0) {
                lineData = new LineData();
                List<String> sjdfs = chartData.getSjdfs();
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < sjdfs.size(); i++) {
                    float yValue = 0;
                    try {
                        yValue = Float.valueOf(sjdfs.get(i));
                    } catch (Exception e) {
                        // Unlike the bars, which draw unparsable values as 0, the line uses
                        // 0.010101 for them.
                        yValue = 0.010101f;
                    }
                    // Each line point sits at i + 0.5, the middle of bar group i, since groupBars
                    // below starts at 0: the third value is drawn at 2.5.
                    entries.add(new Entry(i + 0.5f, yValue));
                }
                LineDataSet lineDataSet = new LineDataSet(entries, "line");
                ChartStyler.styleLineDataSet(lineDataSet, R.color.line_red, false);
                lineDataSet.setDrawValues(false);
                lineDataSet.calcMinMax();
                lineData.getDataSets().add(lineDataSet);
            }
            // xAxis counts x categories, not an axis object: it starts as the line's point count
            // and is raised below to the largest bar set's count.
            int xAxis = 0;
            if (lineData != null) {
                combinedData.setData(lineData);
                combinedData.notifyDataChanged();
                if (lineData.getEntryCount() > 0) {
                    xAxis = lineData.getEntryCount();
                }
            }
            BarData barData = null;
            // Both lists are read once either one is non-null; a null list gives an empty bar set.
            if (chartData != null && (chartData.getRldfs() != null || chartData.getXldfs() != null)) {
                List<String> rldfs = chartData.getRldfs();
                ArrayList<BarEntry> rldfEntries = new ArrayList<>();
                for (int i = 0; rldfs != null && i < rldfs.size(); i++) {
                    float yValue = 0;
                    try {
                        yValue = Float.valueOf(rldfs.get(i));
                    } catch (Exception e) {
                        // unparsable values are drawn as 0
                    }
                    BarEntry barEntry = new BarEntry(i, yValue);
                    rldfEntries.add(barEntry);
                }
                List<String> xldfs = chartData.getXldfs();
                ArrayList<BarEntry> xldfEntries = new ArrayList<>();
                for (int i = 0; xldfs != null && i < xldfs.size(); i++) {
                    float yValue = 0;
                    try {
                        yValue = Float.valueOf(xldfs.get(i));
                    } catch (Exception e) {
                        // unparsable values are drawn as 0
                    }
                    BarEntry barEntry = new BarEntry(i, yValue);
                    xldfEntries.add(barEntry);
                }
                BarDataSet rldfBarSet = new BarDataSet(rldfEntries, "0");
                BarDataSet xldfBarSet = new BarDataSet(xldfEntries, "1");
                ChartStyler.styleBarDataSet(rldfBarSet, R.color.primary_orange);
                ChartStyler.styleBarDataSet(xldfBarSet, R.color.primary_yellow);
                rldfBarSet.setDrawValues(false);
                xldfBarSet.setDrawValues(false);
                barData = new BarData(rldfBarSet, xldfBarSet);
            }
            if (barData != null) {
                xAxis = xAxis < barData.getMaxEntryCountSet().getEntryCount() ? barData.getMaxEntryCountSet().getEntryCount() : xAxis;
                combinedData.setData(barData);
                combinedData.notifyDataChanged();
                // Up to 6, the width grows by 0.05 per step and then stays at 0.3; barSpace is a
                // tenth of it. For xAxis 4, the width is 0.2 and the space 0.02. With 2 data sets,
                // groupSpace = 1 - 0.22 × 2 = 0.56, so each group fills one unit.
                float barWidth = xAxis <= 6 ? (xAxis * 0.05f) : 0.3f;
                float barSpace = barWidth / 10f;
                float groupSpace = 1f - ((barWidth + barSpace) * barData.getDataSetCount());
                barData.setBarWidth(barWidth);
                barData.groupBars(0f, groupSpace, barSpace);
                // The minimum horizontal zoom grows with the category count: 10 categories give
                // 1.6, so the chart cannot zoom out past about 6.25 units in view.
                chartMix.setScaleMinima(xAxis * 0.16f, 1);
            }
            // The x axis ends at xAxis plus 0.001, just past where the last one-unit bar group
            // ends.
            chartMix.getXAxis().setAxisMaximum(xAxis + 0.001f);
            chartMix.setData(combinedData);
            chartMix.invalidate();
        }
        // The first unit applies to the first and third legend entries, and the second unit to the
        // second.
        String sjdfUnit = elecFeeChartData.getArjbdfUnit();
        String xldfUnit = elecFeeChartData.getAxjbdfUnit();
        selectedLegends.clear();
        selectedLegends.add(0);
        selectedLegends.add(1);
        selectedLegends.add(2);
        chartDescs.clear();
        chartDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.dayely_point_capacity), sjdfUnit), ChartStyler.barColors[0], true));
        chartDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.suggest_capacity), xldfUnit), ChartStyler.barColors[1], true));
        chartDescs.add(new ChartDesc(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.real_point_capacity), sjdfUnit), R.color.line_red, true).setIsLine(true));
        List<ChartDesc> chartDescs = this.chartDescs;
        if (chartDescAdapter == null) {
            chartDescAdapter = new CapacityAnalysisLegendAdapter(this, R.layout.item_chart_desc, chartDescs);
            chartDescAdapter.setOnItemClickListener(new CapacityAnalysisLegendClickListener(this));
            recyclerChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerChartDesc.setAdapter(chartDescAdapter);
        } else {
            chartDescAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.capacity_analysis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capacity_analysis;
    }

    @Override
    public void initData() {
        ViewHelper.setRefreshStyle(layoutRefresh);
    }

    @Override
    public void initView() {
        layoutRefresh.setEnableLoadMore(false);
        // On a pull where dateRangePicker.checkRangeDefault() returns true, content is shown and
        // only the advice request is sent, run on an io thread with its result delivered on the
        // main thread to a presenter subscriber. Otherwise content is hidden and no request is
        // sent, so the refresh is ended here.
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (dateRangePicker.checkRangeDefault()) {
                    setContentVisible(false);
                    CapacityAnalysisPresenter capacityPresenter = (CapacityAnalysisPresenter) presenter;
                    ApiClient.getService().getBasicCostAdvice(capacityPresenter.orgId).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread()).subscribe(new CapacityAnalysisSubscriber(capacityPresenter));
                } else {
                    setContentVisible(true);
                    ViewHelper.finishRefreshAndLoad(layoutRefresh);
                }
            }
        });
        // Any scroll of the page closes the open popup.
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (popLayout.getVisibility() == View.VISIBLE) {
                    popLayout.setVisibility(View.GONE);
                }
            }
        });
        tvHalfYearTrendTitle.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.every_month), ViewHelper.getStringById(R.string.max_demand)));
        tvTenDayTrendTitle.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.declare_date), ViewHelper.getStringById(R.string.max_demand)));
        // The date dialog binds tvStartTime and tvEndTime to the two layouts and reports to
        // CapacityDateListener and CapacityAnalysisCallback; the same instance goes to the
        // presenter, so both sides share one range.
        DateRangeDialog dateRangeDialog = new DateRangeDialog(this, true);
        dateRangeDialog.timeListener = new CapacityDateListener(this);
        dateRangeDialog.bindStartClick(layoutStartTime);
        dateRangeDialog.bindEndClick(layoutEndTime);
        dateRangeDialog.setViews(tvStartTime, tvEndTime);
        dateRangeDialog.stateListener = new CapacityAnalysisCallback(this);
        dateRangeDialog.initView(new boolean[]{true, true, false, false, false, false});
        dateRangePicker = dateRangeDialog;
        ((CapacityAnalysisPresenter)presenter).dateRangePicker = dateRangePicker;
        // orgId comes from the starting intent and is stored only on the presenter, where the
        // refresh handler and search button read it.
        String orgId = getIntent().getStringExtra("orgId");
        ((CapacityAnalysisPresenter)presenter).orgId = orgId;

        ChartStyler.styleLineChart(chartHalfYear);
        chartHalfYear.getXAxis().setLabelRotationAngle(0);
        chartHalfYear.getAxisLeft().setAxisMinimum(0f);
        ChartStyler.styleLineChart(chart10Day);
        chart10Day.getAxisLeft().setAxisMinimum(0f);
        // All three charts start their left axis at 0; the mix chart centres its x labels over the
        // one-unit bar groups built in onElecFeeLoaded.
        ChartStyler.styleBarLineChart(chartMix);
        chartMix.getXAxis().setSpaceMax(0.5f);
        chartMix.getAxisLeft().setAxisMinimum(0f);
        chartMix.getXAxis().setCenterAxisLabels(true);
        chartMix.getXAxis().setValueFormatter(new CapacityXAxisFormatter(this));
        chartHalfYear.getXAxis().setValueFormatter(new CapacityCategoryAxisFormatter(this));
        chart10Day.getXAxis().setValueFormatter(new CapacitySeriesAxisFormatter(this));
        chart10Day.setOnChartValueSelectedListener(new CapacityAnalysisChartValueListener(this));
        chartHalfYear.setOnChartValueSelectedListener(new CapacityBarSelectListener(this));
        chartMix.setOnChartValueSelectedListener(new CapacityMixSelectListener(this));
        // The popup is inflated once and first attached to the mix chart's container;
        // resetPopViews later moves it.
        popLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_multi_popup_window, contentContainer, false);
        popTitle = popLayout.findViewById(R.id.tvPopTitle);
        popRecycler = popLayout.findViewById(R.id.recyclerPop);
        layoutMixPopContainer.addView(popLayout);
        popXOffset = ViewHelper.measureText(tvStartTime, ViewHelper.getStringById(R.string.start_time)) + 30;
    }

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Moves the one shared popup into container. All three popup containers are emptied first
     * because a view may have only one parent, and addView throws if popLayout is still attached,
     * so container should be one of the three. popDescAdapter is dropped so the next
     * refreshPopDescs builds a new one in the new place.
     */
    public static void resetPopViews(CapacityAnalysisActivity activity, ViewGroup container) {
        activity.popDescAdapter = null;
        activity.layoutMixPopContainer.removeAllViews();
        activity.layoutYearPopContainer.removeAllViews();
        activity.layout10PopContainer.removeAllViews();
        container.addView(activity.popLayout);
    }

    /**
     * Returns a one-item list holding the line value at x_positon as a primary_red line entry. It
     * returns null when lineData is null, too short, or holds an empty or "-" value there. For
     * ["12", "-"], position 0 gives a list with 12 and position 1 gives null.
     */
    public static List<ChartDesc> makeLineDescList(CapacityAnalysisActivity activity, List<String> lineData, int x_positon) {
        List<ChartDesc> popLineDescs = null;
        if (lineData != null && lineData.size() > x_positon && !TextUtils.isEmpty(lineData.get(x_positon)) && !"-".equals(lineData.get(x_positon))) {
            popLineDescs = new ArrayList<>();
            popLineDescs.add(new ChartDesc(lineData.get(x_positon), R.color.primary_red).setIsLine(true));
        }
        return popLineDescs;
    }

    /**
     * popLineDescs must not be null, because addAll throws on null, so callers need to check what
     * makeLineDescList returns. The adapter is created on first use, or after resetPopViews
     * cleared it, and otherwise only notified.
     */
    public static void refreshPopDescs(CapacityAnalysisActivity activity, List<ChartDesc> popLineDescs) {
        Objects.requireNonNull(activity);
        activity.popDescs.clear();
        activity.popDescs.addAll(popLineDescs);
        if (activity.popDescAdapter == null) {
            activity.popDescAdapter = new CapacityLegendAdapter(activity, R.layout.item_chart_desc, activity.popDescs);
            activity.popRecycler.setLayoutManager(new LinearLayoutManager(App.appContext));
            activity.popRecycler.setAdapter(activity.popDescAdapter);
        } else {
            activity.popDescAdapter.notifyDataSetChanged();
        }
    }
}
