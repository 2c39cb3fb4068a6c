/*
 * Runs a load-analysis screen for one energy unit whose id comes from the "orgId" intent extra.
 * The user picks a time type, a date or date range, and a set of data items, and the activity asks
 * LoadDetailPresenter for load details. Responses return through the ILoadAnalysisView callbacks:
 * showLoadDetail draws the line chart, the detail table and the min/max info table, and
 * showLossRate fills the load distribution table, a stacked horizontal bar chart and a highlighted
 * summary sentence. The dataItems list keeps an empty DataItem as its last entry; it becomes the
 * add chip and is skipped when request codes and selection names are built. The time type "DAY"
 * turns on dayMode, the single-date picker and the presenter's singleTimeMode, while every other
 * type uses the range picker, which initView creates and which requestLoadDetail and
 * updateChartVisibility both read.
 */
package com.cyratro.ui.activity.efficacy;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.cyratro.R;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import contract.DataItemSelectCallback;
import listener.OnSelectListener;

import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TableData;
import com.cyratro.model.device.DicTypeResponse.DicType;
import com.cyratro.model.energyunit.efficacy.LoadDetail;
import com.cyratro.model.energyunit.efficacy.LoadRate;
import com.cyratro.model.energyunit.version.DataItem;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.ui.dialog.NormalBottomSelectDialog;
import com.cyratro.ui.view.chart.LineIndicatorIcon;
import com.cyratro.ui.view.chart.MyLineChart;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.ILoadAnalysisView;

import app.datepicker.DateRangeDialog;

import app.efficacy.handlers.LoadAnalysisDateListener;
import app.efficacy.handlers.LoadAnalysisNoopListener;
import app.efficacy.handlers.LoadAnalysisRefreshListener;
import app.efficacy.handlers.LoadAnalysisScrollListener;
import app.efficacy.handlers.LoadAnalysisTableAdapter;
import app.efficacy.handlers.LoadAxisLabelFormatter;
import app.efficacy.handlers.LoadXLabelFormatter;

import app.ui.callbacks.ViewVisibilityHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import presenter.energy.LoadDetailPresenter;

