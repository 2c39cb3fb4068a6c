/*
 * Shows power-factor analysis for the organisation and cost rule passed in the intent, as a
 * two-line chart and a table. initView checks both intent ids and finishes at once if either is
 * empty. Otherwise it wires the date-range picker and chart styling, then calls loadData, which
 * sends the request through ElectricAnalysisPresenter. The response comes back through
 * showDataWidth, which fills the chart and hands the table rows to showTableData. clearData,
 * setContentVisible and showTableData share the chart, the two lists and the adapter. Every load
 * clears old points and rows first, so stale data does not stay on screen while a request is
 * pending.
 */
package com.cyratro.ui.activity;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisPowerFactorResponse;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;
import com.cyratro.model.energyunit.eletricanalysis.PowerFactorChart;
import com.cyratro.model.energyunit.eletricanalysis.PowerFactorTable;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.Entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.energy.analysis.ElectricAnalysisPresenter;
import app.ui.callbacks.PowerFactorAxisFormatter;
import app.ui.callbacks.PowerFactorTableAdapter;
import app.datepicker.DateRangeDialog;
import view.energy.DemandView;
import app.ui.base.BasePresenter;
import app.common.ChartStyler;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Implements the picker's listener so that date changes reload data. Implements DemandView so the
 * presenter can deliver results through showDataWidth; showDemandInfo is left empty.
 */
