/*
 * Shows a device's monthly cost for a chosen year as a bar chart, year totals and a table, loaded
 * through pull-to-refresh. initViews reads the device from the arguments, wires the refresh
 * listener, styles the chart and fills a horizontal list of six years. initData starts the first
 * refresh, whose listener requests getMonthCost(deviceId, selectedYear - yearOffset) on the io
 * scheduler and observes on the main thread. showMonthCost, the CostView callback, fills the
 * totals, rebuilds the bars and creates or updates the table adapter. The year fields and table
 * metadata are public, and the adapters receive this fragment.
 */
package com.cyratro.ui.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TableData;
import com.cyratro.model.pay.DayCost;
import com.cyratro.model.pay.MonthCost;
import com.cyratro.model.pay.PayBill;
import com.cyratro.ui.activity.pay.ExpenseBillInfoActivity;
import com.cyratro.ui.view.MyMarkerView;
import com.cyratro.ui.view.chart.MyBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import api.ApiClient;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import chart.renderer.NumberValueFormatter;

import pay.view.MonthCostAdapter;
import pay.view.MonthLabelFormatter;
import pay.view.MonthNameAdapter;

import app.bill.CostPresenter;
import app.bill.TableDataLoadObserver;

import app.common.ChartStyler;
import app.common.ViewHelper;

import app.ui.view.CostView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;

public class MonthCostFragment extends BaseFragment implements CostView {

    public String deviceId;
    public String deviceName;
    @BindView(2131296837)
    public SmartRefreshLayout layoutRefresh;
    @BindView(2131297117)
    public RecyclerView recyclerYear;
    @BindView(2131297816)
    public TextView tvYearAmountValue;
    @BindView(2131297818)
    public TextView tvYearCostValue;
    @BindView(2131297407)
    public TextView tvChartUnit;
    @BindView(2131297634)
    public TextView tvNoData;
    @BindView(2131296423)
    public MyBarChart chart;
    @BindView(2131297081)
    public RecyclerView recyclerTable;
    @BindView(2131296769)
    public ViewGroup layoutContent;
    @BindView(2131296843)
    public NestedScrollView layoutScrollView;

    /**
     * Stores the device in fields and in the argument Bundle. initViews rereads the Bundle, which
     * is what survives when the system re-creates the fragment through the no-arg constructor.
     */
    public MonthCostFragment(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("deviceName", deviceName);
        setArguments(args);
    }

