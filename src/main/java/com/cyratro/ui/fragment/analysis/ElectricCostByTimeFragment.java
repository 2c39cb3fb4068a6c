/*
 * Shows an electricity cost analysis split by time period for a chosen date range as a four-series
 * grouped bar chart above a table. initViews sets up the DateRangeDialog and the chart, then
 * loadData clears the old data and, when the range passes checkRangeDefault, requests the analysis
 * off the main thread through an ElectricTimeAnalysisObserver. showDataWidth takes the response
 * data, updates the unit labels and advice, builds sharp, peak, flat and valley bar sets and hands
 * the table rows to the adapter. The two data lists, which clearData empties, are shared with the
 * adapter, and the formatter and adapter are both built with this fragment.
 */
package com.cyratro.ui.fragment.analysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.RequestMapBuilder;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.DateRangeFragment;

import butterknife.BindView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.DataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisTimeResponse;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;
import com.cyratro.model.energyunit.eletricanalysis.TimeEletricCostChart;
import com.cyratro.model.energyunit.eletricanalysis.TimeEletricCostTable;
import com.cyratro.ui.view.chart.MyBarChart;
import com.github.mikephil.charting.data.BarEntry;

import view.energy.DemandView;

import energy.analysis.ui.ElectricCostByTimeAdapter;
import energy.analysis.ui.ElectricCostByTimeChartFormatter;

import app.datepicker.DateRangeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.energy.analysis.ElectricAnalysisPresenter;
import app.energy.analysis.ElectricTimeAnalysisObserver;

