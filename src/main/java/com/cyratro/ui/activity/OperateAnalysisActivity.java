/*
 * Lets the user pick a date granularity, a rule, a date range, one or more energy data items and
 * one or more run bodies, then posts the selection as JSON to the runAnalysis endpoint and draws
 * the reply as a bar chart plus a comparison table. The presenter carries the request state shared
 * with this screen: orgId, timeRangeModel, timeRule, bodyIds and dataItemCodes. Network replies go
 * to callback objects built on the presenter, and results enter the screen through the OperateView
 * overrides such as showDicTypes, showTimeConfig and showOperateFinalData. showDicTypes fills the
 * granularity list and then sets up the time picker. requestOperateData sends nothing until the
 * range check passes and each selection list holds one real entry in front of its trailing plus
 * placeholder.
 */
package com.cyratro.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.energyunit.OperateBodyResponse;
import com.cyratro.model.energyunit.OperateFinalDataResponse;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.chart.MyBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.datepicker.DateRangeDialog;
import app.datepicker.PickTimeDialogController;
import datepicker.WeekPickerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.base.BasePresenter;

import contract.DataItemSelectCallback;
import contract.OnDataSelectedListener;

import app.energy.analysis.OperateDictCallback;
import app.energy.analysis.OperateFinalDataCallback;
import app.energy.analysis.OperatePresenter;
import app.energy.analysis.TimeRuleObserver;

import app.presenter.MediaTypeUtils;

import json.JsonUtils;
import java.nio.charset.StandardCharsets;
import okhttp3.internal.Util;
import errors.ErrorReporter;

import api.ApiClient;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import app.rx.scheduler.MainThreadSchedulers;
import io.reactivex.schedulers.Schedulers;

import view.energy.OperateView;

import app.common.ChartStyler;
import app.common.ViewHelper;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.components.XAxis;

