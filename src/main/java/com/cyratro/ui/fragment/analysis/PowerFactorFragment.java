/*
 * Loads power factor data for a chosen date range and shows it as a two-series line chart above a
 * table. initViews sets up the date picker and chart, then calls loadData. loadData empties the
 * chart and lists and sends a request through the presenter. The reply comes back through
 * showDataWidth, which rebuilds the chart entries, prepends a blank table row and switches the
 * content group on or off. onTimeChanged reloads when the picker reports a checked range;
 * otherwise it clears and hides everything. chartDataList and tableDataList are shared by all of
 * these paths.
 */
package com.cyratro.ui.fragment.analysis;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import energy.analysis.ui.PowerFactorAdapter;
import energy.analysis.ui.PowerFactorChartFormatter;

import com.github.mikephil.charting.components.YAxis;

import app.ui.base.BasePresenter;
import app.ui.base.DateRangeFragment;

import butterknife.BindView;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisPowerFactorResponse;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;
import com.cyratro.model.energyunit.eletricanalysis.PowerFactorChart;
import com.cyratro.model.energyunit.eletricanalysis.PowerFactorTable;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.datepicker.DateRangeDialog;

import app.energy.analysis.ElectricAnalysisPresenter;

import view.energy.DemandView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.common.ChartStyler;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shows power factor for a date range as a two-line chart and a table. Content starts hidden and
 * is shown only once showDataWidth receives non-empty data.
 */
public class PowerFactorFragment extends DateRangeFragment implements DateRangeDialog.OnTimeChangedListener, DemandView {
    @BindView(R.id.chart)
    public MyLineChart chart;
    @BindView(R.id.recycler_content)
    public RecyclerView recyclerContent;
    @BindView(R.id.tv_advice)
    public TextView tvAdvice;
    @BindView(R.id.group_content)
    public Group groupContent;
    @BindView(R.id.tv_item_desc1)
    public TextView tvItemDesc1;
    @BindView(R.id.tv_item_desc2)
    public TextView tvItemDesc2;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    /**
     * Both units and adjustBillUnit are overwritten on every showDataWidth call that gets non-null
     * data, before the chart and table checks run.
     */
    public String totalUnit;
    public String peakValleyUnit;
    /**
     * 调整电费单位
     */
    public String adjustBillUnit;
    /**
     * showDataWidth replaces this with the response's list, clearData empties it in place, and
     * initData reads it to decide whether content starts hidden.
     */
    public List<PowerFactorChart> chartDataList = new ArrayList<>();
    /**
     * Holds the response rows plus the blank row inserted at defaultIndex; the adapter is given
     * this same reference.
     */
    public List<PowerFactorTable> tableDataList = new ArrayList<>();
    /**
     * Copied from the response on each non-null showDataWidth call, even when the table list is
     * null.
     */
    public int[] maxItemWidths;
    /**
     * Built on the first showDataWidth call that has a non-null table list; later calls pass it
     * the new list through setNewData.
     */
    public BaseQuickAdapter<PowerFactorTable, BaseViewHolder> adapter;
    /**
     * Position at which showDataWidth inserts an empty PowerFactorTable ahead of the rows from the
     * response.
     */
    public static final int defaultIndex = 0;
    /**
     * Created in initViews; loadData dereferences it, so loadData must not run before initViews.
     */
    public DateRangeDialog dateRangePicker;