public class PFAnalysisActivity extends BaseActivity implements
        DateRangeDialog.OnTimeChangedListener, DemandView {
    @BindView(R.id.chart)
    public MyLineChart chart;
    /**
     * Created in initView only after the intent ids pass their check, so loadData depends on
     * initView having got that far.
     */
    public DateRangeDialog dateRangePicker;
    public BaseQuickAdapter adapter;
    /**
     * Both lists start empty but are reassigned in showDataWidth to the lists the response
     * returns, so later clear calls act on those response lists.
     */
    public List<PowerFactorChart> chartDataList = new ArrayList<>();
    public List<PowerFactorTable> tableDataList = new ArrayList<>();
    @BindView(R.id.recycler_content)
    public RecyclerView recyclerContent;
    @BindView(R.id.tv_advice)
    public TextView tvAdvice;
    @BindView(R.id.group_content)
    public Group groupContent;
    /**
     * Units taken from the latest response in showDataWidth.
     */
    public String wgsumUnit;
    public String zygddUnit;
    public String adjustBillUnit;
    @BindView(R.id.tv_item_desc_2)
    public TextView tvItemDesc2;
    @BindView(R.id.tv_item_desc_1)
    public TextView tvItemDesc1;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    public String orgId;
    public String costRuleId; //计费方案id

    /**
     * Per-column widths from the latest response, stored just before showTableData builds or
     * refreshes the table adapter.
     */
    public int[] maxItemWidths;


    @Override
    public BasePresenter createPresenter() {
        return new ElectricAnalysisPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pf_analysis;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.tool_bar_text_3);
    }

    //region Date Change
    @Override
    public void onTimeChanged(boolean isLegal, Date startTime, boolean isStart) {
        // An illegal range sends no request; the old chart and table are cleared and the empty
        // view is shown instead.
        if (isLegal) {
            loadData();
        } else {
            clearData();
            setContentVisible(false);
        }
    }

    /**
     * Hides every data set rather than dropping the chart data, then redraws. It empties the lists
     * in place and notifies the adapter so the RecyclerView never shows rows the list no longer
     * holds.
     */
    public final void clearData() {
        // Chart data stays null until the first successful response, so the cast and the loop are
        // guarded.
        if (chart.getData() != null
                && ((LineData) chart.getData()).getDataSets() != null) {
            List<ILineDataSet> iDataSets = ((LineData) chart.getData()).getDataSets();
            for (ILineDataSet set : iDataSets) {
                set.setVisible(false);
            }
            chart.invalidate();
        }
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
        // Clears before checking the range, so an invalid range still leaves the screen empty
        // rather than showing the previous result.
        clearData();
        if (dateRangePicker.checkRangeDefault()) {
            // The loading view is shown only when the picker's default range check passes; the
            // request carries the picker's start and end text and the literal "01".
            ViewHelper.showLoading(this,true);
            ((ElectricAnalysisPresenter) presenter).requestPowerFactor(costRuleId,orgId, dateRangePicker.getStartText(),
                    dateRangePicker.getEndText(), "01");
        }
    }
    //endregion

    @Override
    public void showDataWidth(IDataMaxWidth dataWidth) {
        // Assumes the presenter passes an EletricAnalysisPowerFactorResponse.Data; any other
        // IDataMaxWidth would throw ClassCastException here.
        EletricAnalysisPowerFactorResponse.Data pfData = (EletricAnalysisPowerFactorResponse.Data) dataWidth;
        if (pfData != null) {
            adjustBillUnit = pfData.getToAdjustTheElectricityBillUnit();
            wgsumUnit = pfData.getWgsumUint();
            zygddUnit = pfData.getZygddUint();

            Resources resources = App.appContext.getResources();

            tvAdvice.setText(resources.getString(R.string.advice_label)
                    + pfData.getProposal());
            // The chart list is replaced by the response's list; a null or empty list clears the
            // chart and hides the content below.
            chartDataList = pfData.getChartDataList();
            if (chartDataList != null && chartDataList.size() != 0) {
                setContentVisible(true);
                chart.clear();
                int itemSize = chartDataList.size();
                // The minimum x-scale makes about seven points fit the visible width. For example,
                // 21 points give a scale of 3, so a third of the line is visible and the rest is
                // reached by scrolling. Under seven points the scale is 1, and fitScreen undoes
                // any zoom left from an earlier load.
                float duration = itemSize / 7f;
                if (itemSize < 7) {
                    duration = 1f;
                    chart.setScaleMinima(duration, 1f);
                    chart.fitScreen();
                } else {
                    chart.setScaleMinima(duration, 1f);
                }
                List<ILineDataSet> lineDataSetList = new ArrayList<>();
                // Builds two data sets: pass 0 plots each item's pf and pass 1 its glysMonth. Each
                // Entry's x is the item's position in chartDataList, so both lines share the same
                // x positions.
                int type = 2;
                for (int j = 0; j < type; j++) {
                    List<Entry> entries = new ArrayList<>();
                    for (int i = 0; i < chartDataList.size(); i++) {
                        PowerFactorChart item = chartDataList.get(i);
                        switch (j) {
                            case 0:
                                try {
                                    // Values arrive as strings. A non-numeric string is plotted at
                                    // 0.010101 instead of throwing, so every index still gets a
                                    // point in both lines.
                                    float value = Float.valueOf(item.getChartItem().getPf());
                                    entries.add(new Entry(i, value));
                                } catch (NumberFormatException e) {
                                    entries.add(new Entry(i, 0.010101F));
                                }
                                break;

                            case 1:
                                try {
                                    float res = Float.valueOf(item.getChartItem().getGlysMonth());
                                    entries.add(new Entry(i, res));
                                } catch (NumberFormatException e) {
                                    entries.add(new Entry(i, 0.010101F));
                                }
                                break;
                            default:
                                break;

                        }

                    }
                    LineDataSet lineDataSet = new LineDataSet(entries, "");
                    // Pass 0 takes lineColors[1] and pass 1 takes lineColors[2], so the two lines
                    // always differ in colour.
                    ChartStyler.styleLineDataSet(lineDataSet, ChartStyler.lineColors[1 + j % 2],
                            false);
                    lineDataSetList.add(lineDataSet);
                }
                LineData lineData = new LineData(lineDataSetList);
                // Turns off tap highlights and value labels; axis labels are not centred, so each
                // label sits under its own point.
                lineData.setHighlightEnabled(false);
                lineData.setDrawValues(false);
                chart.getXAxis().setCenterAxisLabels(false);
                chart.setData(lineData);

            } else {
                // With no chart points the content is hidden, but the table is still handled
                // below, and showTableData makes the content visible again if the table has rows.
                clearData();
                setContentVisible(false);
            }
            tableDataList = pfData.getDataList();
            if (tableDataList != null && tableDataList.size() >= 1) {
                // When the response has at least one row, a blank PowerFactorTable goes in at
                // position 0, so n response rows show as n+1 items. An empty list stays empty, so
                // showTableData hides the content.
                tableDataList.add(0, new PowerFactorTable());
            }

            maxItemWidths = pfData.getMaxItemWidths();
            showTableData(tableDataList);

        } else {
            // A null response is treated like an empty one: clear and show the empty view.
            clearData();
            setContentVisible(false);
        }
    }

    /**
     * Only the toolbar back button is bound here; any other id is ignored.
     */
    @OnClick(R.id.ibt_toolbar_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_toolbar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Before any response arrives both lists are empty, so the content starts hidden and the
        // empty view shows.
        if (chartDataList == null || chartDataList.size() == 0 ||
                tableDataList == null || tableDataList.size() == 0) {
            setContentVisible(false);
        }
    }


    @Override
    public void initView() {
        ibtToobarRight.setVisibility(View.GONE);
        ibtToolbarLeft.setVisibility(View.VISIBLE);
        ibtToolbarLeft.setImageResource(R.mipmap.toolbar_back);
        // Both extras are required. If either is missing the activity finishes, and the return
        // skips the picker setup and loadData, which relies on the picker.
        orgId = getIntent().getStringExtra("orgId");
        costRuleId = getIntent().getStringExtra("costRuleId");
        if (TextUtils.isEmpty(orgId) || TextUtils.isEmpty(costRuleId)) {
            this.finish();
            return;
        }
        dateRangePicker = new DateRangeDialog(this,true);
        dateRangePicker.timeListener = this;
        dateRangePicker.bindStartClick(layoutStartTime);
        dateRangePicker.bindEndClick(layoutEndTime);
        dateRangePicker.setViews(tvStartTime, tvEndTime);
        dateRangePicker.initView(new boolean[]{true, true, false, false, false, false});

        ChartStyler.styleLineChart(chart);
        chart.setTouchEnabled(true);
        // Touch and x-only scaling let the user zoom and scroll along the dates while the y range
        // stays fixed; pinch and double-tap zoom are off.
        chart.setPinchZoom(false);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // Padding of 0.3 at each end keeps the first and last points off the chart edges.
        chart.getXAxis().setSpaceMax(0.3f);
        chart.getXAxis().setSpaceMin(0.3f);
        chart.getXAxis().setLabelRotationAngle(0f);
        AxisBase yLeft = chart.getAxisLeft();
        // Sets seven labels, then sets the same count again with force=true, so exactly seven
        // evenly spaced y labels are drawn.
        yLeft.setLabelCount(7);
        yLeft.setLabelCount(yLeft.getLabelCount(), true);
        chart.getXAxis().setValueFormatter(new PowerFactorAxisFormatter(this));

        Resources resources = App.appContext.getResources();

        tvItemDesc1.setText(resources.getString(R.string.pf_table_sign));
        tvItemDesc2.setText(resources.getString(R.string.pf_value));
        // The first load runs from the picker's initial range as soon as the view is set up.
        loadData();
    }

    /**
     * Toggles the constraint Group and the base class's empty view in opposite directions, so
     * exactly one of them is showing.
     */
    public final void setContentVisible(boolean visible) {
        if (visible) {
            groupContent.setVisibility(View.VISIBLE);
            showEmptyView(false);
        } else {
            groupContent.setVisibility(View.GONE);
            showEmptyView(true);
        }
    }

    /**
     * A null list leaves the table untouched. The adapter is built once and refreshed with
     * setNewData after that, while the layout manager and adapter are attached again on every
     * call.
     */
    private void showTableData(List<PowerFactorTable> tableDataList) {
        if (tableDataList != null) {
            if (tableDataList.size() == 0) {
                setContentVisible(false);
            } else {
                setContentVisible(true);
            }
            if (adapter == null) {
                adapter = new PowerFactorTableAdapter(this, R.layout.item_pf_table, tableDataList);
            } else {
                adapter.setNewData(tableDataList);
            }
            recyclerContent.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerContent.setAdapter(adapter);
        }
    }

    @Override
    public void showDemandInfo(DemandInfoResponse.Data data) {}
}
