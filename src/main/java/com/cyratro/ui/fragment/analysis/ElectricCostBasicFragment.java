/*
 * Shows a basic electricity cost analysis for a chosen date range as a two-series grouped bar
 * chart above a table. initViews builds the DateRangeDialog on the bound start and end views,
 * styles the chart and calls loadData. loadData clears the old data and, when the picker's range
 * passes checkRangeDefault, requests the analysis off the main thread through an
 * ElectricBasicAnalysisObserver built from the presenter. showDataWidth takes the response data,
 * stores its units, rebuilds the chart and hands the table rows to the adapter. The chart
 * formatter and the adapter are both built with this fragment, and clearData empties the two data
 * lists they share.
 */
package com.cyratro.ui.fragment.analysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyratro.model.energyunit.eletricanalysis.BasicEletricCostChart;
import com.cyratro.model.energyunit.eletricanalysis.BasicEletricCostTable;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisBasicResponse;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;
import com.cyratro.ui.dialog.CheckDemandInfoDialog;
import com.cyratro.ui.view.chart.MyBarChart;
import com.github.mikephil.charting.data.BarEntry;

import view.energy.DemandView;

import energy.analysis.ui.ElectricCostBasicAdapter;
import energy.analysis.ui.ElectricCostBasicChartFormatter;
import energy.analysis.ui.ElectricCostBasicItemClickListener;

import app.datepicker.DateRangeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.energy.analysis.ElectricAnalysisPresenter;
import app.energy.analysis.ElectricBasicAnalysisObserver;

