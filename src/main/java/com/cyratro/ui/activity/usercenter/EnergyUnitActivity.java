/*
 * Shows the energy-unit dashboard for one organization, whose id and name arrive as the intent
 * extras "orgId" and "orgName". initView styles the pie, bar and line charts and attaches listener
 * objects that each receive this activity. initData resets the page, starts the refresh layout's
 * auto refresh and asks EnergyUnitPresenter for devices of type "02". Presenter results return
 * through the EnergyUnitView callbacks, which switch each section between its content group and
 * its no-data text and rebuild the charts. The shared fields connect the steps. dataUnits and
 * selectedDataItem feed the ranking data-item dialog, and a choice there reloads the ranking.
 * orgCollected is set by showDevices and updateFocusState and is handed back to the caller when
 * the user presses back.
 */
package com.cyratro.ui.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.TreeListBean;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.DataItem;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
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

import contract.DataItemSelectCallback;
import app.view.EnergyUnitView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.common.ChartStyler;
import app.common.ToastUtils;
import app.common.ViewHelper;

import listener.CollectClickListener;
import listener.EconomicAdapter;
import listener.EconomicItemClickListener;
import listener.EventMarkerValueListener;
import listener.EventXAxisFormatter;
import listener.OperateDescAdapter;
import listener.OperateXAxisFormatter;
import listener.PageChangeCallback;
import listener.PieValueSelectedListener;
import listener.RankXAxisFormatter;
import listener.RefreshListener;
import listener.ScrollListener;
import listener.OperateValueSelectedListener;

import app.config.AppConfig;
import app.datepicker.IndicatorBinder;
import app.presenter.EnergyUnitPresenter;
import app.ui.base.BasePresenter;

import chart.renderer.NumberValueFormatter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 能源单元
 *
 */