import app.common.ChartStyler;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ElectricCostByTimeFragment extends DateRangeFragment implements DateRangeDialog.OnTimeChangedListener, DemandView {
    public static final int DEFAULT_TYPE = 0;
    @BindView(2131296783)
    public ViewGroup layoutEndTime;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(2131296423)
    public MyBarChart chart;
    @BindView(2131297089)
    public RecyclerView recyclerContent;

    /**
     * Group count, 4 by default. Each load sets it to the chart list size, and it then sizes the
     * bars, sets the minimum zoom and bounds the x-axis.
     */
    public int chartItemCount = 4;
    @BindView(R.id.tv_advice)
    public TextView tvAdvice;
    public BaseQuickAdapter adapter;
    public DateRangeDialog timeRangePicker;
    public int[] maxItemWidths;

    @BindView(2131296605)
    public Group groupContent;

    /**
     * Units from the latest response, null until one arrives. amountUnit labels all four
     * descriptions, and feeUnit is stored.
     */
    public String amountUnit;
    public String feeUnit;


    @BindView(2131297574)
    public TextView tvItemDesc1;
    @BindView(2131297575)
    public TextView tvItemDesc2;

    @BindView(2131297576)
    public TextView tvItemDesc3;
    @BindView(2131297577)
    public TextView tvItemDesc4;

    @BindView(2131297732)
    public TextView tvStartTime;
    @BindView(2131297532)
    public TextView tvEndTime;

    /**
     * These start as empty lists and are later replaced by the response's own lists, which
     * clearData then empties in place.
     */
    public List<TimeEletricCostChart> chartDataList;
    public List<TimeEletricCostTable> tableDataList;


    /**
     * The lists start empty so that initData hides the content until a response arrives.
     */
    public ElectricCostByTimeFragment(Date start, Date end, String defaultUnitId, String costRuleId) {
        super(start, end, defaultUnitId, costRuleId);
        chartDataList = new ArrayList<>();
        tableDataList = new ArrayList<>();
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electric_cost_by_time;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ElectricAnalysisPresenter();
    }

    /**
     * Reloads when the picker asks for a load; otherwise it clears the chart and table and hides
     * the content.
     */
    @Override
    public void onTimeChanged(boolean shouldLoad, Date date, boolean isStartDate) {
        if (shouldLoad) {
            loadData();
        } else {
            clearData();
            setContentVisible(false);
        }
    }

    /**
     * Hides the content when either list is null or empty, as it is right after construction.
     */
    @Override
    public void initData() {
        if (chartDataList == null || chartDataList.size() == 0 || tableDataList == null || tableDataList.size() == 0) {
            setContentVisible(false);
        }
    }


    @Override
    public void initViews() {

        // Six flags for the picker's initView, with only the first two set.
        boolean[] enabledType = {true, true, false, false, false, false};
        timeRangePicker = new DateRangeDialog(getActivity(), true);
        timeRangePicker.timeListener = this;
        timeRangePicker.bindStartClick(layoutStartTime);
        timeRangePicker.bindEndClick(layoutEndTime);
        timeRangePicker.setViews(tvStartTime, tvEndTime);
        // Constructor dates reach the picker only when they are non-null.
        if (startDate != null) {
            timeRangePicker.setStartDate(startDate);
        }
        if (endDate != null) {
            timeRangePicker.setEndDate(endDate);
        }
        timeRangePicker.initView(enabledType);

        ChartStyler.styleBarChart(chart);
        chart.getXAxis().setValueFormatter(new ElectricCostByTimeChartFormatter(this));

        // Units are null until showDataWidth stores them and calls this again.
        updateItemDescriptions();
        // The first request uses the picker's initial range, so the picker must be built before
        // this call.
        loadData();
    }

    /**
     * 清空图表数据与表格数据
     */
    public final void clearData() {
        // Hides each data set and redraws instead of removing the data, so the chart shows nothing
        // while a request runs.
        if (chart.getData() != null && chart.getData().getDataSets() != null) {
            for (IBarDataSet dataSet : chart.getData().getDataSets()) {
                dataSet.setVisible(false);
            }
            chart.invalidate();
        }

        if (chartDataList != null) {
            chartDataList.clear();
        }
        if (tableDataList != null) {
            tableDataList.clear();
        }
        // The adapter is notified whether or not the table list exists. After a load it holds
        // tableDataList, so this empties the table on screen.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadData() {
        // Clearing first means a range that fails checkRangeDefault leaves an empty view rather
        // than stale data.
        clearData();
        if (timeRangePicker.checkRangeDefault()) {
            ElectricAnalysisPresenter analysisPresenter = (ElectricAnalysisPresenter) presenter;
            String startText = timeRangePicker.getStartText();
            String endText = timeRangePicker.getEndText();
            ViewHelper.showLoading(((BaseFragment) analysisPresenter.getView()).getActivity(), true);
            // The map holds costRuleId, energyUnitId and startDate, and addParamsAndGetService
            // receives endDate and a type of "01" with it.
            HashMap<String, String> map = new HashMap<>();
            map.put("costRuleId", costRuleId);
            map.put("energyUnitId", energyUnitId);
            map.put("startDate", startText);
            // The work runs on the io scheduler, and the observer gets its results on the main
            // thread.
            RequestMapBuilder.addParamsAndGetService(map, "endDate", endText, "type", "01").getTimeCostAnalysis(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ElectricTimeAnalysisObserver(analysisPresenter));
        }

    }

    /**
     * Showing the content hides the progress and hiding it shows the progress. The progress
     * changes only while the fragment is resumed, and here it is updated before the group.
     */
    public final void setContentVisible(boolean visible) {
        if (visible) {
            if (resumed) {
                showProgress(false);
            }
            groupContent.setVisibility(View.VISIBLE);

        } else {
            groupContent.setVisibility(View.GONE);
            if (resumed) {
                showProgress(true);
            }
        }
    }

    /**
     * All four labels use amountUnit, which is null before the first response.
     */
    public void updateItemDescriptions() {
        tvItemDesc1.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.sharp_amount), amountUnit));
        tvItemDesc2.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.peak_amount), amountUnit));
        tvItemDesc3.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.flat_amount), amountUnit));
        tvItemDesc4.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.valley_amount), amountUnit));
    }

    /**
     * A null result clears and hides everything. Otherwise the units, advice, chart and table are
     * rebuilt from the response. The argument must be an EletricAnalysisTimeResponse.Data, or the
     * cast throws.
     */
    @Override
    public void showDataWidth(IDataMaxWidth data) {
        EletricAnalysisTimeResponse.Data data1 = (EletricAnalysisTimeResponse.Data) data;
        float radius = 0.03f;
        if (data1 != null) {
            amountUnit = data1.getAmountUnit();
            feeUnit = data1.getFeeUnit();
            updateItemDescriptions();
            tvAdvice.setText(App.appContext.getResources().getString(R.string.optimize_base_fee) + data1.getProposal());

            chartDataList = data1.getChartDataList();
            if (chartDataList == null || chartDataList.size() == 0) {
                clearData();
                setContentVisible(false);
            } else {
                setContentVisible(true);
                chart.clear();
                chartItemCount = chartDataList.size();

                float barSpace;
                float barWidth;
                // With 2 groups, barWidth is 0.1 and barSpace is 0.01 + 0.005 = 0.015. With more
                // than four groups they are fixed at 0.2 and 0.03.
                if (chartItemCount <= 4) {
                    barWidth = chartItemCount * 0.05f;
                    barSpace = 0.01f + (chartItemCount - 1) * 0.005f;
                } else {
                    barWidth = 0.2f;
                    barSpace = radius;
                }

                ArrayList barDataSet = new ArrayList<>();
                // Four data sets in index order: sharp 0, peak 1, flat 2, valley 3, each with one
                // entry per chart item. groupBars later replaces each entry's x.
                for (int i = 0; i < 4; i++) {
                    List<BarEntry> barEntryList = new ArrayList<>();
                    for (int k = 0; k < chartDataList.size(); k++) {
                        TimeEletricCostChart item = chartDataList.get(k);
                        switch (i) {
                            case 3:
                                try {

                                    // Text that does not parse as a float gives a zero bar, so the
                                    // four sets keep equal lengths.
                                    barEntryList.add(new BarEntry(i, Float.valueOf(item.getChartItem().getValleyCost())));
                                } catch (NumberFormatException e) {
                                    barEntryList.add(new BarEntry(i, 0));
                                }
                                break;
                            case 2:
                                try {

                                    barEntryList.add(new BarEntry(i, Float.valueOf(item.getChartItem().getFlatCost())));
                                } catch (NumberFormatException e) {
                                    barEntryList.add(new BarEntry(i, 0));
                                }
                                break;
                            case 1:
                                try {

                                    barEntryList.add(new BarEntry(i, Float.valueOf(item.getChartItem().getPeakCost())));
                                } catch (NumberFormatException e) {
                                    barEntryList.add(new BarEntry(i, 0));
                                }
                                break;
                            case 0:
                                try {

                                    barEntryList.add(new BarEntry(i, Float.valueOf(item.getChartItem().getSharpCost())));
                                } catch (NumberFormatException e) {
                                    barEntryList.add(new BarEntry(i, 0));
                                }
                                break;
                        }
                    }
                    DataSet<BarEntry> barDataSet1 = new BarDataSet(barEntryList, "");
                    // Each set takes its color from ChartStyler.barColors by index, and the four
                    // sets use the four colors once each.
                    int color = App.appContext.getResources().getColor(ChartStyler.barColors[i % 4]);
                    barDataSet1.setColor(color);
                    barDataSet.add(barDataSet1);
                }
                chart.fitScreen();
                // Sets a minimum x scale of count × 0.2, so 10 groups start zoomed to 2 and four
                // or fewer are not forced to zoom.
                chart.setScaleMinima(chartItemCount * 0.2f, 1.0f);

                BarData barData = new BarData(barDataSet);
                barData.setHighlightEnabled(false);
                barData.setBarWidth(barWidth);
                barData.setDrawValues(false);
                barDataSet.size();

                // Limits and centering are reset before setData so that a previous load's axis
                // settings do not remain.
                chart.getXAxis().resetAxisMinimum();
                chart.getXAxis().resetAxisMaximum();
                chart.getXAxis().setCenterAxisLabels(false);
                chart.setData(barData);
                // With four sets, groupSpace is 1 - (barWidth + barSpace) × 4. For 3 groups that
                // is 1 - 0.17 × 4 = 0.32, and for more than four it is 1 - 0.23 × 4 = 0.08, so
                // each group fills exactly one unit of the 0 to count axis.
                if (barDataSet.size() > 1) {
                    chart.getXAxis().setAxisMinimum(0);
                    chart.getXAxis().setAxisMaximum(chartItemCount);
                    chart.getXAxis().setCenterAxisLabels(true);
                    float groupSpace1 = 1f - ((barWidth + barSpace) * barDataSet.size());
                    chart.groupBars(0f, groupSpace1, barSpace);
                }
            }

            tableDataList = data1.getDataList();
            // A blank TimeEletricCostTable goes first in the response's list, so the response rows
            // start at position 1.
            if (tableDataList != null && tableDataList.size() >= 1) {
                tableDataList.add(0, new TimeEletricCostTable());
            }

            maxItemWidths = data1.getMaxItemWidths();

            List<TimeEletricCostTable> records = tableDataList;
            // The table sets the final visibility, which can show content that an empty chart hid.
            // A null table leaves the visibility and the adapter unchanged.
            if (records != null) {
                if (records.size() == 0) {
                    setContentVisible(false);
                } else {
                    setContentVisible(true);
                }
                // The adapter is created on the first non-null table and later only receives new
                // records.
                if (adapter == null) {
                    adapter = new ElectricCostByTimeAdapter(this, R.layout.ly_fragment_item_common_table, records);
                } else {
                    adapter.setNewData(records);
                }
                recyclerContent.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerContent.setAdapter(adapter);
            }
        } else {
            // A null response clears the chart and table and hides the content.
            clearData();
            setContentVisible(false);
        }
    }

    @Override
    public void showDemandInfo(DemandInfoResponse.Data data) {

    }
}
