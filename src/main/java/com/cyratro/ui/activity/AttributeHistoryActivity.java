/*
 * Shows a paged table of attribute history for one device of a model over a chosen date range. A
 * refresh first fetches the model's device list when none is held. showEnergyList then picks the
 * first device and asks EnergyUnitPresenter for a page of attributes, and showAttributeInfo hands
 * each returned page to showTableData, which appends the rows and renders them. The refresh
 * callbacks, the date callback and the adapter all share pageNum, dataList and the column layout
 * (titleList, fields, maxItemWidths, tableCount). initData depends on the refresh listener that
 * initView installs, because only that listener issues any request.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.common.TableData;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.model.energyunit.version.EnergyEventChartResponse;
import com.cyratro.model.energyunit.version.EnergyFun;
import com.cyratro.model.energyunit.version.EnergyOperateResponse;
import com.cyratro.model.energyunit.version.EnergyRankResponse;
import com.cyratro.model.energyunit.version.EnergyStatisticResponse;
import com.cyratro.model.energyunit.version.EventItem;
import com.cyratro.ui.view.SelectDialogInPage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.datepicker.DateRangeDialog;
import app.config.AppConfig;
import app.presenter.EnergyListObserver;
import app.presenter.EnergyUnitPresenter;
import app.ui.base.BasePresenter;
import app.ui.callbacks.AttributeHistoryListener;
import app.ui.callbacks.AttributeHistorySelectListener;
import app.ui.callbacks.LabelLayoutHelper;
import app.ui.callbacks.TextStyleHelper;
import api.ApiClient;
import app.view.EnergyUnitView;
import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.JsonObject;

/**
 * Receives presenter results as EnergyUnitView and date changes from the range dialog as its
 * OnTimeChangedListener.
 */
public class AttributeHistoryActivity extends BaseActivity implements EnergyUnitView, DateRangeDialog.OnTimeChangedListener {