import app.common.ChartStyler;
import app.common.EnergyLog;
import app.common.ViewHelper;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LoadAnalysisActivity extends BaseActivity implements ILoadAnalysisView {
    /**
     * Index in dataItems used whenever the selected item has to be reset; because the placeholder
     * sits last, index 0 is the first real item whenever at least one real item exists.
     */
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_data_item)
    public TextView tvDataItem;
    @BindView(R.id.tv_time_type)
    public TextView tvTimeType;
    @BindView(R.id.tablelayout_data_item)
    public TableLayout tablelayoutDataItem;
    @BindView(R.id.tablelayout_distribution)
    public TableLayout tablelayoutDistribution;
    @BindView(R.id.tv_load_factor_desc)
    public TextView tvLoadFactorDesc;
    @BindView(R.id.chart_load_factor)
    public HorizontalBarChart chartLoadFactor;
    @BindView(R.id.chart_line)
    public MyLineChart chartLine;
    @BindView(R.id.recycler_table)
    public RecyclerView recyclerTable;
    @BindView(R.id.recycler_chart_desc)
    public RecyclerView recyclerChartDesc;
    @BindView(R.id.tv_select_tips)
    public TextView tvSelectTips;
    @BindView(R.id.iv_triangle_time)
    public ImageView ivTriangleTime;
    @BindView(R.id.iv_triangle_data_item)
    public ImageView ivTriangleDataItem;
    // 已选数据项的流式布局
    @BindView(R.id.flow_layout_data_item)
    public TagFlowLayout flowLayoutDataItem;
    @BindView(R.id.tv_nodata_line_chart)
    public TextView tvNodataLineChart;
    @BindView(R.id.group_line_chart)
    public Group groupLineChart;
    @BindView(R.id.group_load_rate)
    public Group groupLoadRate;
    @BindView(R.id.group_load_rate_msg)
    public Group groupLoadRateMsg;
    @BindView(R.id.group_bottom)
    public Group groupBottom;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    // 最外层的弹出框
    @BindView(R.id.layout_chart_dialog)
    public ViewGroup layoutChartDialog;
    @BindView(R.id.recycler_chart_dialog)
    public RecyclerView recyclerChartDialog;
    @BindView(R.id.tv_chart_dialog)
    public TextView tvChartDialog;
    //======datapick start========
    @BindView(R.id.layout_start_time)
    public View layoutStartTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.layout_end_time)
    public View layoutEndTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.layout_time)
    public View layoutTime;
    //====datepick end=====
    // 下拉刷新视图
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.layout_time_type)
    public View layoutTimeType;
    // 数据项选择框
    @BindView(R.id.layout_switch_data_item)
    public View layoutSwitchDataItem;
    // 时间/时间范围 布局
    @BindView(R.id.layout_start_end_time)
    public View layoutStartEndTime;

    // 所有数据项信息
    public List<DataItem> dataItems = new ArrayList<>();
    // 所有数据项类型
    public List<DataUnit> dataUnits = new ArrayList<>();
    // 类型选择对话框
    public NormalBottomSelectDialog selectDialog;
    /**
     * timePicker holds the single date used in DAY mode; rangePicker holds start and end for the
     * other time types and is also checked by requestLoadDetail in both modes.
     */
    public DateRangeDialog timePicker, rangePicker;
    /**
     * Names of dicTypes in the same order, so a position picked in the time-type dialog indexes
     * dicTypes directly; onDicTypesLoaded rebuilds it.
     */
    public List<String> dicNames = new ArrayList<>();

    /**
     * Reversed copy of the latest load-rate scatter; it feeds only the bar chart, while the
     * distribution table is filled from the response in its own order.
     */
    public List<LoadRate.LoadItem> loadItems = new ArrayList<>();
    /**
     * Time types delivered by onDicTypesLoaded; stays null until a non-empty list arrives.
     */
    public List<DicType> dicTypes;
    /**
     * Starts as a DAY type until onDicTypesLoaded or the time-type dialog replaces it;
     * requestLoadDetail sends its dict code.
     */
    public DicType dicType = new DicType("DAY", "");
    public String orgId;
    /**
     * Series i and legend entry i both take lineColors[i % lineColors.length], so with n colors
     * series n reuses color 0 and legend colors still match their lines.
     */
    public int[] lineColors = ChartStyler.lineColors;
    /**
     * True while the DAY time type is active; onTimeTypeChanged compares it with the new type so
     * that adapter reset and trimming run only on a switch between DAY and the range types.
     */
    public boolean dayMode;
    public List<LoadDetail.LineChartItem> lineChartItems;
    /**
     * Category labels from the last detail response; for the DAYS type an entry with a dash at
     * index 4 loses everything up to and including that dash, and in range modes its size drives
     * the sampled x-axis label positions.
     */
    public List<String> dateList = new ArrayList<>();
    public String[] hourLabels = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",};
    public List<DataColor> dataColors = new ArrayList<>();
    /**
     * Column titles of the detail table; the first two columns are not data items, so the legend
     * is built from titles starting at index 2.
     */
    public String[] titleList;
    //--------------------------表格相关Start------------------------------
    // 加载明细表格数据
    public TableData<JsonObject> tableData;
    /**
     * Backing list of tableAdapter: the detail table's data rows with a null entry at position 0,
     * so data row k sits at adapter position k + 1; it is cleared and refilled in place so the
     * adapter keeps the same list object.
     */
    public List<JsonObject> tableRows = new ArrayList<>();
    /**
     * Data item whose min/max figures fill the info table; its index in dataItems picks the
     * matching entry of minMaxInfoList.
     */
    public DataItem selectedDataItem;
    /**
     * tableCount, fields and maxItemWidths are copied from the detail table on each response, next
     * to tableRows.
     */
    public int tableCount;
    public int[] maxItemWidths;
    /**
     * Holds every field key of the detail table; the chart code uses a local copy with the first
     * two keys removed, so this member still includes them.
     */
    public String[] fields;
    /**
     * Created on the first response that carries a table and reused afterwards; later responses
     * only notify it because tableRows is updated in place.
     */
    public BaseQuickAdapter<JsonObject, BaseViewHolder> tableAdapter;
    // 设置datarows显示的x轴标签的index位置（按时段分）
    public Set<Integer> xAxisIndexes = new HashSet<>();

    /**
     * Legend entries; entry i controls every line dataset labelled String.valueOf(i). The same
     * list object is cleared and refilled, so an existing chartDescAdapter sees the new contents.
     */
    public List<ChartLegendItem> chartDescItems = new ArrayList<>();
    /**
     * Set to null by onTimeTypeChanged on each switch between DAY and the range types, so the next
     * updateChartDesc builds a new adapter and click listener.
     */
    public BaseQuickAdapter chartDescAdapter;
    public BaseQuickAdapter chartDialogAdapter;
    // 图表弹出框的图例
    public BaseQuickAdapter adapter;
    // ----------------纯数据存储Start----------------------------------
    public List<JsonObject> pureDataRows = new ArrayList<>();
    /**
     * Min/max info per requested data item, read by index: showLoadDetail uses the position of
     * selectedDataItem in dataItems, and the data-item dialog uses the picked position.
     */
    public List<LoadDetail.DataItemInfo> minMaxInfoList;
    // 已选中的索引集合
    public HashSet<Integer> selectedLegendIndexes = new HashSet<>();
    // 选择框索引
    public int selectedTimeTypeIndex = 0, selectedDataItemIndex = 0;

    /**
     * Parses a numeric string for the bar chart; null, empty or non-numeric input ends in the
     * caught exception and gives 0, e.g. "12.5" gives 12.5f and "-" gives 0.
     */
    public final float parseFloatOrZero(String value) {
        float result = 0;
        try {
            result = Float.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Styles both charts: the load-factor bar chart gets no zoom and no left axis, with x labels
     * from LoadAxisLabelFormatter; the line chart keeps unrotated x labels from
     * LoadXLabelFormatter and reports value taps to ChartSelectionListener.
     */
    public final void initCharts() {
        ChartStyler.styleBarChart(chartLoadFactor);
        chartLoadFactor.setScaleEnabled(false);
        chartLoadFactor.getAxisLeft().setEnabled(false);
        chartLoadFactor.getAxisLeft().setDrawGridLines(false);
        chartLoadFactor.getXAxis().setValueFormatter(new LoadAxisLabelFormatter(this));

        ChartStyler.styleLineChart(chartLine);
        XAxis xAxis = chartLine.getXAxis();
        xAxis.setLabelRotationAngle(0f);
        xAxis.setValueFormatter(new LoadXLabelFormatter(this));
        chartLine.setOnChartValueSelectedListener(new ChartSelectionListener(this));
    }

    public static class DataColor {
        public String name;
        public int color;

        public DataColor(String name, int color) {
            this.name = name;
            this.color = color;
        }
    }

    /**
     * Seeds or reloads the data-item list. With onlyDayMode true it replaces the list with the
     * first data item of the first unit plus the placeholder and updates the label and chips
     * without requesting data. Otherwise it requests details right away when a real item exists,
     * or first seeds that same default item and rebuilds the chips. Nothing happens when no unit
     * or no item is available.
     */
    public final void refreshDataItems(boolean onlyDayMode) {
        if (onlyDayMode) {
            if (dataUnits.size() > 0 && dataUnits.get(0).getDataUseList() != null && dataUnits.get(0).getDataUseList().size() > 0) {
                dataItems.clear();
                dataItems.add(dataUnits.get(0).getDataUseList().get(0));
                dataItems.add(new DataItem());
                // Index 0 is the seeded item; the placeholder at index 1 is never selected here.
                selectedDataItem = dataItems.get(DEFAULT_INDEX);
                tvDataItem.setText(ViewHelper.formatWithUnit(selectedDataItem.getDataName(), selectedDataItem.getDataUnitName()));
                // The existing chip adapter is only notified, so the chips are redrawn from the
                // refilled list without building a new adapter.
                flowLayoutDataItem.getAdapter().notifyDataChanged();
            }
        } else {
            // A size above one means at least one real item sits before the placeholder.
            if (dataItems.size() > 1) {
                requestLoadDetail(dataItems);
            } else {
                if (dataUnits.size() > 0 && dataUnits.get(0).getDataUseList() != null && dataUnits.get(0).getDataUseList().size() > 0) {
                    dataItems.clear();
                    dataItems.add(dataUnits.get(0).getDataUseList().get(0));
                    dataItems.add(new DataItem());
                    refreshDataItemFlow();
                    requestLoadDetail(dataItems);
                }
            }
        }
    }

    /**
     * Switches the screen between single-date DAY mode and the range modes. DAY shows the date
     * row, sets the presenter's singleTimeMode and resets timePicker; coming from a range type it
     * also clears the legend adapter and shows the data-item arrow. Any other type shows the
     * start/end row and resets rangePicker with the first three flags for DAYS and only the first
     * two otherwise; coming from DAY it clears the legend adapter, hides the arrow and trims the
     * selection back to the default item when two or more real items were chosen.
     */
    public final void onTimeTypeChanged(DicType dicType) {
        if ("DAY".equals(dicType.getDictCode())) {
            tvSelectTips.setText(R.string.et_general_Please_select_data);
            if (!dayMode) {
                chartDescAdapter = null;
                ivTriangleDataItem.setVisibility(View.VISIBLE);
            }
            dayMode = true;
            ((LoadDetailPresenter) presenter).singleTimeMode = true;
            layoutTime.setVisibility(View.VISIBLE);
            layoutStartEndTime.setVisibility(View.GONE);
            timePicker.startDate = null;
            timePicker.endDate = null;
            timePicker.initView(new boolean[]{true, true, true, false, false, false});
        } else {
            tvSelectTips.setText(R.string.et_load_analysis_select_info);
            if (dayMode) {
                chartDescAdapter = null;
                // More than two entries means at least two real items plus the placeholder;
                // refreshDataItems(true) cuts that back to one default item.
                if (dataItems.size() > 2) {
                    refreshDataItems(true);
                }
                ivTriangleDataItem.setVisibility(View.GONE);
            }
            dayMode = false;
            ((LoadDetailPresenter) presenter).singleTimeMode = false;
            layoutTime.setVisibility(View.GONE);
            layoutStartEndTime.setVisibility(View.VISIBLE);
            if ("DAYS".equals(dicType.getDictCode())) {
                rangePicker.startDate = null;
                rangePicker.endDate = null;
                rangePicker.initView(new boolean[]{true, true, true, false, false, false});
            } else {
                rangePicker.startDate = null;
                rangePicker.endDate = null;
                rangePicker.initView(new boolean[]{true, true, false, false, false, false});
            }
        }
    }

    @Override
    public String getTitleText() {
        return ViewHelper.getStringById(R.string.et_general_load_analysis);
    }

    @Override
    public void initData() {
        refreshDataItemFlow();
        layoutRefresh.autoRefresh(0, 200, 1f, false);
    }

    /**
     * Builds the single-date picker shown through tvTime and opened from layoutTime; every date
     * change calls requestLoadDetail with the current dataItems. Its initial calendar is seven
     * days past the current date, and initView starts it with the first three flags set.
     */
    public final DateRangeDialog createTimePicker() {
        DateRangeDialog timeSelectPickerDialog = new DateRangeDialog(this, false);
        timeSelectPickerDialog.timeListener = new DateRangeDialog.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(boolean fromStartPicker, Date date, boolean dayCompareMode) {
                requestLoadDetail(dataItems);
            }
        };
        timeSelectPickerDialog.setEndView(tvTime);
        timeSelectPickerDialog.bindEndClick(layoutTime);
        timeSelectPickerDialog.stateListener = new DateRangeDialog.PickerStateListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        };
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 7);
        timeSelectPickerDialog.initialCalendar = cal;
        timeSelectPickerDialog.initView(new boolean[]{true, true, true, false, false, false});
        return timeSelectPickerDialog;
    }

    @Override
    public void initView() {
        orgId = getIntent().getStringExtra("orgId");
        ((LoadDetailPresenter) presenter).energyUnitId = orgId;
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new LoadAnalysisRefreshListener(this));
        scrollview.setOnScrollChangeListener(new LoadAnalysisScrollListener(this));
        initCharts();
        timePicker = createTimePicker();

        initCharts();
        timePicker = createTimePicker();

        // Constructed with true where timePicker uses false; it gets separate start and end click
        // targets and text views.
        rangePicker = new DateRangeDialog(this, true);
        rangePicker.timeListener = new LoadAnalysisDateListener(this);
        rangePicker.bindStartClick(layoutStartTime);
        rangePicker.bindEndClick(layoutEndTime);
        rangePicker.setViews(tvStartTime, tvEndTime);
        rangePicker.stateListener = new LoadAnalysisNoopListener(this);
        rangePicker.initView(new boolean[]{true, true, true, false, false, false});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_analysis;
    }


    @Override
    public BasePresenter createPresenter() {
        return new LoadDetailPresenter();
    }


    // 数据项集合变化
    public DataItemSelectCallback dataItemSelectCallback = new DataItemSelectCallback() {
        // Receives the picked data items: the field now refers to the delivered list, the
        // placeholder is appended so the add chip stays last, and refreshDataItemFlow rebuilds the
        // chips and requests details when a real item is present.
        @Override
        public void onDataItemsSelected(List<? extends IDataItemSelectData> dataItemList) {
            LoadAnalysisActivity.this.dataItems = (List<DataItem>) dataItemList;
            dataItems.add(new DataItem());
            refreshDataItemFlow();
        }
    };

    /**
     * 设置数据项信息表格某行第二列格子的内容
     */
    public final void setDataItemInfoCell(int rowIndex, String value) {
        // Expects row rowIndex to exist with a TextView at column 1; null, empty and "-" all
        // display as "-".
        TableRow tr = (TableRow) tablelayoutDataItem.getChildAt(rowIndex);
        TextView tv = (TextView) tr.getChildAt(1);
        if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
            tv.setText(value);
        } else {
            tv.setText("-");
        }
    }

    /********设置数据项信息的全部格子内容******/
    public final void fillDataItemInfo(LoadDetail.DataItemInfo dataItemInfo) {
        // Row 0 shows getMaxLoad with getMaxDate, row 1 getMinLoad with getMinDate, row 2
        // getPeakValley, row 3 getPeakValleyPrecent, row 4 getAvgValue and row 5 getAvgMax; a null
        // info blanks all six rows with "-".
        if (dataItemInfo == null) {
            setDataItemInfoCell(0, "-");
            setDataItemInfoCell(1, "-");
            setDataItemInfoCell(2, "-");
            setDataItemInfoCell(3, "-");
            setDataItemInfoCell(4, "-");
            setDataItemInfoCell(5, "-");
        } else {
            setDataItemInfoCell(0, ViewHelper.formatWithUnit(dataItemInfo.getMaxLoad(), dataItemInfo.getMaxDate()));
            setDataItemInfoCell(1, ViewHelper.formatWithUnit(dataItemInfo.getMinLoad(), dataItemInfo.getMinDate()));
            setDataItemInfoCell(2, dataItemInfo.getPeakValley());

            // Percent cells keep "-" unchanged and append "%" to any other value, e.g. "35.2"
            // becomes "35.2%".
            String peakValleyPrecent = dataItemInfo.getPeakValleyPrecent();
            if (TextUtils.isEmpty(peakValleyPrecent)) {
                peakValleyPrecent = "";
            }
            setDataItemInfoCell(3, "-".equals(peakValleyPrecent) ? peakValleyPrecent : (peakValleyPrecent + "%"));
            setDataItemInfoCell(4, dataItemInfo.getAvgValue());

            String avgMax = dataItemInfo.getAvgMax();
            if (TextUtils.isEmpty(avgMax)) {
                avgMax = "";
            }
            setDataItemInfoCell(5, "-".equals(avgMax) ? avgMax : (avgMax + "%"));
        }
    }


    /**
     * The data-item switch opens only in dayMode. It lists every entry except the trailing
     * placeholder, so dialog positions match dataItems indexes. The time-type row always opens the
     * dialog with dicNames.
     */
    @OnClick({R.id.layout_switch_data_item, R.id.layout_time_type})
    public void onViewClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.layout_switch_data_item:
                if (dayMode) {
                    List<String> dataItemNames = new ArrayList<>();
                    for (int i = 0; i < (dataItems.size() - 1); i++) {
                        dataItemNames.add(ViewHelper.formatWithUnit(dataItems.get(i).getDataName(), dataItems.get(i).getDataUnitName()));
                    }

                    showSelectDialog(dataItemNames, false);
                }
                break;
            case R.id.layout_time_type:
                showSelectDialog(dicNames, true);
                break;
        }
    }


    @Override
    public void showLoadDetail(LoadDetail data, boolean success) {
        // Renders one detail response. In dayMode the line chart is built from lineChartItems on a
        // fixed 97-slot axis; in range modes it is built from the reversed table rows, one line
        // per data column. In both modes the detail table adapter is refreshed and the info table
        // is filled for the selected item. Missing, null or non-numeric values are drawn at the
        // fixed value 0.010101F rather than left out, so each dataset has one entry per x slot.
        ViewHelper.dismissDialog();

        if (success && data != null) {
            dateList = data.getDateList();
            if ("DAYS".equals(dicType.getDictCode())) {
                if (dateList != null && dateList.size() != 0) {
                    for (int i = 0; i < dateList.size(); i++) {
                        String item = dateList.get(i);
                        // Only entries with a dash at index 4 lose their prefix, so a "YYYY-MM-DD"
                        // label becomes "MM-DD" while labels without that prefix stay unchanged.
                        if (!TextUtils.isEmpty(item) && item.indexOf("-") == 4) {
                            dateList.set(i, item.substring(item.indexOf("-") + 1));
                        }
                    }
                }
            }
            lineChartItems = data.getDataList();//图上的线数据
            //----设置图表数据集----
            if (dayMode) {
                lineChartItems = data.getDataList();
                if (lineChartItems == null || lineChartItems.size() == 0) {
                    groupLineChart.setVisibility(View.GONE);
                    tvNodataLineChart.setVisibility(View.VISIBLE);
                } else {
                    groupLineChart.setVisibility(View.VISIBLE);
                    tvNodataLineChart.setVisibility(View.GONE);
                    // MyLineChart's simple circles are drawn with step 8 here; the range branch
                    // turns them off.
                    chartLine.setSimpleCircles(true);
                    chartLine.setSimpleCirclesStep(8);
                    chartLine.clear();
                    // This count from dateList is replaced by 97 below, because the nested dayMode
                    // check is always true inside this branch.
                    int dataCount = dateList == null ? 0 : dateList.size();
                    chartLine.fitScreen();

                    if (dayMode) {
                        List<DataItem> items = dataItems;
                        chartDescItems.clear();
                        // Legend entries follow dataItems order and skip items with an empty name;
                        // color i % length matches the color given to lineChartItems entry i
                        // below, so legend and lines align while both lists share order.
                        for (int i = 0; i < items.size(); i++) {
                            DataItem dataItem = items.get(i);
                            if (!TextUtils.isEmpty(dataItem.getDataName())) {
                                chartDescItems.add(new ChartLegendItem(ViewHelper.formatWithUnit(dataItem.getDataName(), dataItem.getDataUnitName()), lineColors[i % (lineColors.length)], true));
                            }
                        }
                        updateChartDesc(chartDescItems);
                        // 24 × 4 + 1 = 97 x slots; every day-mode dataset is padded or cut to
                        // exactly this many entries.
                        dataCount = 24 * 4 + 1;
                        // 设置刻度线间隔
                        xAxisIndexes = ChartStyler.sampleIndices(25, 13);
                    }
                    AxisBase xAxis = chartLine.getXAxis();
                    // Side padding is 0.5 for up to 10 slots and count / 20 beyond that, e.g. 97
                    // slots give 4.85 on each side.
                    xAxis.setSpaceMin(dataCount <= 10 ? 0.5f : dataCount / 20f); xAxis.setSpaceMax(dataCount <= 10 ? 0.5f : dataCount / 20f);
                    xAxis.setLabelCount(dataCount);
                    xAxis.setAxisMaximum(dataCount);
                    ArrayList<ILineDataSet> lineDataSets = new ArrayList();
                    // Each chart item may yield a solid real-value line and a dashed predicted
                    // line. Both get the label String.valueOf(i), so tapping legend entry i shows
                    // or hides them together.
                    for (int i = 0; i < lineChartItems.size(); i++) {
                        LoadDetail.LineChartItem lineChartItem = lineChartItems.get(i);
                        //实绩值
                        List<String> curDataList = lineChartItem.getRealDataList();
                        if (curDataList != null) {
                            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
                            // Slots past the end of the list, null entries and unparsable strings
                            // all become 0.010101F.
                            for (int j = 0; j < dataCount; j++) {
                                if (curDataList.size() <= j) {
                                    yVals1.add(new Entry(j, 0.010101F));
                                } else {
                                    if (curDataList.get(j) == null) {
                                        yVals1.add(new Entry(j, 0.010101F));
                                    } else {
                                        float curVal = 0;
                                        try {
                                            // 取实绩值
                                            curVal = Float.valueOf(curDataList.get(j));
                                        } catch (Exception e) {
                                            curVal = 0.010101F;
                                        }
                                        yVals1.add(new Entry(j, curVal));
                                    }
                                }
                            }
                            LineDataSet lineDataSet = new LineDataSet(yVals1, String.valueOf(i));
                            ChartStyler.styleLineDataSet(lineDataSet, lineColors[i % (lineColors.length)], false);
                            lineDataSet.setLineWidth(1.5f);
                            lineDataSet.setHighLightColor(ViewHelper.getColorById(R.color.physics_chart_fill));
                            lineDataSet.setDrawHorizontalHighlightIndicator(false);
                            lineDataSets.add(lineDataSet);
                        }
                        //预测值

                        List<String> predictDataList = lineChartItem.getPredDataList();
                        // The predicted line is drawn only when there is no real list or the
                        // predicted list is longer. It spans all slots, including those the real
                        // line already covers.
                        if (predictDataList != null && (curDataList == null || predictDataList.size() > curDataList.size())) {
                            ArrayList<Entry> yVals2 = new ArrayList<Entry>();
                            for (int j = 0; j < dataCount; j++) {
                                if (predictDataList.size() <= j) {
                                    yVals2.add(new Entry(j, 0.010101F));
                                } else {
                                    if (predictDataList.get(j) == null) {
                                        yVals2.add(new Entry(j, 0.010101F));
                                    } else {
                                        float curVal = 0;
                                        try {
                                            // 取预测值
                                            curVal = Float.valueOf(predictDataList.get(j));
                                        } catch (Exception e) {
                                            curVal = 0.010101F;
                                        }
                                        yVals2.add(new Entry(j, curVal));
                                    }
                                }
                            }
                            LineDataSet lineDataSet = new LineDataSet(yVals2, String.valueOf(i));
                            ChartStyler.styleLineDataSet(lineDataSet, lineColors[i % (lineColors.length)], false);
                            // 设置预测线虚线
                            lineDataSet.enableDashedLine(15, 15, 0);
                            // 虚线填充色
                            lineDataSet.setHighLightColor(ViewHelper.getColorById(R.color.physics_chart_fill));
                            lineDataSet.setLineWidth(1.5f);
                            lineDataSet.setDrawHorizontalHighlightIndicator(false);
                            lineDataSets.add(lineDataSet);
                        }
                    }
                    // Highlighting stays on for the selection listener set in initCharts, and
                    // value labels are hidden.
                    LineData lineData = new LineData(lineDataSets);
                    lineData.setHighlightEnabled(true);
                    lineData.setDrawValues(false);
                    xAxis.setCenterAxisLabels(false);
                    chartLine.setData(lineData);
                }
            } else {
                tableData = data.getTableData();//获取后台返回的表格数据
                if (tableData == null) {
                    groupLineChart.setVisibility(View.GONE);
                    tvNodataLineChart.setVisibility(View.VISIBLE);
                } else {
                    List<JsonObject> dataRows = tableData.getPureDataList();
                    //获取表格数据
                    if (dataRows == null || dataRows.size() == 0) {//如果没数据
                        groupLineChart.setVisibility(View.GONE);
                        tvNodataLineChart.setVisibility(View.VISIBLE);
                    } else {
                        // xAxisIndexes is recomputed from the dateList size, with argument 7 for
                        // DAYS and 6 for the other range types.
                        if ("DAYS".equals(dicType.getDictCode())) {
                            xAxisIndexes = ChartStyler.sampleIndices(dateList.size(), 7);
                        } else {
                            xAxisIndexes = ChartStyler.sampleIndices(dateList.size(), 6);
                        }
                        // pureDataRows is a reversed copy, so chart x index 0 is the last row of
                        // the response, while the detail table below keeps response order.
                        pureDataRows.clear();
                        pureDataRows.addAll(dataRows);
                        // 反转顺序
                        Collections.reverse(pureDataRows);
                        groupLineChart.setVisibility(View.VISIBLE);
                        tvNodataLineChart.setVisibility(View.GONE);
                        chartLine.setSimpleCircles(false);
                        chartLine.clear();
                        chartLine.fitScreen();
                        AxisBase xAxis = chartLine.getXAxis();
                        // Axis maximum and label count equal the row count. Padding follows the
                        // same 0.5 or count / 20 rule as day mode, e.g. 40 rows give 2.0 per side.
                        xAxis.setLabelCount(pureDataRows.size());
                        xAxis.setAxisMaximum(pureDataRows.size());
                        xAxis.setSpaceMin(pureDataRows.size() <= 10 ? 0.5f : pureDataRows.size() / 20f); xAxis.setSpaceMax(pureDataRows.size() <= 10 ? 0.5f : pureDataRows.size() / 20f);


                        titleList = tableData.getTitleList();//获取表头数据str
                        // This local shadows the fields member. After its first two keys are cut,
                        // key i feeds line i and lines up with legend title i + 2.
                        String[] fields = tableData.getFields();

                        chartDescItems.clear();
                        // 前2时间两列不要的
                        String[] dataItemFields = Arrays.copyOfRange(titleList, 2, titleList.length);
                        // Legend title i is titleList[i + 2], so titles and field keys must line
                        // up column for column.
                        for (int i = 0; i < dataItemFields.length; i++) {
                            chartDescItems.add(new ChartLegendItem(dataItemFields[i], lineColors[i % (lineColors.length)], true));
                        }
                        updateChartDesc(chartDescItems);

                        fields = Arrays.copyOfRange(fields, 2, fields.length);

                        //-----------------填充折线-----------
                        ArrayList<ILineDataSet> lineDataSets = new ArrayList();

                        for (int i = 0; i < fields.length; i++) {
                            String field = fields[i];

                            ArrayList<Entry> yVals = new ArrayList<>();
                            // Row j becomes x = j; a row that lacks the key, holds a JSON null or
                            // holds a non-numeric string yields 0.010101F.
                            for (int j = 0; j < pureDataRows.size(); j++) {
                                JsonObject dataRow = pureDataRows.get(j);

                                if (dataRow != null && dataRow.has(field) && !dataRow.get(field).isJsonNull()) {
                                    String tempStr = dataRow.get(field).getAsString();
                                    float tempVal = 0;
                                    try {
                                        tempVal = Float.valueOf(tempStr);
                                    } catch (Exception e) {
                                        tempVal = 0.010101F;
                                    }
                                    yVals.add(new Entry(j, tempVal));
                                } else {
                                    yVals.add(new Entry(j, 0.010101F));
                                }
                            }
                            LineDataSet lineDataSet = new LineDataSet(yVals, String.valueOf(i));
                            ChartStyler.styleLineDataSet(lineDataSet, lineColors[i % (lineColors.length)], false);
                            lineDataSet.setLineWidth(1.5f);
                            lineDataSet.setHighLightColor(ViewHelper.getColorById(R.color.physics_chart_fill));
                            lineDataSet.setDrawHorizontalHighlightIndicator(false);
                            lineDataSets.add(lineDataSet);
                        }
                        LineData lineData = new LineData(lineDataSets);
                        lineData.setHighlightEnabled(true);
                        lineData.setDrawValues(false);
                        xAxis.setCenterAxisLabels(false);
                        chartLine.setData(lineData);
                    }
                }
            }


            //表格数据start--------------------------------------------------
            TableData<JsonObject> detailTable = data.getTableData();
            // The detail table is refreshed whenever the response carries table data, in either
            // mode.
            if (detailTable != null) {
                tableRows.clear();
                tableRows.addAll(detailTable.getPureDataList());
                // A null entry is inserted at position 0 ahead of the data rows, and
                // LoadAnalysisTableAdapter receives the list with it.
                tableRows.add(0, null);
                tableCount = detailTable.getTableCount();
                titleList = detailTable.getTitleList();
                fields = detailTable.getFields();
                maxItemWidths = detailTable.getMaxItemWidths();
                if (tableAdapter == null) {
                    tableAdapter = new LoadAnalysisTableAdapter(this, R.layout.item_data_table_one_year_new, tableRows);
                    recyclerTable.setLayoutManager(new LinearLayoutManager(App.appContext));
                    recyclerTable.setAdapter(tableAdapter);
                } else {
                    tableAdapter.notifyDataSetChanged();
                }
            }
            //表格数据end---------------------------------------------------------------
            EnergyLog.logInfo("LoadAnalysisActivity---setLoadDetailResponse---dataItemCodes:" + selectedDataItem.getDataCode());
            minMaxInfoList = data.getMinMaxInfoList();
            if (minMaxInfoList != null && minMaxInfoList.size() > 0) {
                // The info entry is picked by selectedDataItem's position in dataItems, so
                // minMaxInfoList is read in the same order as the requested items.
                fillDataItemInfo(minMaxInfoList.get(dataItems.indexOf(selectedDataItem)));
            }
        } else {
            ViewHelper.dismissDialog();
        }
    }


    /**
     * One legend row: selected flips on each tap and decides both the visibility of the matching
     * datasets and whether the row is drawn in black or grey.
     */
    public class ChartLegendItem {
        public String name;
        public int color;
        public boolean selected = true;

        public ChartLegendItem(String name, int color, boolean selected) {
            this.name = name;
            this.color = color;
            this.selected = selected;
        }
    }

    /**
     * Shows the legend for the current chart and marks every entry as selected in
     * selectedLegendIndexes; a null or empty list hides the legend. The adapter and its click
     * handler are created once per mode and only notified afterwards, which works because both
     * callers pass the same chartDescItems list.
     */
    public void updateChartDesc(List<ChartLegendItem> items) {
        if (items == null || items.size() == 0) {
            recyclerChartDesc.setVisibility(View.GONE);
            return;
        }
        selectedLegendIndexes.clear();
        for (int i = 0; i < items.size(); i++) {
            selectedLegendIndexes.add(i);
        }
        recyclerChartDesc.setVisibility(View.VISIBLE);
        if (chartDescAdapter == null) {
            chartDescAdapter = new BaseQuickAdapter(R.layout.item_physics_legend, items) {
                @Override
                public void convert(BaseViewHolder holder, Object data) {
                    final ChartLegendItem item = (ChartLegendItem) data;
                    int pos = holder.getLayoutPosition();
                    TextView tvTitle = (TextView) holder.getView(R.id.text);
                    tvTitle.setText(item.name);
                    // Selected entries show black text and their series color; deselected ones
                    // turn grey in both text and icon.
                    tvTitle.setTextColor(item.selected ? ViewHelper.getColorById(R.color.text_color_black) : ViewHelper.getColorById(R.color.text_color_grey));
                    holder.setGone(R.id.last, false);
                    LineIndicatorIcon ivIcon = (LineIndicatorIcon) holder.getView(R.id.img_srcatch_icon);
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setColor(item.selected ? ViewHelper.getColorById(item.color) : ViewHelper.getColorById(R.color.text_color_grey));
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            };
            // A tap flips the entry's flag and updates selectedLegendIndexes. It then clears any
            // highlight, hides the chart popup, and sets visibility on every dataset labelled with
            // the tapped position before redrawing.
            chartDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View v, final int pos) {
                    final ChartLegendItem item = chartDescItems.get(pos);
                    item.selected = !item.selected;
                    chartDescAdapter.notifyDataSetChanged();
                    // 选中
                    if (item.selected) {
                        selectedLegendIndexes.add(pos);
                    } else {
                        // 取消选中
                        selectedLegendIndexes.remove(pos);
                    }
                    chartLine.highlightValues(null);
                    layoutChartDialog.setVisibility(View.GONE);
                    LineData lineData = chartLine.getLineData();
                    for (ILineDataSet dataSet : lineData.getDataSets()) {
                        if (String.valueOf(pos).equals(dataSet.getLabel())) {
                            dataSet.setVisible(item.selected);
                        }
                    }
                    chartLine.invalidate();
                }
            });
            recyclerChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerChartDesc.setAdapter(chartDescAdapter);
        } else {
            chartDescAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLossRate(LoadRate data, boolean success) {
        // On success the bar group shows only when a scatter list exists, and the message group
        // shows when a scatter list or a message exists. On failure the bar group hides, the
        // message group stays visible and the refresh is finished as failed.
        if (success && data != null) {
            if (data.getLoadRateScatter() != null) {
                groupLoadRate.setVisibility(View.VISIBLE);
                groupLoadRateMsg.setVisibility(View.VISIBLE);

            } else if (data.getLoadRateScatterMsg() != null) {
                groupLoadRate.setVisibility(View.GONE);
                groupLoadRateMsg.setVisibility(View.VISIBLE);

            } else {
                groupLoadRate.setVisibility(View.GONE);
                groupLoadRateMsg.setVisibility(View.GONE);
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            //--------填充负荷分布表格
            List<LoadRate.LoadItem> loadItems = data.getLoadRateScatter();
            if (loadItems != null) {
                this.loadItems.clear();
                this.loadItems.addAll(loadItems);
                // 反转顺序
                Collections.reverse(this.loadItems);

                // Response entry i fills table row i + 1, so row 0 is never written. Column 0 gets
                // a label chosen by the identification code; an unknown code leaves that cell as
                // it was.
                for (int i = 0; i < loadItems.size(); i++) {
                    LoadRate.LoadItem loadItem = loadItems.get(i);
                    switch (loadItem.getIdentification()) {
                        case "current":
                            setDistributionCell(i + 1, 0, ViewHelper.getStringById(R.string.et_general_Time));
                            break;
                        case "samePeriodLastYear":
                            setDistributionCell(i + 1, 0, ViewHelper.getStringById(R.string.et_general_syntq));
                            break;
                        case "lastCycle":
                            setDistributionCell(i + 1, 0, ViewHelper.getStringById(R.string.et_general_s));
                            break;
                    }

                    // Columns 1 to 4 take getLightLoad, getNormalLoad, getHeavyLoad and
                    // getSupervolumeLoad, each shown with the hour suffix added by
                    // setDistributionCell.
                    setDistributionCell(i + 1, 1, loadItem.getLightLoad().getValue());
                    setDistributionCell(i + 1, 2, loadItem.getNormalLoad().getValue());
                    setDistributionCell(i + 1, 3, loadItem.getHeavyLoad().getValue());
                    setDistributionCell(i + 1, 4, loadItem.getSupervolumeLoad().getValue());
                }

                // -----------填充负荷率柱状图---------------
                ArrayList<BarEntry> yVals = new ArrayList<>();

                // Each reversed entry becomes one stacked bar at x = i with four segments in the
                // same light, normal, heavy, supervolume order; unparsable values stack as 0.
                for (int i = 0; i < this.loadItems.size(); i++) {
                    LoadRate.LoadItem loadItem = this.loadItems.get(i);

                    float val1 = parseFloatOrZero(loadItem.getLightLoad().getValue());
                    float val2 = parseFloatOrZero(loadItem.getNormalLoad().getValue());
                    float val3 = parseFloatOrZero(loadItem.getHeavyLoad().getValue());
                    float val4 = parseFloatOrZero(loadItem.getSupervolumeLoad().getValue());

                    yVals.add(new BarEntry(i, new float[]{val1, val2, val3, val4}));
                }

                BarDataSet _barDataSet = new BarDataSet(yVals, "");
                _barDataSet.setDrawValues(false);
                _barDataSet.setHighlightEnabled(false);
                // Segment colors by position are et_status_color_warning,
                // et_status_color_emergency, status_blue and text_color_orange. The summary below
                // colors the state text with the same resource for the same state code, and uses
                // warning for any other code.
                int[] colors = {ViewHelper.getColorById(R.color.et_status_color_warning), ViewHelper.getColorById(R.color.et_status_color_emergency), ViewHelper.getColorById(R.color.status_blue), ViewHelper.getColorById(R.color.text_color_orange)};
                ArrayList<Integer> cols = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    cols.add(colors[i]);
                }
                _barDataSet.setColors(cols);

                BarData data2 = new BarData(_barDataSet);
                data2.setBarWidth(0.5f);//barWidth
                chartLoadFactor.fitScreen();
                chartLoadFactor.setData(data2);
            }
            // 生成实绩负荷率描述
            LoadRate.Msg msg = data.getLoadRateScatterMsg();
            // The summary comes from a format resource with seven arguments: unit name, load rate,
            // state twice, state proportion, unit name again and advice. Without a current state,
            // both state and advice stay "-".
            if (msg != null) {
                String energyUnitName = "-", currentState = "-", advice = "-";
                int holderColor = R.color.et_status_color_warning;
                if (msg.getCurrentState() != null) {
                    currentState = msg.getCurrentState().getShowNameStr();
                    advice = msg.getCurrentState().getAdviseStr();
                    // 设置状态文字颜色
                    switch (msg.getCurrentState().getShowCode()) {
                        case "normalLoad":
                            holderColor = R.color.et_status_color_emergency;
                            break;
                        case "heavyLoad":
                            holderColor = R.color.status_blue;
                            break;
                        case "supervolumeLoad":
                            holderColor = R.color.text_color_orange;
                            break;
                    }
                }
                energyUnitName = msg.getEnergyUnitName();
                String format = ViewHelper.getStringById(R.string.et_load_factor_desc_format);
                String desc = String.format(format, energyUnitName, msg.getLoadRate(), currentState, currentState, msg.getStateProportion(), energyUnitName, advice);
                SpannableString ss = new SpannableString(desc);
                // The unit name is styled at its first and last occurrence, and the state
                // likewise, so both copies inserted by the format are covered. When a text occurs
                // only once, both spans fall on the same range.
                if (!ViewHelper.isEmptyOrDash(energyUnitName)) {
                    int index = desc.indexOf(energyUnitName);
                    ViewHelper.setBoldColorSpan(ss, index, index + energyUnitName.length(), R.color.text_color_common);
                    index = desc.lastIndexOf(energyUnitName);
                    ViewHelper.setBoldColorSpan(ss, index, index + energyUnitName.length(), R.color.text_color_common);
                }
                if (!ViewHelper.isEmptyOrDash(currentState)) {
                    int index = desc.indexOf(currentState);
                    ViewHelper.setColorSpan(ss, index, index + currentState.length(), holderColor);
                    index = desc.lastIndexOf(currentState);
                    ViewHelper.setColorSpan(ss, index, index + currentState.length(), holderColor);
                }

                tvLoadFactorDesc.setText(ss);
            }
        } else {
            groupLoadRate.setVisibility(View.GONE);
            groupLoadRateMsg.setVisibility(View.VISIBLE);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    /**
     * Reuses one bottom dialog for time types and data items. The listener is attached once and
     * tells the two uses apart by casting extraData to Boolean, while selectedTag is set to
     * timeTypeDialog on each show. Items are replaced on every show, and selectedPosition gets the
     * last index chosen for that kind.
     */
    public void showSelectDialog(List<String> dataSource, final boolean timeTypeDialog) {
        if (selectDialog == null) {
            selectDialog = new NormalBottomSelectDialog(this);
            selectDialog.listener = new OnSelectListener() {
                @Override
                public void onSelect(int selectPos, Object extraData) {
                    EnergyLog.logInfo("INormalSelectCallback---selectPos:" + selectPos);
                    boolean isDicTypeDialog = (Boolean) extraData;
                    String item = selectDialog.items.get(selectPos);

                    layoutChartDialog.setVisibility(View.GONE);
                    // A new time type updates the label and the screen mode first, then requests
                    // details for the current items.
                    if (isDicTypeDialog) {
                        selectedTimeTypeIndex = selectPos;
                        dicType = dicTypes.get(selectPos);
                        tvTimeType.setText(item);
                        onTimeTypeChanged(dicType);
                        requestLoadDetail(dataItems);
                    } else {
                        // Picking a data item only changes the label and the info table, with no
                        // new request. selectPos indexes dataItems directly because the names list
                        // left out only the trailing placeholder.
                        selectedDataItemIndex = selectPos;
                        tvDataItem.setText(item);
                        selectedDataItem = dataItems.get(selectPos);
                        if (minMaxInfoList != null && minMaxInfoList.size() > selectPos) {
                            fillDataItemInfo(minMaxInfoList.get(selectPos));
                        }
                    }
                }

                @Override
                public void cancel() {
                    EnergyLog.logInfo("INormalSelectCallback---cancel");
                }
            };
        }
        selectDialog.selectedTag = timeTypeDialog;
        selectDialog.items.clear();
        selectDialog.items.addAll(dataSource);
        selectDialog.checkable = true;
        selectDialog.selectedPosition = timeTypeDialog ? selectedTimeTypeIndex : selectedDataItemIndex;
        selectDialog.show();
    }

    @Override
    public void onDicTypesLoaded(List<DicType> data) {
        // Only a non-empty list is used: the first type becomes current, the screen mode follows
        // it, and dicNames is rebuilt in the same order as dicTypes.
        if (data != null && data.size() > 0) {
            dicTypes = data;
            dicType = data.get(0);
            onTimeTypeChanged(dicType);
            tvTimeType.setText(dicType.getDictName());
            if (dicNames == null) {
                dicNames = new ArrayList<>();
            }
            dicNames.clear();
            // The loop variable shadows the dicType member, which already holds data.get(0).
            for (DicType dicType : data) {
                dicNames.add(dicType.getDictName());
            }
        }
    }

    @Override
    public void showDataItems(List<DataUnit> data, boolean success) {
        // 成功获取能效单位类型及适应数据项
        if (success && data != null) {
            // Units are replaced in place. refreshDataItems(false) then either reloads details for
            // the chosen items or seeds the default item from the first unit.
            dataUnits.clear();
            dataUnits.addAll(data);
            refreshDataItems(false);
        }
    }

    /**
     * 设置负荷分布表格中某个格子的内容
     */
    public final void setDistributionCell(int rowIndex, int columnIndex, String value) {
        // Expects the row and the cell to exist. Columns above 0 get the et_general_hour string
        // appended, e.g. "3.5" becomes "3.5" followed by that string; column 0 is shown as given,
        // and empty or "-" shows "-" in any column.
        TableRow tr = (TableRow) tablelayoutDistribution.getChildAt(rowIndex);
        TextView tv = (TextView) tr.getChildAt(columnIndex);
        String finalStr;
        if (!TextUtils.isEmpty(value) && !"-".equals(value)) {
            if (columnIndex > 0) {
                StringBuilder sb = new StringBuilder(value);
                sb.append(ViewHelper.getStringById(R.string.et_general_hour));
                finalStr = sb.toString();
                tv.setText(finalStr);
            } else {
                tv.setText(value);
            }

        } else {
            tv.setText("-");
        }
    }

    /**
     * 刷新已选数据项的流式布局，已选数据项不为空时重新加载明细数据
     */
    public final void refreshDataItemFlow() {
        // A null list does nothing, and an empty list gets the placeholder so the add chip always
        // exists. With only the placeholder the chart area hides. With real items the chart area
        // is shown when the range is valid, selectedDataItem falls back to index 0 if it is no
        // longer in the list, and details are requested.
        if (dataItems == null) {
            return;
        }
        if (dataItems.size() == 0) {
            dataItems.add(new DataItem());
        }
        // 说明虚拟项占了一个
        if (dataItems.size() == 1) {
            updateChartVisibility(true);
        } else {
            updateChartVisibility(false);
            if (selectedDataItem == null || !dataItems.contains(selectedDataItem)) {
                selectedDataItem = dataItems.get(DEFAULT_INDEX);
                tvDataItem.setText(ViewHelper.formatWithUnit(selectedDataItem.getDataName(), selectedDataItem.getDataUnitName()));
            }
            // 加载明细数据
            requestLoadDetail(dataItems);
        }

        // ------------------刷新数据项选择框流式布局start----------------
        flowLayoutDataItem.setAdapter(new DataItemAdapter(dataItems) {
            @Override
            public int getCount() {
                // The chip adapter is rebuilt on every call and its count reads the dataItems
                // member, so every position but the last is a real item chip and the last is the
                // add chip.
                return dataItems.size();
            }

            @Override
            public View getView(FlowLayout parent, final int position, Object data) {
                final DataItem item = (DataItem) data;
                ConstraintLayout flowItemLayout = (ConstraintLayout) LayoutInflater.from(App.appContext).inflate(R.layout.item_excel20_data_item, flowLayoutDataItem, false);
                // 给真实的数据项
                if (position < dataItems.size() - 1) {
                    // Real items show the status view and a delete button wired to
                    // RemoveItemClickListener with this adapter and the chip position. Items whose
                    // predict status is "01" get the predict icon.
                    ViewVisibilityHelper.setVisibilities(flowItemLayout, R.id.tv_status, View.VISIBLE, R.id.iv_add, View.INVISIBLE);
                    TextView tvName = (TextView) flowItemLayout.findViewById(R.id.tv_name);
                    //设置预/修/实绩图标
                    if ("01".equals(item.getPredictStatus())) {
                        Drawable drawable = ViewHelper.getDrawableById(R.drawable.ic_predict_status);
                        tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    tvName.setText(ViewHelper.formatWithUnit(item.getDataName(), item.getDataUnitName()));
                    flowItemLayout.findViewById(R.id.iv_del).setOnClickListener(new RemoveItemClickListener(this, position));
                } else {
                    // The trailing placeholder shows only the add button, wired to
                    // DataSelectClickListener with this adapter.
                    ViewVisibilityHelper.setVisibilities(flowItemLayout, R.id.tv_status, View.INVISIBLE, R.id.iv_add, View.VISIBLE);
                    flowItemLayout.getViewById(R.id.iv_add).setOnClickListener(new DataSelectClickListener(this));
                }
                return flowItemLayout;
            }

        });
        // ------------------刷新数据项选择框流式布局end----------------
    }


    /**
     * Tag adapter of the data-item chips; the chip click listeners reach the activity through it.
     */
    public abstract class DataItemAdapter extends TagAdapter {
        public final LoadAnalysisActivity activity = LoadAnalysisActivity.this;

        public DataItemAdapter(List datas) {
            super(datas);
        }
    }

    /**
     * Hides the chart area and bottom group when isEmpty is true. Otherwise it shows them only
     * when a real item exists and rangePicker.checkRange(false) passes; if either check fails,
     * visibility is left as it was.
     */
    public final void updateChartVisibility(boolean isEmpty) {
        if (isEmpty) {
            groupLineChart.setVisibility(View.GONE);
            tvNodataLineChart.setVisibility(View.VISIBLE);
            groupBottom.setVisibility(View.GONE);
        } else if (dataItems.size() > 1 && rangePicker.checkRange(false)) {
            groupLineChart.setVisibility(View.VISIBLE);
            groupBottom.setVisibility(View.VISIBLE);
            tvNodataLineChart.setVisibility(View.GONE);
        }
    }

    public final void requestLoadDetail(List<DataItem> selectedDataItems) {
        // Sends one detail request for every item except the trailing placeholder. A failed
        // rangePicker.checkRangeDefault closes the dialog and stops. A list holding only the
        // placeholder stops as well, without closing the dialog.
        if (!rangePicker.checkRangeDefault()) {
            ViewHelper.dismissDialog();
            return;
        }
        // 数据项至少选一个
        if (selectedDataItems.size() <= 1) {
            return;
        }
        StringBuilder dataCodes = new StringBuilder();
        List<String> dataUnitStrList = new ArrayList<>();
        // Codes are joined with commas and display names collected in the same order, e.g. two
        // real items with codes A and B plus the placeholder give "A,B" once the trailing comma is
        // removed below.
        for (int i = 0; i < selectedDataItems.size() - 1; i++) {
            DataItem dataItem = selectedDataItems.get(i);
            dataCodes.append(dataItem.getDataCode());
            dataUnitStrList.add(ViewHelper.formatWithUnit(dataItem.getDataName(), dataItem.getDataUnitName()));
            dataCodes.append(",");
        }
        // 删掉最后一个逗号
        if (dataCodes.length() > 0) {
            dataCodes.deleteCharAt(dataCodes.length() - 1);
        }
        EnergyLog.logInfo("LoadAnalysisActivity---requestLoadDetailData---dataItemCodes:" + dataCodes.toString());
        ViewHelper.showLoading(this, true);
        // singleTimeMode, set by onTimeTypeChanged, decides the dates: DAY sends timePicker's end
        // text and null, while other types send rangePicker's start and end text.
        if (((LoadDetailPresenter) presenter).singleTimeMode) {
            ((LoadDetailPresenter) presenter).loadDetail(dicType.getDictCode(), dataCodes.toString(), dataUnitStrList, timePicker.getEndText(), null);
        } else {
            ((LoadDetailPresenter) presenter).loadDetail(dicType.getDictCode(), dataCodes.toString(), dataUnitStrList, rangePicker.getStartText(), rangePicker.getEndText());
        }

    }


}
