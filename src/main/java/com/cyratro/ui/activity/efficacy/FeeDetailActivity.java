/*
 * Shows an organisation's electricity fee summary, with fee and consumption pie charts and a paged
 * fee table. One pull-to-refresh runs a chain of loads in order: the cost rules if none are held
 * yet, then the fee summary, then the chart data (only for rule type "01"), then the table. Each
 * show callback starts the next request. The chain relies on the presenter's orgId, costRuleId and
 * mType being set before each fetch. The cached responses double as "already loaded" flags. Each
 * refresh clears them first, so the whole chain runs again.
 */
package com.cyratro.ui.activity.efficacy;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TableData;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.efficacy.FeeAndConsumption;
import com.cyratro.model.energyunit.efficacy.FeeDetail;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;
import com.cyratro.ui.view.SelectDialogInPage;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.ApiClient;
import chart.ChartItem;
import app.config.AppConfig;
import contract.FeeDetailView;
import app.datepicker.DateRangeDialog;
import energy.FeeDetailObserver;
import presenter.energy.FeeDetailPresenter;
import paths.PathUtils;
import app.efficacy.handlers.FeeDetailAdapter;
import app.efficacy.handlers.FeeDetailCostRuleSelectListener;
import app.efficacy.handlers.FeeDetailDateChangeListener;
import app.efficacy.handlers.FeeDetailDateSelectListener;
import app.efficacy.handlers.FeeDetailNoOpCallbackListener;
import app.efficacy.handlers.FeeDetailNoOpDialogListener;
import app.efficacy.handlers.FeeDetailNoOpItemListener;
import app.efficacy.handlers.FeeDetailRecordClickListener;
import app.efficacy.handlers.FeeDetailPageTableAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui.base.BasePresenter;
import text.UrlUtils;
import app.common.ChartStyler;
import app.common.ToastUtils;
import app.common.ViewHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FeeDetailActivity extends BaseActivity implements FeeDetailView {
    // 时间选择
    public DateRangeDialog timeDialog;
    /**
     * Start/end range picker; its two texts are the bounds sent when table rows are requested.
     */
    public DateRangeDialog rangeTimeDialog;

    @BindView(R.id.layout_time)
    public ViewGroup layoutTime;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.layout_startTime)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_endTime)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;

    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    // 顶部数据
    @BindView(R.id.group_pf)
    public Group groupPF;
    @BindView(R.id.tv_pf_desc)
    public TextView tvPfDesc;
    @BindView(R.id.tv_pf_fee_desc)
    public TextView tvPfFeeDesc;
    @BindView(R.id.tv_pf_value)
    public TextView tvPfValue;
    @BindView(R.id.tv_pf_fee_value)
    public TextView tvPfFeeValue;
    @BindView(R.id.tv_consum_desc)
    public TextView tvConsumDesc;
    @BindView(R.id.tv_consum_value)
    public TextView tvConsumValue;
    @BindView(R.id.tv_fee_desc)
    public TextView tvFeeDesc;
    @BindView(R.id.tv_fee_value)
    public TextView tvFeeValue;

    // 图表视图
    @BindView(R.id.group_chart)
    public Group groupChart;
    @BindView(R.id.chart_consump)
    public PieChart chartConsump;
    @BindView(R.id.tv_consum_chart_nodata)
    public TextView tvConsumChartNodata;
    @BindView(R.id.chart_fee)
    public PieChart chartFee;
    @BindView(R.id.tv_fee_chart_nodata)
    public TextView tvFeeChartNodata;
    @BindView(R.id.tv_chart_nodata)
    public TextView tvChartNodata;
    @BindView(R.id.recycler_chart_desc)
    public RecyclerView recyclerChartDesc;
    @BindView(R.id.tv_chart_consump)
    public TextView tvChartConsump;
    @BindView(R.id.tv_chart_fee)
    public TextView tvChartFee;
    @BindView(R.id.group_chart_content)
    public Group groupChartContent;

    // 手动选择计费规则
    @BindView(R.id.layout_page_item)
    public ViewGroup layoutPageItem;
    @BindView(R.id.tv_page_item)
    public TextView tvPageItem;
    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;
    @BindView(R.id.selectDialogInPage)
    public SelectDialogInPage<EconomicCostRuleResponse.Data> selectDialogInPage;

    // 表格视图
    @BindView(R.id.group_table_content)
    public Group groupTableContent;
    @BindView(R.id.recycler_table)
    public RecyclerView recyclerTable;
    @BindView(R.id.tv_table_nodata)
    public TextView tvTableNodata;

    /**
     * Read from the "orgId" intent extra in initView, copied onto the presenter, and forwarded to
     * the full-screen table screen.
     */
    public String orgId;                   // 组织id
    /**
     * Null means the summary still has to be fetched; showCostRules only calls fetchFeeDetail
     * while this is null.
     */
    public FeeDetail feeDetail;            // 用电概况API返回原数据
    /**
     * Null until chart data arrives; showFeeDetail requests charts only while this is null,
     * otherwise it just ends the refresh.
     */
    public FeeAndConsumption feeAndConsumption;      // 费用和电量图表数据
    public List<EconomicCostRuleResponse.Data> costRules;    // 计费规则列表

    /**
     * Null until table data arrives; showing the full-screen table is refused while it is null.
     */
    public FeeDetailTableData feeDetailTableData;              // 表格数据
    public String[] titleList;                        // 表头列表
    public int[] maxItemWidths;       // 每列最大宽度
    public List<List<String>> rowValues;              // 表格值
    public BaseQuickAdapter<FeeDetailTableData.Item, BaseViewHolder> tableAdapter;
    /**
     * The adapter keeps this same list instance, so it is refilled with clear/addAll instead of
     * being replaced; a new list would not reach the adapter.
     */
    public List<FeeDetailTableData.Item> tableItems = new ArrayList<>();
    /**
     * Measured in initView from the start-time and date-format labels plus 30 px of padding; only
     * passed on to FullScreenTableActivity.
     */
    public int lastWidth;                      // 最后一列宽度

    /**
     * Index of the cost rule selected by default; the rule at this index is the one whose id and
     * type go to the presenter.
     */
    public static final int ZERO_INDEX = 0;                   // 默认选中的计费规则下标

    /**
     * 首次加载时调用, 通过自动刷新触发下拉刷新回调加载数据.
     */
    @Override
    public void initData() {
        // No delay, a 200 ms animation, drag rate 1, and not animation-only, so the refresh
        // listener really fires and the load chain starts.
        layoutRefresh.autoRefresh(0, 200, 1, false);
    }

    @Override
    public void initView() {
        // 时间选择器 - tvTime
        DateRangeDialog dialog = new DateRangeDialog(this, false);
        // Changing this single date notifies FeeDetailDateChangeListener, which gets this activity
        // to act on the new date.
        dialog.timeListener = new FeeDetailDateChangeListener(this);
        dialog.bindEndClick(layoutTime);
        dialog.setEndView(tvTime);
        dialog.stateListener = new FeeDetailNoOpDialogListener(this);
        // Both pickers use the same six-flag setup, with only the first two flags enabled.
        dialog.initView(new boolean[]{true, true, false, false, false, false});
        timeDialog = dialog;
        //时间选择器：选择日期范围
        DateRangeDialog rangeDialog = new DateRangeDialog(this, true);
        // Range changes go to FeeDetailDateSelectListener; the range picker has separate click
        // targets and text views for start and end.
        rangeDialog.timeListener = new FeeDetailDateSelectListener(this);
        rangeDialog.bindStartClick(layoutStartTime);
        rangeDialog.bindEndClick(layoutEndTime);
        rangeDialog.setViews(tvStartTime, tvEndTime);
        rangeDialog.stateListener = new FeeDetailNoOpCallbackListener(this);
        rangeDialog.initView(new boolean[]{true, true, false, false, false, false});
        rangeTimeDialog = rangeDialog;

        // The presenter needs orgId before any request is made, including the rule request sent
        // from onRefresh.
        orgId = getIntent().getStringExtra("orgId");
        ((FeeDetailPresenter) presenter).orgId = orgId;

        // The screen only refreshes; there is no load-more paging.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            // 下拉刷新时触发
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 置空数据后加载
                feeDetail = null;
                feeAndConsumption = null;
                feeDetailTableData = null;
                // Handles both a null and an empty rule list. The summary cannot be fetched
                // without a costRuleId, so the rules are requested first.
                if (costRules==null || costRules.size() == 0) {
                    // 计费规则为空时, 优先取规则
                    FeeDetailPresenter feeDetailPresenter = (FeeDetailPresenter) presenter;
                    feeDetailPresenter.orgId = orgId;
                    // The request runs on the IO scheduler and its result is observed on the main
                    // thread, so the observer can update views.
                    ApiClient.getService().getCostRuleByEnergyUnit(orgId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FeeDetailObserver(feeDetailPresenter));
                } else {
                    // 计费规则有数据, 顺序往下走, 取概况
                    ((FeeDetailPresenter) presenter).fetchFeeDetail();
                }
            }
        });

        // 计费规则选择框: 绑定触发视图、标题视图和箭头图标
        selectDialogInPage.bindTriggerView(layoutPageItem);
        selectDialogInPage.setTitleView(tvPageItem);
        selectDialogInPage.setAnchorView(ivTriangle);
        selectDialogInPage.listener = new FeeDetailCostRuleSelectListener(this);

        // 处理饼图的样式
        ChartStyler.stylePieChart(chartConsump);
        // Both pie charts get the same extra offsets (left 25, top 10, right 25, bottom 15) to
        // leave room for the value labels drawn outside the slices, and a 60% hole.
        chartConsump.setExtraOffsets(25, 10, 25, 15);
        chartConsump.setHoleRadius(60f);
        chartConsump.setHighlightPerTapEnabled(true);

        ChartStyler.stylePieChart(chartFee);
        chartFee.setExtraOffsets(25, 10, 25, 15);
        chartFee.setHoleRadius(60f);
        chartFee.setHighlightPerTapEnabled(true);

        // 计算 开始-结束时间/年月日 用到的文字宽度
        String str = ViewHelper.getStringById(R.string.tab_startTime) + ViewHelper.getStringById(R.string.tab_YMDText);
        // Measured with tvStartTime's paint, so the width matches that view's text size.
        lastWidth = ViewHelper.measureText(tvStartTime, str) + 30;
    }

    /**
     * 计费规则列表返回
     */
    @Override
    public void showCostRules(List<EconomicCostRuleResponse.Data> costRules) {
        // Only a non-empty list replaces the stored rules; a null or empty reply shows the empty
        // view and stops the chain.
        if (null != costRules && costRules.size() > 0) {
            this.costRules = costRules;
            selectDialogInPage.setDataList(this.costRules);
            selectDialogInPage.setInitSelectPos(ZERO_INDEX);
            EconomicCostRuleResponse.Data data = this.costRules.get(ZERO_INDEX);
            // 类型不是 01 时隐藏图表
            if (!"01".equals(data.getType())) {
                groupChart.setVisibility(View.GONE);
            }
            // 根据计费规则 是否有用电概况数据进入加载
            ((FeeDetailPresenter) presenter).costRuleId = data.getId();
            ((FeeDetailPresenter) presenter).mType = data.getType();
            // On a refresh with no rules cached, feeDetail is still null here, so the summary load
            // follows; it is skipped only if a summary is already held.
            if (null == feeDetail) {
                ((FeeDetailPresenter) presenter).fetchFeeDetail();
            }
        } else {
            showEmptyView(true);
        }
    }

    /**
     * 费用概况数据返回
     */
    @Override
    public void showFeeDetail(FeeDetail feeDetail) {
        // With a null summary the value fields are set to "-", but the code below still uses the
        // selected rule to go on to charts or the table.
        if (null != feeDetail) {
            this.feeDetail = feeDetail;
            String feeUnit = feeDetail.getFeeUnit();
            String amountUnit = feeDetail.getAmountUnit();
            FeeDetail.Data dataMap = feeDetail.getDataMap();
            String costType = dataMap.getCostType();

            EconomicCostRuleResponse.Data data =
                    selectDialogInPage.getCurrSelectData();
            if (null != data) {
                // The power-factor block is shown only when the rule type is "01" and the
                // summary's costType is "02"; in every other case the chart group is hidden.
                if ("01".equals(data.getType()) && "02".equals(costType)) {
                    groupChart.setVisibility(View.VISIBLE);
                    // 标题描述名
                    String pfName = ViewHelper.getStringById(R.string.tab_demandFactorStandard)
                            + dataMap.getRecordFactorStandard();
                    tvPfDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tab_powerFactorChange), pfName));
                    tvPfFeeDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tab_pfFee), feeUnit));
                    tvPfValue.setText(dataMap.getRealityPowerFactor());

                    // 功率因数费用
                    String pfFee = dataMap.getFactorStandardCountCost();
                    // An empty fee is shown as "-". Both "-" and "0" keep the neutral colour.
                    if (TextUtils.isEmpty(pfFee)) {
                        pfFee = "-";
                    }
                    // color 取值 - 中性色、绿、红
                    int colorId = R.color.tab_text;
                    if (!"-".equals(pfFee) && !"0".equals(pfFee)) {
                        // Any other value that starts with a minus is coloured red, and all others
                        // green. For example "-12.5" is red and "3.2" is green.
                        colorId = pfFee.startsWith("-") ? R.color.tab_text_red : R.color.tab_text_green;
                    }

                    tvPfFeeValue.setTextColor(ViewHelper.getColorById(colorId));
                    tvPfFeeValue.setText(pfFee);
                } else {
                    // 隐藏图表
                    groupChart.setVisibility(View.GONE);
                }

                // 电量和电费
                tvConsumDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tab_electricSite), amountUnit));
                tvFeeDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tab_money), feeUnit));
                tvConsumValue.setText(dataMap.getEnergyConsumption());
                tvFeeValue.setText(dataMap.getCost());
            }
        } else {
            tvFeeValue.setText("-");
            tvConsumValue.setText("-");
            tvPfValue.setText("-");
            tvPfFeeValue.setText("-");
        }

        EconomicCostRuleResponse.Data costRuleData = selectDialogInPage.getCurrSelectData();
        // The selected rule decides the next step: type "01" loads chart data, and
        // showFeeAndConsumption then loads the table; any other type goes straight to the table.
        if ("01".equals(costRuleData.getType())) {
            // 加载费用和电量图表数据
            if (null == feeAndConsumption) {
                // The chart request uses the single-date picker's formatted end date, not the
                // range picker.
                String date = timeDialog.formatEndDate();
                ((FeeDetailPresenter) presenter).fetchConsumption(date);
            } else {
                // 结束刷新
                if (layoutRefresh.isRefreshing())
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            }
        } else {
            // 加载表格数据
            if (null == feeDetailTableData) {
                // The table is requested only when checkRangeDefault returns true; otherwise the
                // chain stops here and only the refresh indicator is closed.
                if (rangeTimeDialog.checkRangeDefault()) {
                    String startTime = rangeTimeDialog.getStartText();
                    String endTime = rangeTimeDialog.getEndText();
                    ((FeeDetailPresenter) presenter).fetchRange(startTime, endTime);
                } else {
                    if (layoutRefresh.isRefreshing())
                        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                }
            }
        }
    }

    /**
     * 费用和电量图表数据返回
     */
    @Override
    public void showFeeAndConsumption(FeeAndConsumption feeConsumptionResponse) {
        // Closes the loading dialog whether or not the response is null.
        ViewHelper.dismissDialog();
        List<ChartItem> feeDatas, consumptionDatas;
        if (feeConsumptionResponse != null) {
            groupChartContent.setVisibility(View.VISIBLE);
            tvChartNodata.setVisibility(View.GONE);

            this.feeAndConsumption = feeConsumptionResponse;

            // 设置图表视图的描述
            ArrayList<String> descs = new ArrayList<>();
            descs.add(ViewHelper.getStringById(R.string.tab_spikeTitle));
            descs.add(ViewHelper.getStringById(R.string.tab_peakTitle));
            descs.add(ViewHelper.getStringById(R.string.tab_flatTitle));
            descs.add(ViewHelper.getStringById(R.string.tab_valleyTitle));

            // The four legend titles are joined only to measure their total width at 11sp. Adding
            // 50 px margin, the result decides whether the legend fits on one row.
            String allDesc = "";
            for (String str : descs) {
                allDesc = UrlUtils.concat(allDesc, str);
            }
            TextView tv = new TextView(App.appContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            int descWidth = ViewHelper.measureText(tv, allDesc) + 50;
            // If the legend is wider than the screen, it becomes a one-column full-width grid.
            // Otherwise it is a wrap-content horizontal row.
            boolean isGrid = descWidth > AppConfig.screenWidth;
            BaseQuickAdapter<String, BaseViewHolder> mAdapter = new FeeDetailAdapter(this,
                    R.layout.view_list_tableitem, descs);
            mAdapter.setOnItemClickListener(new FeeDetailNoOpItemListener(this));
            RecyclerView recycler = recyclerChartDesc;
            if (isGrid) {
                recycler.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                recycler.setLayoutManager(new GridLayoutManager(App.appContext, 1));
            } else {
                recycler.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayoutManager manage = new LinearLayoutManager(App.appContext,
                        LinearLayoutManager.HORIZONTAL, false);
                recycler.setLayoutManager(manage);
            }
            recycler.setAdapter(mAdapter);

            // The two pie chart titles are built here from the response's amount and fee units.
            String feetUnit = feeAndConsumption.getAmountUnit();
            String consumtionUnit = feeAndConsumption.getFeeUnit();
            tvChartConsump.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tab_flelsiteFee), feetUnit));
            tvChartFee.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tab_timeFee), consumtionUnit));
            if (feeAndConsumption.getDataMap() != null) {
                FeeAndConsumption.Data dataMap = feeAndConsumption.getDataMap();
                // A series counts as empty only when all four of its values are empty or "-".
                boolean feeEmpty = ViewHelper.isEmptyOrDash(dataMap.getSharpCost()) &&
                        ViewHelper.isEmptyOrDash(dataMap.getValleyCost()) &&
                        ViewHelper.isEmptyOrDash(dataMap.getFlatCost()) &&
                        ViewHelper.isEmptyOrDash(dataMap.getPeakCost());
                boolean consumptionEmpty = ViewHelper.isEmptyOrDash(dataMap.getZyjdd()) &&
                        ViewHelper.isEmptyOrDash(dataMap.getZyfdd()) &&
                        ViewHelper.isEmptyOrDash(dataMap.getZypdd()) &&
                        ViewHelper.isEmptyOrDash(dataMap.getZyvdd());
                // 数据都为空时, 就显示无数据
                if (feeEmpty && consumptionEmpty) {
                    tvConsumChartNodata.setVisibility(View.GONE);
                    tvFeeChartNodata.setVisibility(View.GONE);
                    groupChartContent.setVisibility(View.GONE);
                    tvChartNodata.setVisibility(View.VISIBLE);
                } else {
                    groupChartContent.setVisibility(View.VISIBLE);
                    tvChartNodata.setVisibility(View.GONE);
                    chartFee.setVisibility(View.VISIBLE);
                    tvFeeChartNodata.setVisibility(View.GONE);
                    // When every fee percent parses to 0, the pie would have nothing to draw. Each
                    // slice is set to "0.25" so four equal quarters appear, and noFeePercent tells
                    // the label formatter to hide these made-up percentages.
                    boolean noFeePercent = ViewHelper.parsePercent(dataMap.getSharpPercent()) == 0 &&
                            ViewHelper.parsePercent(dataMap.getValleyPercent()) == 0 &&
                            ViewHelper.parsePercent(dataMap.getFlatPercent()) == 0 &&
                            ViewHelper.parsePercent(dataMap.getPeakPercent()) == 0;
                    if (noFeePercent) {
                        dataMap.setSharpPercent("0.25");
                        dataMap.setValleyPercent("0.25");
                        dataMap.setFlatPercent("0.25");
                        dataMap.setPeakPercent("0.25");
                    }
                    // Slices are added in the order sharp, peak, flat, valley. This matches the
                    // legend order in descs, and the colours from ChartStyler.pieColors are
                    // assigned by position.
                    ChartItem sharpFee = new ChartItem(ViewHelper.getStringById(R.string.tab_spikeTitle), dataMap.getSharpCost()
                            , dataMap.getSharpPercent(), noFeePercent, true);
                    ChartItem peakFee = new ChartItem(ViewHelper.getStringById(R.string.tab_peakTitle), dataMap.getPeakCost()
                            , dataMap.getPeakPercent(), noFeePercent, true);
                    ChartItem flatFee = new ChartItem(ViewHelper.getStringById(R.string.tab_flatTitle), dataMap.getFlatCost()
                            , dataMap.getFlatPercent(), noFeePercent, true);
                    ChartItem valleyFee = new ChartItem(ViewHelper.getStringById(R.string.tab_valleyTitle), dataMap.getValleyCost()
                            , dataMap.getValleyPercent(), noFeePercent, true);
                    feeDatas = new ArrayList<>();
                    feeDatas.add(sharpFee);
                    feeDatas.add(peakFee);
                    feeDatas.add(flatFee);
                    feeDatas.add(valleyFee);
                    drawPieChart(chartFee, feeDatas);
                    // 电量饼图
                    chartConsump.setVisibility(View.VISIBLE);
                    tvConsumChartNodata.setVisibility(View.GONE);
                    // Same rule as for fees: if all four consumption percents are zero, each
                    // becomes "0.25", and the labels drop the percentage.
                    boolean noConsumptionPercent = ViewHelper.parsePercent(dataMap.getZypddPercent()) == 0 &&
                            ViewHelper.parsePercent(dataMap.getZyvddPercent()) == 0 &&
                            ViewHelper.parsePercent(dataMap.getZyjddPercent()) == 0 &&
                            ViewHelper.parsePercent(dataMap.getZyfddPercent()) == 0;
                    if (noConsumptionPercent) {
                        dataMap.setZyjddPercent("0.25");
                        dataMap.setZyfddPercent("0.25");
                        dataMap.setZypddPercent("0.25");
                        dataMap.setZyvddPercent("0.25");
                    }
                    ChartItem sharpConsumption = new ChartItem(ViewHelper.getStringById(R.string.tab_spikeTitle), dataMap.getZyjdd()
                            , dataMap.getZyjddPercent(), noConsumptionPercent, true);
                    ChartItem peakConsumption = new ChartItem(ViewHelper.getStringById(R.string.tab_peakTitle), dataMap.getZyfdd()
                            , dataMap.getZyfddPercent(), noConsumptionPercent, true);
                    ChartItem flatConsumption = new ChartItem(ViewHelper.getStringById(R.string.tab_flatTitle), dataMap.getZypdd()
                            , dataMap.getZypddPercent(), noConsumptionPercent, true);
                    ChartItem valleyConsumption = new ChartItem(ViewHelper.getStringById(R.string.tab_valleyTitle), dataMap.getZyvdd()
                            , dataMap.getZyvddPercent(), noConsumptionPercent, true);
                    consumptionDatas = new ArrayList<>();
                    consumptionDatas.add(sharpConsumption);
                    consumptionDatas.add(peakConsumption);
                    consumptionDatas.add(flatConsumption);
                    consumptionDatas.add(valleyConsumption);
                    drawPieChart(chartConsump, consumptionDatas);
                }
            }
        } else {
            groupChartContent.setVisibility(View.GONE);
            tvChartNodata.setVisibility(View.VISIBLE);
        }

        //费用概况取失败也加载表格数据
        if (feeDetailTableData == null) {
            if (rangeTimeDialog.checkRangeDefault()) {
                String startTime = rangeTimeDialog.getStartText();
                String endTime = rangeTimeDialog.getEndText();
                ((FeeDetailPresenter) presenter).fetchRange(startTime, endTime);
            } else {
                if (layoutRefresh.isRefreshing())
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            }
        }
    }

    /**
     * 表格数据返回
     */
    @Override
    public void showFeeTable(FeeDetailTableData tableData) {
        // Closes the loading dialog before either branch runs.
        ViewHelper.dismissDialog();
        if (null != tableData) {
            feeDetailTableData = tableData;
            groupTableContent.setVisibility(View.VISIBLE);
            tvTableNodata.setVisibility(View.GONE);

            TableData<FeeDetailTableData.Item> data = feeDetailTableData.getTableData();
            if (data != null) {
                tableItems.clear();
                // The response rows are copied into the list the adapter already holds.
                tableItems.addAll(data.getDataList());
                // The table count only reaches the adapter when it is first created; later
                // responses just call notifyDataSetChanged.
                int currTableCount = data.getTableCount();
                titleList = data.getTitleList();
                maxItemWidths = data.getMaxItemWidths();
                rowValues = data.getRowValues();

                // The adapter, its child-click listener (FeeDetailRecordClickListener) and the
                // layout manager are set up once, on the first non-null table.
                if (tableAdapter == null) {
                    tableAdapter = new FeeDetailPageTableAdapter(this,
                            R.layout.layout_feedetail_item, tableItems, currTableCount);
                    tableAdapter.setOnItemChildClickListener(new FeeDetailRecordClickListener(this));
                    recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
                    recyclerTable.setAdapter(tableAdapter);
                } else {
                    tableAdapter.notifyDataSetChanged();
                }
            }

            // A successful table load is the end of the chain, so the refresh finishes with
            // success=true.
            if (layoutRefresh.isRefreshing())
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
        } else {
            if (layoutRefresh.isRefreshing())
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            // A null response is replaced by an initialised empty table and shown through this
            // same method. The new argument is non-null, so the method runs only once more.
            feeDetailTableData = new FeeDetailTableData();
            feeDetailTableData.initTableData();
            showFeeTable(feeDetailTableData);
        }
    }

    @OnClick({R.id.layout_more})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_more:
                //进入表格界面
                if (feeDetailTableData == null) {
                    ToastUtils.showToast(ViewHelper.getStringById(R.string.tab_failDataError), Toast.LENGTH_SHORT);
                } else {
                    // The full-screen table gets the cached table, the org, the selected rule's
                    // type and id, and lastWidth as intent extras, so it can reload on its own.
                    Intent intent2 = new Intent(this, FullScreenTableActivity.class);
                    intent2.putExtra("intentData", feeDetailTableData);
                    intent2.putExtra("orgId", orgId);
                    intent2.putExtra("mType", selectDialogInPage.getCurrSelectData().getType());
                    intent2.putExtra("costRuleId", selectDialogInPage.getCurrSelectData().getId());
                    intent2.putExtra("lastWidth", lastWidth);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    public void showCostInfo(CalculateCostInfoResponse.Data data) {
        // A null result still opens the result dialog, just without data set.
        if (data != null) {
            CheckCalculateResultDialog dialog = new CheckCalculateResultDialog(this);
            dialog.setData(data);
            dialog.show();
        } else {
            new CheckCalculateResultDialog(this).show();
        }
    }

    /**
     * 画饼图表
     */
    public final void drawPieChart(PieChart chart, List<ChartItem> datas) {
        // An empty list only clears the chart and tells it the data changed, so no slices are
        // drawn.
        if (datas.size() == 0) {
            chart.clear();
            chart.notifyDataSetChanged();
        } else {
            // 设置数据
            chart.clear();
            ArrayList<PieEntry> entries = new ArrayList<>();
            try {
                for (ChartItem item : datas) {
                    // Percents are fractions sent as strings, scaled by 100 for display. For
                    // example "0.25" becomes a 25.0 slice, and the ChartItem is attached so the
                    // formatter can read its name and value.
                    PieEntry entry = new PieEntry(Float.valueOf(item.percent) * 100, "");
                    entry.setData(item);
                    entries.add(entry);
                }
            } catch (Exception e) {
                entries.add(new PieEntry(0f, ""));
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(5f);
            dataSet.setColors(ChartStyler.pieColors, App.appContext);
            dataSet.setValueLinePart1OffsetPercentage(100f);
            dataSet.setValueLinePart1Length(0.5f);
            dataSet.setValueLinePart2Length(0.3f);
            dataSet.setUsingSliceColorAsValueLineColor(true);
            // Values are drawn outside the slices on two-part leader lines that take each slice's
            // colour. This is why initView adds extra offsets around the charts.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new ChartValueFormatter(2));
            data.setValueTextSize(12f);
            data.setValueTextColor(ViewHelper.getColorById(R.color.tab_text));

            chart.setData(data);
            // Clears any highlighted slice left over from the previous data before the chart is
            // redrawn.
            chart.highlightValues(null);
            chart.invalidate();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new FeeDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feescompose_feedetail;
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.tab_mainName);
    }

    /**
     * Formats pie chart values with two fraction digits. Slice labels show the item name and
     * value, plus the percentage unless the percents were filled in as placeholders.
     */
    public class ChartValueFormatter implements IValueFormatter, IAxisValueFormatter {
        public DecimalFormat numberFormat;

        public ChartValueFormatter(int minFracDigits) {
            // The pattern groups every three digits. With minimum and maximum fraction digits of
            // 2, 25f formats as "25.00" and 1234.5f as "1,234.50".
            numberFormat = new DecimalFormat("###,###,##0.0");
            numberFormat.setMinimumIntegerDigits(1);
            numberFormat.setMinimumFractionDigits(minFracDigits);
            numberFormat.setMaximumFractionDigits(2);
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Used for axis values: the number plus " %", for example "25.00 %".
            String val = numberFormat.format(value) + " %";
            return val;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            ChartItem item = (ChartItem) entry.getData();
            // An entry with no attached ChartItem is shown as "-".
            if (null == item) {
                return "-";
            }
            // For placeholder quarters the label is built with PathUtils.concat from "name:" and
            // the value, with no percentage, so the made-up 25% is never shown.
            if (item.noPercent) {
                return PathUtils.concat(new StringBuilder().append(item.name).append(":"), item.value, "");
            } else {
                // A real percentage goes on a second line, for example a name, ":12.5" and then
                // "(25.00 %)" below it.
                return item.name + ":" + item.value + "\n(" + numberFormat.format(value) + " %)";
            }
        }
    }
}
