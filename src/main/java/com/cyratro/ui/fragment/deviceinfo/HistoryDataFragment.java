/*
 * Shows a device's history data as a line chart with a legend, a pager of selectable meter items
 * and a data table. initData starts a frequency dictionary request when no item pages exist yet.
 * onDicTypesLoaded fills the selector and asks the presenter for items. onMeterItemsLoaded splits
 * the items into pages of nine, selects the first one and requests history. onChartDataLoaded
 * draws the last eight points of each series and then requests the table data, which showTableData
 * renders. selectedItems, pageCount, chartItems and chartDescs are shared between these callbacks,
 * the indicator and the fullscreen view.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.device.ui.HistoryPageChangeCallback;
import app.device.ui.HistoryScrollListener;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.ChartDesc;
import com.cyratro.model.device.DeviceHistoryChartItem;
import com.cyratro.model.device.DeviceHistoryData;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.MeterDataItem;
import com.cyratro.model.device.SelectableGridItem;
import com.cyratro.ui.activity.FullScreenChartActivity;
import com.cyratro.ui.view.ScaleCircleNavigator;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.chart.MyLineChart;
import com.github.mikephil.charting.data.Entry;
import com.young.think.RecyclerTableView;

import app.datepicker.IndicatorBinder;

import app.ui.base.BasePresenter;
import app.ui.base.DeviceFragment;

import io.reactivex.schedulers.Schedulers;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.highlight.Highlight;

import api.ApiClient;

import com.github.mikephil.charting.components.YAxis;

import app.device.ui.HistoryAxisFormatter;
import app.device.ui.HistoryDataSelectListener;
import app.device.ui.HistoryLegendAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import contract.HistoryView;
import contract.HistoryDataView;

import app.device.FrequencyCallback;
import app.device.DeviceHistoryPresenter;
import app.device.HistoryDataCallback;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.common.ChartStyler;
import app.common.ViewHelper;

import app.ui.pager.ItemPagerAdapter;

public class HistoryDataFragment extends DeviceFragment implements HistoryView,
        OnChartValueSelectedListener, HistoryDataView {
    /**
     * Items whose series are drawn. getSelectedItems exposes this list, and onItemsLoaded replaces
     * it with the list it is given, not a copy.
     */
    public List<MeterDataItem> selectedItems = new ArrayList<>();
    /**
     * allItems split into pages of at most nine items each, one page per pager position. initData
     * treats an empty list as the first load.
     */
    public List<List<MeterDataItem>> itemPages = new ArrayList<>();
    public ScaleCircleNavigator circleNavigator;
    public BaseQuickAdapter chartDescAdapter;
    public List<ChartDesc> chartDescs = new ArrayList<>();
    /**
     * Number of pages in itemPages. It drives the indicator circle count, whether the indicator is
     * visible, and the starting pager position.
     */
    public int pageCount;
    @BindView(R.id.recycler_chart_desc)
    public RecyclerView recyclerChartDesc;
    @BindView(R.id.chart)
    public MyLineChart chart;
    @BindView(R.id.group_chart)
    public Group groupChart;

    /**
     * The last eight entries of readDates, as a subList view of it. It is reassigned on every
     * chart refill, after readDates is refilled.
     */
    public List<String> displayDates = new ArrayList<>();

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.type_click_view)
    public View typeClickView;
    @BindView(R.id.tv_curr_select)
    public TextView tvCurrSelect;
    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;
    @BindView(R.id.select_dialog)
    public SelectDialogInPage selectDialog;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.iv_fullscreen)
    public ImageView ivFullscreen;
    @BindView(R.id.recycler_table)
    public RecyclerTableView recyclerTable;
    @BindView(R.id.group_select_data)
    public Group groupSelectData;
    @BindView(R.id.layout_content)
    public ViewGroup layoutContent;
    public ItemPagerAdapter<MeterDataItem> pagerAdapter;

    public HistoryDataFragment(DeviceListResponse.Device data) {
        super(data);
    }

    public HistoryDataFragment() {
    }

    /**
     * Read dates taken from the first chart series only. Every series is assumed to share them.
     */
    public List<String> readDates = new ArrayList<>();
    public List<MeterDataItem> allItems = new ArrayList<>();
    /**
     * Null until the first non-empty chart result. It is passed as-is to the fullscreen activity.
     */
    public List<DeviceHistoryChartItem> chartItems;

    @Override
    public int getLayoutId() {
        return R.layout.fm_device_history_data;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DeviceHistoryPresenter();
    }

    @Override
    public void initData() {
        // Without a device nothing is loaded. initViews, by contrast, reads device.getId() without
        // a null check.
        if (null == device) return;
        // An empty itemPages means items were never loaded, so the whole chain starts again.
        // Otherwise the pages survive and only the indicator needs rebinding.
        if (itemPages.size() == 0) {
            //初始化 曲线下拉框数据
            ViewHelper.showLoading(getActivity(), true);
            DeviceHistoryPresenter historyPresenter = (DeviceHistoryPresenter) presenter;
            ApiClient.getService().getDictChildList("T_DIC_ACQUISITIONFREQUENCY").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new FrequencyCallback(historyPresenter));
            // Content stays hidden until chart or table data arrives and makes it visible again.
            layoutContent.setVisibility(View.GONE);
        } else updateIndicator();
    }

    @Override
    public void initViews() {
        DeviceHistoryPresenter historyPresenter = (DeviceHistoryPresenter) presenter;
        // The presenter needs the device and its id before any request, because the table request
        // in onChartDataLoaded reads device, deviceId and the dates from it.
        historyPresenter.device = device;
        historyPresenter.deviceId = device.getId();
        ((TextView) rootView.findViewById(R.id.tv_junk_scan))
                .setText(App.appContext.getResources().getString(R.string.run_data));
        ChartStyler.styleLineChart(chart);
        chart.setOnChartValueSelectedListener(this);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(7);
        // Calling again with force set to true makes the chart draw exactly the seven labels set
        // just above.
        leftAxis.setLabelCount(leftAxis.getLabelCount(), true);
        chart.getXAxis().setValueFormatter(new HistoryAxisFormatter(this));
        viewPager.registerOnPageChangeCallback(new HistoryPageChangeCallback(this));
        scrollView.setOnScrollChangeListener(new HistoryScrollListener(this));
        selectDialog.bindTriggerView(typeClickView);
        selectDialog.setTitleView(tvCurrSelect);
        selectDialog.setAnchorView(ivTriangle);
        selectDialog.listener = new HistoryDataSelectListener(this);
    }

    @Override
    public void onDicTypesLoaded(DicTypeResponse response) {
        if (null != response) {
            List<DicTypeResponse.DicType> data = response.getData();
            // Appends the localized cycle suffix to every dictionary name before the selector
            // shows it.
            for (DicTypeResponse.DicType dicType : data)
                dicType.setDictName(dicType.getName() + ViewHelper.getStringById(R.string.cycle));
            selectDialog.setDataList(data);
            // Preselects code "01". collectionType is then copied from the selector before
            // loadDataItems, and the later table request also reads collectionType.
            selectDialog.setInitSelectCodeItem("01");
            //查询采集周期对应的采集项
            ((DeviceHistoryPresenter) presenter).collectionType = selectDialog.getCurrSelectCode();
            ((DeviceHistoryPresenter) presenter).loadDataItems();
        } else {
            // A null dictionary response leaves the progress view shown and hides both the content
            // and the item selector.
            showProgress(true);
            layoutContent.setVisibility(View.GONE);
            //选择采集项也隐藏
            groupSelectData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMeterItemsLoaded(List<MeterDataItem> items) {
        // An empty or null item list takes the else branch. It hides every section and closes the
        // loading dialog, so the user is not left waiting.
        if (null != items && items.size() > 0) {
            //有采集项才显示选择
            groupSelectData.setVisibility(View.VISIBLE);
            showProgress(false);
            allItems.clear();
            allItems.addAll(items);
            selectedItems.clear();
            // The first item starts out selected, so at least one series is requested.
            items.get(0).setSelect(true);
            selectedItems.add(items.get(0));
            itemPages.clear();
            // Ceiling division by nine. For example, 20 items give 20 % 9 = 2, so 20 / 9 + 1 = 3
            // pages, holding items 0-8, 9-17 and 18-19.
            pageCount = (allItems.size() % 9 == 0 ? allItems.size() / 9 : allItems.size() / 9 + 1);
            int start;
            int end;
            for (int i = 0; i < pageCount; i++) {
                start = i * 9;
                end = 9 * (i + 1);
                List<MeterDataItem> curPage = new ArrayList<>();
                for (int j = start; j < end; j++) {
                    // Stops the last page short when allItems runs out before end.
                    if (j < allItems.size()) curPage.add(allItems.get(j));
                    else break;
                }
                itemPages.add(curPage);
            }
            pagerAdapter = new ItemPagerAdapter<>(this, itemPages);
            // More than one item may be selected at once.
            pagerAdapter.singleChoice = false;
            viewPager.setAdapter(pagerAdapter);
            // Starts at 100 × pageCount, which is a multiple of pageCount, for example 300 for
            // three pages. With one page the pager stays at position 0.
            if (pageCount > 1) viewPager.setCurrentItem(100 * pageCount, false);
            updateIndicator();
            // onItemsLoaded also calls loadHistoryData with the same list, and the line after it
            // calls it again.
            if (selectedItems.size() > 0) onItemsLoaded(selectedItems, true);
            ((DeviceHistoryPresenter) presenter).loadHistoryData(selectedItems);
        } else {
            showProgress(true);
            groupSelectData.setVisibility(View.GONE);
            groupChart.setVisibility(View.GONE);
            recyclerTable.setVisibility(View.GONE);
            ViewHelper.dismissDialog();
        }
    }

    @Override
    public void onItemsLoaded(List<? extends SelectableGridItem> items, boolean byUser) {
        // Unchecked cast. Callers must pass MeterDataItem lists, and the list object itself
        // becomes the new selection.
        this.selectedItems = (List<MeterDataItem>) items;
        if (null == items || items.size() == 0) {
            layoutContent.setVisibility(View.GONE);
            return;
        }
        layoutContent.setVisibility(View.VISIBLE);
        // Chart and table are hidden until onChartDataLoaded and showTableData reveal them with
        // the new data.
        groupChart.setVisibility(View.GONE);
        recyclerTable.setVisibility(View.GONE);
        ((DeviceHistoryPresenter) presenter).loadHistoryData(selectedItems);
    }

    @Override
    public void onChartDataLoaded(List<DeviceHistoryChartItem> chartItems) {
        if (null != chartItems && chartItems.size() > 0) {
            readDates.clear();
            readDates.addAll(chartItems.get(0).getReadDate());
            // Keeps only the last eight dates. With 12 dates this is subList(4, 12), indexes 4 to
            // 11.
            if (readDates.size() > 8) displayDates = readDates
                    .subList(readDates.size() - 8, readDates.size());
            else displayDates = readDates;
            if (chartItems.size() == 0) groupChart.setVisibility(View.GONE);
            else {
                layoutContent.setVisibility(View.VISIBLE);
                groupChart.setVisibility(View.VISIBLE);
                this.chartItems = chartItems;
                // Clears the old series before the legend and data are rebuilt, so no stale lines
                // remain.
                chart.clear();
                List<MeterDataItem> selectedItems = this.selectedItems;
                if (null == selectedItems || selectedItems.size() == 0)
                    recyclerChartDesc.setVisibility(View.GONE);
                else {
                    chartDescs.clear();
                    recyclerChartDesc.setVisibility(View.VISIBLE);
                    int i = 0;
                    for (MeterDataItem item : selectedItems) {
                        // Legend colors cycle in the same order as the line colors below. The
                        // legend only matches the lines while chartItems and selectedItems have
                        // the same order and size.
                        chartDescs.add(new ChartDesc(ViewHelper.formatWithUnit(item.getItemName(), item.getUnitName()),
                                ChartStyler.lineColors[i++ % ChartStyler.lineColors.length]).setIsLine(true));
                    }
                    chartDescAdapter = new HistoryLegendAdapter(this, R.layout.item_chart_desc, chartDescs);
                    recyclerChartDesc.setLayoutManager(new LinearLayoutManager(App.appContext));
                    recyclerChartDesc.setAdapter(chartDescAdapter);
                }
                ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
                List<String> itemDatas;
                for (int i = 0; i < chartItems.size(); i++) {
                    ArrayList<Entry> values = new ArrayList<>();
                    itemDatas = chartItems.get(i).getData();
                    // Trimmed to the last eight values, like displayDates, so x positions 0 to 7
                    // line up with the date labels.
                    if (itemDatas.size() > 8)
                        itemDatas = itemDatas.subList(itemDatas.size() - 8, itemDatas.size());
                    for (int j = 0; j < itemDatas.size(); j++) {
                        String value = itemDatas.get(j);
                        values.add(new Entry(j, ViewHelper.parseFloatSafe(value)));
                    }
                    LineDataSet lineDataSet = new LineDataSet(values, String.valueOf(i));
                    ChartStyler.styleLineDataSet(lineDataSet, ChartStyler.lineColors[i % ChartStyler.lineColors.length], false);
                    lineDataSets.add(lineDataSet);
                }
                LineData lineData = new LineData(lineDataSets);
                // Highlighting is off, which is why onValueSelected and onNothingSelected do
                // nothing.
                lineData.setHighlightEnabled(false);
                // Resets any zoom or pan from the previous data before the new data is set.
                chart.fitScreen();
                chart.setData(lineData);
            }
        }
        //history data
        DeviceHistoryPresenter historyPresenter = (DeviceHistoryPresenter) presenter;
        // The table request runs even when the chart result was null or empty, as long as a
        // selection exists.
        if (null != selectedItems) {
            // comma-separated item codes
            StringBuilder itemCodes = new StringBuilder();
            for (MeterDataItem item : selectedItems) {
                itemCodes.append(item.getItemCode());
                itemCodes.append(",");
            }
            // Drops the trailing comma, so "A,B," becomes "A,B". An empty selection leaves an
            // empty string, and the length check avoids deleteCharAt(-1).
            if (itemCodes.length() > 0) itemCodes.deleteCharAt(itemCodes.length() - 1);
            // Sends the presenter's device, collection type and date range with the fixed values 1
            // and 20. The callback receives the same selectedItems list.
            ApiClient.getService().getHistoryRteqPage(historyPresenter.deviceId, historyPresenter.collectionType,
                    itemCodes.toString(), historyPresenter.startDate, historyPresenter.endDate, 1, 20,
                    historyPresenter.device.getSecondLevel(), historyPresenter.device.getCollectWay())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HistoryDataCallback(historyPresenter, selectedItems));
        }
    }

    public final void updateIndicator() {
        // The navigator is created and attached only once and reused on later calls.
        if (null == circleNavigator) {
            circleNavigator = new ScaleCircleNavigator(App.appContext);
            circleNavigator.setNormalCircleColor(App.appContext.getResources().getColor(R.color.grey));
            circleNavigator.setSelectedCircleColor(App.appContext.getResources().getColor(R.color.pri_blue));
            circleNavigator.setMaxRadius(AutoSizeUtils.dp2px(App.appContext, 3));
            circleNavigator.setMinRadius(AutoSizeUtils.dp2px(App.appContext, 2.9f));
            circleNavigator.setCircleSpacing(AutoSizeUtils.dp2px(App.appContext, 5));
            indicator.setNavigator(circleNavigator);
        }
        // Rebuilds the circles only when the page count changed, for example from three to two
        // pages after a new item list.
        if (circleNavigator.getmCircleCount() != pageCount) {
            circleNavigator.setCircleCount(pageCount);
            circleNavigator.notifyDataSetChanged();
            circleNavigator.requestLayout();
        }
        IndicatorBinder.bind(indicator, viewPager, pageCount);
        // One page or none needs no indicator, so it is hidden.
        if (pageCount <= 1) indicator.setVisibility(View.GONE);
        else indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public List<MeterDataItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
    }

    @Override
    public void showTableData(DeviceHistoryData data) {
        if (null != data) {
            layoutContent.setVisibility(View.VISIBLE);
            recyclerTable.setVisibility(View.VISIBLE);
            recyclerTable.setTableData(data);
        } else recyclerTable.setVisibility(View.GONE);
        // Closes the loading dialog whether or not table data arrived. The data loading path ends
        // here.
        ViewHelper.dismissDialog();
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the selection panel if it is still open when the fragment is destroyed.
        if (selectDialog.isShowing()) selectDialog.showPanel(false);
    }

    @OnClick({R.id.iv_fullscreen})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fullscreen:
                Intent intent = new Intent(getActivity(), FullScreenChartActivity.class);
                // Both lists go in as Serializable extras under "charDatas" and "charDescDatas".
                // chartItems is still null if no chart data has loaded yet.
                intent.putExtra("charDatas", (Serializable) chartItems);
                intent.putExtra("charDescDatas", (Serializable) chartDescs);
                startActivity(intent);
                break;
        }
    }
}
