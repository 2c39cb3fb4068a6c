/*
 * Drives an Android screen that shows an energy unit chosen from an organisation tree. The screen
 * has statistic tiles, an economic pie chart, a grouped operate bar chart, a ranking bar chart,
 * paged attribute cards, an event line chart and a realtime event list. The presenter's replies
 * arrive through the show* methods. Each one first stores its response in a field, then either
 * draws its section or shows that section's no-data text. showTree picks currentTreeModel and
 * requests that org's functions and a device list, and showFunctions shows only the sections the
 * functions name. When the view is destroyed, needReload is set so that initData on the new view
 * replays every cached response in a fixed order.
 */
package com.cyratro.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.base.BasePresenter;
import app.ui.base.ToolbarFragment;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import app.config.AppConfig;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import chart.renderer.NumberValueFormatter;
import app.ui.handlers.AttributePageChangeCallback;
import app.ui.handlers.EconomicAdapter;
import app.ui.handlers.EnergyChartEmptyListener;
import app.ui.handlers.EnergyChartSelectListener;
import app.ui.handlers.EnergyItemAdapter;
import app.ui.handlers.EnergyOperateXAxisFormatter;
import app.ui.handlers.EnergyPieItemClickListener;
import app.ui.handlers.EnergyRefreshListener;
import app.ui.handlers.EnergyScrollChangeListener;
import app.ui.handlers.EnergyTreeSelectListener;
import app.ui.handlers.EnergyXAxisFormatter;
import app.ui.handlers.FuncAdapter;
import app.ui.handlers.FuncItemClickListener;
import app.ui.handlers.OperateChartSelectListener;
import app.ui.handlers.RankXAxisFormatter;
import app.ui.handlers.ScrollToPageRunnable;
import com.github.mikephil.charting.highlight.Highlight;
import app.datepicker.IndicatorBinder;
import app.presenter.EnergyUnitPresenter;
import app.common.ChartStyler;
import app.common.ToastUtils;
import app.common.ViewHelper;
import contract.DataItemSelectCallback;
import app.view.EnergyUnitView;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.Func;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.DataItem;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse.EconomicData;
import com.cyratro.model.energyunit.version.EnergyEventChartResponse;
import com.cyratro.model.energyunit.version.EnergyFun;
import com.cyratro.model.energyunit.version.EnergyItem;
import com.cyratro.model.energyunit.version.EnergyOperateResponse;
import com.cyratro.model.energyunit.version.EnergyRankResponse;
import com.cyratro.model.energyunit.version.EnergyStatisticResponse;
import com.cyratro.model.energyunit.version.EventItem;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.activity.EnergyAlarmInfoActivity;
import com.cyratro.ui.activity.EventHistoryActivity;
import com.cyratro.ui.activity.ManualDeclareActivity;
import com.cyratro.ui.activity.OperateAnalysisActivity;
import com.cyratro.ui.activity.StatisticAnalysisActivity;
import com.cyratro.ui.activity.efficacy.EfficacyAnalysisActivity;
import com.cyratro.ui.dialog.DataSelectTreeDialog;
import com.cyratro.ui.view.MyEventMarkerView;
import com.cyratro.ui.view.ScaleCircleNavigator;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.cyratro.ui.view.chart.MyBarChart;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Besides the screen callbacks, the fragment also acts as DataItemSelectCallback for the ranking
 * data-item dialog. Its fields are public, and the handler objects from app.ui.handlers are each
 * built with this fragment.
 */
