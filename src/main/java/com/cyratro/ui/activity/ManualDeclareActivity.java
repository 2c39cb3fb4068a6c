/*
 * Shows one organisation's manual-declaration records as a paged, pull-to-refresh list. The
 * records are filtered by a statistics type, a date range and the first selected data item.
 * Loading is staged through the refresh listener: the first refresh loads the types, and
 * onDicTypesLoaded starts another refresh. That refresh loads the data units, and
 * onDataUnitsLoaded picks a default item, which finally triggers loadOrgRecords. The presenter
 * answers through the DataItemView callbacks, which share the dataItems, dicTypes, selectedDicType
 * and pageIndex fields with the listeners. Tapping a row opens an edit screen, and its result is
 * written back into the row that was tapped.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse.DicType;
import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.common.ToastUtils;
import app.common.ViewHelper;
import app.config.AppConfig;
import app.datepicker.DateRangeDialog;
import app.presenter.DeclarePresenter;
import app.ui.base.BasePresenter;
import app.ui.callbacks.ManualDeclareAdapter;
import app.ui.callbacks.ManualDeclareItemClickListener;
import app.ui.callbacks.ViewVisibilityHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import contract.DataItemSelectCallback;
import contract.DataItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the date dialog listener, the presenter's view callbacks and the data-item selection
 * callback, so each async step of the loading chain lands in one of these methods.
 */