import app.ui.callbacks.DataItemFlowAdapter;
import app.ui.callbacks.OperateAnalysisDateFormatter;
import app.ui.callbacks.OperateAnalysisDateListener;
import app.ui.callbacks.OperateAnalysisFilterListener;
import app.ui.callbacks.OperateAnalysisRuleSelectListener;
import app.ui.callbacks.OperateAnalysisSwitchListener;
import app.ui.callbacks.OperateAnalysisTimeSelectListener;
import app.ui.callbacks.OperateLayoutListener;
import app.ui.callbacks.TextColorUtils;
import app.ui.callbacks.ViewBackgroundUtils;
import app.ui.callbacks.ViewVisibilityHelper;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class OperateAnalysisActivity extends BaseActivity implements OperateView, OnDataSelectedListener, DataItemSelectCallback {

    /**
     * Offset added to every bar's x index and to the grouped axis bounds. At 0 the first date sits
     * at x = 0, and a grouped chart's axis spans 0 to showDateCount.
     */
    public static final int INDEX_START = 0;
    @BindView(R.id.layout_operate_analysis_no_data)
    public ConstraintLayout layoutNoData;

    @BindView(R.id.layout_operate_analysis_description)
    public ConstraintLayout layoutDescription;
    @BindView(R.id.tv_operate_analysis_end_time_desc)
    public TextView tvEndTimeDesc;
    @BindView(R.id.tv_operate_analysis_multi_select_tip_data_item)
    public TextView tvMutiSelectTip_DataItem;
    @BindView(R.id.tv_operate_analysis_multi_select_tip_operate_body)
    public TextView tvMutiSelectTip_OpBody;

    @BindView(R.id.group_operate_analysis_item_1)
    public Group group1;
    @BindView(R.id.group_operate_analysis_item_2)
    public Group group2;
    @BindView(R.id.group_operate_analysis_item_3)
    public Group group3;

    @BindView(R.id.tv_operate_analysis_item_1)
    public TextView tvItem1;
    @BindView(R.id.tv_operate_analysis_item_2)
    public TextView tvItem2;
    @BindView(R.id.tv_operate_analysis_item_3)
    public TextView tvItem3;

    /**
     * Six date-level switches passed to timeSelector. setupTimeSelector turns on one more leading
     * flag for each finer code: YEAR one, MONTH two, DAY three, HOUR four. The last two are never
     * switched on here, and a code without a branch keeps the previous array.
     */
    public boolean[] dateLevelFlags;
    /**
     * Range picker for every code other than WEEK and QUARTER. It is created once in initView and
     * later reset with new date levels rather than rebuilt.
     */
    public DateRangeDialog timeSelector;
    /**
     * Built lazily in showTimeConfig the first time WEEK is in effect, then reused on later
     * switches.
     */
    public WeekPickerDialog weekSelector;

    /**
     * Built lazily the first time QUARTER is chosen; it holds the start and end labels only
     * through weak references.
     */
    public PickTimeDialogController quarterSelector;

    @BindView(R.id.layout_operate_analysis_top_time_select)
    public ConstraintLayout layoutTopTimeSelect;
    @BindView(R.id.layout_operate_analysis_top_type_select)
    public ConstraintLayout layoutTopTypeSelect;

    @BindView(R.id.tv_operate_analysis_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_operate_analysis_end_time)
    public TextView tvEndTime;

    @BindView(R.id.tv_operate_analysis_curr_time_select)
    public TextView tvCurrTimeSelect;
    @BindView(R.id.tv_operate_analysis_curr_data_type_select)
    public TextView tvCurrDataTypeSelect;

    @BindView(R.id.layout_operate_analysis_data_type_select)
    public ViewGroup layoutRuleTypeClickView;
    @BindView(R.id.layout_operate_analysis_time_select)
    public ViewGroup layoutTimeTypeClickView;

    @BindView(R.id.layout_operate_analysis_start_time_pick)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_operate_analysis_end_time_pick)
    public ViewGroup layoutEndTime;

    @BindView(R.id.iv_operate_analysis_triangle_time)
    public ImageView ivTimeTriangle;
    @BindView(R.id.iv_operate_analysis_triangle_operate_analysis_type)
    public ImageView ivDataTypeTriangle;

    /**
     * Its current code is sent as ruleId by requestOperateData.
     */
    @BindView(R.id.select_time_rule)
    public SelectDialogInPage selectDialogRule;
    /**
     * Holds the granularity codes. setupTimeSelector, showTimeConfig and refreshChart branch on
     * its current code, and requestOperateData sends that code as dicDateType.
     */
    @BindView(R.id.select_data_type_operate_analysis)
    public SelectDialogInPage selectDialogTime;
    /**
     * Number of dates on the x axis. The starting 4 only sizes the label count in initView;
     * refreshChart overwrites it with the size of the reply's date list before any bar maths.
     */
    public int showDateCount = 4;
    // 柱状图View

    @BindView(R.id.chart)
    public MyBarChart chart;

    // 表格
    @BindView(R.id.rv_operate_analysis_table)
    public RecyclerView recyclerTable;

    @BindView(R.id.view_operate_analysis_divide_line_short)
    public View divideLineShort;

    // 多选的能源数据info
    @BindView(R.id.flow_operate_analysis_type_data_item)
    public TagFlowLayout flowLayoutDataItem;

    @BindView(R.id.flow_operate_analysis_type_operate_body)
    public TagFlowLayout flowLayoutOperateGroup;

    /**
     * setTableVisible always puts this group and layoutNoData in opposite states.
     */
    @BindView(R.id.group_table_content)
    public Group groupTable;

    // 已选的数据项和运行主体，末尾为加号占位
    public List<DataItemResponse.EnergyDataItem> dataItems = new ArrayList<>();
    /**
     * Every assignment keeps an empty Body as the last entry, so size 1 means no body is chosen.
     * requestOperateData refuses sizes below 2 and strips that last entry from a copy before
     * building the request.
     */
    public List<OperateBodyResponse.Body> operateBodies = new ArrayList<>();

    /**
     * Last groups passed to showEnergyData; only the first item of the first group is used to seed
     * dataItems.
     */
    public List<DataItemResponse.EnergyData> energyDataList = new ArrayList<>();

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.title_question_analysis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operate_analysis;
    }

    @Override
    public BasePresenter createPresenter() {
        return new OperatePresenter();
    }

    /**
     * Last list passed to showOperateBodies, held as given rather than copied.
     */
    public List<OperateBodyResponse.Body> fetchedBodies = new ArrayList<>();

    /**
     * Seeds the body selection with the first fetched body and replaces anything already chosen.
     * An empty list or a null first entry leaves the selection untouched.
     */
    @Override
    public void showOperateBodies(List<OperateBodyResponse.Body> patrolBodies) {
        fetchedBodies = patrolBodies;

        if (fetchedBodies.size() > 0 && fetchedBodies.get(0) != null) {
            operateBodies.clear();
            operateBodies.add(fetchedBodies.get(0));
            // Empty placeholder that the flow layout draws as the plus button.
            operateBodies.add(new OperateBodyResponse.Body());
            operateBodies.size();
            refreshDataItemTips();
            // Goes through only if dataItems already holds a real item and the time range passes
            // its check; otherwise requestOperateData returns quietly.
            requestOperateData(dataItems, operateBodies);
        }

    }

    /**
     * Same seeding as showOperateBodies, for data items: the first item of the first group becomes
     * the only selection. An empty outer list, a null inner list or an empty inner list skips it.
     */
    @Override
    public void showEnergyData(List<DataItemResponse.EnergyData> energyData) {
        energyDataList = energyData;

        if (energyDataList.size() > 0
                && energyDataList.get(0).getList() != null
                && energyDataList.get(0).getList().size() > 0
        ) {
            dataItems.clear();
            dataItems.add(energyDataList.get(0).getList().get(0));
            dataItems.add(new DataItemResponse.EnergyDataItem());
            dataItems.size();
            refreshDataItemTips();
            requestOperateData(dataItems, operateBodies);
        }
    }

    /**
     * Wires the views before any data exists. The year-and-month range picker becomes the
     * presenter's timeRangeModel so requestOperateData always has a range to check, both select
     * dialogs get their trigger, title and arrow views, and the chart is styled.
     */
    @Override
    public void initView() {
        // 初始化toolbar样式
        ibtToobarRight.setVisibility(View.INVISIBLE);
        ibtToolbarLeft.setImageDrawable(getDrawable(R.drawable.icon_left));

        // Year and month switched on, matching the MONTH code that showDicTypes selects first.
        dateLevelFlags = new boolean[]{true, true, false, false, false, false};
        timeSelector = new DateRangeDialog(this, true);
        timeSelector.timeListener = new OperateAnalysisDateListener(this);
        timeSelector.bindStartClick(layoutStartTime);
        timeSelector.bindEndClick(layoutEndTime);
        timeSelector.setViews(tvStartTime, tvEndTime);
        timeSelector.initView(dateLevelFlags);
        ((OperatePresenter) presenter).timeRangeModel = timeSelector;

        selectDialogTime.bindTriggerView(layoutTimeTypeClickView);
        selectDialogTime.setTitleView(tvCurrTimeSelect);
        selectDialogTime.setAnchorView(ivTimeTriangle);
        // Each listener hides the other dialog and handles the pick of the one it is set on:
        // the rule listener rebuilds the time picker, the time listener reloads the rule's bodies.
        selectDialogTime.listener = new OperateAnalysisRuleSelectListener(this);

        selectDialogRule.bindTriggerView(layoutRuleTypeClickView);
        selectDialogRule.setTitleView(tvCurrDataTypeSelect);
        selectDialogRule.setAnchorView(ivDataTypeTriangle);
        // The listeners are paired crosswise by name: the time dialog takes the rule listener and
        // the rule dialog takes the time listener.
        selectDialogRule.listener = new OperateAnalysisTimeSelectListener(this);

        ChartStyler.styleBarChart(chart);

        // x轴标签格式化
        XAxis xAxis = chart.getXAxis();
        // One label more than the date count; before data arrives this gives 5 labels.
        xAxis.setLabelCount(showDateCount + 1);
        xAxis.setValueFormatter(new OperateAnalysisDateFormatter(this));

        // data is still null at this point, so this call only hides the table group and shows the
        // no-data layout.
        refreshChart();

        // 监听顶部布局完成
        layoutTopTypeSelect.getViewTreeObserver().addOnGlobalLayoutListener(new OperateLayoutListener(this));
    }

    /**
     * Stores the orgId extra on the presenter, where requestOperateData and the WEEK rule request
     * read it. The granularity dictionary is then loaded unless both dialogs already hold items.
     */
    @Override
    public void initData() {
        // 接收orgId
        String orgId = getIntent().getStringExtra("orgId");
        ((OperatePresenter) presenter).orgId = orgId;

        if (selectDialogTime.isDataEmpty() || selectDialogRule.isDataEmpty()) {
            // 发请求拿数据填充时间选择view和数据类型view
            OperatePresenter operatePresenter = (OperatePresenter) presenter;
            // The loading dialog is shown on the presenter's view, cast to BaseActivity.
            ViewHelper.showLoading((BaseActivity) operatePresenter.getView(), true);
            // Fetches the child entries of the T_DIC_ACCMULATETIMETYPE dictionary on the io
            // scheduler; the result is delivered to OperateDictCallback on the main thread.
            Single dicTypeObservable = ApiClient.getService()
                    .getDictChildList("T_DIC_ACCMULATETIMETYPE")
                    .subscribeOn(Schedulers.io());
            Scheduler mainThread = MainThreadSchedulers.mainThread();
            OperateDictCallback dictCallback = new OperateDictCallback(operatePresenter);
            // A NullPointerException from subscribe passes through unchanged. Any other throwable
            // first goes to ErrorReporter.throwIfFatal and, if that returns, is rethrown as a
            // NullPointerException with the original as its cause.
            try {
                dicTypeObservable.observeOn(mainThread).subscribe(dictCallback);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ErrorReporter.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }

            // With both lists still empty, this adds the plus placeholder to each list, hides the
            // table and draws two flows that show only a plus button.
            refreshDataItemTips();
        }
    }

    /**
     * Finishes the activity when the clicked view's id matches either of the two ids checked
     * below.
     */
    @OnClick({R.id.ib_toolbar_left})
    public void onViewClick(View v) {
        // The binding wires the page's back button (btn_back) here.
        if (v.getId() == R.id.ib_toolbar_left || v.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * Rebuilds the chart from the data field: one bar series per key of the real bar map, one bar
     * per date, and grouped bars when there is more than one series. It also refreshes the three
     * legend labels from the first table row. With data null it only swaps in the no-data layout.
     */
    public final void refreshChart() {
        // 数据为空时显示NoDataView
        if (data == null) {
            setTableVisible(false);
            return;
        }
        setTableVisible(true);

        chart.clear();

        showDateCount = data.getShowDateList().size();
        // An empty date list leaves the table group shown with a cleared chart and skips the
        // legend update.
        if (showDateCount == 0) return;

        if (data.getTableList() != null && data.getTableList().size() > 0) {
            // The entries of the first table row name the series for the three legend labels.
            updateTableItems(data.getTableList().iterator().next().getDataList());
        }

        /**
         * 1、其中一个数据item柱宽: barWidth
         * 2、两个数据item之间的间距: barSpace
         * 3、多数据组之间的间隔: groupSpace
         *      * // 多组数据 = (barWidth + barSpace) * count + groupSpace = 1
         */
        float barSpace = 0.03f;
        // Bars get thinner when there are few dates. With 3 dates, barSpace = 0.01 + 2 × 0.005 =
        // 0.02 and barWidth = 3 × 0.05 = 0.15; with 4 dates they are 0.025 and 0.2. Above 4 dates
        // the width stays at 0.2 and the space at 0.03.
        float barWidth;
        if (showDateCount <= 4) {
            barSpace = 0.01f + (showDateCount - 1) * 0.005f;
            barWidth = showDateCount * 0.05f;
        } else {
            barWidth = 0.2f;
        }

        // 季度的特殊处理
        selectDialogTime.getCurrSelectCode();
        // The minimum horizontal zoom is 0.2 per date, multiplied by 1.3 for QUARTER. For example,
        // 10 dates give 2.0, or 2.6 for quarters, so only part of the range fits on screen at
        // once. Below 5 dates the value is under 1 and the fitted view is kept.
        float barStep;
        if ("QUARTER".equals(selectDialogTime.getCurrSelectCode())) {
            float dateRate = 1.3f;
            barStep = dateRate * 0.2f * showDateCount;
        } else {
            barStep = 1.0f * 0.2f * showDateCount;
        }


        // 按日期数量设置x轴缩放
        chart.fitScreen();
        chart.setScaleMinima(barStep, 1);

        List dataSetList = new ArrayList<>();
        int count = 0;
        // A LinkedHashMap iterates in insertion order, so series order and the color each series
        // gets follow the order of the map's keys.
        LinkedHashMap<String, List<OperateFinalDataResponse.BarData>> realBarDataMap = data.getRealBarDataMap();
        for (String name : realBarDataMap.keySet()) {
            List<BarEntry> dataList = new ArrayList<>();
            List<OperateFinalDataResponse.BarData> barDataList = realBarDataMap.get(name);
            for (int i = 0; i < barDataList.size(); i++) {
                OperateFinalDataResponse.BarData barData = barDataList.get(i);

                try {
                    // A value that does not parse as a float is drawn as -1 rather than dropped,
                    // so each series keeps one bar per date index.
                    dataList.add(new BarEntry((i + INDEX_START), Float.valueOf(barData.getData())));
                } catch (NumberFormatException e) {
                    dataList.add(new BarEntry((i + INDEX_START), -1));
                }
            }

            // 数据样式
            DataSet<BarEntry> set = new BarDataSet(dataList, name);
            // Colors cycle over the first three entries of barColors, so a fourth series reuses
            // the first color.
            int barColor = ChartStyler.barColors[count % 3];
            set.setColor(App.appContext.getResources().getColor(barColor));
            dataSetList.add(set);
            count++;
        }

        // This local BarData shadows the response field named data for the rest of the method.
        BarData data = new BarData(dataSetList);
        data.setHighlightEnabled(false);
        data.setBarWidth(barWidth);
        data.setDrawValues(false);
        dataSetList.size();

        // Bounds and label centring are reset before setData, so a single-series chart fits itself
        // instead of keeping bounds from an earlier grouped chart.
        chart.getXAxis().resetAxisMinimum();
        chart.getXAxis().resetAxisMaximum();
        chart.getXAxis().setCenterAxisLabels(false);

        chart.setData(data);
        // Only multi-series charts are grouped. The axis is pinned to 0..showDateCount so each
        // date owns one x unit, and labels are centred under each group.
        if (dataSetList.size() > 1) {
            chart.getXAxis().setAxisMinimum(0 + INDEX_START);
            chart.getXAxis().setAxisMaximum(showDateCount + INDEX_START);

            chart.getXAxis().setCenterAxisLabels(true);
            float fromX = 0;

            // Whatever part of the unit the bars leave becomes the gap between groups, with a
            // floor of 0.1. With 3 dates and 2 series the gap is 1 − (0.15 + 0.02) × 2 = 0.66.
            // With 6 dates and 4 series it is 1 − 0.23 × 4 = 0.08, raised to 0.1.
            float groupSpace = 1f - (barWidth + barSpace) * dataSetList.size();
            if (groupSpace < 0.1f) {
                groupSpace = 0.1f;
            }

            // groupSpace使多组数据的间隔，区分组内数据
            chart.groupBars(fromX, groupSpace, barSpace);
        }
    }

    /**
     * Fills both dialogs from the dictionary reply and selects MONTH as the first granularity. It
     * then builds the matching picker through setupTimeSelector, which also fires the first data
     * request when the selections allow it.
     */
    @Override
    public void showDicTypes(List<DicTypeResponse.DicType> dicTypes, List<? extends DicTypeResponse.DicType> ruleDicTypes) {
        selectDialogTime.setDataList(dicTypes);
        selectDialogTime.setInitSelectCodeItem("MONTH");
        selectDialogRule.setDataList(ruleDicTypes);

        setupTimeSelector();
    }

    /**
     * Installs the picker that matches the current granularity and makes it the presenter's
     * timeRangeModel, which requestOperateData reads for its range check and its start and end
     * text. WEEK only starts the statistical rule request here; its picker is set up in
     * showTimeConfig.
     */
    public final void setupTimeSelector() {
        String currSelectCode = selectDialogTime.getCurrSelectCode();
        if ("WEEK".equals(currSelectCode)) {
            ViewHelper.showLoading(this, true);
            OperatePresenter operatePresenter = (OperatePresenter) presenter;
            // Uses the orgId stored by initData; the reply goes to TimeRuleObserver on the main
            // thread.
            ApiClient.getService().getStatisticalRule(operatePresenter.orgId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new TimeRuleObserver(operatePresenter));
        } else {
            if ("QUARTER".equals(currSelectCode)) {
                if (quarterSelector == null) {
                    quarterSelector = new PickTimeDialogController(this);
                    quarterSelector.setSingleMode(true);
                    quarterSelector.pickerCallback = new OperateAnalysisFilterListener(this);
                    quarterSelector.startLabel = new WeakReference<>(tvStartTime);
                    quarterSelector.endLabel = new WeakReference<>(tvEndTime);
                    quarterSelector.bindStartTabViews(layoutStartTime);
                    quarterSelector.bindEndTabViews(layoutEndTime);
                }

                // initPicker runs on every switch to QUARTER. The tab views are bound again
                // because the range and week pickers bind the same start and end layouts.
                quarterSelector.initPicker();
                quarterSelector.bindStartTabViews(layoutStartTime);
                quarterSelector.bindEndTabViews(layoutEndTime);
                ((OperatePresenter) presenter).timeRangeModel = quarterSelector;

            } else {
                if ("YEAR".equals(currSelectCode)) {
                    dateLevelFlags = new boolean[]{true, false, false, false, false, false};
                } else if ("MONTH".equals(currSelectCode)) {
                    dateLevelFlags = new boolean[]{true, true, false, false, false, false};
                } else if ("DAY".equals(currSelectCode)) {
                    dateLevelFlags = new boolean[]{true, true, true, false, false, false};
                } else if ("HOUR".equals(currSelectCode)) {
                    dateLevelFlags = new boolean[]{true, true, true, true, false, false};
                }

                // Rebinding takes the shared start and end layouts back from whichever picker held
                // them last; reset then applies the new date levels.
                timeSelector.bindStartClick(layoutStartTime);
                timeSelector.bindEndClick(layoutEndTime);
                timeSelector.reset(dateLevelFlags);
                ((OperatePresenter) presenter).timeRangeModel = timeSelector;
            }

            // Runs for every code except WEEK, whose request waits for showTimeConfig.
            requestOperateData(dataItems, operateBodies);
        }
    }

    /**
     * Stores the reply and redraws both chart and table. tableItemWidths is replaced by the
     * reply's array, which the rows index from 0 to 6. The reply's rows are copied into tableList,
     * the same list object handed to the row adapter.
     */
    @Override
    public void showOperateFinalData(OperateFinalDataResponse.Data data) {
        this.data = data;
        refreshChart();
        tableItemWidths = this.data.getTableItemWidths();
        tableList.clear();
        if (this.data.getTableList() != null) {
            tableList.addAll(this.data.getTableList());
        }
        refreshTableList(tableList);
    }

    /**
     * Keeps the list the caller passes instead of copying it and appends the plus placeholder, so
     * the caller's list is modified. The unchecked cast assumes every entry is an EnergyDataItem.
     */
    @Override
    public void onDataItemsSelected(List<? extends IDataItemSelectData> dataItems) {
        this.dataItems = (List<DataItemResponse.EnergyDataItem>) dataItems;
        this.dataItems.add(new DataItemResponse.EnergyDataItem());
        this.dataItems.size();
        refreshDataItemTips();

        requestOperateData(this.dataItems, operateBodies);
    }

    /**
     * Same as onDataItemsSelected, for run bodies: the passed list is kept and gains the
     * placeholder.
     */
    @Override
    public void onOperateBodiesSelected(List<? extends IDataItemSelectData> operateBodies) {
        this.operateBodies = (List<OperateBodyResponse.Body>) operateBodies;
        this.operateBodies.add(new OperateBodyResponse.Body());
        this.operateBodies.size();
        refreshDataItemTips();

        requestOperateData(dataItems, this.operateBodies);
    }


    /**
     * Closes the loading dialog. Only when WEEK is the current code does it build or reuse the
     * week picker, show it, make it timeRangeModel and request data. The preselected week comes
     * from the presenter's timeRule, not from the argument.
     */
    @Override
    public void showTimeConfig(TimeConfigRule timeConfigRule) {
        ViewHelper.dismissDialog();

        String currCode = selectDialogTime.getCurrSelectCode();
        if ("WEEK".equals(currCode)) {
            if (weekSelector == null) {
                weekSelector = new WeekPickerDialog(this);
                weekSelector.setSingleMode(true);
                weekSelector.selectListener = new OperateAnalysisSwitchListener(this);
                weekSelector.setViews(tvStartTime, tvEndTime);
                weekSelector.bindStartClick(layoutStartTime);
                weekSelector.bindEndClick(layoutEndTime);
            }

            TimeConfigRule timeRule = ((OperatePresenter) presenter).timeRule;
            // A null timeRule gives -1. Otherwise ruleWeek is parsed with Integer.valueOf, which
            // throws NumberFormatException on text that is not a whole number.
            weekSelector.setSelectedWeek(
                    timeRule == null ? -1
                            : Integer.valueOf(timeRule.getRuleWeek()));
            weekSelector.show();
            weekSelector.bindStartClick(layoutStartTime);
            weekSelector.bindEndClick(layoutEndTime);
            ((OperatePresenter) presenter).timeRangeModel = weekSelector;

            requestOperateData(dataItems, operateBodies);
        }
    }

    /**
     * Only one of the two selections may hold several entries. Counting the placeholder, more than
     * 2 data items (two real ones) makes the body tip read single-select. Otherwise, more than 2
     * bodies makes the data item tip read single-select; if neither, both tips allow several. Data
     * items win the check when both lists exceed 2.
     */
    public final void refreshDataItemTips() {
        if (dataItems.size() > 2) {
            tvMutiSelectTip_OpBody.setText(
                    App.appContext.getString(R.string.single_select_only));
            tvMutiSelectTip_DataItem.setText(
                    App.appContext.getString(R.string.multi_select));
        } else if (operateBodies.size() > 2) {
            tvMutiSelectTip_OpBody.setText(
                    App.appContext.getString(R.string.multi_select_operate_body));
            tvMutiSelectTip_DataItem.setText(
                    App.appContext.getString(R.string.single_select_only));
        } else {
            tvMutiSelectTip_OpBody.setText(
                    App.appContext.getString(R.string.multi_select_operate_body));
            tvMutiSelectTip_DataItem.setText(
                    App.appContext.getString(R.string.multi_select));
        }

        refreshOperateBodyFlow();

        if (dataItems.size() <= 1) {
            // 至少一个item + 一个加号view
            setTableVisible(false);
        }

        if (dataItems.size() == 0) {
            // 加号
            dataItems.add(new DataItemResponse.EnergyDataItem());
        }

        // A new DataItemFlowAdapter over the current dataItems list is set on every call, so the
        // flow redraws from that list.
        flowLayoutDataItem.setAdapter(new DataItemFlowAdapter(this, dataItems));
    }

    // 表格
    public int[] tableItemWidths = new int[7];

    public List<OperateFinalDataResponse.TableListBean> tableList = new ArrayList<>();

    public int selectedPosition = -1;
    public BaseQuickAdapter<OperateFinalDataResponse.TableListBean, BaseViewHolder> tableAdapter;

    public OperateFinalDataResponse.Data data;

    /**
     * Exactly one of the table group and the no-data layout is visible after this call.
     */
    public final void setTableVisible(boolean show) {
        if (show) {
            groupTable.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            groupTable.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the row adapter once over the given list and later passes new lists to setNewData.
     * An empty list hides the table; a null list changes nothing. The layout manager and adapter
     * are set again on every call.
     */
    public final void refreshTableList(List<OperateFinalDataResponse.TableListBean> tableList) {
        if (tableList == null) return;

        if (tableList.size() == 0) {
            setTableVisible(false);
        } else {
            setTableVisible(true);
        }

        if (tableAdapter == null) {
            tableAdapter = new BaseQuickAdapter<OperateFinalDataResponse.TableListBean, BaseViewHolder>(R.layout.item_operate_analysis_table_row, tableList) {

                @Override
                public void convert(BaseViewHolder holder, OperateFinalDataResponse.TableListBean tableListBean) {
                    // Position 0 is the header row: it sets the seven column titles and their
                    // widths from tableItemWidths. It also shows the first bean's time and data,
                    // the same as a normal row.
                    int layoutPosition = holder.getLayoutPosition();
                    if (layoutPosition == 0) {
                        holder.setGone(R.id.layout_item_operate_analysis_table_title_time, true);
                        holder.setGone(R.id.group_operate_analysis_table_title_data, true);

                        holder.setBackgroundColor(R.id.layout_item_operate_analysis_table_title_time,
                                App.appContext.getResources().getColor(R.color.datatable_bg_item_single));
                        holder.setBackgroundColor(R.id.group_operate_analysis_table_title_data,
                                App.appContext.getResources().getColor(R.color.datatable_bg_item_double));

                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_1,
                                App.appContext.getString(R.string.patrol_region));
                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_2,
                                App.appContext.getString(R.string.operate_body));
                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_3,
                                App.appContext.getString(R.string.value));
                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_4,
                                App.appContext.getString(R.string.ring_ratio));
                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_5,
                                App.appContext.getString(R.string.year_on_year));
                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_6,
                                App.appContext.getString(R.string.circle_ratio));
                        holder.setText(R.id.tv_item_operate_analysis_table_title_item_7,
                                App.appContext.getString(R.string.ratio));

                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_1)
                                .getLayoutParams().width = tableItemWidths[0];
                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_2)
                                .getLayoutParams().width = tableItemWidths[1];
                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_3)
                                .getLayoutParams().width = tableItemWidths[2];
                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_4)
                                .getLayoutParams().width = tableItemWidths[3];
                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_5)
                                .getLayoutParams().width = tableItemWidths[4];
                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_6)
                                .getLayoutParams().width = tableItemWidths[5];
                        holder.getView(R.id.tv_item_operate_analysis_table_title_item_7)
                                .getLayoutParams().width = tableItemWidths[6];

                        holder.setText(R.id.tv_item_operate_analysis_table_title_time,
                                tableListBean.getTime());
                        holder.getView(R.id.tv_item_operate_analysis_table_title_time).getLayoutParams().width = tableItemWidths[0];

                        List<OperateFinalDataResponse.TableData> dataList = tableListBean.getDataList();
                        ViewGroup itemGroup = (ViewGroup) holder.getView(R.id.group_operate_analysis_table_title_data);
                        fillTableRow(OperateAnalysisActivity.this, itemGroup, dataList);
                    } else {
                        holder.setGone(R.id.layout_item_operate_analysis_table_title_time, false);
                        holder.setGone(R.id.group_operate_analysis_table_title_data, true);

                        // datatable中数据行的背景
                        if (layoutPosition % 2 == 0) {
                            // Even positions from 2 upward use the double color and odd positions
                            // the single color; position 0 goes through the header branch instead.
                            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext,
                                    R.color.datatable_bg_item_double, holder.itemView);
                        } else {
                            ViewBackgroundUtils.setBackgroundColorFromResource(App.appContext,
                                    R.color.datatable_bg_item_single, holder.itemView);
                        }
                        holder.setText(R.id.tv_item_operate_analysis_table_title_time,
                                tableListBean.getTime());
                        holder.getView(R.id.tv_item_operate_analysis_table_title_time).getLayoutParams().width = tableItemWidths[0];

                        List<OperateFinalDataResponse.TableData> dataList = tableListBean.getDataList();
                        ViewGroup itemGroup = (ViewGroup) holder.getView(R.id.group_operate_analysis_table_title_data);
                        fillTableRow(OperateAnalysisActivity.this, itemGroup, dataList);
                    }
                }
            };

        } else {
            // setNewData swaps in the given list and redraws; because the same tableList object is
            // passed each time, this mostly triggers the redraw.
            tableAdapter.setNewData(tableList);
        }

        recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerTable.setAdapter(tableAdapter);
    }

    /**
     * Writes each TableData into slot i of the row. Children 1 to 6 of dataLayout are column
     * groups, and entry i goes into TextView i of each group; child 0 is not touched. Each column
     * group must hold at least dataList.size() TextViews, or getChildAt returns null and the width
     * assignment throws.
     */
    public static void fillTableRow(OperateAnalysisActivity activity, ViewGroup dataLayout, List<OperateFinalDataResponse.TableData> dataList) {
        // 展示操作对象的比较数据
        for (int i = 0; i < dataList.size(); i++) {
            OperateFinalDataResponse.TableData tableData = dataList.get(i);
            // 名称
            ViewGroup patrolBody = ((ViewGroup) dataLayout.getChildAt(1));
            TextView tvItem = (TextView) patrolBody.getChildAt(i);

            tvItem.getLayoutParams().width =
                    activity.tableItemWidths[1];
            tvItem.setVisibility(View.VISIBLE);
            tvItem.setText(tableData.getName());
            int width = activity.tableItemWidths[1];
            int width1 = tvItem.getLayoutParams().width;

            // 当前值
            ViewGroup itemGroup = ((ViewGroup) dataLayout.getChildAt(2));
            TextView tvItem2 = (TextView) itemGroup.getChildAt(i);
            tvItem2.getLayoutParams().width =
                    activity.tableItemWidths[2];
            tvItem2.setVisibility(View.VISIBLE);
            tvItem2.setText(tableData.getData().getCurrent());
            int width2 = activity.tableItemWidths[2];
            int width11 = tvItem2.getLayoutParams().width;

            // 同期值
            ViewGroup itemGroup3 = ((ViewGroup) dataLayout.getChildAt(3));
            TextView tvItem3 = (TextView) itemGroup3.getChildAt(i);
            tvItem3.getLayoutParams().width =
                    activity.tableItemWidths[3];
            tvItem3.setVisibility(View.VISIBLE);
            tvItem3.setText(tableData.getData().getTheSameTerm());

            // 同比
            ViewGroup itemGroup4 = ((ViewGroup) dataLayout.getChildAt(4));
            TextView tvItem4 = (TextView) itemGroup4.getChildAt(i);
            tvItem4.getLayoutParams().width =
                    activity.tableItemWidths[4];
            tvItem4.setVisibility(View.VISIBLE);
            tvItem4.setText(tableData.getData().getYearOnYear());
            // Only the two change columns get sign-based colors.
            activity.setChangeTextColor(tableData.getData().getYearOnYear(), tvItem4);

            // 上期值
            ViewGroup itemGroup5 = ((ViewGroup) dataLayout.getChildAt(5));
            TextView tvItem5 = (TextView) itemGroup5.getChildAt(i);
            tvItem5.getLayoutParams().width =
                    activity.tableItemWidths[5];
            tvItem5.setVisibility(View.VISIBLE);
            tvItem5.setText(tableData.getData().getPriorPeriod());

            // 环比
            ViewGroup itemGroup6 = ((ViewGroup) dataLayout.getChildAt(6));
            TextView tvItem6 = (TextView) itemGroup6.getChildAt(i);
            tvItem6.getLayoutParams().width =
                    activity.tableItemWidths[6];
            tvItem6.setVisibility(View.VISIBLE);
            tvItem6.setText(tableData.getData().getMonthOnMonth());
            activity.setChangeTextColor(tableData.getData().getMonthOnMonth(), tvItem6);
        }
    }

    /**
     * Exact neutral strings are checked first, so a lone dash reads neutral before the minus test.
     * For example, "-3.2%" gets the decrease color, "5%" the increase color and "0%" the fixed
     * color. A null value fails at contains.
     */
    public final void setChangeTextColor(String changeValue, TextView changeText) {
        if ("-".equals(changeValue) || "0".equals(changeValue) || "0%".equals(changeValue)) {
            TextColorUtils.setTextColorRes(App.appContext,
                    R.color.fixed_value_text_color, changeText);
        } else {
            // 数值包含-号
            if (changeValue.contains("-")) {
                // 数值为负数时该值的文本颜色
                TextColorUtils.setTextColorRes(App.appContext,
                        R.color.decrease_value_text_color, changeText);
            } else {
                // 数值为正数时该值的文本颜色
                TextColorUtils.setTextColorRes(App.appContext,
                        R.color.increase_value_text_color, changeText);
            }
        }
    }

    /**
     * Shows one legend group for each of the first three entries and hides the rest; a null or
     * empty list hides all three. With two entries, group1 and group2 show their names and group3
     * is hidden; a fourth or later entry is ignored.
     */
    public void updateTableItems(List<OperateFinalDataResponse.TableData> tableDataList) {
        Group[] groups = new Group[]{
                group1, group2, group3
        };

        TextView[] labels = new TextView[]{
                tvItem1, tvItem2, tvItem3
        };

        if (tableDataList == null || tableDataList.size() == 0) {
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            group3.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < 3; i++) {
            int totalChildCount = i;
            if (tableDataList.size() > totalChildCount) {
                groups[i].setVisibility(View.VISIBLE);
                labels[i].setText(tableDataList.get(totalChildCount).getName());
            } else {
                groups[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the run-body flow from operateBodies. Every position but the last shows a body name
     * with a delete button and the last shows only the plus button, which is why the placeholder
     * must stay last.
     */
    public final void refreshOperateBodyFlow() {
        if (operateBodies.size() <= 1) {
            // 至少一个item + 一个加号view
            setTableVisible(false);
        }

        if (operateBodies.size() == 0) {
            // 加号
            operateBodies.add(new OperateBodyResponse.Body());
        }
        flowLayoutOperateGroup.setAdapter(new OperateTagAdapter(operateBodies) {
            @Override
            public int getCount() {
                return operateBodies.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, OperateBodyResponse.Body body) {
                ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(App.appContext).
                        inflate(R.layout.item_select_data_flow, flowLayoutOperateGroup, false);
                if (position < operateBodies.size() - 1) {
                    // 显示数据项，隐藏加号
                    ViewVisibilityHelper.setVisibilities(view,
                            R.id.flow_layout_item_operate_analysis_operate_body, View.VISIBLE,
                            R.id.iv_item_flow_operate_group_add, View.INVISIBLE);

                    // 运行主体名称
                    TextView tvDataItem = (TextView) view.findViewById(R.id.tv_item_flow_operate_group);
                    tvDataItem.setText(body.getRunBodyName());
                    ImageButton ibDelete = (ImageButton) view.findViewById(R.id.ib_item_flow_operate_group);
                    // The remove listener receives this adapter, not the activity, plus the tapped
                    // position.
                    ibDelete.setOnClickListener(new OperateAnalysisRemoveListener(this, position));
                } else {
                    // 隐藏数据项，显示加号
                    ViewVisibilityHelper.setVisibilities(view,
                            R.id.flow_layout_item_operate_analysis_operate_body, View.INVISIBLE,
                            R.id.iv_item_flow_operate_group_add, View.VISIBLE);

                    // 加号按钮
                    view.getViewById(R.id.iv_item_flow_operate_group_add)
                            .setOnClickListener(new OperateAnalysisSelectListener(this));
                }

                return view;
            }
        });
    }

    /**
     * Sends one analysis request for the current range, granularity, rule, bodies and data items.
     * It returns silently when the range check fails or when either list has fewer than 2 entries,
     * counting the placeholder. The old chart and table are cleared first, and the reply goes to
     * OperateFinalDataCallback on the main thread.
     */
    public final void requestOperateData(List<DataItemResponse.EnergyDataItem> items, List<OperateBodyResponse.Body> operateBodies) {
        // timeRangeModel must be set before this runs; initView sets it, so every call after
        // initView has a model to check.
        if (!((OperatePresenter) presenter).timeRangeModel.checkRangeDefault()) {
            return;
        }

        if (items == null) return;
        if (items.size() <= 1) return;

        if (operateBodies == null) return;
        if (operateBodies.size() <= 1) return;

        clearChartData();
        // Copies are trimmed so the screen's lists keep their placeholder; the last entry of each
        // copy is dropped.
        ArrayList<OperateBodyResponse.Body> bodyCopy = new ArrayList<>();
        bodyCopy.addAll(operateBodies);

        ArrayList<DataItemResponse.EnergyDataItem> itemCopy = new ArrayList<>();
        itemCopy.addAll(items);

        // 去除AddAction标记View数据
        bodyCopy.remove(bodyCopy.size() - 1);
        itemCopy.remove(itemCopy.size() - 1);

        String currType = selectDialogTime.getCurrSelectCode();
        String ruleType = selectDialogRule.getCurrSelectCode();

        OperatePresenter operatePresenter = (OperatePresenter) presenter;
        // bodyIds and dataItemCodes are replaced with fresh lists on each call and filled in
        // selection order.
        operatePresenter.bodyIds = new ArrayList<>();
        for (OperateBodyResponse.Body body : bodyCopy) {
            operatePresenter.bodyIds.add(body.getId());
        }
        operatePresenter.dataItemCodes = new ArrayList<>();
        for (DataItemResponse.EnergyDataItem item : itemCopy) {
            operatePresenter.dataItemCodes.add(item.getDataCode());
        }
        // The map is serialized as one JSON object; the id and code lists become JSON arrays.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", operatePresenter.orgId);
        params.put("startTime", operatePresenter.timeRangeModel.getStartText());
        params.put("endTime", operatePresenter.timeRangeModel.getEndText());
        params.put("dicDateType", currType);
        params.put("ruleId", ruleType);
        params.put("bodys", operatePresenter.bodyIds);
        params.put("dataItems", operatePresenter.dataItemCodes);
        String json = JsonUtils.toJson(params);

        // 以JSON格式构建请求体，未声明编码时补上utf-8
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        // The parsed type already names utf-8, so charset stays UTF-8; the append branch runs only
        // for a type string without a charset.
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        // The offset and count check passes because the whole array is sent from offset 0.
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, length);

        ViewHelper.showLoading((BaseActivity) operatePresenter.getView(), true);
        ApiClient.getService().runAnalysis(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new OperateFinalDataCallback(operatePresenter));
    }

    // 时间范围有效时请求数据，否则清空图表和表格
    public static void handleLoadResult(OperateAnalysisActivity activity, boolean valid) {
        // A valid flag still goes through requestOperateData's own checks, so a valid range with
        // an empty selection sends nothing.
        if (!valid) {
            activity.setTableVisible(false);
            activity.clearChartData();
        } else {
            activity.requestOperateData(activity.dataItems, activity.operateBodies);
        }
    }

    /**
     * Clears only when a reply has been shown and carries both a bar map and a table list;
     * otherwise it returns without touching any view. The data field itself is kept, so a later
     * refreshChart draws the old reply again.
     */
    public final void clearChartData() {
        if (data == null ||
                data.getRealBarDataMap() == null
                || data.getTableList() == null) return;

        chart.clear();

        // Emptying the shared tableList and refreshing hides the table group, and the null legend
        // update hides all three labels.
        tableList.clear();
        refreshTableList(tableList);
        updateTableItems(null);
    }


    /**
     * The run-body flow layout's adapter; its add and remove listeners reach the activity through
     * owner.
     */
    public abstract class OperateTagAdapter extends TagAdapter<OperateBodyResponse.Body> {
        /**
         * The enclosing activity, captured when the adapter is built.
         */
        public final OperateAnalysisActivity owner = OperateAnalysisActivity.this;

        /**
         * Hands the body list to TagAdapter. The anonymous subclass's getCount reads the
         * activity's operateBodies field at call time instead.
         */
        public OperateTagAdapter(List<OperateBodyResponse.Body> bodies) {
            super(bodies);
        }
    }
}