public class EnergyUnitActivity extends BaseActivity implements EnergyUnitView, DataItemSelectCallback {
    public static final int DEFAULT_CODE = 0;
    //--------------------------------------------------- ButterKnife bind field -------------------------------------------------------
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    /**
     * Pull-to-refresh container; load-more is turned off in initView, and onAllRequestsFinished or
     * a failed showFunctions ends the refresh.
     */
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.barchart_operate)
    public MyBarChart barChartOperate;
    @BindView(R.id.recycler_pie_desc)
    public RecyclerView recyclerPieDesc;
    @BindView(R.id.recycler_event)
    public RecyclerView recyclerEvent;
    @BindView(R.id.barchart_rank)
    public MyBarChart barChartRank;
    @BindView(R.id.pieChart)
    public PieChart pieChart;
    @BindView(R.id.lineChart_event)
    public MyLineChart lineChartEvent;
    @BindView(R.id.vp_attribute)
    public ViewPager2 vpAttribute;
    @BindView(R.id.recycler_opeChartDesc)
    public RecyclerView recyclerOpeChartDesc;
    /**
     * The water, electricity and gas rows are hidden at the start of every showStatistic and
     * re-shown only for the flags present in the response.
     */
    @BindView(R.id.layout_water)
    public ViewGroup layoutWater;
    @BindView(R.id.layout_elec)
    public ViewGroup layoutElec;
    @BindView(R.id.layout_gas)
    public ViewGroup layoutGas;
    @BindView(R.id.tv_elec_desc)
    public TextView tvElecDesc;
    @BindView(R.id.tv_elec_value)
    public TextView tvElecValue;
    @BindView(R.id.tv_water_desc)
    public TextView tvWaterDesc;
    @BindView(R.id.tv_water_value)
    public TextView tvWaterValue;
    @BindView(R.id.tv_gas_desc)
    public TextView tvGasDesc;
    @BindView(R.id.tv_gas_value)
    public TextView tvGasValue;
    /**
     * Part of the operate pop-up; initData hides layoutOpeDialog on every data load.
     */
    @BindView(R.id.tv_operate_dialog_name)
    public TextView tvOperateDialogName;
    @BindView(R.id.recycler_opeDialog)
    public RecyclerView recyclerOpeDialog;
    @BindView(R.id.layout_ope_dialog)
    public ViewGroup layoutOpeDialog;
    @BindView(R.id.tv_total_event_count)
    public TextView tvTotalEventCount;
    @BindView(R.id.layout_pageContent)
    public ViewGroup layoutPageContent;
    @BindView(R.id.recycler_func)
    public RecyclerView recyclerFunc;
    @BindView(R.id.tv_rank_select_item)
    public TextView tvRankSelectItem;
    @BindView(R.id.iv_rank_triangle)
    public ImageView ivRankTriangle;
    @BindView(R.id.siv_ecoCurrSelect)
    public ImageView sivEcoCurrSelect;
    @BindView(R.id.tv_ecoCurrSelect_desc)
    public TextView tvEcoCurrSelectDesc;
    @BindView(R.id.tv_ecoCurrSelect_value)
    public TextView tvEcoCurrSelectValue;
    @BindView(R.id.group_eco_curr_select)
    public Group groupEcoCurrSelect;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    /**
     * The section groups below are shown or hidden by the bit flags built in showFunctions; the
     * matching "content" groups and tv_nodata views are switched by each section's own callback.
     */
    @BindView(R.id.group_attrbute)
    public Group groupAttrbute;
    @BindView(R.id.group_statistic)
    public Group groupStatistic;
    @BindView(R.id.group_economic)
    public Group groupEconomic;
    @BindView(R.id.group_operate)
    public Group groupOperate;
    @BindView(R.id.group_rank)
    public Group groupRank;
    @BindView(R.id.group_event_log)
    public Group groupEventLog;
    @BindView(R.id.group_statistic_content)
    public Group groupStatisticContent;
    @BindView(R.id.group_economic_content)
    public Group groupEconomicContent;
    @BindView(R.id.group_operate_content)
    public Group groupOperateContent;
    @BindView(R.id.group_rank_content)
    public Group groupRankContent;
    @BindView(R.id.group_event_log_content)
    public Group groupEventLogContent;
    @BindView(R.id.tv_nodata_economic)
    public TextView tvNodataEconomic;
    @BindView(R.id.tv_nodata_operate)
    public TextView tvNodataOperate;
    @BindView(R.id.tv_nodata_rank)
    public TextView tvNodataRank;
    @BindView(R.id.tv_nodata_eventLog)
    public TextView tvNodataEventLog;
    @BindView(R.id.tv_nodata_statistic)
    public TextView tvNodataStatistic;

    //--------------------------------------------------- Other field -------------------------------------------------------
    public List<EnergyEconomicResponse.EconomicData> economicList = new ArrayList<>();
    /**
     * Series descriptors for the operate chart, copied from the first operate row's map; the same
     * list backs the chart legend adapter.
     */
    public List<EnergyItem> operateItems = new ArrayList<>();
    /**
     * Replaced by the presenter's list on each successful showOperate, so it may become null.
     */
    public List<EnergyOperateResponse.OperateData> operateDataList = new ArrayList<>();
    /**
     * Null until the first successful showRanking; it then holds the rows that the rank x-axis
     * formatter receives through this activity.
     */
    public List<EnergyRankResponse.RankData> rankDataList;
    /**
     * Date labels from the last event-chart response; the same list is also handed to
     * eventMarkerView.
     */
    public List<String> dateList = new ArrayList<>();
    /**
     * Stored by showDataUnits even on failure, so it can be null or empty; the data-item dialog
     * opens only when it and selectedDataItem are both non-null.
     */
    public List<DataUnit> dataUnits;
    /**
     * One list instance shared with eventAdapter. It is cleared and refilled in place so the
     * adapter's reference stays valid.
     */
    public List<EventItem> eventItemList = new ArrayList<>();
    public MyEventMarkerView eventMarkerView;
    public ScaleCircleNavigator circleNavigator;
    /**
     * Rebuilt on every successful showEconomic, together with its click listener.
     */
    public BaseQuickAdapter<EnergyEconomicResponse.EconomicData, BaseViewHolder> economicAdapter;
    public BaseQuickAdapter<EnergyItem, BaseViewHolder> operateDescAdapter;
    public BaseQuickAdapter<EventItem, BaseViewHolder> eventAdapter;
    public BaseQuickAdapter<EnergyItem, BaseViewHolder> energyItemAdapter;
    /**
     * Current ranking data item. showDataUnits sets it to the first item of the first unit, and a
     * dialog selection replaces it.
     */
    public DataItem selectedDataItem;
    /**
     * Alias of the toolbar's right button, which serves as the collect toggle; its icon tracks
     * orgCollected.
     */
    public ImageButton collectButton;
    /**
     * Built in initView with only the org id from the intent. It stays null when that extra is
     * empty, and the click handlers and checkOrgPermission check for that case.
     */
    public TreeListBean currentOrg;
    public List<EnergyItem> statisticItems = new ArrayList<EnergyItem>();

    public final boolean isTextOverflow(String text) {
        // A detached TextView at 11sp supplies the text paint used for measuring; it is never
        // added to a layout.
        TextView view = new TextView(App.appContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        float textWidth = ViewHelper.measureText(view, text);
        // The text is measured at 11sp, and a 50 px margin is added before comparing against
        // AppConfig.screenWidth. For example, text 300 px wide against 320 gives 350 > 320, which
        // counts as overflow.
        return textWidth + 50 > AppConfig.screenWidth;
    }

    /**
     * 检查机构权限
     */
    public final boolean checkOrgPermission() {
        // Returns false with a toast when no organization was set up, or when the permission flag
        // equals "0". Any other flag value passes, including null.
        if (currentOrg == null) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.selected_enterprise_error), Toast.LENGTH_SHORT);
            return false;
        }
        // 该机构无权限
        if ("0".equals(currentOrg.getPermissionFlag())) {
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.org_no_permission), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * A null or empty list hides the event list instead of clearing it; a non-empty list shows it.
     */
    public final void showEventList(List<EventItem> list) {
        if (list == null || list.size() == 0) {
            recyclerEvent.setVisibility(View.GONE);
            return;
        }
        recyclerEvent.setVisibility(View.VISIBLE);
        // The adapter is created once and bound to the list passed in. showRealtimeEvents always
        // passes eventItemList, so later calls only need a notify.
        if (eventAdapter == null) {
            // The adapter keeps the list it was built with, so later data must arrive in that same
            // list instance.
            eventAdapter = new BaseQuickAdapter<EventItem, BaseViewHolder>(R.layout.item_event_log, list) {
                @Override
                public void convert(BaseViewHolder holder, EventItem item) {
                    holder.setText(R.id.tv_title, item.getName());
                    holder.setText(R.id.tv_time, item.getCreated_date());
                    holder.setText(R.id.tv_desc, item.getDesc());
                }
            };
            // The layout manager is set only once, together with the adapter, so rebinding does
            // not reset the scroll position.
            recyclerEvent.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerEvent.setAdapter(eventAdapter);
        } else eventAdapter.notifyDataSetChanged();
    }

    /**
     * The list is emptied first, so a failed or null result reaches showEventList as an empty list
     * and hides the event list.
     */
    @Override
    public void showRealtimeEvents(List<EventItem> data, boolean success) {
        eventItemList.clear();
        if (success && data != null) {
            eventItemList.addAll(data);
            showEventList(eventItemList);
        } else showEventList(eventItemList);
    }

    //--------------------------------------------------- LifeCycle -------------------------------------------------------

    /**
     * 获取布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_energy_unit;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // ibtToobarRight is inherited from BaseActivity; from here on it serves as the collect
        // button.
        collectButton = ibtToobarRight;
        // 默认值
        collectButton.setVisibility(View.VISIBLE);
        // The "not collected" icon stays until showDevices or updateFocusState reports the real
        // state.
        collectButton.setImageDrawable(App.appContext.getResources().getDrawable(R.drawable.collec_normal));
        // 获取机构ID
        String orgId = getIntent().getStringExtra("orgId");
        String orgName = getIntent().getStringExtra("orgName");
        // 检查机构ID
        if (TextUtils.isEmpty(orgId)) return;
        // Runs only when the intent carried a non-empty orgId. Without one, currentOrg stays null
        // and none of the chart styling or listeners below are applied.
        setToolbarTitle(orgName);
        currentOrg = new TreeListBean();
        currentOrg.setOrgId(orgId);
        // Only pull-to-refresh is used; the page has no paging.
        layoutRefresh.setEnableLoadMore(false);
        ChartStyler.stylePieChart(pieChart);
        // 25 px of extra horizontal padding around the pie, keeping the slice highlight shift of 5
        // set in showEconomic inside the view.
        pieChart.setExtraOffsets(25, 0, 25, 0);
        pieChart.setHoleRadius(60f);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(new PieValueSelectedListener(this));
        ChartStyler.styleBarChart(barChartOperate);
        barChartOperate.setScaleEnabled(true);
        // This is only the starting value; showOperate switches label centering on for grouped
        // multi-series data and off for a single series.
        barChartOperate.getXAxis().setCenterAxisLabels(true);
        barChartOperate.getXAxis().setValueFormatter(new OperateXAxisFormatter(this));
        barChartOperate.setOnChartValueSelectedListener(new OperateValueSelectedListener(this));
        ChartStyler.styleBarChart(barChartRank);
        barChartRank.setFitBars(true);
        barChartRank.getXAxis().setValueFormatter(new RankXAxisFormatter(this));
        ChartStyler.styleLineChart(lineChartEvent);
        lineChartEvent.getXAxis().setLabelRotationAngle(0);
        lineChartEvent.setDragEnabled(true);
        lineChartEvent.setSimpleCircles(true);
        lineChartEvent.setSimpleCirclesStep(5);
        lineChartEvent.setDrawMarkers(true);
        // The marker needs the date list that showEventChart passes to it before it can label a
        // tapped point.
        eventMarkerView = new MyEventMarkerView(App.appContext, R.layout.view_marker_text);
        lineChartEvent.setMarker(eventMarkerView);
        // Event counts are drawn from a zero baseline, so an all-small series is not stretched to
        // fill the axis.
        lineChartEvent.getAxisLeft().setAxisMinimum(0);
        lineChartEvent.getXAxis().setValueFormatter(new EventXAxisFormatter(this));
        lineChartEvent.setOnChartValueSelectedListener(new EventMarkerValueListener(this));
        // Each listener object keeps a reference to this activity and reads or changes its public
        // fields and views.
        layoutRefresh.setOnRefreshListener(new RefreshListener(this));
        scrollview.setOnScrollChangeListener(new ScrollListener(this));
        vpAttribute.registerOnPageChangeCallback(new PageChangeCallback(this));
        collectButton.setOnClickListener(new CollectClickListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter reference is dropped whenever the activity stops.
        energyItemAdapter = null;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.energy_unit);
    }

    /**
     * Only the eight ids listed in the annotation reach this handler; the switch routes each one
     * to a detail screen or to the data-item dialog.
     */
    @OnClick({R.id.btn_health, R.id.tv_rank_select_item, R.id.iv_rank_triangle, R.id.btn_statistic_analysis, R.id.btn_efficacy_analysis, R.id.btn_operate_analysis, R.id.btn_event_log, R.id.btn_alarm})
    public void onViewClick(View view) {
        if (!ViewHelper.canClick()) return;
        switch (view.getId()) {
            // 能源故障预警
            case R.id.btn_health:
                // Fault warning, manual declaration and event history need only a selected
                // organization. The analysis screens also go through checkOrgPermission, which
                // rejects a permission flag of "0".
                if (currentOrg == null) {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.selected_enterprise_error), Toast.LENGTH_SHORT);
                    return;
                }
                Intent healthIntent = new Intent(this, EnergyAlarmInfoActivity.class);
                healthIntent.putExtra("orgId", currentOrg.getOrgId());
                // currentOrg is built from the id alone, so the name extra holds whatever getName
                // returns for that object.
                healthIntent.putExtra("orgName", currentOrg.getName());
                startActivity(healthIntent);
                break;
            // 手动申报
            case R.id.btn_alarm:
                if (currentOrg == null) {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.selected_enterprise_error), Toast.LENGTH_SHORT);
                    return;
                }
                Intent alarmIntent = new Intent(this, ManualDeclareActivity.class);
                alarmIntent.putExtra("orgId", currentOrg.getOrgId());
                alarmIntent.putExtra("orgName", currentOrg.getName());
                startActivity(alarmIntent);
                break;
            // 单元分析
            case R.id.btn_economic_detail:
            case R.id.btn_efficacy_analysis:
                // Stops with a toast when there is no organization or it has no permission.
                if (!checkOrgPermission()) return;
                Intent intent = new Intent(this, EfficacyAnalysisActivity.class);
                intent.putExtra("orgId", currentOrg.getOrgId());
                startActivity(intent);
                break;
            // 事件记录
            case R.id.btn_event_log_detail:
            case R.id.btn_event_log:
                if (currentOrg == null) {
                    ToastUtils.showToast(App.appContext.getResources().getString(R.string.selected_enterprise_error), Toast.LENGTH_SHORT);
                    return;
                }
                Intent eventIntent = new Intent(this, EventHistoryActivity.class);
                eventIntent.putExtra("orgId", currentOrg.getOrgId());
                startActivity(eventIntent);
                break;
            // 运行分析
            case R.id.btn_operate_detail:
            case R.id.btn_operate_analysis:
                if (!checkOrgPermission()) return;
                Intent operateIntent = new Intent(this, OperateAnalysisActivity.class);
                operateIntent.putExtra("orgId", currentOrg.getOrgId());
                startActivity(operateIntent);
                break;
            // 统计分析
            case R.id.btn_statistic_detail:
            case R.id.btn_statistic_analysis:
                if (!checkOrgPermission()) return;
                Intent statisticIntent = new Intent(this, StatisticAnalysisActivity.class);
                statisticIntent.putExtra("orgId", currentOrg.getOrgId());
                startActivity(statisticIntent);
                break;
            //数据选择
            case R.id.tv_rank_select_item: case R.id.iv_rank_triangle:
                // The dialog opens only after showDataUnits has supplied units and a default
                // item. The current item is passed as the pre-selected entry.
                if (dataUnits == null || selectedDataItem == null) return;
                // The dialog reports the user's choice back through onDataItemsSelected, because
                // this activity is registered as its listener.
                DataSelectTreeDialog dialog = new DataSelectTreeDialog(this);
                dialog.title = ViewHelper.getStringById(R.string.data_item);
                dialog.setListener(this);
                dialog.selectionEnabled = true;
                dialog.show();
                // A one-element list holding the current item, passed so the dialog opens with it
                // already selected.
                List<IDataItemSelectData> list = new ArrayList<>();
                list.add(selectedDataItem);
                dialog.setData(dataUnits, list);
                break;
        }
    }

    /**
     * On back, the caller receives a device carrying the org id and the collection state. This
     * lets the previous screen update its collect mark without reloading.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (currentOrg != null) {
            DeviceListResponse.Device device = new DeviceListResponse.Device();
            device.setOrgId(currentOrg.getOrgId());
            // "1" means the organization is collected and "0" that it is not, as tracked by
            // showDevices and updateFocusState.
            device.setCollectionStatus(orgCollected ? "1" : "0");
            intent.putExtra("clickDevice", device);
            setResult(Activity.RESULT_OK, intent);
        } else setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    //--------------------------------------------------- CallBack View -------------------------------------------------------
    @Override
    public void showRanking(EnergyRankResponse data, boolean success) {
        // The dialog is dismissed before any checks, so failed or empty results clear the loading
        // state too.
        ViewHelper.dismissDialog();
        // 显示无内容提示
        if (!success || data == null || data.getEnergyUnitRanking() == null || data.getEnergyUnitRanking().size() <= 0) {
            groupRankContent.setVisibility(View.GONE);
            tvNodataRank.setVisibility(View.VISIBLE);
            return;
        }
        // The section is shown only when the response holds at least one ranking row.
        groupRankContent.setVisibility(View.VISIBLE);
        tvNodataRank.setVisibility(View.GONE);
        // 数据
        rankDataList = data.getEnergyUnitRanking();
        // 柱状图-配置数据
        MyBarChart chartRank = barChartRank;
        // The previous bars are cleared before the new data set is built.
        chartRank.clear();
        if (rankDataList == null || rankDataList.size() == 0) {
            chartRank.setVisibility(View.GONE);
            return;
        } else chartRank.setVisibility(View.VISIBLE);
        // 重置缩放
        int count = rankDataList.size();
        // Zoom is reset before new minima are set. With more than five bars the x minimum scale is
        // 0.2 × count, so 12 bars give 2.4 and about 12 / 2.4 = 5 bars show at once; a later
        // scroll or zoom is also discarded.
        chartRank.fitScreen();
        // 调整可见的条数
        if (count > 5) chartRank.setScaleMinima(0.2f * count, 1);
        ArrayList<BarEntry> rankValues = new ArrayList<>();
        for (int i = 0; i < rankDataList.size(); i++) {
            EnergyRankResponse.RankData rankData = rankDataList.get(i);
            try {
                // Entries keep x equal to the row index, so the rank x-axis formatter can map each
                // bar back to rankDataList.
                rankValues.add(new BarEntry(i, Float.valueOf(rankData.getObjectData())));
            } catch (Exception e) {
                // A value that is missing or not numeric is drawn as -1 rather than dropped, so
                // the x positions stay aligned with the rows.
                rankValues.add(new BarEntry(i, -1));
            }
        }
        BarDataSet rankSet = new BarDataSet(rankValues, "");
        ChartStyler.styleBarDataSet(rankSet, R.color.color_green);
        BarData barData = new BarData(rankSet);
        // With up to five bars the width grows with the count, so 3 bars are 0.18 wide; from six
        // bars on it is fixed at 0.3, with zoom limiting how many show.
        barData.setBarWidth(count <= 5 ? (0.06f * count) : 0.3f);
        // Tapping rank bars selects nothing; only the value labels are drawn.
        barData.setHighlightEnabled(false);
        barData.setDrawValues(true);
        barData.setValueFormatter(new NumberValueFormatter(1, null));
        chartRank.setFitBars(true);
        chartRank.setData(barData);
    }

    @Override
    public void showStatistic(EnergyStatisticResponse data, boolean success) {
        // 显示无内容提示
        if (!success || data == null || data.getStatistics() == null || data.getStatistics().size() <= 0) {
            // A failed, null or empty response hides the statistic content and shows its no-data
            // text.
            groupStatisticContent.setVisibility(View.GONE);
            tvNodataStatistic.setVisibility(View.VISIBLE);
            return;
        }
        groupStatisticContent.setVisibility(View.VISIBLE);
        tvNodataStatistic.setVisibility(View.GONE);
        // 数据
        List<EnergyItem> statistics = data.getStatistics();
        // 表格数据
        layoutElec.setVisibility(View.GONE);
        // The electricity row above and these two are hidden first, so a type missing from this
        // response does not leave old values on screen.
        layoutWater.setVisibility(View.GONE);
        layoutGas.setVisibility(View.GONE);
        for (EnergyItem item : statistics) {
            // Flag "1" fills the electricity row, "2" water and "3" gas. Other flags are ignored,
            // and a repeated flag overwrites the earlier values.
            switch (item.getFlag()) {
                // 电
                case "1": {
                    layoutElec.setVisibility(View.VISIBLE);
                    // formatWithUnit combines the data name with its unit name for the row label.
                    tvElecDesc.setText(ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
                    tvElecValue.setText(ViewHelper.defaultIfEmpty(item.getConsumption()));
                    break;
                }
                // 水
                case "2": {
                    layoutWater.setVisibility(View.VISIBLE);
                    tvWaterDesc.setText(ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
                    tvWaterValue.setText(ViewHelper.defaultIfEmpty(item.getConsumption()));
                    break;
                }
                // 气
                case "3": {
                    layoutGas.setVisibility(View.VISIBLE);
                    tvGasDesc.setText(ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
                    tvGasValue.setText(ViewHelper.defaultIfEmpty(item.getConsumption()));
                }
            }
        }
    }

    @Override
    public void onAllRequestsFinished(boolean isRefresh) {
        // The refresh indicator is stopped only for a pull-to-refresh round.
        if (isRefresh) ViewHelper.finishRefreshAndLoad(layoutRefresh);
    }

    @Override
    public void showAttributeInfo(AttributeResponse data, boolean success) {

    }

    @Override
    public void showDataUnits(List<DataUnit> list, boolean success) {
        // The list is stored before validation, so a failed load leaves dataUnits as the failed
        // value and blocks the dialog.
        dataUnits = list;
        // Without units the selector and the ranking content are hidden and the rank no-data text
        // is shown.
        if (!success || list == null || list.size() <= 0) {
            tvRankSelectItem.setVisibility(View.GONE);
            ivRankTriangle.setVisibility(View.GONE);
            groupRankContent.setVisibility(View.GONE);
            tvNodataRank.setVisibility(View.VISIBLE);
            return;
        } else {
            tvRankSelectItem.setVisibility(View.VISIBLE);
            ivRankTriangle.setVisibility(View.VISIBLE);
        }
        // 将第一项数据设置为当前选中项
        List<DataItem> dataUseList = list.get(0).getDataUseList();
        // Only the first unit's first item can become the default. If it is missing,
        // selectedDataItem keeps its previous value, null the first time, and the selector stays
        // inert.
        if (dataUseList == null || dataUseList.size() <= 0 || dataUseList.get(0) == null) return;
        selectedDataItem = dataUseList.get(0);
        // The selector label shows the item's name, or the empty-value default from ViewHelper,
        // together with its unit.
        tvRankSelectItem.setText(ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(selectedDataItem.getDataName()), selectedDataItem.getDataUnitName()));
    }

    @Override
    public void showOperate(EnergyOperateResponse data, boolean success) {
        // A failed or null response shows the plain no-data text without changing its wording.
        if (!success || data == null) {
            groupOperateContent.setVisibility(View.GONE);
            tvNodataOperate.setVisibility(View.VISIBLE);
            return;
        }
        // Stored in the shared field before validation, so the operate listeners see this response
        // even when it is empty.
        operateDataList = data.getOperationAnalysis();
        // 无内容提示
        String flag = data.getFlag();
        if (operateDataList == null || operateDataList.size() == 0) {
            groupOperateContent.setVisibility(View.GONE);
            tvNodataOperate.setVisibility(View.VISIBLE);
            // Flag "1" shows the service-suspended text. Flag "2" and any other value show the
            // operate no-data text.
            if ("1".equals(flag)) tvNodataOperate.setText(ViewHelper.getStringById(R.string.service_suspended));
            else if ("2".equals(flag)) tvNodataOperate.setText(ViewHelper.getStringById(R.string.tip_no_data_operate));
            else tvNodataOperate.setText(ViewHelper.getStringById(R.string.tip_no_data_operate));
            return;
        }
        // From here the response has at least one operate row.
        groupOperateContent.setVisibility(View.VISIBLE);
        tvNodataOperate.setVisibility(View.GONE);
        // 柱状图-配置数据
        List<EnergyOperateResponse.OperateData> operateList = operateDataList;
        MyBarChart chartOperate = barChartOperate;
        if (operateList == null || operateList.size() == 0) {
            chartOperate.setVisibility(View.GONE);
            return;
        } else chartOperate.setVisibility(View.VISIBLE);
        operateItems.clear();
        // The first row's map sets both the number of bar series and the legend entries. Later
        // rows are read by position against it.
        operateItems.addAll(operateList.get(0).getMap());
        if (operateItems != null && operateItems.size() != 0) {
            // The legend names are joined with no separator only to test whether they fit on one
            // line.
            String text = "";
            for (EnergyItem item : operateItems)
                text += ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(item.getDataName()), item.getDataUnitName());
            boolean isOverflow = isTextOverflow(text);
            operateDescAdapter = new OperateDescAdapter(this, R.layout.item_ec_desc, operateItems);
            // Legend text that would overflow is stacked vertically at full width; otherwise it is
            // laid out as one horizontal row sized to its content.
            if (isOverflow) {
                recyclerOpeChartDesc.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerOpeChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
            } else {
                recyclerOpeChartDesc.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerOpeChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false));
            }
            recyclerOpeChartDesc.setAdapter(operateDescAdapter);
        }
        // One x position per operate row. The zoom floor below is 1 / entryCount for up to five
        // rows, so 4 rows give 0.25, and 0.2 × entryCount beyond that, so 10 rows give 2.0. The
        // earlier empty check keeps this from dividing by zero.
        int entryCount = operateList.size();
        List<List<BarEntry>> entryList = new ArrayList<>();
        // numbers is the series count; it falls back to 3 only when operateItems is empty, in
        // which case entryList stays empty too.
        int numbers = operateItems != null && operateItems.size() > 0 ? operateItems.size() : 3;
        if (operateItems != null && operateItems.size() > 0) {
            for (int i = 0; i < operateItems.size(); i++) {
                List<BarEntry> entries = new ArrayList<>();
                entryList.add(entries);
            }
        }
        // 重置缩放
        chartOperate.fitScreen();
        // 调整可见的条数
        if (entryCount <= 5) chartOperate.setScaleMinima(1.0f / entryCount, 1);
        else chartOperate.setScaleMinima(0.2f * entryCount, 1);
        // 设置X轴
        if (entryList.size() > 1) {
            // With several series the axis spans 0 to entryCount and labels are centered, matching
            // groupBars, which puts each row's group in a one-unit slot from x = 0. A single
            // series uses automatic bounds with uncentered labels.
            chartOperate.getXAxis().setAxisMinimum(0);
            chartOperate.getXAxis().setAxisMaximum(entryCount);
            chartOperate.getXAxis().setCenterAxisLabels(true);
        } else {
            chartOperate.getXAxis().resetAxisMinimum();
            chartOperate.getXAxis().resetAxisMaximum();
            chartOperate.getXAxis().setCenterAxisLabels(false);
        }
        // 柱子宽度
        float barWidth = entryCount <= 5 ? (entryCount * 0.04f) : 0.2f;
        // The width is capped so all bars of a group plus their 0.02 gaps fit in one unit. For 3
        // rows and 2 series the width is min(0.12, 0.48) = 0.12, so groupSpace = 1 − 0.14 × 2 =
        // 0.72, and (0.12 + 0.02) × 2 + 0.72 = 1 fills the slot exactly.
        barWidth = Math.min(barWidth, 1f / numbers - 0.02f);
        // 组间距
        float groupSpace = 1f - (0.02f + barWidth) * numbers;
        // 配置Y轴数据
        for (int i = 0; i < operateList.size(); i++) {
            // An empty or null map at row i gives a -1 bar in every series, so each series keeps
            // one entry per row.
            List<EnergyItem> maps = operateList.get(i).getMap();
            if (maps == null || maps.size() == 0)
                for (List<BarEntry> list : entryList) list.add(new BarEntry(i, -1));
            else for (int k = 0; k < entryList.size(); k++) {
                List<BarEntry> entries = entryList.get(k);
                // When a row's map is shorter than the series list, the extra series get -1 at
                // this x.
                if (maps.size() > k) {
                    EnergyItem item = maps.get(k);
                    try {
                        // Series k reads the k-th item of each row, so rows must list their items
                        // in the same order as the first row.
                        entries.add(new BarEntry(i, Float.valueOf(item.getConsumption())));
                    } catch (Exception e) {
                        // A consumption value that is missing or not numeric becomes -1 instead of
                        // being skipped.
                        entries.add(new BarEntry(i, -1));
                    }
                } else {
                    entries.add(new BarEntry(i, -1));
                }
            }
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int k = 0; k < entryList.size(); k++) {
            List<BarEntry> entries = entryList.get(k);
            BarDataSet set = new BarDataSet(entries, "");
            int[] barColors = ChartStyler.barColors;
            // Series colors cycle through ChartStyler.barColors by series index, so a fifth series
            // with four colors reuses the first.
            ChartStyler.styleBarDataSet(set, barColors[k % barColors.length]);
            dataSets.add(set);
        }
        BarData barData = new BarData(dataSets);
        // Taps on operate bars are enabled and go to the OperateValueSelectedListener set in
        // initView.
        barData.setHighlightEnabled(true);
        barData.setDrawValues(false);
        barData.setBarWidth(barWidth);
        chartOperate.setData(barData);
        if (entryList.size() > 1) {
            // Bars are grouped from x = 0 with a bar space of 0.02, the same 0.02 used in the
            // groupSpace formula; changing one without the other breaks the one-unit slot.
            chartOperate.groupBars(0, groupSpace, 0.02f);
            chartOperate.invalidate();
        }
    }

    /**
     * 列表项视图
     */
    public class EnergyUnitViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDesc;
        public Button btnAction;
        public RecyclerView recyclerView;

        /**
         * Looks up the title, description, action button and nested list in the item view once,
         * when the holder is created.
         */
        public EnergyUnitViewHolder(@NonNull View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_item_title);
            tvDesc = (TextView) view.findViewById(R.id.tv_item_desc);
            btnAction = (Button) view.findViewById(R.id.btn_action);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }

    /**
     * 机构收藏状态
     */
    public boolean orgCollected = false;

    @Override
    public void showEventLog(List<EventItem> data, boolean success) {

    }

    @Override
    public void showEnergyList(List<SimpleDevice> list, boolean success) {

    }

    @Override
    public void updateFocusState(boolean flag) {
        // The flag is stored before the icon changes, so a later back press reports the new state.
        orgCollected = flag;
        if (flag) {
            // Each state change also shows a toast confirming that the collection was added or
            // removed.
            collectButton.setImageResource(R.drawable.collec_sel);
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.add_collection_success), Toast.LENGTH_SHORT);
        } else {
            collectButton.setImageResource(R.drawable.collec_normal);
            ToastUtils.showToast(App.appContext.getResources().getString(R.string.cancel_collection_success), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showDevices(List<DeviceListResponse.Device> list, String type) {
        // Only the "02" device list is handled. Other types, a null list and a missing
        // organization leave the collect state unchanged.
        if (list == null || currentOrg == null || !"02".equals(type)) return;
        boolean collected = false;
        if (list.size() != 0) {
            for (DeviceListResponse.Device device : list) {
                if (device == null) continue;
                // The organization counts as collected when any non-null device in the list has
                // the same org id.
                if (currentOrg.getOrgId().equals(device.getOrgId())) {
                    collected = true;
                    break;
                }
            }
        }
        // An empty list therefore resets the state to not collected.
        orgCollected = collected;
        if (orgCollected) collectButton.setImageResource(R.drawable.collec_sel);
        else collectButton.setImageResource(R.drawable.collec_normal);
    }

    @Override
    public void showTree(LinkedList<TreeModel> model) {
    }

    @Override
    public void showEconomic(EnergyEconomicResponse data, boolean success) {
        // 显示无内容提示
        if (!success || data == null || data.getEconomics() == null || data.getEconomics().size() <= 0) {
            groupEconomicContent.setVisibility(View.GONE);
            tvNodataEconomic.setVisibility(View.VISIBLE);
            return;
        }
        groupEconomicContent.setVisibility(View.VISIBLE);
        tvNodataEconomic.setVisibility(View.GONE);
        // 经济数据
        List<EnergyEconomicResponse.EconomicData> economicList = this.economicList;
        economicList.clear();
        economicList.addAll(data.getEconomics());
        //默认选中 经济支出
        EnergyEconomicResponse.EconomicData checkBean = economicList.get(0);
        //经济支出
        groupEcoCurrSelect.setVisibility(View.VISIBLE);
        // The summary line starts on the first economic item, which the pie highlights below,
        // using the first bar color as its swatch.
        sivEcoCurrSelect.setBackground(App.appContext.getDrawable(ChartStyler.barColors[0]));
        // A colon and space are appended to the formatted name, so the value text follows it on
        // the same line.
        tvEcoCurrSelectDesc.setText(ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(checkBean.getCostName()), checkBean.getDataUnitName()) + ": ");
        tvEcoCurrSelectValue.setText(ViewHelper.defaultIfEmpty(checkBean.getCost()));
        List<EnergyEconomicResponse.EconomicData> dataList = economicList;
        PieChart chartPie1 = pieChart;
        chartPie1.clear();
        // 检查数据
        if (dataList == null || dataList.size() == 0) {
            chartPie1.setVisibility(View.GONE);
            return;
        } else chartPie1.setVisibility(View.VISIBLE);
        // 数据
        List<PieEntry> entries = new ArrayList<>();
        for (EnergyEconomicResponse.EconomicData economicData : dataList) {
            try {
                // Each slice's value is the item's cost, in list order, so slice index i matches
                // economicList index i.
                entries.add(new PieEntry(Float.valueOf(economicData.getCost()), ""));
            } catch (Exception e) {
                // A cost that is missing or not numeric becomes a zero slice instead of being
                // skipped, so the indexes stay aligned.
                entries.add(new PieEntry(0f, ""));
            }
        }
        PieDataSet set = new PieDataSet(entries, "");
        // 1 of spacing between slices, and a highlighted slice moves out by 5.
        set.setSliceSpace(1);
        set.setSelectionShift(5);
        // 颜色
        List<Integer> colors = new ArrayList<>();
        // Four colors are given; MPAndroidChart takes a slice's color by index modulo the list
        // size, so a fifth slice reuses green.
        colors.add(ViewHelper.getColorById(R.color.color_green));
        colors.add(ViewHelper.getColorById(R.color.color_orange));
        colors.add(ViewHelper.getColorById(R.color.color_blue));
        colors.add(ViewHelper.getColorById(R.color.color_red));
        set.setColors(colors);
        set.setDrawValues(false);
        // 数据渲染
        PieData pieData = new PieData(set);
        chartPie1.setData(pieData);
        // Any old highlight is cleared before drawing. Slice 0 is then highlighted with the
        // listener call turned off, so PieValueSelectedListener does not run for this default
        // selection.
        chartPie1.highlightValues(null);
        chartPie1.invalidate();
        // x 0 in data set 0, with stack index -1 because pie entries are not stacked; this matches
        // the first item shown in the summary line.
        Highlight highlight = new Highlight(0f, 0, -1);
        chartPie1.highlightValue(highlight, false);
        // 配置底部描述
        String text = "";
        for (EnergyEconomicResponse.EconomicData economicData : dataList) {
            text += economicData.getCostName();
        }
        // The joined cost names decide, as in showOperate, between a stacked and a single-row
        // legend.
        boolean isOverflow = isTextOverflow(text);
        // 适配器
        economicAdapter = new EconomicAdapter(this, R.layout.item_ec_desc, dataList);
        economicAdapter.setOnItemClickListener(new EconomicItemClickListener(this));
        if (isOverflow) {
            recyclerPieDesc.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A one-column grid lists the legend entries vertically at full width when the joined
            // names would overflow.
            recyclerPieDesc.setLayoutManager(new GridLayoutManager(App.appContext, 1));
        } else {
            recyclerPieDesc.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerPieDesc.setLayoutManager(new LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false));
        }
        recyclerPieDesc.setAdapter(economicAdapter);
    }

    @Override
    public void showEventChart(EnergyEventChartResponse data, boolean success) {
        // A failed or null response changes nothing, so the previous chart and total stay on
        // screen.
        if (!success || data == null) return;
        // 事件记录
        tvTotalEventCount.setText(ViewHelper.defaultIfEmpty(data.getTotal()) + ViewHelper.getStringById(R.string.str_time));
        // Dates are stored even when no values come back, so the marker and axis formatter always
        // hold the latest response's labels.
        dateList = data.getDate();
        eventMarkerView.setDateList(data.getDate());
        // 配置数据
        List<String> valueList = data.getValue();
        MyLineChart lineChart = lineChartEvent;
        // With no values the line chart is hidden, but the total above has already been updated.
        if (valueList == null || valueList.size() == 0) {
            lineChart.setVisibility(View.GONE);
            return;
        } else lineChart.setVisibility(View.VISIBLE);
        // The old data is cleared before the new points are built.
        lineChart.clear();
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            String value = valueList.get(i);
            try {
                float val = Float.valueOf(value);
                // x is the value's index, matching the index into dateList used for labels.
                values.add(new Entry(i, val));
            } catch (Exception e) {
                // A value that is missing or not numeric is plotted at a fixed fallback value
                // rather than dropped, so the points stay aligned with their dates.
                values.add(new Entry(i, 0.010101f));
            }
        }
        LineDataSet set1 = new LineDataSet(values, "");
        // Color 0 is fully transparent, so the highlight lines are not drawn while the marker
        // still shows.
        set1.setHighLightColor(0);
        ChartStyler.styleLineDataSet(set1, R.color.main_blue, false);
        set1.setCubicIntensity(0.12f);
        set1.setDrawCircles(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData linedata = new LineData(dataSets);
        linedata.setValueFormatter(new NumberValueFormatter(1, null));
        linedata.setHighlightEnabled(true);
        // 重置缩放
        lineChart.fitScreen();
        // Zoom is reset before the new data is set, so a previous drag does not carry over.
        lineChart.setData(linedata);
    }

    // 数据列表选择
    @Override
    public void onDataItemsSelected(List<? extends IDataItemSelectData> dataList) {
        // An empty selection is ignored. Otherwise the first entry must be a DataItem, because it
        // is cast directly.
        if (dataList.size() > 0) {
            selectedDataItem = (DataItem) dataList.get(0);
            // The selector label updates at once, before the ranking for the new item is loaded.
            tvRankSelectItem.setText(ViewHelper.formatWithUnit(ViewHelper.defaultIfEmpty(selectedDataItem.getDataName()), selectedDataItem.getDataUnitName()));
            // The loading dialog shown here is dismissed at the start of showRanking.
            ViewHelper.showLoading(this, true);
            ((EnergyUnitPresenter) presenter).loadRanking(currentOrg.getOrgId(), selectedDataItem.getDataCode(), selectedDataItem.getItemUnit());
        }
    }

    @Override
    public void showAttributes(List<EnergyAttributeData> data, boolean success) {
        // A failed or empty response leaves the current pages in place.
        if (!success || data == null || data.size() <= 0) return;
        // The pager does not save and restore its own state, so pages come only from the adapter
        // set below.
        vpAttribute.setSaveEnabled(false);
        int size = data.size();
        // The dot indicator shows only when there is more than one page.
        indicator.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
        // A new navigator is built on every call and its dot count set to the page count before
        // binding, so the dots match this response.
        circleNavigator = new ScaleCircleNavigator(App.appContext);
        circleNavigator.setNormalCircleColor(App.appContext.getResources().getColor(R.color.bg_hint));
        circleNavigator.setSelectedCircleColor(App.appContext.getResources().getColor(R.color.color_black_trans_8));
        // Selected and normal dots use radii of 3 dp and 2.9 dp with 5 dp spacing.
        circleNavigator.setMaxRadius(AutoSizeUtils.dp2px(App.appContext, 3));
        circleNavigator.setMinRadius(AutoSizeUtils.dp2px(App.appContext, 2.9f));
        circleNavigator.setCircleSpacing(AutoSizeUtils.dp2px(App.appContext, 5));
        indicator.setNavigator(circleNavigator);
        circleNavigator.setCircleCount(size);
        IndicatorBinder.bind(indicator, vpAttribute, size);
        AttributeAdapter adapter = new AttributeAdapter(this, data);
        // The offscreen limit equals the page count, so every attribute page stays built once
        // created.
        vpAttribute.setOffscreenPageLimit(data.size());
        vpAttribute.setAdapter(adapter);
    }

    @Override
    public void showFunctions(List<EnergyFun> data, boolean success) {
        // 加载失败
        if (!success || data == null) {
            // On failure the refresh is stopped here, because the section callbacks that would
            // normally end it may not arrive.
            if (layoutRefresh.isRefreshing()) ViewHelper.finishRefreshAndLoad(layoutRefresh);
            // 显示空白
            layoutPageContent.setVisibility(View.GONE);
            // The whole page content is replaced by the base empty view.
            showEmptyView(true);
            return;
        }
        layoutPageContent.setVisibility(View.VISIBLE);
        showEmptyView(false);
        // 显示模块对应的内容
        int flag = 0;
        // Each known component name sets one bit; unknown names add nothing and duplicates do no
        // harm. For example, "statisticsAnalysis" plus "rankingAnalysis" give 0x1 | 0x8 = 0x9, so
        // only the statistic and rank groups are shown.
        for (EnergyFun fun : data) {
            switch (fun.getComponentName()) {
                case "healthMsg": flag = flag | 0x10; break;
                case "statisticsAnalysis": flag = flag | 0x1; break;
                case "economicsAnalysis": flag = flag | 0x2; break;
                case "operationAnalysis": flag = flag | 0x4; break;
                case "rankingAnalysis": flag = flag | 0x8; break;
                case "eventLog": flag = flag | 0x20; break;
            }
        }
        // A section is shown only when its component was listed; a successful empty list hides all
        // six.
        groupAttrbute.setVisibility((flag & 0x10) != 0 ? View.VISIBLE : View.GONE);
        groupStatistic.setVisibility((flag & 0x1) != 0 ? View.VISIBLE : View.GONE);
        groupEconomic.setVisibility((flag & 0x2) != 0 ? View.VISIBLE : View.GONE);
        groupOperate.setVisibility((flag & 0x4) != 0 ? View.VISIBLE : View.GONE);
        groupRank.setVisibility((flag & 0x8) != 0 ? View.VISIBLE : View.GONE);
        groupEventLog.setVisibility((flag & 0x20) != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is the EnergyUnitPresenter that the casts in onDataItemsSelected and
        // initData expect.
        return new EnergyUnitPresenter();
    }

    public int selectedIndex = 0;

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // Each load starts from index 0, with the operate pop-up hidden and the page scrolled to
        // the top.
        selectedIndex = 0;
        layoutOpeDialog.setVisibility(View.GONE);
        scrollview.scrollTo(0, 0);
        // SmartRefreshLayout's autoRefresh(delay 0 ms, duration 200 ms, drag rate 1, not
        // animation-only) runs the refresh animation and also calls the RefreshListener set in
        // initView.
        layoutRefresh.autoRefresh(0, 200, 1f, false);
        // The device list of type "02" comes back through showDevices, which sets the collect
        // icon.
        if (currentOrg != null) {
            ((EnergyUnitPresenter) presenter).loadDevices("02", 1);
        }
        ((EnergyUnitPresenter) presenter).loadDevices("02", 1);
    }

}