public class ManualDeclareActivity extends BaseActivity
        implements DateRangeDialog.OnTimeChangedListener, DataItemView, DataItemSelectCallback {
    @BindView(R.id.tvCurrTimeSelect)
    public TextView tvCurrTimeSelect;
    @BindView(R.id.ivTimeTriangle)
    public ImageView ivTimeTriangle;
    @BindView(R.id.recyclerTypeList)
    public RecyclerView recyclerTypeList;
    @BindView(R.id.layoutEndTime)
    public ViewGroup layoutEndTime;
    @BindView(R.id.layoutStartTime)
    public ViewGroup layoutStartTime;
    @BindView(R.id.topSelectLayout)
    public ConstraintLayout topSelectLayout;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.flowLayoutDataItem)
    public TagFlowLayout flowLayoutDataItem;
    @BindView(R.id.layoutRefresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tvNoData)
    public TextView tvNoData;

    public BaseQuickAdapter typeAdapter;
    public DateRangeDialog timeSelector;
    /**
     * Real selections come first, and the last entry is always a blank placeholder that renders as
     * the add button, so a size of 1 means nothing is selected; DEFAULT_INDEX 0 is the item used
     * for queries.
     */
    public List<EnergyDeclareDataItem> dataItems = new ArrayList<>();
    public List<EnergyDeclareDataUnit> dataUnits = new ArrayList<>();
    public List<DicType> dicTypes = new ArrayList<>();
    /**
     * Index into dicTypes of the active statistics type; kept so the dropdown and the label can
     * show it.
     */
    public int selectedTypeIndex = 0;
    /**
     * This same list object is handed to declareAdapter, so it is only cleared and refilled in
     * place and never reassigned, which lets notifyDataSetChanged pick up changes.
     */
    public List<ManualDeclareItem> declareItems = new ArrayList<>();
    public BaseQuickAdapter<ManualDeclareItem, BaseViewHolder> declareAdapter;
    public DicType selectedDicType;
    public String orgId, orgName;
    /**
     * Row opened for editing, remembered so onActivityResult knows which record to update.
     */
    public int clickedPosition;
    public static final int DEFAULT_INDEX = 0;
    /**
     * One-based page number of the last requested page; load-more increments it and refresh resets
     * it to 1.
     */
    public int pageIndex = 1;

    /**
     * 是否显示类型列表
     */
    public boolean typeListVisible;

    @Override
    public void onDeviceItemsLoaded(List<List<DeviceDeclareDataItem>> items, boolean success) {

    }

    @Override
    public void onDeclareItemsLoaded(List<ManualDeclareItem> items, boolean success) {
        if (success && items != null && items.size() > 0) {
            if (pageIndex == 1) {
                declareItems.clear();
            }
            declareItems.addAll(items);
            if (items.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            }
            showDeclareItems(declareItems);
        } else {
            // On failure or an empty page during load-more, the increment made in onLoadMore is
            // undone, so a failed request for page 3 leaves pageIndex at 2, and it is never
            // allowed below 1.
            boolean loadingMore = layoutRefresh.isLoading();
            if (loadingMore) {
                pageIndex--;
                if (pageIndex <= 0) {
                    pageIndex = 1;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            // Only a failed first-page refresh empties the list; a failed load-more keeps the rows
            // already shown.
            if (pageIndex == 1 && !loadingMore) {
                declareItems.clear();
                showDeclareItems(declareItems);
            }
        }
    }

    /**
     * Querying needs an org, a statistics type and at least one real data item besides the
     * trailing placeholder, hence size greater than 1.
     */
    public final boolean canQuery() {
        if (TextUtils.isEmpty(orgId) || selectedDicType == null || dataItems == null || dataItems.size() <= 1) {
            return false;
        }
        return true;
    }

    public final void autoRefresh() {
        // Starts the refresh animation programmatically, which fires onRefresh in the listener set
        // up in initView; all reloads go through this path.
        layoutRefresh.autoRefresh(0, 200, 1f, false);
    }

    /**
     * Creates the row adapter on the first call and only notifies it afterwards, because the
     * adapter keeps a reference to declareItems.
     */
    public final void showDeclareItems(List<ManualDeclareItem> items) {
        int size = items.size();
        setRecyclerVisible(true);
        //显示暂无
        if (pageIndex == 1) {
            if (items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        if (declareAdapter == null) {
            declareAdapter = new BaseQuickAdapter<ManualDeclareItem, BaseViewHolder>(R.layout.item_manual_declare, items) {

                @Override
                public void convert(BaseViewHolder holder, ManualDeclareItem s) {
                    holder.setText(R.id.tv_date_time_year, s.getMonth());
                    holder.setText(R.id.tv_energy_name_amount, s.getValue());
                    holder.setText(R.id.tv_energy_unit_name, s.getYesOrNo());

                    // An empty user becomes an empty string and an empty time becomes a dash; two
                    // dashes are joined with wide spacing, otherwise the user is followed directly
                    // by the item's own time.
                    String reportUser = s.getReportUser();
                    if (TextUtils.isEmpty(reportUser)) {
                        reportUser = "";
                    }
                    String time = s.getTime();
                    if (TextUtils.isEmpty(time)) {
                        time = "-";
                    }
                    if ("-".equals(reportUser) && "-".equals(time)) {
                        holder.setText(R.id.tv_energy_unload_manpower, reportUser + "                      " + time);
                    } else {
                        holder.setText(R.id.tv_energy_unload_manpower, reportUser + "" + s.getTime());
                    }

                }
            };
            declareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // ViewHelper.canClick guards against repeated taps before the edit screen
                    // opens.
                    if (!ViewHelper.canClick()) {
                        return;
                    }
                    //覆盖传参
                    if (dataItems.size() < 1) {
                        return;
                    }
                    // The row is filled with the current org, type code and first data item before
                    // it is passed on, so the edit screen receives the full query context; request
                    // code 100 matches the check in onActivityResult.
                    clickedPosition = position;

                    ManualDeclareItem declareItem = declareItems.get(position);
                    declareItem.setOrgId(orgId);
                    declareItem.setDeviceName(orgName);

                    declareItem.setDicDateType(selectedDicType.getDictCode());

                    EnergyDeclareDataItem itemInfo = dataItems.get(DEFAULT_INDEX);
                    declareItem.setDataItemCode(itemInfo.getDataCode());
                    declareItem.setDataItemName(itemInfo.getDataName());
                    declareItem.setDataItemId(itemInfo.getId());
                    declareItem.setUnitName(itemInfo.getDataUnitName());

                    Intent intent = new Intent(ManualDeclareActivity.this, ManualDeclareEditActivity.class);
                    intent.putExtra("manualItemInfo", declareItems.get(position));
                    startActivityForResult(intent, 100);

                }
            });
            recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
            recycler.setAdapter(declareAdapter);
        } else {
            declareAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Rebuilds the data-item tags from dataItems. The list is hidden when there is no real
     * selection, and a placeholder is added when the list is empty, so the add button always stays
     * visible.
     */
    public final void refreshDataItemFlow() {
        if (dataItems.size() <= 1) {
            setRecyclerVisible(false);
        }

        if (dataItems.size() == 0) {
            dataItems.add(new EnergyDeclareDataItem());
        }
        flowLayoutDataItem.setAdapter(
                new DataItemTagAdapter(dataItems) {
                    @Override
                    public int getCount() {
                        return dataItems.size();
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        EnergyDeclareDataItem data = (EnergyDeclareDataItem) o;
                        ConstraintLayout container = (ConstraintLayout) LayoutInflater.from(App.appContext)
                                .inflate(R.layout.lay_constraint_datca_item,
                                        flowLayoutDataItem, false);
                        // Every position except the last shows a selected item with its unit and a
                        // remove button bound to that position; the last position is the
                        // placeholder, which shows only the add button.
                        if (position < dataItems.size() - 1) {
                            ViewVisibilityHelper.setVisibilities(container, R.id.layoutDataName, View.VISIBLE,
                                    R.id.imvAdd, View.INVISIBLE);
                            TextView tv = container.findViewById(R.id.tvDataName);
                            tv.setText(ViewHelper.formatWithUnit(data.getDataName(), data.getDataUnitName()));
                            ImageButton imvRemove = container.findViewById(R.id.imvRemove);
                            // Here this is the tag adapter, not the activity; the listeners reach
                            // the activity through its owner field.
                            imvRemove.setOnClickListener(new ManualDeclareRemoveListener(this, position));
                        } else {
                            ViewVisibilityHelper.setVisibilities(container, R.id.layoutDataName, View.INVISIBLE,
                                    R.id.imvAdd, View.VISIBLE);
                            container.getViewById(R.id.imvAdd).setOnClickListener(new ManualDeclareSelectListener(this));
                        }
                        return container;
                    }
                }
        );
    }

    @Override
    public void finishWithResult(boolean success) {

    }

    @Override
    public BasePresenter createPresenter() {
        return new DeclarePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_declare;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.manual_declare);
    }

    @Override
    public void initData() {
        if (dicTypes.size() == 0) {
            autoRefresh();
            refreshDataItemFlow();
        }
    }

    @Override
    public void initView() {
        // The org id is required by canQuery, so a launch without the orgId extra never runs a
        // record query.
        orgId = getIntent().getStringExtra("orgId");
        orgName = getIntent().getStringExtra("orgName");

        // The date dialog drives tvStartTime and tvEndTime and reports changes back through
        // onTimeChanged; it starts with the same two leading precision flags used for MONTH.
        timeSelector = new DateRangeDialog(this, true);
        timeSelector.timeListener = this;
        timeSelector.bindStartClick(layoutStartTime);
        timeSelector.bindEndClick(layoutEndTime);
        timeSelector.setViews(tvStartTime, tvEndTime);

        //init start-end time
        timeSelector.initView(new boolean[]{true, true, false, false, false, false});

        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int temp = pageIndex;
                if (!canQuery()) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                }
                pageIndex++;
                ((DeclarePresenter) presenter).loadOrgRecords(selectedDicType.getDictCode(),
                        timeSelector.getStartText(), timeSelector.getEndText(),
                        dataItems.get(DEFAULT_INDEX).getDataCode(), orgId, pageIndex);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //如果没有加载
                if (dicTypes == null || dicTypes.size() == 0) {
                    ((DeclarePresenter) presenter).loadDictTypes(orgId, false);
                    return;
                }

                if (dataUnits == null || dataUnits.size() == 0) {
                    ((DeclarePresenter) presenter).loadDeclareItems(orgId);
                    return;
                }


                //判空
                if (!canQuery()) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                } else {
                    pageIndex = 1;
                    ((DeclarePresenter) presenter).loadOrgRecords(selectedDicType.getDictCode(),
                            timeSelector.getStartText(), timeSelector.getEndText(),
                            dataItems.get(DEFAULT_INDEX).getDataCode(), orgId, pageIndex);
                }
            }
        });
    }


    public final void setRecyclerVisible(boolean visible) {
        // 显示数据
        recycler.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setTypeListVisible(boolean show) {
        // The type adapter is created lazily the first time the dropdown opens; later openings
        // call setNewData because onDicTypesLoaded replaces the dicTypes list object.
        if (show) {
            typeListVisible = true;
            topSelectLayout.setVisibility(View.VISIBLE);
            ViewHelper.rotateArrow(ivTimeTriangle, true);

            if (typeAdapter == null) { //init adapter and show
                typeAdapter = new ManualDeclareAdapter(this, R.layout.item_manual_select, dicTypes);
                typeAdapter.setOnItemClickListener(new ManualDeclareItemClickListener(this));
                ViewHelper.addDivider(recyclerTypeList);
                recyclerTypeList.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerTypeList.setAdapter(typeAdapter);
            } else {
                typeAdapter.setNewData(dicTypes);
            }
        } else {
            typeListVisible = false;
            topSelectLayout.setVisibility(View.GONE);
            ViewHelper.rotateArrow(ivTimeTriangle, false);
        }
    }

    @Override
    public void onDicTypesLoaded(List<DicType> dicTypes, boolean success) {
        if (success && dicTypes != null && dicTypes.size() > 0) {
            int size = dicTypes.size();
            this.dicTypes = dicTypes;
            selectedTypeIndex = size > 1 ? 1 : 0;

            showCurrentTypeName();
            selectDicType(this.dicTypes, selectedTypeIndex);
            //加载类型后的一刷操作
            autoRefresh();
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            if (pageIndex == 1) {
                declareItems.clear();
                showDeclareItems(declareItems);
            }
        }
    }

    /**
     * Returns silently when the index is out of range, for example before any types are loaded.
     */
    public final void showCurrentTypeName() {
        if (dicTypes == null || dicTypes.size() <= selectedTypeIndex) {
            return;
        }
        tvCurrTimeSelect.setText(dicTypes.get(selectedTypeIndex).getDictName());
    }

    /**
     * 选择统计方式
     *
     * @param typeList  数据源
     * @param typeIndex 选中什么类型
     */
    public final void selectDicType(List<DicType> typeList, int typeIndex) {
        //统计方式，当修改了统计方式后默认全部选中该统计方式可选的时间范围
        if (typeList == null || typeList.size() <= typeIndex) {
            return;
        }
        selectedDicType = typeList.get(typeIndex);
        tvCurrTimeSelect.setText(typeList.get(typeIndex).getDictName()); //change to selected
        String dictCode = typeList.get(typeIndex).getDictCode();
        boolean[] selectRanges = null;
        if ("YEAR".equals(dictCode)) {
            selectRanges = new boolean[]{true, false, false, false, false, false};
        } else if ("MONTH".equals(dictCode)) {
            selectRanges = new boolean[]{true, true, false, false, false, false};
        } else if ("DAY".equals(dictCode)) {
            selectRanges = new boolean[]{true, true, true, false, false, false};
        } else if ("HOUR".equals(dictCode)) {
            selectRanges = new boolean[]{true, true, true, true, false, false};
        }
        //覆盖统计方式
        if (selectRanges != null) {
            // Both dates are cleared before initView so that a range picked for the old precision
            // is not kept.
            DateRangeDialog selector = timeSelector;
            selector.startDate = null;
            selector.endDate = null;
            selector.initView(selectRanges);
        }
    }

    @Override
    public void onTimeChanged(boolean canClick, Date time, boolean isStart) {
        // When the dialog reports the range as unusable, the data items are dropped and the tag
        // row goes back to the add button alone, so canQuery fails until items are selected again.
        if (!canClick) {
            setRecyclerVisible(false);
            //clear all data
            if (dataItems != null) {
                dataItems.clear();
            }
            refreshDataItemFlow();
            return;
        }
        autoRefresh();
    }


    @Override
    public void onDataUnitsLoaded(List<EnergyDeclareDataUnit> dataUnits, boolean success) {
        if (success && dataUnits != null && dataUnits.size() > 0) {
            this.dataUnits = dataUnits;
            if (this.dataUnits.get(0).getDataItemList() != null && this.dataUnits.get(0).getDataItemList().size() > 0) {
                dataItems.clear();
                dataItems.add(this.dataUnits.get(0).getDataItemList().get(DEFAULT_INDEX));
                onDataItemsSelected(dataItems);
            }
            return;
        }
        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        if (pageIndex == 1) {
            declareItems.clear();
            showDeclareItems(declareItems);
        }
    }

    @Override
    public void onDataItemsSelected(List<? extends IDataItemSelectData> selectedDataItems) {
        dataItems = (List<EnergyDeclareDataItem>) selectedDataItems;
        dataItems.add(new EnergyDeclareDataItem());
        dataItems.size();

        refreshDataItemFlow();

        if (dataItems == null || selectedDataItems.size() <= 1) {
            recycler.setVisibility(View.GONE);
            return;
        } else {
            recycler.setVisibility(View.VISIBLE);
        }
        //判空是否可以刷新
        if (!canQuery()) {
            ToastUtils.showToast("", Toast.LENGTH_SHORT);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            return;
        }
        // When this runs inside an ongoing refresh, such as the data-unit stage, the first page is
        // queried directly instead of starting another refresh.
        if (layoutRefresh.isRefreshing()) {
            pageIndex = 1;
            ((DeclarePresenter) presenter).loadOrgRecords(selectedDicType.getDictCode(),
                    timeSelector.getStartText(), timeSelector.getEndText(),
                    dataItems.get(DEFAULT_INDEX).getDataCode(), orgId, pageIndex);
        } else {
            autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Empty extras are shown as a dash. An update state of "01" maps to the no_update text,
        // and any other non-dash state maps to the update text.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //从上一个页面取得的值
            String value = data.getStringExtra("manualValue");
            if (TextUtils.isEmpty(value)) {
                value = "-";
            }
            String updateState = data.getStringExtra("manualUpdateState");
            String updateStateStr = "-";
            if (!TextUtils.isEmpty(updateState) && !"-".equals(updateState)) {
                updateStateStr = "01".equals(updateState) ? App.appContext.getString(R.string.no_update) :
                        App.appContext.getString(R.string.update);
            } else {
                updateState = "-";
            }
            String time = data.getStringExtra("time");
            if (TextUtils.isEmpty(time)) {
                time = "-";
            }
            String user = data.getStringExtra("user");
            if (TextUtils.isEmpty(user)) {
                user = "-";
            }

            //给正确的位置的数据赋值
            if (declareItems != null && declareItems.size() > clickedPosition) {
                ManualDeclareItem item = declareItems.get(clickedPosition);
                item.setValue(value);
                item.setUpdateUnitState(updateState);
                item.setUpdateUnitStateStr(updateStateStr);
                item.setLastModifiedDateStr(time);
                item.setReportUser(user);
                declareAdapter.notifyItemChanged(clickedPosition);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tvCurrTimeSelect, R.id.ivTimeTriangle, R.id.topSelectLayout, R.id.imvBack, R.id.viewFill})
    public void onViewClick(View view) {
        if (!ViewHelper.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivTimeTriangle:
            case R.id.tvCurrTimeSelect:
            case R.id.viewFill:
                if (typeListVisible) {
                    setTypeListVisible(false);
                } else {
                    setTypeListVisible(true);
                }
                break;
            case R.id.imvBack:
                onBackPressed();
                break;
            case R.id.topSelectLayout:
                setTypeListVisible(false);
                break;
        }
    }


    /**
     * The data-item flow layout's adapter; its add and remove listeners reach the activity
     * through owner.
     */
    public abstract class DataItemTagAdapter extends TagAdapter {
        public final ManualDeclareActivity owner = ManualDeclareActivity.this;

        public DataItemTagAdapter(List<EnergyDeclareDataItem> items) {
            super(items);
        }
    }
}