    public PowerFactorFragment(Date endDate, Date startDate, String endText, String startText) {
        super(endDate, startDate, endText, startText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_electricity_factor;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        // Content is hidden if either list is null or empty, so it stays hidden until both have
        // rows. On a fresh fragment both lists start empty, so this always hides it.
        if (chartDataList == null || chartDataList.size() == 0
                || tableDataList == null || tableDataList.size() == 0) {
            setContentVisible(false);
        }
    }

    @Override
    public void initViews() {
        // Passed unchanged to the picker's initView, after the listener, click targets, text views
        // and dates are set.
        boolean[] control = new boolean[]{
                true,
                true,
                false,
                false,
                false,
                false
        };
        dateRangePicker = new DateRangeDialog(getActivity(), true);
        // Wires the picker back to onTimeChanged, which drives every reload after the first one.
        dateRangePicker.timeListener = this;
        dateRangePicker.bindStartClick(layoutStartTime);
        dateRangePicker.bindEndClick(layoutEndTime);
        dateRangePicker.setViews(tvStartTime, tvEndTime);
        // A null start or end date leaves that end of the picker at its own default.
        if (null != startDate) {
            dateRangePicker.setStartDate(startDate);
        }
        if (null != endDate) {
            dateRangePicker.setEndDate(endDate);
        }
        dateRangePicker.initView(control);
        ChartStyler.styleLineChart(chart);
        //touch gestures
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(true);
        //挤压后  x轴可单独缩放
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        //禁用双击缩放
        chart.setDoubleTapToZoomEnabled(false);
        // Pads the x axis by 0.3 units at each end, so the first and last points (x = 0 and x =
        // size-1) are not drawn on the chart edge.
        chart.getXAxis().setSpaceMax(0.3f);
        chart.getXAxis().setSpaceMin(0.3f);
        chart.getXAxis().setLabelRotationAngle(0f);
        //左侧文字显示控制
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(7);
        // Reapplies the count of 7 with force set, so the left axis draws exactly 7 labels, evenly
        // spaced from minimum to maximum.
        leftAxis.setLabelCount(leftAxis.getLabelCount(), true);
        chart.getXAxis().setValueFormatter(new PowerFactorChartFormatter(this));
        tvItemDesc1.setText(App.appContext.getResources().getString(R.string.power_factor_avg));
        tvItemDesc2.setText(App.appContext.getResources().getString(R.string.power_factor_glys));
        // Called last, because it needs dateRangePicker and the chart to be fully set up.
        loadData();
    }

    /**
     * Existing data sets are hidden rather than removed, so the chart stays blank until
     * showDataWidth calls chart.clear and setData. The table adapter is only notified when the
     * table list is non-null.
     */
    public final void clearData() {
        if (chart.getData() != null && ((LineData) chart.getData()).getDataSets() != null) {
            for (ILineDataSet dataSet : ((LineData) chart.getData()).getDataSets()) {
                dataSet.setVisible(false);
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
        // Clears first so old chart lines and table rows are not shown while the new request is in
        // flight. The clear also runs when the range check fails and no request is sent.
        clearData();
        // A request is sent only when the picker's range check passes. The loading indicator is
        // shown just before the call.
        if (dateRangePicker.checkRangeDefault()) {
            ViewHelper.showLoading(getActivity(), true);
            ((ElectricAnalysisPresenter) presenter).requestPowerFactor(endText, startText, dateRangePicker.getStartText(),
                    dateRangePicker.getEndText(), "01");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new ElectricAnalysisPresenter();
    }

    /**
     * showProgress always gets the opposite of visible, but only while the fragment is resumed.
     * Before that, only the group's visibility changes.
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

    @Override
    public void showDemandInfo(DemandInfoResponse.Data data) {

    }

    @Override
    public void onTimeChanged(boolean isChecked, Date startFrom, boolean refreshCharts) {
        if (isChecked) {
            loadData();
        } else {
            clearData();
            setContentVisible(false);
        }
    }

    @Override
    public void showDataWidth(IDataMaxWidth t) {
        EletricAnalysisPowerFactorResponse.Data data = (EletricAnalysisPowerFactorResponse.Data) t;
        if (null == data) {
            clearData();
            setContentVisible(false);
            return;
        }
        adjustBillUnit = data.getToAdjustTheElectricityBillUnit();
        totalUnit = data.getWgsumUint();
        peakValleyUnit = data.getZygddUint();
        // The proposal text is appended to the advice label's prefix as soon as data is non-null,
        // whether or not the chart or table has rows.
        tvAdvice.setText(App.appContext.getResources().getString(R.string.electric_analysis_advise) + data.getProposal());
        chartDataList = data.getChartDataList();
        // An empty chart list hides the content here, but the table branch below can show it
        // again.
        if (null == chartDataList || chartDataList.size() == 0) {
            clearData();
            setContentVisible(false);
        } else {
            setContentVisible(true);
            chart.clear();
            // Each screen holds about 7 points. With 14 points the minimum x scale is 14/7 = 2, so
            // at most half the points fit on screen. With 5 points the minimum stays 1 and
            // fitScreen resets any earlier zoom.
            int size = chartDataList.size();
            if (size < 7) {
                chart.setScaleMinima(1f, 1f);
                chart.fitScreen();
            } else {
                chart.setScaleMinima(size / 7f, 1);
            }
            List<ILineDataSet> sets = new ArrayList<>();
            // Pass k = 0 reads getPf and pass k = 1 reads getGlysMonth. Each entry's x is the row
            // index i, so both lines share the same x positions.
            for (int k = 0; k < 2; k++) {
                List<Entry> values = new ArrayList<>();
                for (int i = 0; i < chartDataList.size(); i++) {
                    PowerFactorChart f = chartDataList.get(i);
                    switch (k) {
                        case 0:
                            try {
                                // Float.valueOf throws NumberFormatException for text it cannot
                                // parse and NullPointerException for null. Only the first is
                                // caught, and it falls through to the placeholder value.
                                float power = Float.valueOf(f.getChartItem().getPf());
                                values.add(new Entry(i, power));
                            } catch (NumberFormatException e) {
                                //没有数据就给个小数点，不然自动不显示
                                values.add(new Entry(i, 0.010101f));
                            }
                            break;
                        case 1:
                            try {
                                float power = Float.valueOf(f.getChartItem().getGlysMonth());
                                values.add(new Entry(i, power));
                            } catch (NumberFormatException e) {
                                values.add(new Entry(i, 0.010101f));
                            }
                            break;
                        default:
                            break;
                    }
                }
                LineDataSet set = new LineDataSet(values, "");
                boolean disableMaxMin = true;
                // k % 2 + 1 gives colour index 1 for the first series and 2 for the second. Index
                // 0 of lineColors is not used here.
                ChartStyler.styleLineDataSet(set, ChartStyler.lineColors[k % 2 + 1], disableMaxMin);
                sets.add(set);
            }
            LineData data2 = new LineData(sets);
            data2.setHighlightEnabled(false);
            // Point values and highlighting are both off, so only the lines and the axis labels
            // show.
            data2.setDrawValues(false);
            chart.getXAxis().setCenterAxisLabels(false);
            chart.setData(data2);
        }
        tableDataList = data.getDataList();
        // The blank row goes at index 0 only when there is at least one real row. For example, 3
        // rows become 4 with the blank first; an empty list stays empty.
        if (tableDataList != null && tableDataList.size() >= 1) {
            tableDataList.add(defaultIndex, new PowerFactorTable());
        }
        maxItemWidths = data.getMaxItemWidths();
        // This runs after the chart branch, so a non-empty table makes the content visible even
        // when the chart list was empty. A null table list leaves whatever visibility the chart
        // branch set.
        if (null != tableDataList) {
            if (0 == tableDataList.size()) {
                setContentVisible(false);
            } else {
                setContentVisible(true);
            }
            if (null == adapter) {
                adapter = new PowerFactorAdapter(this, R.layout.item_analysis_dkdfx_table, tableDataList);
            } else {
                adapter.setNewData(tableDataList);
            }
            // The layout manager and adapter are set again on every call that has a non-null table
            // list, not only on the first one.
            recyclerContent.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerContent.setAdapter(adapter);
        }
    }

}
