/*
 * Shows a device's daily consumption as a scrollable line chart plus a detail list, and reloads it
 * through pull-to-refresh. initViews reads the device from the arguments, then wires the refresh
 * listener, the time-range radio group and the chart styling. reloadData posts message 102 to
 * refreshHandler, which calls autoRefresh; that fires the listener, which requests
 * getDayConsumption(deviceId, timeType) on the io scheduler and observes the result on the main
 * thread. The CostView callback showDayCost then replaces dayList, redraws the chart and rebuilds
 * detailList. After a range change, the two radio buttons stay disabled until 500 ms after a
 * result arrives.
 */
package com.cyratro.ui.fragment.pay;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.DayCost;
import com.cyratro.model.pay.MonthCost;
import com.cyratro.model.pay.PayBill;
import com.cyratro.ui.activity.pay.ExpenseBillInfoActivity;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.ApiClient;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import chart.renderer.NumberValueFormatter;

import pay.view.DayAxisFormatter;
import pay.view.DayCostAdapter;
import pay.view.DayItemClickListener;

import app.bill.CostPresenter;
import app.bill.DayCostObserver;

import app.common.ChartStyler;
import app.common.ViewHelper;

import app.ui.view.CostView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @ClassName DayConsumptionFragment.java
 * @Description 日消耗
 */
public class DayConsumptionFragment extends BaseFragment implements CostView {

    /**
     * Device identity used in the request and in the history screen. initViews overwrites it from
     * the arguments, so the value is restored even when the no-arg constructor created the
     * fragment.
     */
    public String deviceId;
    public String deviceName;
    @BindView(2131297119)
    public RecyclerView recyclerDetail;
    @BindView(2131297056)
    public RadioButton rb30;
    @BindView(2131297131)
    public RadioGroup rgTimeType;
    @BindView(2131297058)
    public RadioButton rb7;
    @BindView(2131297403)
    public TextView tvChartDescUnit;
    @BindView(2131297792)
    public TextView tvUnit;
    @BindView(2131296423)
    public MyLineChart chart;
    @BindView(2131296837)
    public SmartRefreshLayout layoutRefresh;
    @BindView(2131297634)
    public TextView tvNoData;
    @BindView(2131296769)
    public ViewGroup layoutContent;
    @BindView(2131296843)
    public NestedScrollView layoutScrollView;
    /**
     * Range code sent with each request: "1" when rb7 is checked (the default) and "2" for rb30.
     * Any other checked id leaves it unchanged.
     */
    public String timeType = "1";

    /**
     * Stores the device both in fields and in the argument Bundle. initViews reads the Bundle
     * copy, because the system re-creates fragments through the no-arg constructor and restores
     * only the arguments.
     */
    public DayConsumptionFragment(String deviceId, String deviceName) {

        this.deviceId = deviceId;
        this.deviceName = deviceName;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("deviceName", deviceName);
        setArguments(args);
    }

    public DayConsumptionFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        return new CostPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_day_consumption_fragment;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    public ViewGroup layoutExtra;

    @Override
    public void initData() {
        // dayCost stays null until a successful result arrives, so once data has loaded, later
        // initData calls do nothing.
        if (this.dayCost == null) {
            reloadData();
        }
    }