    public MonthCostFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        return new CostPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_month_cost_fragment;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        // monthCost stays null until a successful response, so a first load starts only while no
        // data has arrived. autoRefresh with animationOnly false fires the refresh listener, which
        // sends the request.
        if (this.monthCost == null) {
            this.layoutScrollView.scrollTo(0, 0);
            this.layoutRefresh.autoRefresh(0, 200, 1, false);
        }
    }

    @Override
    public void initViews() {
        this.deviceId = requireArguments().getString("deviceId");
        this.deviceName = requireArguments().getString("deviceName");
        this.layoutRefresh.setEnableLoadMore(false);
        this.layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CostPresenter costPresenter = (CostPresenter) MonthCostFragment.this.presenter;
                String deviceId = MonthCostFragment.this.deviceId;
                // The year sent is selectedYear minus yearOffset. With the defaults (current year,
                // offset 0) it is the current year, and an offset of 2 asks for two years earlier.
                String year = String.valueOf(MonthCostFragment.this.selectedYear - MonthCostFragment.this.yearOffset);
                Objects.requireNonNull(costPresenter);
                Single observable = ApiClient.getApi().getMonthCost(deviceId, year).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                TableDataLoadObserver observer = new TableDataLoadObserver(costPresenter);
                // results are delivered on the main thread
                try {
                    observable.observeOn(mainScheduler).subscribe(observer);
                } catch (NullPointerException e) {
                    // A NullPointerException from subscribing propagates unchanged.
                    throw e;
                } catch (Throwable e) {
                    // Fatal JVM errors are rethrown as they are. Any other failure is wrapped in a
                    // NullPointerException that carries it as the cause, so callers see only that
                    // type or a fatal error.
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            }
        });

        // Month labels come from ViewHelper.getStateList(12), and MonthLabelFormatter maps each x
        // value to one of them.
        List<String> monthName = ViewHelper.getStateList(12);
        MonthLabelFormatter axisFormatter = new MonthLabelFormatter(this, monthName);
        this.chart.getXAxis().setValueFormatter(axisFormatter);
        AxisBase xAxis = this.chart.getXAxis();

        // Asks for 14 X labels without forcing the count, so the chart may draw fewer. The left
        // axis below is forced to exactly 7.
        xAxis.setLabelCount(14);
        xAxis.setLabelCount(xAxis.getLabelCount(), false);

        ChartStyler.styleBarChart(this.chart);

        AxisBase l = this.chart.getAxisLeft();
        l.setLabelCount(7);
        l.setLabelCount(l.getLabelCount(), true);


        this.chart.setScaleEnabled(false);
        // With scaling off, fixing the X range to -0.5…11.5 leaves room for bars at x = 0 to 11,
        // with a half-unit margin beside the first and the last.
        this.chart.getXAxis().setAxisMinimum(-0.5F);
        this.chart.getXAxis().setAxisMaximum(11.5F);
        this.chart.setDrawMarkers(true);

        // The marker appears when a bar is highlighted, and showMonthCost enables highlighting on
        // the bar data.
        MyMarkerView markerView = new MyMarkerView(App.appContext, R.layout.layout_tv_unit_view);
        this.chart.setMarker(markerView);

        // The current year is the starting selection.
        this.selectedYear = Calendar.getInstance().get(Calendar.YEAR);

        // showYearTable scrolls to position yearOffset, which is the year the request uses.
        showYearTable();
    }

    /**
     * Lists six years, newest first: the current year Y, then Y-1 down to Y-5, each followed by
     * the str_year_symbol suffix. List index i is therefore i years before the current year.
     */
    private void showYearTable() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> yearList = new ArrayList<>();
        String yearSuffix = App.appContext.getString(R.string.str_year_symbol);
        for (int i = 0; i < 6; i++) {
            yearList.add((currentYear - i) + yearSuffix);
        }

        yearAdapter = new MonthNameAdapter(this, R.layout.item_month_mode_view, yearList);
        this.recyclerYear.setLayoutManager(new LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerYear.setAdapter(yearAdapter);
        this.recyclerYear.scrollToPosition(yearOffset);
    }

    /**
     * Exactly one of the no-data label and the content group is visible after each call.
     */
    public final void showNoData(boolean isShow) {
        if (isShow) {
            tvNoData.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After ViewHelper.canClick allows the click, opens the bill history screen with a PayBill
     * holding only this device's id and name under "clickDevice".
     */
    @OnClick({2131296792})
    public void onViewClick(View v) {
        if (!ViewHelper.canClick()) {
            return;
        }
        if (v.getId() == R.id.tv_history) {
            Intent intent = new Intent(getActivity(), ExpenseBillInfoActivity.class);

            PayBill item = new PayBill();
            item.setDeviceId(this.deviceId);
            item.setDeviceName(this.deviceName);
            intent.putExtra("clickDevice", item);
            startActivity(intent);
        }
    }

    @Override
    public void showMonthCost(MonthCost monthCost, boolean isSuccess) {
        // On failure or a null payload, the no-data label shows and the refresh finishes as
        // failed. monthCost and the chart keep their earlier values.
        if (isSuccess && (monthCost != null)) {
            showNoData(false);

            this.monthCost = monthCost;
            String hao = monthCost.getYearValue();
            String fen = monthCost.getYearCastAmount();

            // Empty totals display as "-". The amount unit is passed through as received, while an
            // empty cost unit also becomes "-"; the chart unit label falls back the same way.
            ViewHelper.setColoredTextWithSize(this.tvYearAmountValue, TextUtils.isEmpty(hao) ? "-" : hao, monthCost.getDosageUnitName(), R.color.white, 13);
            ViewHelper.setColoredTextWithSize(this.tvYearCostValue, TextUtils.isEmpty(fen) ? "-" : fen, TextUtils.isEmpty(monthCost.getUnitName()) ? "-" : monthCost.getUnitName(), R.color.white, 13);
            this.tvChartUnit.setText(!TextUtils.isEmpty(monthCost.getDosageUnitName()) ? monthCost.getDosageUnitName() : "-");


            List<MonthCost.MonthInfo> monthList = monthCost.getMonthList();
            // A null month list leaves the previous bars in place.
            if (monthList != null) {
                ArrayList barEntries = new ArrayList();
                for (int i = 0; i < monthList.size(); i++) {
                    MonthCost.MonthInfo info = monthList.get(i);

                    float val = 0;
                    try {
                        // Months whose value is null or non-numeric are skipped, but x stays the
                        // list index. So values ["3","x","5"] become bars at x 0 and 2, with a gap
                        // at 1.
                        val = Float.valueOf(info.getValue());
                        barEntries.add(new BarEntry(i, val));
                    } catch (Exception var6) {
                        continue;
                    }
                }
                BarDataSet barDataSet = new BarDataSet(barEntries, "");
                ChartStyler.styleBarDataSet(barDataSet, R.color.chart_bar_1);
                barDataSet.setValueFormatter(new NumberValueFormatter(1, null));
                ArrayList dataSets = new ArrayList();
                dataSets.add(barDataSet);
                BarData barData = new BarData(dataSets);
                // Highlighting is on so that tapping a bar shows the marker, while value labels on
                // the bars are off.
                barData.setHighlightEnabled(true);
                barData.setDrawValues(false);
                barData.setBarWidth(0.5F);
                // fitScreen clears any leftover zoom before the new data is set.
                this.chart.fitScreen();
                this.chart.setData(barData);
            }

            // maxPosition and maxItemWidths are kept in public fields, and the table adapter,
            // which is built with this fragment, can read them.
            this.maxPosition = monthCost.getMaxPos();

            TableData<MonthCost.MonthInfo> monthTableData = monthCost.getTableData();
            if (monthTableData != null) {
                this.maxItemWidths = monthTableData.getMaxItemWidths();
                String[] titleList = monthTableData.getTitleList();
                List<MonthCost.MonthInfo> dataList = monthTableData.getDataList();

                // The table adapter is created once with the first data list and titles. Later
                // responses replace only its data through setNewData, and the titles it was built
                // with stay.
                if (dataList != null) {
                    if (this.tableAdapter == null) {
                        this.tableAdapter = new MonthCostAdapter(this, R.layout.item_month_pos_view, dataList, titleList);
                        this.recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
                        this.recyclerTable.setAdapter(this.tableAdapter);
                    } else {
                        this.tableAdapter.setNewData(dataList);
                    }
                }
            }
            ViewHelper.finishRefreshLoad(this.layoutRefresh, true, false);
        } else {
            showNoData(true);
            ViewHelper.finishRefreshLoad(this.layoutRefresh, false, false);
        }
    }


    @Override
    public void showDayCost(DayCost dayCost, boolean isSuccess) {
    }

    /**
     * Base year for the request, set to the current year in initViews. The year actually requested
     * is this minus yearOffset.
     */
    public int selectedYear;
    /**
     * Position in the year list of the chosen year, counted back from the current year; 0 selects
     * the current year.
     */
    public int yearOffset = 0;
    public BaseQuickAdapter<MonthCost.MonthInfo, BaseViewHolder> tableAdapter;
    public BaseQuickAdapter<String, BaseViewHolder> yearAdapter;
    public MonthCost monthCost;

    public int maxPosition;
    public int[] maxItemWidths;

    public static final int INITIAL_INDEX = 0;


}