    @BindView(R.id.layoutTopTypeSelect)
    public ConstraintLayout layoutTopTypeSelect;
    @BindView(R.id.layoutStartTime)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layoutEndTime)
    public ViewGroup layoutEndTime;
    @BindView(R.id.layoutSelectDevice)
    public ViewGroup layoutSelectDevice;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.tvDevice)
    public TextView tvDevice;
    @BindView(R.id.ivTriangle)
    public ImageView ivTriangle;
    @BindView(R.id.layoutRefresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.selectDialogInPage)
    public SelectDialogInPage<SimpleDevice> selectDialogInPage;
    /**
     * Created once by showTableData over the dataList instance itself, so later pages only need
     * notifyDataSetChanged.
     */
    public BaseQuickAdapter<JsonObject, BaseViewHolder> adapter;

    public DateRangeDialog timeSelector;
    /**
     * Column count of the last table received. The adapter draws this many cells per row, so it
     * must not exceed the lengths of titleList, fields and maxItemWidths.
     */
    public int tableCount;
    /**
     * One-based page index of the attribute query. Refresh and showEmptyState reset it to 1, and
     * onLoadMore raises it.
     */
    public int pageNum = 1;
    public String orgId;
    public String modelId;
    /**
     * Header texts, field keys and pixel widths from the last table. They are kept so that
     * showEmptyState can redraw an empty table under the same header.
     */
    public String[] titleList;
    public int[] maxItemWidths;
    public String[] fields;

    public List<SimpleDevice> deviceList = new ArrayList<>();
    /**
     * Device whose attributes are queried. It stays null until a non-empty device list arrives,
     * and both refresh paths stop without sending a request while it is null.
     */
    public SimpleDevice selectedDevice;
    public int selectedDevicePos;
    /**
     * Rows bound to the adapter. After a first page arrives, index 0 holds null as a placeholder,
     * and the adapter draws that slot as the header row.
     */
    public List<JsonObject> dataList = new ArrayList<>();
    public String propertyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attribute_history;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        scrollToTop();
    }


    public final void scrollToTop() {
        recycler.scrollToPosition(0);
        // With animationOnly false, the auto refresh fires the onRefresh listener (no delay, a 200
        // ms animation), and that listener is what loads data.
        layoutRefresh.autoRefresh(0, 200, 1f, false);
    }

    @Override
    public void initView() {
        // orgId, modelId and propertyType read here are passed unchanged to every loadAttributes
        // call.
        orgId = getIntent().getStringExtra("orgId");
        modelId = getIntent().getStringExtra("modelId");
        String title = getIntent().getStringExtra("title");
        propertyType = getIntent().getStringExtra("propertyType");
        setToolbarTitle(title);
        // The dialog reports changes through timeListener to onTimeChanged. Its getStartText and
        // getEndText supply the range for every query.
        timeSelector = new DateRangeDialog(this, true);
        timeSelector.timeListener = this;
        timeSelector.bindStartClick(layoutStartTime);
        timeSelector.bindEndClick(layoutEndTime);
        timeSelector.setViews(tvStartTime, tvEndTime);
        timeSelector.stateListener = new AttributeHistoryListener(AttributeHistoryActivity.this);
        timeSelector.initView(new boolean[]{true, true, true, false, false, false});

        //设备选择对话框
        selectDialogInPage.bindTriggerView(layoutSelectDevice);
        selectDialogInPage.setTitleView(tvDevice);
        selectDialogInPage.setAnchorView(ivTriangle);
        // The listener gets a reference to this activity so that device picks can act on it.
        selectDialogInPage.listener = new AttributeHistorySelectListener(AttributeHistoryActivity.this);

        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a selected device there is nothing to page, so the spinner is only
                // stopped.
                if (selectedDevice == null) {
                    ViewHelper.finishRefreshAndLoad(layoutRefresh);
                    return;
                }
                // Raised before the request; showAttributeInfo lowers it again if the page
                // fails.
                pageNum++;
                ((EnergyUnitPresenter) presenter).loadAttributes(orgId, modelId, selectedDevice.getDeviceId(), propertyType, timeSelector.getStartText(), timeSelector.getEndText(), pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (deviceList == null || deviceList.size() == 0) {
                    // no devices yet: request the device list of this model
                    EnergyUnitPresenter energyUnitPresenter = (EnergyUnitPresenter) presenter;
                    // The request runs on the IO scheduler, and the observer gets the result on
                    // the main thread, where views may be touched.
                    Single request = ApiClient.getApi().listPropertyDevices(orgId, modelId).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    EnergyListObserver observer = new EnergyListObserver(energyUnitPresenter);
                    // A NullPointerException passes through unchanged. Any other failure goes to
                    // Exceptions.throwIfFatal and is rethrown as a NullPointerException carrying the original as
                    // its cause.
                    try {
                        request.observeOn(mainThread).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                    // No attribute query is issued here; showEnergyList selects the first
                    // device and issues it.
                    return;
                }
                // Every refresh that has a device list restarts from the first page.
                pageNum = 1;
                if (selectedDevice == null) {
                    ViewHelper.finishRefreshAndLoad(layoutRefresh);
                    return;
                }
                // When the range check fails, the rows are cleared and no query is sent.
                if (!timeSelector.checkRangeDefault()) {
                    showEmptyState();
                    return;
                }
                ((EnergyUnitPresenter) presenter).loadAttributes(orgId, modelId, selectedDevice.getDeviceId(), propertyType, timeSelector.getStartText(), timeSelector.getEndText(), pageNum);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new EnergyUnitPresenter();
    }

    /**
     * The empty overrides here and below are results this screen does not act on. Among the
     * overrides, only showEnergyList and showAttributeInfo have bodies.
     */
    @Override
    public void updateFocusState(boolean isSuccess) {

    }

    @Override
    public void onAllRequestsFinished(boolean isSuccess) {

    }

    @Override
    public void showOperate(EnergyOperateResponse response, boolean isSuccess) {

    }

    @Override
    public void showStatistic(EnergyStatisticResponse response, boolean isSuccess) {

    }

    @Override
    public void showRealtimeEvents(List<EventItem> eventItem, boolean isSuccess) {

    }

    @Override
    public void showEventChart(EnergyEventChartResponse response, boolean isSuccess) {

    }

    @Override
    public void showEnergyList(List<SimpleDevice> list, boolean isSuccess) {
        // 设备列表
        if (!isSuccess || list == null) {
            // The device list is left as it was, so if it is still empty the next refresh fetches
            // it again.
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            return;
        }

        // A new list replaces the old one, and the selection returns to its first device.
        deviceList = list;
        selectedDevicePos = 0;
        if (deviceList.size() > selectedDevicePos) {
            selectedDevice = deviceList.get(selectedDevicePos);
            // Fills the in-page selector and marks the first entry as selected, matching
            // selectedDevice.
            selectDialogInPage.setDataList(deviceList);
            selectDialogInPage.setInitSelectPos(selectedDevicePos);
            ((EnergyUnitPresenter) presenter).loadAttributes(orgId, modelId, selectedDevice.getDeviceId(), propertyType, timeSelector.getStartText(), timeSelector.getEndText(), pageNum);
        } else {
            // An empty list leaves selectedDevice as it was and only stops the spinner.
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }

    }

    @Override
    public void showTree(LinkedList<TreeModel> list) {

    }

    @Override
    public void showDevices(List<DeviceListResponse.Device> device, String loginName) {

    }

    @Override
    public void showAttributes(List<EnergyAttributeData> list, boolean isSuccess) {

    }

    @Override
    public void showDataUnits(List<DataUnit> dataUnits, boolean isSuccess) {

    }

    @Override
    public void showRanking(EnergyRankResponse energyRankResponse, boolean isSuccess) {

    }

    @Override
    public void showEconomic(EnergyEconomicResponse response, boolean isSuccess) {

    }

    @Override
    public void showAttributeInfo(AttributeResponse response, boolean isSuccess) {
        if (isSuccess && response != null) {
            showTableData(response.getTableData());
            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            return;
        }
        // A failed first page clears the table. A failed later page keeps the rows already shown.
        if (pageNum == 1) {
            showTableData(null);
        }
        // Undoes the increment from onLoadMore so the same page is requested next time. For
        // example, a failed page 4 drops back to 3, and a failed page 1 goes to 0 and is clamped
        // back to 1.
        if (--pageNum < 1) pageNum = 1;
        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }

    @Override
    public void showEventLog(List<EventItem> eventItem, boolean isSuccess) {
    }

    @Override
    public void showFunctions(List<EnergyFun> energyFuns, boolean isSuccess) {
    }

    /**
     * 时间选择控件回调
     */
    @Override
    public void onTimeChanged(boolean autoFinish, Date date, boolean fromUser) {
        // autoFinish reloads from page one through the auto refresh in scrollToTop. Otherwise the
        // rows are cleared and the header stays.
        if (autoFinish) {
            scrollToTop();
        } else {
            showEmptyState();
        }
    }

    public final void showEmptyState() {
        // With no header layout known yet there is nothing to draw, so the empty view replaces the
        // list.
        if (titleList == null || titleList.length == 0 || maxItemWidths == null || maxItemWidths.length == 0) {
            recycler.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }
        // An empty table that reuses the last header and widths keeps the column titles on screen
        // with no rows.
        TableData<JsonObject> tableData = new TableData<>(tableCount);
        tableData.setDataList(null);
        tableData.setTitleList(titleList);
        tableData.setMaxItemWidths(maxItemWidths);
        pageNum = 1;
        showTableData(tableData);
    }

    public final void showTableData(TableData<JsonObject> tableData) {
        // Nothing is drawn when there is no table, or when it has neither rows nor titles.
        if (tableData == null || (tableData.getPureDataList() == null && (tableData.getTitleList() == null || tableData.getTitleList().length == 0))) {
            recycler.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        }
        recycler.setVisibility(View.VISIBLE);
        showEmptyView(false);
        // This table's column count drives the adapter's cell loops from now on.
        tableCount = tableData.getTableCount();

        // A page with fewer rows than AppConfig.pageSize passes true as the last flag; a full
        // page passes false.
        if (tableData.getPureDataList().size() < AppConfig.pageSize)
            ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
        else
            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
        //新的真实数据， 清楚旧的
        if (pageNum == 1) {
            // Page 1 replaces every row, and the null at index 0 is the header slot. Later pages
            // only append after the existing rows.
            dataList.clear();
            dataList.add(0, null);
        }
        dataList.addAll(tableData.getPureDataList());
        // If only the header placeholder is left, the page had no rows, so the empty view is shown
        // as well.
        if (dataList.size() <= 1) {
            showEmptyView(true);
        }
        // Stored for rendering and for showEmptyState after a date change.
        titleList = tableData.getTitleList();
        fields = tableData.getFields();
        maxItemWidths = tableData.getMaxItemWidths();

        if (adapter == null) {
            // The adapter holds dataList itself, so the clears and appends above show up on
            // notifyDataSetChanged.
            adapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_energy_table, dataList) {
                @Override
                public void convert(BaseViewHolder helper, JsonObject item) {
                    // Rows alternate by position, with even positions white and odd ones lighter.
                    // The header at 0 is therefore white.
                    int position = helper.getLayoutPosition();
                    //设置颜色
                    if (position % 2 == 0) {
                        helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.white));
                    } else {
                        helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.colorBackgroundLighter));
                    }
                    ViewGroup layoutTitle = helper.getView(R.id.layoutTitle);
                    ViewGroup layoutContent = helper.getView(R.id.layoutContent);

                    TextView textView;
                    // Position 0 is the header. Its item is the null placeholder, so only
                    // titleList is read.
                    if (position == 0) {
                        layoutTitle.setVisibility(View.VISIBLE);
                        layoutContent.setVisibility(View.GONE);
                        layoutTitle.removeAllViews();
                        LinearLayout.LayoutParams lp;
                        // the helper adds the label and returns the next column index
                        for (int i = 0; i < tableCount; i = LabelLayoutHelper.addLabelAndAccumulate(textView, titleList[i], lp, layoutTitle, textView, i, 1)) {
                            // Each header cell takes its column's width from maxItemWidths, the
                            // same width the content cells use, so the columns line up.
                            lp = new LinearLayout.LayoutParams(maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                            textView = new TextView(App.appContext);
                            TextStyleHelper.applyTextStyle(textView, 17, 13, R.color.text_title_dark);
                        }
                    } else {
                        layoutTitle.setVisibility(View.GONE);
                        layoutContent.setVisibility(View.VISIBLE);
                        layoutContent.removeAllViews();
                        // One cell per column, looked up by field key. A missing or JSON null
                        // value leaves the cell blank, but its width is still applied.
                        for (int i = 0; i < tableCount; i++) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(maxItemWidths[i], ViewGroup.LayoutParams.WRAP_CONTENT);
                            textView = new TextView(App.appContext);
                            TextStyleHelper.applyTextStyle(textView, 17, 13, R.color.text_content_dark);
                            if (item.get(fields[i]) != null && !item.get(fields[i]).isJsonNull()) {
                                textView.setText(item.get(fields[i]).getAsString());
                            }
                            textView.setLayoutParams(lp);
                            layoutContent.addView(textView);
                        }
                    }
                }
            };
            // The layout manager and the adapter are attached only once, when the adapter is first
            // created.
            recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(App.appContext));
            recycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