    @Override
    public void initViews() {
        // Rereads the arguments so that both constructors end with the same values.
        // requireArguments throws if no arguments were set.
        this.deviceId = requireArguments().getString("deviceId");
        this.deviceName = requireArguments().getString("deviceName");
        this.layoutRefresh.setEnableLoadMore(false);
        // The request is issued here. reloadData and the handler only start the refresh animation,
        // and that animation fires this listener.
        this.layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                CostPresenter costPresenter = (CostPresenter) DayConsumptionFragment.this.presenter;
                String deviceId = DayConsumptionFragment.this.deviceId;
                String timeType = DayConsumptionFragment.this.timeType;
                // Fails fast with NullPointerException if the presenter is missing, before any
                // request is subscribed.
                Objects.requireNonNull(costPresenter);
                // Network work runs on the io scheduler and the observer is called on the main
                // thread, so the observer's callbacks can update views directly.
                ApiClient.getApi().getDayConsumption(deviceId, timeType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DayCostObserver(costPresenter));
            }
        });
        this.rgTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb7:
                        timeType = "1";
                        break;
                    case R.id.rb30:
                        timeType = "2";
                        break;
                }
                // Both range buttons stay disabled until showDayCost re-enables them 500 ms after
                // a response, so a second range switch cannot start while this reload is pending.
                rb7.setEnabled(false);
                rb30.setEnabled(false);


                reloadData();
            }
        });

        ChartStyler.styleLineChart(this.chart);
        this.chart.setDragEnabled(true);
        this.chart.setScaleEnabled(true);
        this.chart.setScaleYEnabled(false);
        this.chart.setDoubleTapToZoomEnabled(false);
        // Horizontal drag and X-only zoom let long ranges be panned. Auto min/max rescales the Y
        // axis to fit the points currently visible.
        this.chart.setAutoScaleMinMaxEnabled(true);

        this.chart.getXAxis().setLabelRotationAngle(0.0F);

        AxisBase l = this.chart.getAxisLeft();
        // Passing the current count with force set to true makes the left axis draw exactly 7
        // evenly spaced labels, instead of letting the chart pick a rounded count.
        l.setLabelCount(7);
        l.setLabelCount(l.getLabelCount(), true);
        this.chart.getXAxis().setValueFormatter(new DayAxisFormatter(this));

        // The pie chart is built with the application context, styled, sized to fill a
        // LinearLayout parent, and its legend is hidden.
        this.pieChart = new PieChart(App.appContext);
        ChartStyler.stylePieChart(this.pieChart);
        this.pieChart.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.pieChart.getLegend().setEnabled(false);
    }

    /**
     * Treats a row as empty when it is null or when all four segment values are the dash
     * placeholder. A row with even one real value, such as sharp "-" but peak "3", is not empty.
     * refreshDetailList preselects the first row only if it is not empty.
     */
    public final boolean isEmptyInfo(DayCost.DayCostInfo info) {
        if (info == null) {
            return true;
        }

        if (("-".equals(info.getSharpValue()))
                && ("-".equals(info.getPeakValue()))
                && ("-".equals(info.getFlatValue()))
                && ("-".equals(info.getValleyValue()))) {
            return true;
        }

        return false;
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. It acts only on
     * message 102, which starts the refresh animation and so fires the refresh listener.
     */
    public Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 102) {
                layoutRefresh.autoRefresh(0, 200, 1, false);
            }
        }
    };

    /**
     * Scrolls to the top, then schedules a refresh through message 102. Pending copies are removed
     * first, so only one is queued at a time.
     */
    public final void reloadData() {
        this.layoutScrollView.scrollTo(0, 0);

        // If the layout is already refreshing or finishing, it is closed first and the new refresh
        // waits 600 ms, so autoRefresh is not called while the layout is still busy. Otherwise the
        // refresh is posted right away.
        if (this.layoutRefresh.getState() != RefreshState.None) {
            this.layoutRefresh.finishRefresh(0);

            refreshHandler.removeMessages(102);
            refreshHandler.sendEmptyMessageDelayed(102, 600);
        } else {
            refreshHandler.removeMessages(102);
            refreshHandler.sendEmptyMessage(102);
        }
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


    @Override
    public void showDayCost(DayCost dayCost, boolean isSuccess) {
        // Failure and a null payload are handled alike: the no-data label shows and the refresh
        // finishes as unsuccessful. dayList and the chart keep their earlier contents.
        if (isSuccess && (dayCost != null)) {
            showNoData(false);

            this.dayCost = dayCost;
            this.dayList.clear();

            List<DayCost.DayCostInfo> infoList = dayCost.getData();
            // getData must not return null here, since ArrayList.addAll of null throws
            // NullPointerException.
            this.dayList.addAll(infoList);

            String unit = dayCost.getUnit();
            // An empty or null unit becomes "-" in both labels. Otherwise the chart caption gets
            // the unit as returned by ViewHelper.wrapInBrackets, and the plain label gets it
            // unchanged.
            this.tvChartDescUnit.setText(TextUtils.isEmpty(unit) ? "-" : ViewHelper.wrapInBrackets(unit));
            this.tvUnit.setText(TextUtils.isEmpty(unit) ? "-" : unit);



            showChartData(this.dayList);
            refreshDetailList();
            ViewHelper.finishRefreshLoad(this.layoutRefresh, true, false);
        } else {
            showNoData(true);
            ViewHelper.finishRefreshLoad(this.layoutRefresh, false, false);
        }

        // Runs on both success and failure, so buttons disabled by a range change come back 500 ms
        // after a response either way.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rb7.setEnabled(true);
                rb30.setEnabled(true);
            }
        }, 500);
    }

    /**
     * Builds one point per day at x = list index. With a null or empty list nothing changes and
     * the chart keeps its previous data.
     */
    private void showChartData(List<DayCost.DayCostInfo> dayList) {
        if ((dayList != null) && (0 != dayList.size())) {
            ArrayList entries = new ArrayList();
            for (int i = 0; i < dayList.size(); i++) {

                float val = 0;
                try {
                    // A null or non-numeric value throws. The catch then adds a point at the same
                    // index, so x positions stay aligned with the list.
                    val = Float.valueOf(dayList.get(i).getValue());
                    entries.add(new Entry(i, val));
                } catch (Exception var5) {
                    // unparsable values are drawn as a tiny placeholder point
                    val = Chart.PAINT_INFO;
                    entries.add(new Entry(i, 0.010101F));
                }
            }
            LineDataSet lineDataSet = new LineDataSet(entries, "");

            ChartStyler.styleLineDataSet(lineDataSet, R.color.colorPrimary, false);
            lineDataSet.setDrawFilled(true);
            Drawable drawable = App.appContext.getDrawable(R.drawable.shape_gradient_chart);
            lineDataSet.setFillDrawable(drawable);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextColor(App.appContext.getResources().getColor(R.color.white));
            lineDataSet.setValueTextSize(10);
            lineDataSet.setValueTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            lineDataSet.setValueFormatter(new NumberValueFormatter(1, null));
            lineDataSet.setHighLightColor(ViewHelper.getColorById(R.color.colorPrimary));

            List<ILineDataSet> dataSets = new ArrayList();
            dataSets.add(lineDataSet);
            LineData lineData = new LineData(dataSets);
            lineData.setHighlightEnabled(false);
            // fitScreen resets any previous zoom before the new minimum zoom is applied.
            this.chart.fitScreen();

            // Keeps about seven days on screen. Up to 7 points fit at zoom 1, while 30 points give
            // a minimum X zoom of 30 / 7 ≈ 4.29, and the rest is reached by dragging.
            if ((dayList.size() <= 7)) {
                this.chart.setScaleMinima(1, 1);
            } else {
                this.chart.setScaleMinima(dayList.size() / 7.0F, 1F);
            }

            this.chart.getXAxis().setCenterAxisLabels(false);
            this.chart.setData(lineData);
        }
    }

    /**
     * detailList is dayList with a null entry added at the first and the last position, so the
     * adapter receives those nulls as rows. With an empty dayList it is just [null, null] and
     * nothing is preselected.
     */
    private void refreshDetailList() {
        this.detailList.clear();
        this.detailList.addAll(this.dayList);
        this.detailList.add(0, null);
        this.detailList.add(null);

        // Marks the first real row (index 1) for chart display and selects it, unless isEmptyInfo
        // reports it empty.
        if ((this.detailList.size() >= 2) && (this.detailList.get(1) != null)) {
            DayCost.DayCostInfo costInfo = this.detailList.get(1);
            if (!isEmptyInfo(costInfo)) {
                costInfo.setChartShow(true);
                this.selectedIndex = 1;
            }
        }

        if (this.detailList != null) {
            // The adapter is created once over detailList. Later calls change that same list in
            // place, so notifyDataSetChanged is enough to redraw it.
            if (this.adapter == null) {
                this.adapter = new DayCostAdapter(this, R.layout.item_day_cost, this.detailList);
                this.adapter.setOnItemClickListener(new DayItemClickListener(this));
                this.recyclerDetail.setLayoutManager(new LinearLayoutManager(App.appContext));
                this.recyclerDetail.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void showMonthCost(MonthCost monthCost, boolean isSuccess) {

    }

    /**
     * After ViewHelper.canClick allows the click, opens the bill history with a PayBill holding
     * only this device's id and name as the "clickDevice" extra.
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

    public PieChart pieChart;
    public BaseQuickAdapter<DayCost.DayCostInfo, BaseViewHolder> adapter;

    public DayCost dayCost;
    /**
     * Latest day rows from the server. showDayCost replaces them in place, and both the chart and
     * the detail list are built from them.
     */
    public List<DayCost.DayCostInfo> dayList = new ArrayList<>();
    public List<DayCost.DayCostInfo> detailList = new ArrayList<>();
    /**
     * Position in detailList of the row marked for the chart; -1 until refreshDetailList selects
     * index 1.
     */
    public int selectedIndex = -1;
    public static final int INITIAL_INDEX = 0;
}