public class EnergyUnitFragmentNew extends ToolbarFragment implements EnergyUnitView, DataItemSelectCallback {
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.pie_chart)
    public PieChart pieChart;
    @BindView(R.id.bar_chart_operate)
    public MyBarChart barChartOperate;
    @BindView(R.id.barchart_rank)
    public MyBarChart barChartRank;
    @BindView(R.id.linechart_event)
    public MyLineChart lineChartEvent;
    /**
     * Taken from the toolbar's right button in initListeners and null before then.
     * updateFocusState and showDevices both set its image.
     */
    public ImageButton btnFollow;
    /**
     * Chooses the direction onRightButtonClick sends. showDevices sets it from the device list and
     * updateFocusState from the presenter's reply.
     */
    public boolean followed = false;
    /**
     * Built in initViews and set as the line chart's marker. showEventChart hands it the same date
     * list the x axis is indexed by.
     */
    public MyEventMarkerView eventMarkerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_energy_new;
    }

    @BindView(R.id.select_dialog_click)
    public View selectDialogClickView;

    /**
     * initViews binds this dropdown to its trigger, icon, title and mask views. showTree fills it
     * and reads its current selection back.
     */
    @BindView(R.id.select_dialog_in_page)
    public SelectTreeDialogInPageNew selectDialogInPage;

    @BindView(R.id.recycler_opechart_desc)
    public RecyclerView recyclerOpeChartDesc;

    @BindView(R.id.recycler_ope_dialog)
    public RecyclerView recyclerOpeDialog;

    @BindView(R.id.iv_select_icon)
    public ImageView ivSelectIcon;

    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;

    @BindView(R.id.tv_curr_select_orgname)
    public TextView tvCurrSelectOrg;


    @BindView(R.id.layout_elec)
    public ViewGroup layoutElec;

    @BindView(R.id.layout_water)
    public ViewGroup layoutWater;

    @BindView(R.id.layout_gas)
    public ViewGroup layoutGas;

    @BindView(R.id.tv_elec_desc)
    public TextView tvElecDesc;

    @BindView(R.id.tv_gas_desc)
    public TextView tvGasDesc;

    @BindView(R.id.tv_water_desc)
    public TextView tvWaterDesc;

    @BindView(R.id.tv_elec_value)
    public TextView tvElecValue;

    @BindView(R.id.tv_gas_value)
    public TextView tvGasValue;

    @BindView(R.id.tv_water_value)
    public TextView tvWaterValue;

    @BindView(R.id.layout_page_content)
    public ViewGroup layoutPageContent;

    @BindView(R.id.tv_ope_dialog_name)
    public TextView tvOperateDialogName;

    @BindView(R.id.tv_total_event_desc)
    public TextView tvTotalEventCount;

    @BindView(R.id.tv_rank_select_item)
    public TextView tvRankSelectItem;
    @BindView(R.id.iv_rank_triangle)
    public ImageView ivRankTriangle;
    @BindView(R.id.recycler_pie_chart_desc)
    public RecyclerView recyclerPieDesc;

    @BindView(R.id.sl_energy_refresh)
    public SmartRefreshLayout layoutRefresh;

    @BindView(R.id.layout_operate_dialog)
    public ViewGroup layoutOpeDialog;

    @BindView(R.id.tv_top_select_desc)
    public TextView tvTopSelectDesc;

    @BindView(R.id.recycler_func)
    public RecyclerView recyclerFunc;

    @BindView(R.id.recycler_event)
    public RecyclerView recyclerEvent;

    @BindView(R.id.vp_attribute)
    public ViewPager2 vpAttribute;

    @BindView(R.id.group_event_log_content)
    public Group groupEventLogContent;


    @BindView(R.id.group_eco_curr_select)
    public Group groupEcoCurrSelect;
    @BindView(R.id.siv_eco_curr_select)
    public ImageView sivEcoCurrSelect;

    @BindView(R.id.tv_eco_curr_select_desc)
    public TextView tvEcoCurrSelectDesc;
    @BindView(R.id.tv_eco_curr_select_value)
    public TextView tvEcoCurrSelectValue;

    @BindView(R.id.nsv_energy)
    public NestedScrollView scrollview;


    /**
     * Built lazily over the eventItems list by updateEventList. onDestroyView nulls it, so the
     * first update after a new view attaches a fresh adapter to the new RecyclerView.
     */
    public BaseQuickAdapter<EventItem, BaseViewHolder> eventAdapter;

    public BaseQuickAdapter<EnergyItem, BaseViewHolder> operateAdapter;
    /**
     * Replaced with a new instance on every successful showAttributes and dropped in
     * onDestroyView.
     */
    public ScaleCircleNavigator circleNavigator;

    @BindView(R.id.group_economic)
    public Group groupEconomic;

    @BindView(R.id.group_tv_nodata_economic)
    public TextView tvNodataEconomic;

    @BindView(R.id.group_statistic)
    public Group groupStatistic;

    @BindView(R.id.group_statistic_content)
    public Group groupStatisticContent;

    @BindView(R.id.group_rank_content)
    public Group groupRankContent;

    @BindView(R.id.group_tv_nodata_statistic)
    public TextView tvNodataStatistic;

    @BindView(R.id.group_tv_nodata_operate)
    public TextView tvNodataOperate;

    @BindView(R.id.group_tv_nodata_rank)
    public TextView tvNodataRank;

    @BindView(R.id.group_operate)
    public Group groupOperate;

    @BindView(R.id.group_attribute)
    public Group groupAttrbute;

    @BindView(R.id.group_economic_content)
    public Group groupEconomicContent;

    @BindView(R.id.group_operate_content)
    public Group groupOperateContent;

    @BindView(R.id.group_rank)
    public Group groupRank;

    @BindView(R.id.group_event_log)
    public Group groupEventLog;

    @BindView(R.id.group_tv_nodata_event)
    public TextView tvNodataEventLog;

    /**
     * Rebuilt on each showEconomic over economicList. Its item clicks go to
     * EnergyPieItemClickListener.
     */
    public BaseQuickAdapter<EnergyEconomicResponse.EconomicData, BaseViewHolder> pieDescAdapter;

    /**
     * Rebuilt on each showOperate over energyItemList, which holds the items of the first operate
     * period.
     */
    public BaseQuickAdapter<EnergyItem, BaseViewHolder> operateDescAdapter;

    /**
     * The last attribute pages given to showAttributes, kept even when the call failed so initData
     * can replay it.
     */
    public List<EnergyAttributeData> attributeList;

    /**
     * Filled in place by showEconomic in response order. Pie slice i, legend row i and the summary
     * row for index 0 all refer to element i.
     */
    public List<EconomicData> economicList = new ArrayList<>();
    /**
     * Cleared and refilled in place by showOperate with the first period's items. Each item
     * becomes one bar series and one legend row.
     */
    public List<EnergyItem> energyItemList = new ArrayList<>();

    /**
     * Replaced by showOperate with the response's list of periods. Bar x position i is element i.
     */
    public List<EnergyOperateResponse.OperateData> operateDataList = new ArrayList<>();

    /**
     * Replaced by showEventChart with the response's dates. Line-chart entry i matches date i.
     */
    public List<String> dateList = new ArrayList<>();

    /**
     * The one list instance handed to eventAdapter. showRealtimeEvents clears and refills it so
     * the adapter keeps seeing the same list.
     */
    public List<EventItem> eventItems = new ArrayList<>();

    /**
     * The last data units given to showDataUnits. While it is null, the ranking selector click
     * does nothing.
     */
    public List<DataUnit> dataUnits;
    /**
     * The data item whose ranking is shown. showDataUnits resets it to the first item, and
     * onDataItemsSelected sets it to the dialog's choice.
     */
    public DataItem selectedDataItem;

    /**
     * showTree stores the caller's list itself in place of this one.
     */
    public LinkedList<TreeModel> treeModels = new LinkedList<>();

    //全局变量存储
    public TreeModel currentTreeModel;
    /**
     * The ranking rows last drawn by showRanking, in bar order.
     */
    public List<EnergyRankResponse.RankData> rankDataList;
    /**
     * Cached replies of their show* methods, written before any result check so initData replays
     * failures as failures.
     */
    public EnergyStatisticResponse statisticResponse;
    public EnergyEconomicResponse economicResponse;

    /**
     * Null after a failed or empty showFunctions. onResume and initData pass it back into
     * showFunctions, which then hides the page content.
     */
    public List<EnergyFun> energyFuns;

    public List<EnergyItem> operateItems = new ArrayList<>();

    public EnergyOperateResponse operateResponse;

    /**
     * Cached like the other responses. showRanking rewrites rankResponse, and showDataUnits clears
     * it when there are no data units.
     */
    public EnergyEventChartResponse eventChartResponse;
    public EnergyRankResponse rankResponse;

    /**
     * The attribute page that showAttributes scrolls back to during an initData replay. resetState
     * sets it back to 0.
     */
    public int attributePageIndex = 0;
    /** Height of the tallest attribute page measured so far; the pager grows to it. */
    public int attributeMaxHeight = 0;
    /**
     * Set to true by each successful showAttributes.
     */
    public boolean attributeLoaded = true;

    /**
     * resetState sets it back to 0 together with attributePageIndex.
     */
    public int operateDialogIndex = 0;

    /**
     * Set by onDestroyView. It stays true through the whole replay in initData, so showAttributes
     * can see it, and is cleared at the end of that replay.
     */
    public boolean needReload = false;

    /**
     * Runs when the view is set up and takes one of three paths. With no selected node it resets
     * and refreshes. With a node that lacks permission it shows only the tree and a message.
     * Otherwise it applies the cached functions, replays if needed and requests the device list.
     */
    @Override
    public void initData() {
        // The first time the screen is shown there is no node. resetState starts an auto refresh
        // and skips loadDevices because currentTreeModel is null.
        if (currentTreeModel == null) {
            resetState();
            return;
        }

        if ("0".equals(currentTreeModel.getPermissionFlag())) {
            //没有权限
            showTree(treeModels);
            String noPermissionTxt = ViewHelper.getStringById(R.string.no_permission_to_view_device_data);
            showMessage(noPermissionTxt, true);
            layoutPageContent.setVisibility(View.GONE);
            return;
        } else {
            // Uses the energyFuns cached from before. A null list hides the content and asks for
            // the progress view.
            showFunctions(energyFuns, true);
        }

        // Replays the cached responses into the recreated views. showDataUnits must run before
        // showRanking. It resets selectedDataItem to the first item, and when there are no data units
        // it also clears rankResponse. showRanking takes that field as its argument, so it then draws
        // the ranking as no data.
        if (needReload) {
            // Apart from refilling the dropdown, this call also requests functions and devices
            // again, so fresh replies follow the cached ones drawn below.
            showTree(treeModels);
            showStatistic(statisticResponse, true);
            showEconomic(economicResponse, true);
            showOperate(operateResponse, true);

            // showDataUnits resets the selection to the first item, so the item whose ranking is
            // cached is put back afterwards, together with its label.
            DataItem rankItem = selectedDataItem;
            showDataUnits(dataUnits, true);
            // The saved item is restored only if showDataUnits found a first item, which means
            // data units still exist.
            if (rankItem != null && selectedDataItem != null) {
                selectedDataItem = rankItem;
                String itemName = ViewHelper.defaultIfEmpty(selectedDataItem.getDataName());
                tvRankSelectItem.setText(ViewHelper.formatWithUnit(itemName, selectedDataItem.getDataUnitName()));
            }
            showRanking(rankResponse, true);
            showAttributes(attributeList, true);
            showEventChart(eventChartResponse, true);
            // eventAdapter was nulled when the old view was destroyed, so this builds a new
            // adapter over the same eventItems list.
            updateEventList(eventItems);

            // Applies the section visibility again after every section has been redrawn.
            showFunctions(energyFuns, true);
            // Cleared only after showAttributes has read it, so later network replies to
            // showAttributes do not jump to the saved page.
            needReload = false;
        }

        ((EnergyUnitPresenter) presenter).loadDevices("02", 1);
    }

    /**
     * The casts to EnergyUnitPresenter in this class depend on this being the presenter type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new EnergyUnitPresenter();
    }

    /**
     * The presenter's reply to updateFocus. It stores the new state, swaps the icon and shows the
     * matching toast. Both branches need btnFollow, which initListeners sets.
     */
    @Override
    public void updateFocusState(boolean isFollowed) {
        this.followed = isFollowed;
        if (isFollowed) {
            // 设置已关注图标
            btnFollow.setImageResource(R.mipmap.btn_favorite_enabled);
            String successTxt = App.appContext.getResources().getString(R.string.followed_success);
            ToastUtils.showToast(successTxt, Toast.LENGTH_SHORT);
        } else {
            // 设置未关注图标
            btnFollow.setImageResource(R.mipmap.btn_favorite);
            String successTxt = App.appContext.getResources().getString(R.string.unfollowed_success);
            ToastUtils.showToast(successTxt, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.energy_unit_analysis);
    }

    @Override
    public void initViews() {
        // The top description stays hidden, and only pull-to-refresh is used because load-more is
        // disabled.
        tvTopSelectDesc.setVisibility(View.GONE);
        layoutRefresh.setEnableLoadMore(false);

        // A pick in the tree dropdown goes to EnergyTreeSelectListener, which is built with this
        // fragment.
        selectDialogInPage.bindTrigger(selectDialogClickView);
        selectDialogInPage.bindIconView(ivSelectIcon);
        selectDialogInPage.bindTitleView(tvCurrSelectOrg);
        selectDialogInPage.bindMaskView(ivTriangle);
        selectDialogInPage.selectListener = new EnergyTreeSelectListener(this);

        ChartStyler.stylePieChart(pieChart);
        // The pie gets 25 units of extra offset on the left and right and a hole of radius 60, and
        // tapping a slice highlights it and calls EnergyChartSelectListener.
        pieChart.setExtraOffsets(25, 0, 25, 0);
        pieChart.setHoleRadius(60);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(new EnergyChartSelectListener(this));

        ChartStyler.styleBarChart(barChartOperate);
        barChartOperate.setScaleEnabled(true);
        // Labels start centred. showOperate later turns centring off for a single series and back
        // on for grouped series.
        barChartOperate.getXAxis().setCenterAxisLabels((true));
        barChartOperate.getXAxis().setValueFormatter(new EnergyOperateXAxisFormatter(this));
        barChartOperate.setOnChartValueSelectedListener(new OperateChartSelectListener(this));


        ChartStyler.styleBarChart(barChartRank);
        // Ranking bars are fitted to the x range, and labels come from RankXAxisFormatter, which
        // is handed this fragment.
        barChartRank.setFitBars(true);
        barChartRank.getXAxis().setValueFormatter(new RankXAxisFormatter(this));

        ChartStyler.styleLineChart(lineChartEvent);
        // The event chart keeps flat labels, can be dragged, shows the marker view on highlight
        // and starts its left axis at 0.
        lineChartEvent.getXAxis().setLabelRotationAngle(0);
        lineChartEvent.setDragEnabled(true);
        lineChartEvent.setDrawMarkers(true);
        eventMarkerView = new MyEventMarkerView(App.appContext, R.layout.energy_chart_marker_view);
        lineChartEvent.setMarker(eventMarkerView);
        lineChartEvent.getAxisLeft().setAxisMinimum(0);
        lineChartEvent.getXAxis().setValueFormatter(new EnergyXAxisFormatter(this));
        lineChartEvent.setOnChartValueSelectedListener(new EnergyChartEmptyListener(this));

        // A pull-to-refresh goes to EnergyRefreshListener, and scroll and attribute page changes
        // go to their own handlers, each built with this fragment.
        layoutRefresh.setOnRefreshListener(new EnergyRefreshListener(this));

        scrollview.setOnScrollChangeListener(new EnergyScrollChangeListener(this));

        vpAttribute.registerOnPageChangeCallback(new AttributePageChangeCallback(this));

        // Two function tiles tagged 0 and 1. FuncItemClickListener gets the same list so a click
        // position maps back to its Func.
        List<Func> reportList = new ArrayList<>();
        reportList.add(new Func(R.string.declare_plan_correction, R.mipmap.icon_manual_input, 0));
        reportList.add(new Func(R.string.operate_analysis, R.mipmap.icon_report, 1));

        BaseQuickAdapter<Func, BaseViewHolder> funcAdapter = new FuncAdapter(this, R.layout.layout_energy_func_item, reportList);
        funcAdapter.setOnItemClickListener(new FuncItemClickListener(this, reportList));

        // A grid of four columns, so both tiles sit in the first row.
        recyclerFunc.setLayoutManager(new GridLayoutManager(App.appContext, 4));
        recyclerFunc.setAdapter(funcAdapter);
    }

    /**
     * Only success ends the refresh header here. The failure paths of showFunctions and showTree
     * end it themselves.
     */
    @Override
    public void onAllRequestsFinished(boolean result) {
        if (result) {
            ViewHelper.finishRefreshAndLoad(layoutRefresh);
        }
    }

    /**
     * Decides which dashboard sections are visible from the component names of the functions the
     * org has. Sections whose names are absent are hidden, and names not listed below change
     * nothing.
     */
    @Override
    public void showFunctions(List<EnergyFun> energyFuns, boolean result) {
        // On failure or an empty list it clears the cache, ends any running refresh and hides the
        // whole page. showProgress ignores the show request while the fragment is hidden or not
        // resumed.
        if (!result || energyFuns == null || energyFuns.size() <= 0) {
            this.energyFuns = null;
            if (layoutRefresh.isRefreshing()) {
                ViewHelper.finishRefreshAndLoad(layoutRefresh);
            }
            layoutPageContent.setVisibility(View.GONE);
            showProgress(true);
            return;
        } else {
            layoutPageContent.setVisibility(View.VISIBLE);
            showProgress(false);
        }

        this.energyFuns = energyFuns;
        boolean shouldShowStatistic = false;
        boolean shouldShowEconomic = false;
        boolean shouldShowOperate = false;
        boolean shouldShowRank = false;
        boolean shouldShowAttribute = false;
        boolean shouldShowEventLog = false;

        for (EnergyFun energyFun : energyFuns) {
            //statisticsAnalysis---能源单元统计
            //economicsAnalysis---能源经济日历
            //operationAnalysis---运行分析
            //eventLog---事件日志
            //rankingAnalysis---排名分析
            //healthMsg---能源单元健康消息
            switch (energyFun.getComponentName()) {
                case "statisticsAnalysis":
                    shouldShowStatistic = true;
                    break;
                case "economicsAnalysis":
                    shouldShowEconomic = true;
                    break;
                case "operationAnalysis":
                    shouldShowOperate = true;
                    break;
                case "rankingAnalysis":
                    shouldShowRank = true;
                    break;
                case "healthMsg":
                    shouldShowAttribute = true;
                    break;
                case "eventLog":
                    shouldShowEventLog = true;
                    break;
                // Unknown component names are skipped without hiding anything extra.
                default:
                    break;
            }
        }

        // One bit per section: bit 0 statistic, 1 economic, 2 operate, 3 rank, 4 attribute, 5
        // event log. For example, statisticsAnalysis plus rankingAnalysis gives 1 | 8 = 9, which
        // shows only groupStatistic and groupRank.
        int flag = 0;
        if (shouldShowStatistic) {
            flag |= 1;
        }
        if (shouldShowEconomic) {
            flag |= 1 << 1;
        }
        if (shouldShowOperate) {
            flag |= 1 << 2;
        }
        if (shouldShowRank) {
            flag |= 1 << 3;
        }
        if (shouldShowAttribute) {
            flag |= 1 << 4;
        }
        if (shouldShowEventLog) {
            flag |= 1 << 5;
        }

        // Each group is shown only when its bit is set. A repeated component name sets the same
        // bit again and has no other effect.
        groupStatistic.setVisibility(((flag & 1) == 0) ? View.GONE : View.VISIBLE);
        groupEconomic.setVisibility(((flag & (1 << 1)) == 0) ? View.GONE : View.VISIBLE);
        groupOperate.setVisibility(((flag & (1 << 2)) == 0) ? View.GONE : View.VISIBLE);
        groupRank.setVisibility(((flag & (1 << 3)) == 0) ? View.GONE : View.VISIBLE);
        groupAttrbute.setVisibility(((flag & (1 << 4)) == 0) ? View.GONE : View.VISIBLE);
        groupEventLog.setVisibility(((flag & (1 << 5)) == 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the first selected entry is used, and it must be a DataItem or the cast throws. An
     * empty selection changes nothing. currentTreeModel must be set here. showRanking closes the
     * loading dialog opened here, whatever the outcome.
     */
    @Override
    public void onDataItemsSelected(final List<? extends IDataItemSelectData> selectDatas) {
        if (selectDatas.size() > 0) {
            selectedDataItem = (DataItem) selectDatas.get(0);
            String itemName = ViewHelper.defaultIfEmpty(selectedDataItem.getDataName());
            tvRankSelectItem.setText(ViewHelper.formatWithUnit(itemName, selectedDataItem.getDataUnitName()));

            ViewHelper.showLoading(getActivity(), true);

            ((EnergyUnitPresenter) presenter).loadRanking(currentTreeModel.getOrgId(), selectedDataItem.getDataCode(), selectedDataItem.getItemUnit());

        }
    }

    /**
     * Stores the data units and picks the ranking's default item. selectedDataItem is cleared
     * first, so it stays null when the first unit has no usable first item.
     */
    @Override
    public void showDataUnits(List<DataUnit> dataUnits, boolean result) {
        this.dataUnits = dataUnits;
        selectedDataItem = null;

        if (result && dataUnits != null && dataUnits.size() > 0) {
            tvRankSelectItem.setVisibility(View.VISIBLE);
            ivRankTriangle.setVisibility(View.VISIBLE);

            DataUnit dataUnit = dataUnits.get(0);
            List<DataItem> dataUseList = dataUnit.getDataUseList();
            // Only the first item of the first unit is taken. If that unit's list is empty or
            // starts with null, the selector is shown with its old label and clicking it does
            // nothing.
            if (dataUseList != null && dataUseList.size() > 0 && dataUseList.get(0) != null) {
                selectedDataItem = dataUseList.get(0); //默认
                String itemName = ViewHelper.defaultIfEmpty(selectedDataItem.getDataName());
                tvRankSelectItem.setText(ViewHelper.formatWithUnit(itemName, selectedDataItem.getDataUnitName()));
            }
        } else {
            // With no data units the cached ranking is dropped, and the selector and chart are
            // hidden behind the no-data text.
            rankResponse = null;
            tvRankSelectItem.setVisibility(View.GONE);
            ivRankTriangle.setVisibility(View.GONE);

            groupRankContent.setVisibility(View.GONE);
            tvNodataRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is built once over the list passed on the first call, and later calls only
     * notify it. Callers must therefore pass the same list instance each time. showRealtimeEvents and
     * initData both pass eventItems after changing it in place.
     */
    public final void updateEventList(List<EventItem> eventItems) {
        // An empty list hides the view but keeps the adapter, so a later non-empty update only
        // notifies it.
        if (eventItems == null || eventItems.size() == 0) {
            recyclerEvent.setVisibility(View.GONE);
        } else {
            recyclerEvent.setVisibility(View.VISIBLE);
            if (eventAdapter == null) {
                eventAdapter = new BaseQuickAdapter<EventItem, BaseViewHolder>(R.layout.layout_energy_event_item, eventItems) {
                    @Override
                    public void convert(BaseViewHolder helper, EventItem eventItem) {
                        helper.setText(R.id.tv_name, eventItem.getName());
                        helper.setText(R.id.tv_date, eventItem.getCreated_date());
                        helper.setText(R.id.tv_desc, eventItem.getDesc());
                    }
                };
                // The layout manager is set only together with the new adapter, once per view.
                recyclerEvent.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerEvent.setAdapter(eventAdapter);
            } else {
                eventAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the organisation tree, fills the dropdown and settles on a current node. When that
     * node allows access, it requests that org's functions and the device list with type code
     * "02".
     */
    @Override
    public void showTree(LinkedList<TreeModel> treeModels) {
        // An empty or null tree hides the page, asks for the progress view and ends the refresh.
        if (treeModels == null || treeModels.size() <= 0) {
            layoutPageContent.setVisibility(View.GONE);
            showProgress(true);
            ViewHelper.finishRefreshAndLoad(layoutRefresh);
            return;
        }

        layoutPageContent.setVisibility(View.VISIBLE);
        showProgress(false);
        this.treeModels = treeModels;
        selectDialogInPage.setListData(treeModels);

        // Keeps the node already chosen in the dropdown, and only falls back to the first node of
        // the new tree when nothing is chosen.
        currentTreeModel = selectDialogInPage.getCurrSelectData();
        if (currentTreeModel == null) {
            currentTreeModel = this.treeModels.get(0);
        }
        // The first element itself may be null, and in that case nothing further is requested.
        if (currentTreeModel == null) return;
        // A node whose permission flag is "0" hides the content and shows the message, and no
        // functions or devices are loaded.
        if ("0".equals(currentTreeModel.getPermissionFlag())) {
            //没有权限
            String noPermissionTxt = ViewHelper.getStringById(R.string.no_permission_to_view_device_data);
            showMessage(noPermissionTxt, true);
            layoutPageContent.setVisibility(View.GONE);
            if (layoutRefresh.isRefreshing()) {
                ViewHelper.finishRefreshAndLoad(layoutRefresh);
            }
            return;
        }

        // The reply to loadFunctions decides which sections become visible. The device list
        // decides the follow icon.
        showProgress(false);
        layoutPageContent.setVisibility(View.VISIBLE);
        ((EnergyUnitPresenter) presenter).loadFunctions(currentTreeModel.getOrgId());

        ((EnergyUnitPresenter) presenter).loadDevices("02", 1);
    }

    /**
     * The follow icon starts as not followed, and showDevices sets it once devices arrive.
     */
    @Override
    public void initListeners() {
        // The left toolbar button is hidden, and the right button becomes the follow toggle.
        getLeftButton().setVisibility(View.GONE);

        // The drawable for the not-followed state is applied until a device list says otherwise.
        btnFollow = getRightButton();
        btnFollow.setVisibility(View.VISIBLE);
        Drawable followIcon = App.appContext.getResources().getDrawable(R.mipmap.btn_favorite);
        btnFollow.setImageDrawable(followIcon);
    }

    /**
     * Toggles the follow state, sending false when followed and true otherwise. The "02" code
     * matches the type filter in showDevices.
     */
    @Override
    public void onRightButtonClick() {
        if (currentTreeModel == null) return;
        // Without permission the toggle only shows a toast and sends nothing.
        if ("0".equals(currentTreeModel.getPermissionFlag())) {
            String noPermTxt = App.appContext.getResources().getString(R.string.no_permission_to_view_device_data);
            ToastUtils.showToast(noPermTxt, Toast.LENGTH_SHORT);
            return;
        }

        if (followed) {
            ((EnergyUnitPresenter) presenter).updateFocus(false, "02", currentTreeModel.getOrgId());
        } else {
            ((EnergyUnitPresenter) presenter).updateFocus(true, "02", currentTreeModel.getOrgId());
        }
    }

    /**
     * Sets the follow icon from the device list, using only replies for type "02". The org counts
     * as followed when any non-null device carries currentTreeModel's org id. For example, devices
     * for orgs A and B with current org B give followed = true.
     */
    @Override
    public void showDevices(List<DeviceListResponse.Device> devices, String deviceTypeCode) {
        if (devices != null && "02".equals(deviceTypeCode)) {
            // This local shadows the field. An empty list leaves it false, which sets the
            // not-followed icon.
            boolean followed = false;
            if (devices.size() != 0) {
                for (DeviceListResponse.Device device : devices) {
                    if (device != null && currentTreeModel.getOrgId().equals(device.getOrgId())) {
                        followed = true;
                        break;
                    }
                }

            }
            // Written without a toast, unlike updateFocusState, since this only reflects the
            // loaded state.
            this.followed = followed;

            if (followed) {
                btnFollow.setImageResource(R.mipmap.btn_favorite_enabled);
            } else {
                btnFollow.setImageResource(R.mipmap.btn_favorite);
            }
        }
    }

    // 设备列表
    @Override
    public void showEnergyList(List<SimpleDevice> devices, boolean result) {

    }

    @Override
    public void showEventLog(List<EventItem> eventItems, boolean result) {
    }

    @Override
    public void showAttributeInfo(AttributeResponse attributeResponse, boolean result) {
    }

    /**
     * Draws the event count and the event trend line. The response is cached first. On failure or
     * null the method returns early and leaves the chart as it was.
     */
    @Override
    public void showEventChart(EnergyEventChartResponse eventChartResponse, boolean result) {
        this.eventChartResponse = eventChartResponse;
        if (!result || eventChartResponse == null) return;

        // The total, or the default for an empty value, followed by the unit string.
        String total = ViewHelper.defaultIfEmpty(eventChartResponse.getTotal()) + ViewHelper.getStringById(R.string.earlywarning_order_number_unit);
        tvTotalEventCount.setText(total);

        // The date list is shared with the marker so that a highlighted x index maps to its date.
        dateList = eventChartResponse.getDate();
        eventMarkerView.setDateList(eventChartResponse.getDate());

        List<String> valueList = eventChartResponse.getValue();

        // With no values the chart is hidden, but the count text above is still updated.
        if (valueList == null || valueList.size() == 0) {
            lineChartEvent.setVisibility(View.GONE);
        } else {
            lineChartEvent.setVisibility(View.VISIBLE);

            lineChartEvent.clear();
            List<Entry> entries = new ArrayList<>();
            // Each value becomes a point at x = index. An unparsable value is plotted as the
            // constant 0.010101F, so every index keeps a point and stays aligned with its date.
            for (int i = 0; i < valueList.size(); i++) {
                String valueString = valueList.get(i);
                try {
                    float value = Float.valueOf(valueString);
                    entries.add(new Entry(i, value));
                } catch (Exception e) {
                    entries.add(new Entry(i, 0.010101F));
                }
            }

            LineDataSet lineDataSet = new LineDataSet(entries, "");

            lineDataSet.setHighLightColor(ViewHelper.getColorById(R.color.event_history_line_color));
            // The horizontal indicator is set twice and the later false wins, so only the vertical
            // highlight line is drawn.
            lineDataSet.setDrawVerticalHighlightIndicator((true));
            lineDataSet.setDrawHorizontalHighlightIndicator((true));
            lineDataSet.setDrawIcons((true));
            lineDataSet.setFillDrawable((ViewHelper.getDrawableById(R.color.event_history_line_color)));
            lineDataSet.setDrawHorizontalHighlightIndicator((false));

            // The shared line style is applied after these settings, and then the curve intensity
            // and solid circles are set on top of it.
            ChartStyler.styleLineDataSet(lineDataSet, R.color.event_history_line_color, false);
            lineDataSet.setCubicIntensity(0.12F);
            lineDataSet.setDrawCircleHole(false);

            List<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);

            LineData lineData = new LineData(lineDataSets);
            lineData.setValueFormatter(new NumberValueFormatter(1, null));

            lineData.setHighlightEnabled(true);
            // The zoom is reset before the new data so a previous pinch does not carry over.
            lineChartEvent.fitScreen();
            lineChartEvent.setData(lineData);
        }
    }

    /**
     * Replaces the realtime event rows. The shared list is always cleared first, so a failed or
     * null reply also empties the visible list.
     */
    @Override
    public void showRealtimeEvents(List<EventItem> eventItems, boolean result) {
        this.eventItems.clear();
        if (!result || eventItems == null) {
            updateEventList(this.eventItems);
            return;
        }
        this.eventItems.addAll(eventItems);
        updateEventList(this.eventItems);
    }

    /**
     * Draws the operate section as a grouped bar chart. There is one x position per period in
     * operateDataList and one bar series per item of the first period. The legend is built from
     * that first period's items.
     */
    @Override
    public void showOperate(EnergyOperateResponse energyOperateResponse, boolean result) {
        this.operateResponse = energyOperateResponse;

        // The response is cached before this check, so a failure replays as no data.
        if (!result || energyOperateResponse == null) {
            groupOperateContent.setVisibility(View.GONE);
            tvNodataOperate.setVisibility(View.VISIBLE);
            return;
        }

        this.operateDataList = energyOperateResponse.getOperationAnalysis();
        String flag = energyOperateResponse.getFlag();
        // With no periods the no-data text depends on the flag. "1" selects the no-batch text, and
        // every other value, including null, selects not enough data.
        if (operateDataList == null || operateDataList.size() == 0) {
            groupOperateContent.setVisibility(View.GONE);

            tvNodataOperate.setVisibility(View.VISIBLE);
            if ("1".equals(flag)) {
                tvNodataOperate.setText(ViewHelper.getStringById(R.string.no_batch_of_data));
            } else if ("2".equals(flag)) {
                tvNodataOperate.setText(ViewHelper.getStringById(R.string.not_enough_data));
            } else {
                tvNodataOperate.setText(ViewHelper.getStringById(R.string.not_enough_data));
            }
            return;
        } else {
            groupOperateContent.setVisibility(View.VISIBLE);
            tvNodataOperate.setVisibility(View.GONE);
        }

        if (operateDataList == null || operateDataList.size() == 0) {
            barChartOperate.setVisibility(View.GONE);
        } else {
            barChartOperate.setVisibility(View.VISIBLE);

            // The series come from the first period's items. Later periods are matched to them by
            // position.
            energyItemList.clear();
            energyItemList.addAll(operateDataList.get(0).getMap());

            if (energyItemList != null && energyItemList.size() != 0) {

                // All legend labels, with units, are joined into one string to measure the space
                // the legend would need.
                String originalLength = "";
                for (EnergyItem energyItem : energyItemList) {
                    String originalItemName = ViewHelper.defaultIfEmpty(energyItem.getDataName());
                    String formatItemName = ViewHelper.formatWithUnit(originalItemName, energyItem.getDataUnitName());
                    originalLength += formatItemName;
                }

                // When the joined labels would overflow the screen, the legend becomes a vertical
                // list at full width. Otherwise it is a single horizontal row sized to its
                // content.
                boolean lengthShort = isTextTooLong(originalLength);

                operateDescAdapter = new EnergyItemAdapter(this, R.layout.layout_energy_desc_item, energyItemList);
                if (lengthShort) {
                    recyclerOpeChartDesc.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    recyclerOpeChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
                } else {
                    recyclerOpeChartDesc.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    recyclerOpeChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext, RecyclerView.HORIZONTAL, false));
                }
                recyclerOpeChartDesc.setAdapter(operateDescAdapter);
            }

            // The number of periods is at least 1 here, because an empty list returned above.
            int dateSize = operateDataList.size();

            List<List<BarEntry>> all = new ArrayList<>();
            // all holds one entry list per series. If the first period has no items, all stays
            // empty and no bar sets are built, and the default count of 3 only enters the width
            // math.
            int barDataSetCount = 3;

            if (energyItemList != null && energyItemList.size() > 0) {
                barDataSetCount = energyItemList.size();
                for (int i = 0; i < energyItemList.size(); i++) {
                    //柱状图列表
                    all.add(new ArrayList<BarEntry>());
                }
            }

            barChartOperate.fitScreen();

            // The minimum zoom depends on the number of periods. Four periods give 1/4 = 0.25, so
            // no zoom is forced. Ten periods give 0.2 * 10 = 2, so about five periods fill the
            // view and the rest are reached by dragging.
            if (dateSize <= 5) {
                float scale = 1.0f / dateSize;
                barChartOperate.setScaleMinima(scale, 1);
            } else {
                float scale = 0.2f * dateSize;
                barChartOperate.setScaleMinima(scale, 1);
            }

            // groupBars needs a fixed x range from 0 to the period count and centred labels. A
            // single series goes back to the chart's automatic axis and plain labels.
            if (all.size() > 1) {
                barChartOperate.getXAxis().setAxisMinimum(0);
                barChartOperate.getXAxis().setAxisMaximum(dateSize);
                barChartOperate.getXAxis().setCenterAxisLabels(true);
            } else {
                barChartOperate.getXAxis().resetAxisMinimum();
                barChartOperate.getXAxis().resetAxisMaximum();
                barChartOperate.getXAxis().setCenterAxisLabels(false);
            }

            float totalBarWidthScale = 0.2f;
            float barSpaceScale = 0.02f;

            // The bar width grows by 0.04 per period up to five periods, for example 3 periods
            // give 0.12, and is 0.2 for more.
            if (dateSize <= 5) {
                totalBarWidthScale = dateSize * 0.04f;
            } else {
                totalBarWidthScale = 0.2f;
            }
            // The cap keeps all bars and gaps of a group within one x unit. Five series give
            // min(0.2, 1/5 - 0.02) = 0.18.
            totalBarWidthScale = Math.min(totalBarWidthScale, 1f / barDataSetCount - barSpaceScale);

            // Room left per group after the bars and gaps. It is passed at the end together with
            // the same 0.02 gap. For example, 3 periods and 3 series give 1 - (0.12 + 0.02) * 3 =
            // 0.58, and 10 periods with 3 series give 1 - 0.22 * 3 = 0.34. Five series at width
            // 0.2 would give -0.1, so the width above is capped to keep this from going negative.
            float totalFinalWidthScale = 1 - (totalBarWidthScale + barSpaceScale) * barDataSetCount;

            // Every series gets exactly one entry per period at x = i. A period without items
            // gives -1 to every series, so all series stay the same length.
            for (int i = 0; i < operateDataList.size(); i++) {
                EnergyOperateResponse.OperateData operateData = operateDataList.get(i);

                List<EnergyItem> energyItems = operateData.getMap();
                if (energyItems == null || energyItems.size() == 0) {
                    //空数据
                    for (List<BarEntry> one : all) {
                        one.add(new BarEntry(i, -1));
                    }

                    continue;
                }

                for (int j = 0; j < all.size(); j++) {
                    List<BarEntry> barEntries = all.get(j);

                    // A period with fewer items than series gives the extra series -1 at x = i.
                    if (energyItems.size() > j) {
                        EnergyItem energyItem = energyItems.get(j);
                        // A consumption that is missing or not a number is plotted as -1.
                        try {
                            barEntries.add(new BarEntry(i, Float.valueOf(energyItem.getConsumption())));
                        } catch (Exception e) {
                            barEntries.add(new BarEntry(i, -1));
                        }
                    } else {
                        barEntries.add(new BarEntry(i, -1));
                    }
                }
            }

            List<IBarDataSet> barDataSets = new ArrayList<>();

            for (int i = 0; i < all.size(); i++) {
                List<BarEntry> barEntries = all.get(i);
                BarDataSet barDataSet = new BarDataSet(barEntries, "");

                // Series i takes the colour at i % barColors.length, so the colours repeat once
                // the series outnumber them.
                int[] colors = ChartStyler.barColors;
                int colorId = colors[i % colors.length];
                ChartStyler.styleBarDataSet(barDataSet, colorId);
                barDataSets.add(barDataSet);
            }

            BarData chartData = new BarData(barDataSets);
            chartData.setHighlightEnabled(true);
            chartData.setDrawValues(false);
            // Values are hidden on bars, and the highlight goes to OperateChartSelectListener.
            chartData.setBarWidth((totalBarWidthScale));

            barChartOperate.setData(chartData);

            // groupBars starts at x 0. In MPAndroidChart, group width is groupSpace plus count
            // times (barWidth + barSpace). For 3 series at 0.12 that is 0.58 + 3 * 0.14 = 1, which
            // matches the one-unit spacing of periods.
            if (all.size() > 1) {
                barChartOperate.groupBars(0, totalFinalWidthScale, 0.02F);
                barChartOperate.invalidate();
            }
        }
    }

    /**
     * Draws the ranking as one bar per ranked object, in response order. The loading dialog is
     * dismissed first, so it closes on every outcome.
     */
    @Override
    public void showRanking(EnergyRankResponse rankResponse, boolean result) {
        ViewHelper.dismissDialog();

        // Cached before the check, so initData replays failures and empty rankings as no data.
        this.rankResponse = rankResponse;
        if (!result || rankResponse == null || rankResponse.getEnergyUnitRanking() == null || rankResponse.getEnergyUnitRanking().size() <= 0) {
            groupRankContent.setVisibility(View.GONE);
            tvNodataRank.setVisibility(View.VISIBLE);
            return;
        } else {
            groupRankContent.setVisibility(View.VISIBLE);
            tvNodataRank.setVisibility(View.GONE);
        }

        List<EnergyRankResponse.RankData> rankDataList = rankResponse.getEnergyUnitRanking();
        this.rankDataList = rankDataList;
        // Old entries are cleared before the visibility is decided.
        barChartRank.clear();

        if (rankDataList == null || rankDataList.size() == 0) {
            barChartRank.setVisibility(View.GONE);
        } else {
            barChartRank.setVisibility(View.VISIBLE);

            // Only more than five rows force a zoom. Eight rows give 0.2 * 8 = 1.6, while up to
            // five rows fit after fitScreen.
            int rankSize = rankDataList.size();
            barChartRank.fitScreen();
            if (rankSize > 5) {
                float scale = 0.2f * rankSize;
                barChartRank.setScaleMinima(scale, 1);
            }

            List<BarEntry> rankEntries = new ArrayList<>();
            for (int i = 0; i < rankDataList.size(); i++) {
                EnergyRankResponse.RankData rankData = rankDataList.get(i);
                // An unparsable value is plotted as -1 so the bar index still matches its row.
                try {
                    rankEntries.add(new BarEntry(i, Float.valueOf(rankData.getObjectData())));
                } catch (Exception e) {
                    rankEntries.add(new BarEntry(i, -1));
                }
            }

            BarDataSet rankDataSet = new BarDataSet(rankEntries, "");
            ChartStyler.styleBarDataSet(rankDataSet, R.color.chart_bg_color);
            BarData chartData = new BarData(rankDataSet);
            // The width is 0.06 per row up to five rows, for example 4 rows give 0.24, and 0.3
            // beyond that.
            if (rankSize <= 5) {
                chartData.setBarWidth((rankSize * 0.06f));
            } else {
                chartData.setBarWidth((0.3f));
            }
            // Values are drawn above the bars, and highlighting is off for this chart.
            chartData.setHighlightEnabled(false);
            chartData.setDrawValues(true);
            chartData.setValueFormatter(new NumberValueFormatter(1, null));
            barChartRank.setFitBars(true);

            barChartRank.setData(chartData);
        }
    }

    /**
     * Fills the attribute pager and its dot indicator. On failure or an empty list it only caches
     * the value and leaves the existing pages and indicator as they are.
     */
    @Override
    public void showAttributes(List<EnergyAttributeData> energyAttributeDataList, boolean result) {
        this.attributeList = energyAttributeDataList;
        if (!result || energyAttributeDataList == null || energyAttributeDataList.size() <= 0)
            return;

        vpAttribute.setSaveEnabled(true);
        int pageSize = energyAttributeDataList.size();
        // A single page needs no dots, so the indicator is hidden.
        if (pageSize <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }

        // A new navigator is built on every call, with 3 dp and 2.9 dp radii and 5 dp spacing
        // converted by AutoSizeUtils.
        circleNavigator = new ScaleCircleNavigator(App.appContext);
        circleNavigator.setNormalCircleColor(App.appContext.getResources().getColor(R.color.indicator_normal_color));
        circleNavigator.setSelectedCircleColor(App.appContext.getResources().getColor(R.color.btn_color_bg_shadow2_3x3_60));
        circleNavigator.setMaxRadius(AutoSizeUtils.dp2px(App.appContext, 3));
        circleNavigator.setMinRadius(AutoSizeUtils.dp2px(App.appContext, 2.9f));
        circleNavigator.setCircleSpacing(AutoSizeUtils.dp2px(App.appContext, 5));


        indicator.setNavigator(circleNavigator);

        // The dot count is set after the navigator is attached, and then the indicator is tied to
        // the pager's page changes.
        circleNavigator.setCircleCount(pageSize);

        IndicatorBinder.bind(indicator, vpAttribute, pageSize);
        attributeLoaded = true;

        EnergyAttributeAdapter energyAttributeAdapter = new EnergyAttributeAdapter(this, energyAttributeDataList);

        // The offscreen limit equals the page count, so ViewPager2 keeps every page created
        // instead of recycling distant ones.
        vpAttribute.setOffscreenPageLimit(energyAttributeDataList.size());
        vpAttribute.setAdapter(energyAttributeAdapter);

        vpAttribute.invalidate();
        vpAttribute.forceLayout();

        // This runs only during an initData replay. Scrolling back to the saved page waits 100 ms
        // so the new adapter's pages exist first.
        if (needReload) {
            final int pageIndex = attributePageIndex;
            vpAttribute.postDelayed(new ScrollToPageRunnable(this, pageIndex), 100);
        }
    }

    /**
     * Fills the electricity, water and gas tiles. All three are hidden first, and each item then
     * shows the tile chosen by its flag. Items with any other flag are ignored, and a repeated
     * flag leaves the later item's text.
     */
    @Override
    public void showStatistic(EnergyStatisticResponse statisticResponse, boolean result) {
        this.statisticResponse = statisticResponse;
        if (!result || statisticResponse == null || statisticResponse.getStatistics() == null || statisticResponse.getStatistics().size() <= 0) {
            groupStatisticContent.setVisibility(View.GONE);
            tvNodataStatistic.setVisibility(View.VISIBLE);
            return;
        } else {
            groupStatisticContent.setVisibility(View.VISIBLE);
            tvNodataStatistic.setVisibility(View.GONE);
        }
        List<EnergyItem> energyItems = statisticResponse.getStatistics();
        layoutElec.setVisibility(View.GONE);
        layoutWater.setVisibility(View.GONE);
        layoutGas.setVisibility(View.GONE);
        // For example, items flagged "1" and "3" show the electricity and gas tiles and keep water
        // hidden.
        for (EnergyItem energyItem : energyItems) {
            //flag为1：电；2：水；3：气
            String flag = energyItem.getFlag();
            switch (flag) {
                case "1":
                    layoutElec.setVisibility(View.VISIBLE);
                    tvElecDesc.setText(ViewHelper.formatWithUnit(energyItem.getDataName(), energyItem.getDataUnitName()));
                    tvElecValue.setText(ViewHelper.defaultIfEmpty(energyItem.getConsumption()));
                    break;

                case "2":
                    layoutWater.setVisibility(View.VISIBLE);
                    tvWaterDesc.setText(ViewHelper.formatWithUnit(energyItem.getDataName(), energyItem.getDataUnitName()));
                    tvWaterValue.setText(ViewHelper.defaultIfEmpty(energyItem.getConsumption()));
                    break;
                case "3":
                    layoutGas.setVisibility(View.VISIBLE);
                    tvGasDesc.setText(ViewHelper.formatWithUnit(energyItem.getDataName(), energyItem.getDataUnitName()));
                    tvGasValue.setText(ViewHelper.defaultIfEmpty(energyItem.getConsumption()));
                    break;
            }
        }
    }

    /**
     * True when the text, measured at 11sp, plus a margin of 50 exceeds AppConfig.screenWidth. For
     * example, a measured 320 is compared as 370.
     */
    public final boolean isTextTooLong(String originLength) {
        // A TextView used only for measuring. It is never added to a layout and only carries the
        // 11sp text size.
        TextView textView = new TextView(App.appContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int textLength = ViewHelper.measureText(textView, originLength);
        int lineInset = 50; // 占位
        if (textLength + lineInset > AppConfig.screenWidth) { //留一些空间
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the economic section: a summary row for the first cost item, a pie with one slice per
     * item and a clickable legend. The response is cached before the checks.
     */
    @Override
    public void showEconomic(EnergyEconomicResponse economicResponse, boolean result) {
        this.economicResponse = economicResponse;
        if (!result || economicResponse == null || economicResponse.getEconomics() == null || economicResponse.getEconomics().size() <= 0) {
            groupEconomicContent.setVisibility(View.GONE);
            tvNodataEconomic.setVisibility(View.VISIBLE);
            return;
        } else {
            groupEconomicContent.setVisibility(View.VISIBLE);
            tvNodataEconomic.setVisibility(View.GONE);
        }

        // The list is refilled in place, so the adapters built over economicList stay tied to the
        // same instance.
        this.economicList.clear();
        List<EnergyEconomicResponse.EconomicData> resultMap = economicResponse.getEconomics();
        economicList.addAll(resultMap);

        // The first item is shown as the current selection with colour 0. This matches the slice
        // highlighted at index 0 below.
        EnergyEconomicResponse.EconomicData currentData = economicList.get(0);
        {
            groupEcoCurrSelect.setVisibility(View.VISIBLE);

            int sourceIndex = 0;
            // barColors holds resource ids, which is why getDrawable is called here and why
            // showOperate passes them as colour ids.
            sivEcoCurrSelect.setBackground(App.appContext.getDrawable(ChartStyler.barColors[sourceIndex]));

            String originLengthChart = ViewHelper.defaultIfEmpty(currentData.getCostName());
            String itemNameChart = ViewHelper.formatWithUnit(originLengthChart, currentData.getDataUnitName());
            itemNameChart += ": ";
            tvEcoCurrSelectDesc.setText(itemNameChart);

            String valueStr = ViewHelper.defaultIfEmpty(currentData.getCost());
            tvEcoCurrSelectValue.setText(valueStr);
        }

        List<EconomicData> economicDataList = economicList;
        PieChart chart = pieChart;
        chart.clear();
        // The earlier return for empty data means this branch is only reached when the list is not
        // empty.
        if (economicDataList == null || economicDataList.size() == 0) {
            //no data
            pieChart.setVisibility(View.GONE);
        } else {
            pieChart.setVisibility(View.VISIBLE);

            List<PieEntry> entries = new ArrayList<>();
            for (EconomicData data : economicDataList) {
                // A cost that is missing or not a number becomes a zero slice, so slice order
                // still matches the list.
                try {
                    float value = Float.valueOf(data.getCost());
                    entries.add(new PieEntry(value, ""));
                } catch (Exception e) {
                    entries.add(new PieEntry(0, ""));
                }
            }

            PieDataSet pieDataSet = new PieDataSet(entries, "");
            pieDataSet.setSliceSpace(1.0F);
            pieDataSet.setSelectionShift(5.0F);
            ArrayList<Integer> colors = new ArrayList<>();

            // Four colours. MPAndroidChart repeats them in order for a fifth slice and beyond.
            colors.add(ViewHelper.getColorById(R.color.chart_bg_color));
            colors.add(ViewHelper.getColorById(R.color.chart_bg_color_2));
            colors.add(ViewHelper.getColorById(R.color.chart_bg_color_3));
            colors.add(ViewHelper.getColorById(R.color.bt_sky_blue));
            pieDataSet.setColors(colors);
            pieDataSet.setDrawValues(false);

            PieData pieData = new PieData(pieDataSet);
            pieChart.setData(pieData);
            // All highlights are cleared, then slice 0 of data set 0 is highlighted. Passing false
            // means EnergyChartSelectListener is not called.
            pieChart.highlightValues(null);
            pieChart.invalidate();
            Highlight highlight = new Highlight(0, 0, -1);
            pieChart.highlightValue(highlight, false);

            String originLength = "";
            // Only the names are joined, without units. A null name adds the four characters of
            // "null" to the measured text.
            for (EconomicData data : economicDataList) {
                originLength += data.getCostName();
            }

            // A true result means the names would overflow, so the legend uses a one-column grid
            // at full width. Otherwise it uses a horizontal row.
            boolean lengthShort = isTextTooLong(originLength);

            pieDescAdapter = new EconomicAdapter(this, R.layout.layout_energy_desc_item, economicDataList);

            pieDescAdapter.setOnItemClickListener(new EnergyPieItemClickListener(this));

            if (lengthShort) {
                recyclerPieDesc.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerPieDesc.setLayoutManager(new GridLayoutManager(App.appContext, 1));
            } else {
                recyclerPieDesc.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerPieDesc.setLayoutManager(new LinearLayoutManager(App.appContext, RecyclerView.HORIZONTAL, false));
            }
            recyclerPieDesc.setAdapter(pieDescAdapter);
        }
    }

    /**
     * A holder for items with a name, a description, an action button and a nested list.
     * findViewById leaves a field null when the item layout has no view with that id.
     */
    public class EnergyUnitViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDesc;
        public Button btnAction;
        public RecyclerView recyclerView;

        public EnergyUnitViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_unit_name);
            tvDesc = itemView.findViewById(R.id.tv_unit_desc);
            btnAction = itemView.findViewById(R.id.btn_func_action);
            recyclerView = itemView.findViewById(R.id.recycler);
        }
    }

    /**
     * A dropdown left open would stay over the page after a hide or show switch, so it is closed
     * on either change.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (selectDialogInPage.isDropdownShowing()) {
            selectDialogInPage.setDropdownVisible(false);
        }
    }

    /**
     * Returns the screen to its starting state and reloads. The saved indices are reset, the
     * operate dialog is hidden, the scroll goes to the top and the pager's height is released.
     */
    public final void resetState() {
        operateDialogIndex = 0;
        attributePageIndex = 0;

        layoutOpeDialog.setVisibility(View.GONE);
        scrollview.scrollTo(0, 0);

        // The pager goes back to MATCH_PARENT, so a height grown for earlier pages does not stay.
        vpAttribute.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        vpAttribute.setLayoutParams(vpAttribute.getLayoutParams());

        // animationOnly is false, so besides the header animation this also calls the refresh
        // listener, as a pull would.
        layoutRefresh.autoRefresh(0, 200, 1.0f, false);

        // The device list is requested only when a node exists. On the first run there is none.
        if (currentTreeModel != null) {
            ((EnergyUnitPresenter) presenter).loadDevices("02", 1);
        }
    }

    /**
     * Hiding always goes through. A request to show progress is dropped while the fragment is
     * hidden or not resumed, so a background reply does not put up a spinner.
     */
    @Override
    public void showProgress(boolean show) {
        if ((hidden || !resumed) && show) {
            return;
        }
        super.showProgress(show);
    }

    @OnClick(value = {R.id.btn_action, R.id.ll_statistic, R.id.ll_economic, R.id.ll_rank_triangle, R.id.tv_rank_select_item, R.id.btn_func_operate_analysis, R.id.btn_func_more, R.id.btn_func_event_histroy})
    public void onViewClick(View view) {
        // ViewHelper.canClick throttles repeated taps before any branch runs.
        if (!ViewHelper.canClick()) return;

        switch (view.getId()) {
            case R.id.constraintLayoutStatistic:
            // The statistic, economic and operate branches all pass through checkPermission, which
            // needs a node whose flag is not "0", and then open their activity with that org id.
            case R.id.ll_statistic: {
                if (!checkPermission()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), StatisticAnalysisActivity.class);
                intent.putExtra("orgId", currentTreeModel.getOrgId());
                startActivity(intent);
                break;
            }

            case R.id.constraintLayoutEconomic:
            case R.id.ll_economic: {
                if (!checkPermission()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), EfficacyAnalysisActivity.class);
                intent.putExtra("orgId", currentTreeModel.getOrgId());
                startActivity(intent);
                break;
            }

            case R.id.constraintLayoutOperate:
            case R.id.cl_check_operation:
            case R.id.btn_func_operate_analysis:
                if (!checkPermission()) {
                    return;
                }

                Intent intent2 = new Intent(getActivity(), OperateAnalysisActivity.class);
                intent2.putExtra("orgId", currentTreeModel.getOrgId());
                startActivity(intent2);
                break;
            case R.id.tvRankSelectItem:
            case R.id.ivRankTriangle:
            case R.id.ll_rank_triangle:
            // Opens the data item dialog with the current item preselected. The user's choice
            // comes back through onDataItemsSelected, which loads the new ranking.
            case R.id.tv_rank_select_item: {
                // Without data units or a default item there is nothing to choose from, so the
                // click is ignored.
                if (dataUnits == null || selectedDataItem == null) return;

                DataSelectTreeDialog dialog = new DataSelectTreeDialog(getActivity());
                dialog.title = ViewHelper.getStringById(R.string.data_item_select);
                dialog.setListener(this);
                dialog.selectionEnabled = true;
                dialog.show();

                // 当前选中数据
                List<DataItem> selected = new ArrayList<>();
                selected.add(selectedDataItem);
                dialog.setData(dataUnits, selected);
                break;
            }
            // The alarm screen requires a selected node but not permission, and it receives the
            // node's name along with the org id.
            case R.id.btn_action: {
                if (currentTreeModel == null) {
                    String tipTxt = App.appContext.getResources().getString(R.string.click_to_select_tree_item);
                    ToastUtils.showToast(tipTxt, Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(getActivity(), EnergyAlarmInfoActivity.class);
                intent.putExtra("orgId", currentTreeModel.getOrgId());
                intent.putExtra("orgName", currentTreeModel.getName());
                startActivity(intent);
                break;
            }
            // Manual declaration checks both the selection and permission, and it passes
            // getOrgName instead of getName.
            case R.id.btn_func_more: {
                if (currentTreeModel == null) {
                    String tipTxt = App.appContext.getResources().getString(R.string.click_to_select_tree_item);
                    ToastUtils.showToast(tipTxt, Toast.LENGTH_SHORT);
                    return;
                }
                if ("0".equals(currentTreeModel.getPermissionFlag())) {
                    String noPermTxt = App.appContext.getResources().getString(R.string.no_permission_to_view_device_data);
                    ToastUtils.showToast(noPermTxt, Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(getActivity(), ManualDeclareActivity.class);
                intent.putExtra("orgId", currentTreeModel.getOrgId());
                intent.putExtra("orgName", currentTreeModel.getOrgName());
                startActivity(intent);
                break;
            }
            case R.id.constraintLayoutEvent:
            case R.id.btn_func_event_histroy:
                // The branch reuses intent2 from the operate branch, since unbraced cases of one
                // switch share a single scope.
                intent2 = new Intent(getActivity(), EventHistoryActivity.class);
                intent2.putExtra("orgId", currentTreeModel.getOrgId());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Returns true only for a selected node whose permission flag is not "0". In each false case
     * it shows the matching toast.
     */
    public final boolean checkPermission() {
        if (currentTreeModel == null) {
            String tipTxt = App.appContext.getResources().getString(R.string.click_to_select_tree_item);
            ToastUtils.showToast(tipTxt, Toast.LENGTH_SHORT);
            return false;
        }
        if ("0".equals(currentTreeModel.getPermissionFlag())) {
            //没有权限
            String noPermissionTxt = App.appContext.getResources().getString(R.string.no_permission_to_view_device_data);
            ToastUtils.showToast(noPermissionTxt, Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * 恢复显示设置
     */
    @Override
    public void onResume() {
        // Applies the section visibility again from the cached functions. A null cache keeps the
        // page content hidden.
        super.onResume();
        showFunctions(energyFuns, true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁界面标记
        needReload = true;

        // The adapters belong to the destroyed views, so they are dropped and updateEventList
        // builds a fresh one on the new view.
        operateAdapter = null;
        eventAdapter = null;
        //销毁滑动切换指示器
        circleNavigator = null;
    }
}