import app.common.ChartStyler;
import app.common.ToastUtils;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ElectricCostBasicFragment extends DateRangeFragment implements DateRangeDialog.OnTimeChangedListener, DemandView {
    public static final int DEFAULT_TYPE = 0;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(2131296783)
    public ViewGroup layoutEndTime;
    @BindView(2131296423)
    public MyBarChart chart;
    public BaseQuickAdapter adapter;
    @BindView(2131297089)
    public RecyclerView recyclerContent;
    public DateRangeDialog timeRangePicker;

    /**
     * Number of chart groups. It starts at 4 and is set to the chart list size on each load, then
     * drives the bar sizes, the minimum zoom and the x-axis maximum.
     */
    public int chartItemCount = 4;
    @BindView(R.id.tv_advice)
    public TextView tvAdvice;
    /**
     * Replaced with the response's widths on every non-null showDataWidth call.
     */
    public int[] maxItemWidths;

    @BindView(2131296605)
    public Group groupContent;

    /**
     * Units from the latest response, null until one arrives. arjbdfUnit and axjbdfUnit label the
     * two item descriptions, and the three below are stored from the same data.
     */
    public String arjbdfUnit;

    public String axjbdfUnit;

    public String capacityUnit;

    public String basicCapacityUnit;

    public String demandUnit;
    @BindView(2131297574)
    public TextView tvItemDesc1;
    @BindView(2131297575)
    public TextView tvItemDesc2;
    @BindView(2131297732)
    public TextView tvStartTime;
    @BindView(2131297532)
    public TextView tvEndTime;

    /**
     * These start as empty lists, and showDataWidth replaces them with the response's own lists,
     * so a later clearData empties those lists in place.
     */
    public List<BasicEletricCostChart> chartDataList;
    public List<BasicEletricCostTable> tableDataList;


    /**
     * The lists are created here so that initData finds them empty and hides the content until
     * data arrives.
     */
    public ElectricCostBasicFragment(Date start, Date end, String defaultUnitId, String costRuleId) {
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
        return R.layout.fragment_electric_cost_basic;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ElectricAnalysisPresenter();
    }

    /**
     * A change that should load reloads from the picker; any other change clears the chart and
     * table and hides the content.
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
     * Hides the content if either list is null or empty, which is the case for a fresh fragment.
     */
    @Override
    public void initData() {
        if (chartDataList == null || chartDataList.size() == 0 || tableDataList == null || tableDataList.size() == 0) {
            setContentVisible(false);
        }
    }

    @Override
    public void initViews() {
        // Six flags passed to the picker's initView, with only the first two on.
        boolean[] enabledType = {true, true, false, false, false, false};
        timeRangePicker = new DateRangeDialog(getActivity(), true);
        timeRangePicker.timeListener = this;
        timeRangePicker.bindStartClick(layoutStartTime);
        timeRangePicker.bindEndClick(layoutEndTime);
        timeRangePicker.setViews(tvStartTime, tvEndTime);
        // Dates from the constructor seed the picker only when they are non-null.
        if (startDate != null) {
            timeRangePicker.setStartDate(startDate);
        }
        if (endDate != null) {
            timeRangePicker.setEndDate(endDate);
        }
        timeRangePicker.initView(enabledType);

        ChartStyler.styleBarChart(chart);
        // The x-axis formatter gets this fragment and is set once here, not on each load.
        chart.getXAxis().setValueFormatter(new ElectricCostBasicChartFormatter(this));
        // Units are still null here. showDataWidth stores them and calls this again.
        updateItemDescriptions();
        // Runs the first request with the picker's initial range, so the picker must already be
        // built at this point.
        loadData();
    }

    /**
     * 清空图表数据与表格数据
     */
    public final void clearData() {
        // Hides each data set and redraws instead of dropping the chart data, which leaves the
        // chart blank while a request is pending.
        if (chart.getData() != null && chart.getData().getDataSets() != null) {
            for (IBarDataSet dataSet : chart.getData().getDataSets()) {
                dataSet.setVisible(false);
            }
            chart.invalidate();
        }

        // After a load, tableDataList is the same list the adapter holds, so clearing it and
        // notifying the adapter empties the table on screen.
        if (chartDataList != null) {
            chartDataList.clear();
        }
        if (tableDataList != null) {
            tableDataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadData() {
        // Because the clear runs first, a range that fails checkRangeDefault leaves an empty chart
        // and table rather than stale ones.
        clearData();
        if (timeRangePicker.checkRangeDefault()) {
            // presenter is the ElectricAnalysisPresenter made in createPresenter, so this cast
            // holds.
            ElectricAnalysisPresenter analysisPresenter = (ElectricAnalysisPresenter) presenter;
            String startText = timeRangePicker.getStartText();
            String endText = timeRangePicker.getEndText();
            ViewHelper.showLoading(((BaseFragment) analysisPresenter.getView()).getActivity(), true);
            // The map carries costRuleId, energyUnitId and startDate, and addParamsAndGetService
            // receives the endDate and a type of "01" along with it.
            HashMap<String, String> map = new HashMap<>();
            map.put("costRuleId", costRuleId);
            map.put("energyUnitId", energyUnitId);
            map.put("startDate", startText);
            // The request runs on the io scheduler, and the observer is called on the main thread,
            // where it may touch the views.
            RequestMapBuilder.addParamsAndGetService(map, "endDate", endText, "type", "01").getBasicCostAnalysis(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ElectricBasicAnalysisObserver(analysisPresenter));
        }
    }

    /**
     * Content and progress are opposites: showing the content hides the progress and the reverse,
     * but the progress changes only while the fragment is resumed.
     */
    public final void setContentVisible(boolean visible) {
        if (visible) {
            groupContent.setVisibility(View.VISIBLE);
            if (resumed) {
                showProgress(false);
            }
        } else {
            groupContent.setVisibility(View.GONE);
            if (resumed) {
                showProgress(true);
            }
        }
    }

    /**
     * Before the first response the units are null, and they are passed to formatWithUnit as they
     * are.
     */
    public void updateItemDescriptions() {
        tvItemDesc1.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.capacity_basic_price), arjbdfUnit));
        tvItemDesc2.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.capacity_base_fee), axjbdfUnit));
    }

    /**
     * A null result clears and hides everything. Otherwise it stores the units, shows the advice,
     * rebuilds the chart and refreshes the table. The argument must be an
     * EletricAnalysisBasicResponse.Data, or the cast throws.
     */
    @Override
    public void showDataWidth(IDataMaxWidth data) {
        EletricAnalysisBasicResponse.Data data1 = (EletricAnalysisBasicResponse.Data) data;
        // Used as the bar space when there are more than four chart groups.
        float radius = 0.03f;
        if (data1 != null) {
            arjbdfUnit = data1.getArjbdfUnit();
            axjbdfUnit = data1.getAxjbdfUnit();
            capacityUnit = data1.getCapacityUnit();
            basicCapacityUnit = data1.getBasicCapacityUnit();
            demandUnit = data1.getDemandUnit();
            updateItemDescriptions();

            // The advice is the localized prefix with the response's proposal appended.
            tvAdvice.setText(App.appContext.getResources().getString(R.string.optimize_base_fee) + data1.getProposal());

            chartDataList = data1.getChartDataList();
            // An empty or missing chart list clears and hides the content, though the table step
            // below can show it again.
            if (chartDataList == null || chartDataList.size() == 0) {
                clearData();
                setContentVisible(false);
            } else {
                setContentVisible(true);
                chart.clear();
                chartItemCount = chartDataList.size();
                float barSpace;
                float barWidth;
                // Bar sizes grow with the group count up to four. With 3 groups, barWidth is 3 ×
                // 0.05 = 0.15 and barSpace is 0.01 + 2 × 0.005 = 0.02. With more than four groups
                // they are 0.2 and 0.03.
                if (chartItemCount <= 4) {
                    barWidth = chartItemCount * 0.05f;
                    barSpace = 0.01f + (chartItemCount - 1) * 0.005f;
                } else {
                    barWidth = 0.2f;
                    barSpace = radius;
                }

                ArrayList barDataSet = new ArrayList<>();
                // Builds two data sets, capacity basic price at index 0 and demand basic price at
                // index 1, each with one entry per chart item in list order. groupBars later sets
                // each entry's x, so the i given here does not stay as its position.
                for (int i = 0; i < 2; i++) {
                    List<BarEntry> barEntryList = new ArrayList<>();
                    for (int k = 0; k < chartDataList.size(); k++) {
                        BasicEletricCostChart item = chartDataList.get(k);

                        switch (i) {
                            case 0:
                                // A missing item or value, or text that is not a float, gives a
                                // zero bar, so each set keeps one entry per group.
                                try {
                                    barEntryList.add(new BarEntry(i, Float.valueOf(item.getChartItem().getCapacityBasicPrice())));
                                } catch (NumberFormatException | NullPointerException e) {
                                    barEntryList.add(new BarEntry(i, 0));
                                }
                                break;
                            case 1:
                                try {
                                    barEntryList.add(new BarEntry(i, Float.valueOf(item.getChartItem().getDemandBasicPrice())));
                                } catch (NumberFormatException | NullPointerException e) {
                                    barEntryList.add(new BarEntry(i, 0));
                                }
                                break;
                        }
                    }

                    DataSet<BarEntry> barDataSet1 = new BarDataSet(barEntryList, "");
                    // The color comes from ChartStyler.barColors by set index, wrapping every
                    // four.
                    int color = App.appContext.getResources().getColor(ChartStyler.barColors[i % 4]);
                    barDataSet1.setColor(color);
                    barDataSet.add(barDataSet1);
                }
                // Resets the zoom, then forces a minimum horizontal scale of count × 0.2. Ten
                // groups give 2, which shows about half the groups at once, while four or fewer
                // give at most 0.8.
                chart.fitScreen();
                chart.setScaleMinima(chartItemCount * 0.2f, 1.0f);

                BarData barData = new BarData(barDataSet);
                barData.setHighlightEnabled(false);
                barData.setBarWidth(barWidth);
                barData.setDrawValues(false);
                barDataSet.size();

                // Axis limits and label centering are reset before setData so that settings from a
                // previous load do not carry over.
                chart.getXAxis().resetAxisMinimum();
                chart.getXAxis().resetAxisMaximum();
                chart.getXAxis().setCenterAxisLabels(false);
                chart.setData(barData);
                // Each group must span one x unit so the groups fill 0 to count. groupSpace is 1 -
                // (barWidth + barSpace) × 2, so for 3 groups it is 1 - 0.17 × 2 = 0.66, and 0.34 +
                // 0.66 = 1.
                if (barDataSet.size() > 1) {
                    chart.getXAxis().setAxisMinimum(0);
                    chart.getXAxis().setAxisMaximum(chartItemCount);
                    chart.getXAxis().setCenterAxisLabels(true);
                    float groupSpace1 = 1f - ((barWidth + barSpace) * barDataSet.size());
                    chart.groupBars(0f, groupSpace1, barSpace);
                }
            }

            // When the table has rows, a blank BasicEletricCostTable is put at index 0 of the
            // response's list, so the response rows start at position 1.
            tableDataList = data1.getDataList();
            if (tableDataList != null && tableDataList.size() >= 1) {
                tableDataList.add(0, new BasicEletricCostTable());
            }

            maxItemWidths = data1.getMaxItemWidths();

            List<BasicEletricCostTable> records = tableDataList;
            // The table sets the final visibility: rows show the content even after an empty chart
            // hid it, and an empty list hides it. A null table leaves both the visibility and the
            // adapter as they were.
            if (records != null) {
                if (records.size() == 0) {
                    setContentVisible(false);
                } else {
                    setContentVisible(true);
                }

                // The adapter is created once, on the first non-null table. Later loads pass the
                // new records and a click listener bound to them.
                if (adapter == null) {
                    adapter = new ElectricCostBasicAdapter(this, R.layout.ly_fragment_item_common_table, records);
                    adapter.setOnItemChildClickListener(new ElectricCostBasicItemClickListener(ElectricCostBasicFragment.this, records));
                } else {
                    adapter.setNewData(records);
                    adapter.setOnItemChildClickListener(new ElectricCostBasicItemClickListener(ElectricCostBasicFragment.this, records));
                }
                // A new LinearLayoutManager and the adapter are set again on each load.
                recyclerContent.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerContent.setAdapter(adapter);
            }
        } else {
            // A null response clears the chart and table and hides the content.
            clearData();
            setContentVisible(false);
        }
    }

    /**
     * A non-null result opens a CheckDemandInfoDialog with its records, and a null one shows the
     * data error toast.
     */
    @Override
    public void showDemandInfo(DemandInfoResponse.Data data) {
        if (data != null) {
            CheckDemandInfoDialog checkDemandInfoDialog = new CheckDemandInfoDialog(getActivity());
            checkDemandInfoDialog.records = data.getRecords();
            checkDemandInfoDialog.show();
        } else {
            ToastUtils.showToast(App.appContext.getString(R.string.get_data_error), Toast.LENGTH_SHORT);
        }
    }
}
