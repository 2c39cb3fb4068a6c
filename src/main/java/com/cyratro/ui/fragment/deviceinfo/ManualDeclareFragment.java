/*
 * Shows one device's manual declaration records as a pull-to-refresh list, filtered by a
 * statistics granularity, a date range and one selected data item. Each refresh runs the first
 * stage that is still missing: it loads granularity types into dicTypes, then paged data items
 * into dataPages and selectedItems, then the records for page into declareItems. The presenter
 * answers through onDicTypesLoaded, onDataPagesLoaded and onDeclareDataLoaded, and these callbacks
 * fill the shared fields that the next refresh reads. onDataPagesLoaded selects the first item,
 * and setSelectData then starts the record load, so that item becomes the filter. Tapping a record
 * opens ManualDeclareEditActivity with request code 100, and onActivityResult patches that one row
 * in place.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.device.ui.ManualTypeAdapter;
import app.device.ui.ManualTypeClickListener;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.SelectableGridItem;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareItem;
import com.cyratro.ui.activity.ManualDeclareEditActivity;
import com.cyratro.ui.view.ScaleCircleNavigator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.datepicker.DateRangeDialog;
import app.datepicker.IndicatorBinder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.presenter.DeclarePresenter;

import declare.DeclareView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.ui.base.BasePresenter;
import app.ui.base.DeviceFragment;

import app.common.EnergyLog;
import app.common.ViewHelper;

import dataitem.DataItemView;

import pager.DataPagerAdapter;

/**
 * 人工申报
 */
public class ManualDeclareFragment extends DeviceFragment implements DateRangeDialog.OnTimeChangedListener, DataItemView, DeclareView {

    /**
     * Built on the first toggleTypeList(true) call; later openings only hand it the current
     * dicTypes.
     */
    public BaseQuickAdapter typeAdapter;
    /**
     * Read by onViewClick to decide whether a tap opens or closes the granularity dropdown.
     */
    public boolean typeListShown;
    /**
     * Built on the first showDeclareItems call around this.declareItems, so later calls only
     * notify it of changes.
     */
    public BaseQuickAdapter<ManualDeclareItem, BaseViewHolder> declareAdapter;

    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    @BindView(R.id.tv_curr_time_select)
    public TextView tvCurrTimeSelect;
    @BindView(R.id.iv_time_triangle)
    public ImageView ivTimeTriangle;
    @BindView(R.id.top_select_layout)
    public ConstraintLayout topSelectLayout;
    @BindView(R.id.recycler_type_list)
    public RecyclerView recyclerTypeList;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;

    @BindView(R.id.group_select_data)
    public Group groupSelectData;

    @BindView(R.id.tv_no_data)
    public TextView tvNoData;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public List<DataItemResponse.EnergyDataItem> energyDataItems = new ArrayList<>();//逻辑设备相关能源数据项
    public List<DicTypeResponse.DicType> dicTypes = new ArrayList<>();//能源统计粒度

    /**
     * Index into dicTypes; onDicTypesLoaded sets 1 when there are two or more types, otherwise 0.
     */
    public int selectedTypeIndex = 0;

    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    public DateRangeDialog timePicker;
    /**
     * Records gathered across all loaded pages; cleared when page 1 arrives, and shared with
     * declareAdapter as the same list instance.
     */
    public List<ManualDeclareItem> declareItems = new ArrayList<>();
    /**
     * One-based page of records; onLoadMore raises it before the request and onDeclareDataLoaded
     * lowers it again when a load-more returns nothing.
     */
    public int page = 1;
    public List<List<DeviceDeclareDataItem>> dataPages = new ArrayList<>();
    public DataPagerAdapter pagerAdapter;
    public ScaleCircleNavigator circleNavigator;

    /**
     * Only element 0 is used; its item code filters the record queries and its fields are copied
     * into the edited record.
     */
    public List<DeviceDeclareDataItem> selectedItems = new ArrayList<>();
    /**
     * Row sent to the editor; onActivityResult updates this row when the result comes back.
     */
    public int clickedPosition;
    public int pageCount;

    /**
     * Its dict code is sent as the granularity of every record query and stored on an edited
     * record.
     */
    public DicTypeResponse.DicType currentDicType;

    /**
     * The device goes to DeviceFragment and supplies the id and name used in every query and edit.
     */
    public ManualDeclareFragment(DeviceListResponse.Device device) {
        super(device);
    }

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public ManualDeclareFragment() {
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_man_declare;
    }

    @Override
    public void initViews() {
        timePicker = new DateRangeDialog(getActivity(), true);
        timePicker.timeListener = this;

        timePicker.bindStartClick(layoutStartTime);
        timePicker.bindEndClick(layoutEndTime);

        timePicker.setViews(tvStartTime, tvEndTime);
        // Until a granularity is chosen, the picker starts with the same flag set that
        // selectDicType uses for MONTH.
        timePicker.initView(new boolean[]{true, true, false, false, false, false});

        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull-down runs only the first stage that is missing: granularity types, then data
            // item pages, then page 1 of the records for the selected item and date range.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                if (dicTypes == null || dicTypes.size() == 0) {
                    ((DeclarePresenter) presenter).loadDictTypes(device.getId(), true);
                    return;
                }
                if (selectedItems == null || selectedItems.size() == 0 || currentDicType == null) {
                    ((DeclarePresenter) presenter).loadDeclareGroupItemsPaged(device.getId());
                    return;
                }
                // Resetting to page 1 makes onDeclareDataLoaded clear the list before it adds the
                // new records.
                page = 1;
                ((DeclarePresenter) presenter).loadDeviceRecords(currentDicType.getDictCode(), timePicker.getStartText(), timePicker.getEndText()
                        , selectedItems.get(0).getItemCode(), device.getId(), page);
            }

            // Without a selected item or granularity there is nothing to page, so the footer is
            // finished at once and page stays the same.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载
                int refreshPage = page;
                if (selectedItems == null || selectedItems.size() == 0 || currentDicType == null) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                }
                // The raise happens before the request so the presenter asks for the next page;
                // onDeclareDataLoaded lowers page again if nothing comes back.
                page++;
                ((DeclarePresenter) presenter).loadDeviceRecords(currentDicType.getDictCode(), timePicker.getStartText(), timePicker.getEndText()
                        , selectedItems.get(0).getItemCode(), device.getId(), page);
            }
        });


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Rebinds the page item at the newly selected pager position.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pagerAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initData() {
        // The first call has no types yet and starts the refresh chain; when the view is rebuilt
        // over kept fields, only the indicator visibility is restored, and it is hidden for one
        // page or none.
        if (dicTypes.size() == 0) {
            autoRefresh();
        } else {
            if (indicator != null && circleNavigator != null && dataPages != null) {
                indicator.setVisibility(dataPages.size() <= 1 ? View.GONE : View.VISIBLE);
                circleNavigator.setVisibility(dataPages.size() <= 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new DeclarePresenter();
    }

    public final void autoRefresh() {
        // Starts the pull-down refresh in code, so it ends in the same onRefresh chain as a user
        // drag.
        layoutRefresh.autoRefresh(0, 200, 1f, false);
    }

    public final void showDeclareItems(List<ManualDeclareItem> manualItems) {
        // Every caller passes this.declareItems, which is why notifying the existing adapter is
        // enough to show new contents.
        int size = manualItems.size();
        setRecyclerVisible(true);

        // The no-data text appears only for an empty first page; an empty load-more keeps the rows
        // already shown.
        if (page == 1) {
            if (manualItems.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        if (declareAdapter == null) {
            declareAdapter = new BaseQuickAdapter<ManualDeclareItem, BaseViewHolder>(R.layout.item_declare, manualItems) {
                @Override
                public void convert(BaseViewHolder holder, ManualDeclareItem item) {
                    holder.setText(R.id.tv_date, item.getMonth());
                    holder.setText(R.id.tv_state, item.getValue());
                    holder.setText(R.id.tv_unit, item.getYesOrNo());
                    String user = item.getReportUser();
                    // A blank user becomes "" rather than "-", so the padded branch below runs
                    // only when the user is literally "-" and the time is blank or "-". For
                    // example, user "-" with a null time shows "-", a run of spaces and "-"; user
                    // "A" with an empty time shows "A-".
                    if (TextUtils.isEmpty(user)) user = "";

                    String time = item.getTime();
                    if (TextUtils.isEmpty(time)) time = "-";

                    if ("-".equals(user) && "-".equals(time)) {
                        holder.setText(R.id.tv_reporter, user + "                      " + time);
                    } else {
                        holder.setText(R.id.tv_reporter, user + time);
                    }
                }
            };
            declareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap is ignored during the click debounce or when no data item is selected,
                    // because the fields copied below come from selectedItems.get(0) and
                    // currentDicType.
                    if (!ViewHelper.canClick()) return;
                    if (selectedItems.size() < 1) {
                        return;
                    }
                    clickedPosition = position;
                    ManualDeclareItem itemInfo = declareItems.get(position);

                    // The editor gets the record already filled with the device, the granularity
                    // and the data item it belongs to.
                    itemInfo.setDeviceId(device.getId());
                    itemInfo.setDeviceName(device.getDeviceName());

                    itemInfo.setDicDateType(currentDicType.getDictCode());
                    DeviceDeclareDataItem selectedDataItem = selectedItems.get(0);
                    itemInfo.setDataItemCode(selectedDataItem.getItemCode());
                    itemInfo.setDataItemName(selectedDataItem.getItemName());
                    itemInfo.setDataItemId(selectedDataItem.getId());
                    itemInfo.setUnitName(selectedDataItem.getUnitName());

                    Intent intent = new Intent(getActivity(), ManualDeclareEditActivity.class);
                    intent.putExtra("manualItemInfo", declareItems.get(position));

                    // onActivityResult checks request code 100 to recognise this editor's result.
                    startActivityForResult(intent, 100);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(App.appContext);
            recycler.setLayoutManager(manager);
            recycler.setAdapter(declareAdapter);
        } else {
            declareAdapter.notifyDataSetChanged();
        }

    }

    public final void setRecyclerVisible(boolean visible) {
        recycler.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 能源统计粒度回调
     */
    @Override
    public void onDicTypesLoaded(List<DicTypeResponse.DicType> typeList, boolean success) {
        // With three types, index 1 is chosen; with one type, index 0. With an empty list the
        // index is 0, and both helpers return early because the size is not greater than 0, so
        // currentDicType keeps its old value.
        if (success) {
            int size = typeList.size();
            dicTypes = typeList;
            selectedTypeIndex = size > 1 ? 1 : 0;
            showCurrentDicTypeName();
            selectDicType(dicTypes, selectedTypeIndex);
        } else {
            // On failure the list is hidden, the no-data text is shown and the refresh indicator
            // is stopped.
            setRecyclerVisible(false);
            tvNoData.setVisibility(View.VISIBLE);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    public final void toggleTypeList(boolean show) {
        if (show) {
            typeListShown = true;
            topSelectLayout.setVisibility(View.VISIBLE);
            ViewHelper.rotateArrow(ivTimeTriangle, true);
            if (typeAdapter == null) {
                // Fragment, row layout and type list go to ManualTypeAdapter, and taps go to
                // ManualTypeClickListener.
                typeAdapter = new ManualTypeAdapter(this, R.layout.item_common_text, dicTypes);
                typeAdapter.setOnItemClickListener(new ManualTypeClickListener(this));
                ViewHelper.addDivider(recyclerTypeList);
                LinearLayoutManager manager = new LinearLayoutManager(App.appContext);
                recyclerTypeList.setLayoutManager(manager);
                recyclerTypeList.setAdapter(typeAdapter);
            } else {
                // setNewData is needed because onDicTypesLoaded replaces the dicTypes reference
                // instead of filling the old list.
                typeAdapter.setNewData(dicTypes);
            }

        } else {
            typeListShown = false;
            topSelectLayout.setVisibility(View.GONE);
            ViewHelper.rotateArrow(ivTimeTriangle, false);
        }

    }

    /**
     * 设置当前选中的能源统计粒度
     */
    public final void showCurrentDicTypeName() {
        // Returns early when the index falls outside the current list.
        if (dicTypes != null && dicTypes.size() > selectedTypeIndex) {
            tvCurrTimeSelect.setText(dicTypes.get(selectedTypeIndex).getDictName());
        }
    }

    public final void selectDicType(List<DicTypeResponse.DicType> dicTypes, int i) {
        // Sets the current granularity and its label, then maps its code to picker flags: YEAR
        // enables one, MONTH two, DAY three, HOUR four. Any other code leaves the picker
        // unchanged, though currentDicType still changes. No reload is started here.
        boolean[] types;

        if (dicTypes == null || dicTypes.size() <= i) return;
        currentDicType = dicTypes.get(i);
        tvCurrTimeSelect.setText(dicTypes.get(i).getDictName());
        String dicDateType = dicTypes.get(i).getDictCode();

        if ("YEAR".equals(dicDateType)) {
            types = new boolean[]{true, false, false, false, false, false};
        } else if ("MONTH".equals(dicDateType)) {
            types = new boolean[]{true, true, false, false, false, false};
        } else if ("DAY".equals(dicDateType)) {
            types = new boolean[]{true, true, true, false, false, false};
        } else if ("HOUR".equals(dicDateType)) {
            types = new boolean[]{true, true, true, true, false, false};
        } else {
            types = null;
        }
        if (types != null) {
            //清除历史选择的日期
            timePicker.startDate = null;
            timePicker.endDate = null;
            timePicker.initView(types);
        }
    }


    @Override
    public void onTimeChanged(boolean success, Date date, boolean start) {
        if (!success) {//显示失败
            setRecyclerVisible(false);
            if (energyDataItems != null) energyDataItems.clear();
        } else {
            autoRefresh();
        }
    }

    @OnClick({R.id.tv_curr_time_select, R.id.iv_time_triangle, R.id.top_select_layout, R.id.tv_currt})
    public void onViewClick(View v) {
        // The label, the arrow and tv_currt toggle the dropdown; a tap on the open overlay closes
        // it.
        switch (v.getId()) {
            case R.id.tv_curr_time_select:
            case R.id.iv_time_triangle:
            case R.id.tv_currt: {
                if (typeListShown) {
                    toggleTypeList(false);
                } else {
                    toggleTypeList(true);
                }
            }
            break;
            case R.id.top_select_layout:
                toggleTypeList(false);
                break;
        }
    }


    @Override
    public List<? extends SelectableGridItem> getSelectedDataItems() {
        // Returns the live list, not a copy.
        return selectedItems;
    }

    /**
     * 点击能源数据项
     */
    @Override
    public void setSelectData(List<? extends SelectableGridItem> selectItems, boolean parentChanged) {
        EnergyLog.logInfo("setSelectData---dataList.size:" + selectItems.size());
        selectedItems = (List<DeviceDeclareDataItem>) selectItems;
        if (selectItems.size() == 0) {
            recycler.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.VISIBLE);

            // When a refresh is already running, as when this is reached from onDataPagesLoaded
            // during onRefresh, page 1 is requested directly instead of starting a second refresh.
            // This path needs currentDicType to be set. Otherwise autoRefresh runs, and onRefresh
            // then finds a selection and loads the records.
            if (layoutRefresh.isRefreshing()) {
                page = 1;
                ((DeclarePresenter) presenter).loadDeviceRecords(currentDicType.getDictCode(), timePicker.getStartText(), timePicker.getEndText()
                        , selectedItems.get(0).getItemCode(), device.getId(), page);
            } else {
                autoRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Blank text fields become "-". A state of "01" shows the confirmed text and any other
        // non-blank state, such as "02", shows the unconfirmed text. Only the clicked row is
        // updated and redrawn; nothing is reloaded.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String manualValue = data.getStringExtra("manualValue");
            if (TextUtils.isEmpty(manualValue)) {
                manualValue = "-";
            }
            String state = data.getStringExtra("manualUpdateState");
            String stateStr = "-";
            if (TextUtils.isEmpty(state) || "-".equals(state)) {
                stateStr = "-";
                state = "-";
            } else {
                if ("01".equals(state)) {
                    stateStr = App.appContext.getString(R.string.confirmed);
                } else {
                    stateStr = App.appContext.getString(R.string.unconfirmed);
                }
            }

            String modifiedTime = data.getStringExtra("time");
            if (TextUtils.isEmpty(modifiedTime)) {
                modifiedTime = "-";
            }
            String reportUser = data.getStringExtra("user");
            if (TextUtils.isEmpty(reportUser)) {
                reportUser = "-";
            }
            if (declareItems != null && declareItems.size() > clickedPosition) {
                ManualDeclareItem item = declareItems.get(clickedPosition);
                item.setValue(manualValue);
                item.setUpdateUnitState(state);
                item.setUpdateUnitStateStr(stateStr);

                item.setLastModifiedDateStr(modifiedTime);
                item.setReportUser(reportUser);
                declareAdapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    @Override
    public void onEnergyDataLoaded(List<EnergyDeclareDataUnit> energyDataItems, boolean success) {

    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onDeclareDataLoaded(List<ManualDeclareItem> declareItems, boolean success) {
        if (success) {
            if (declareItems != null && declareItems.size() > 0) {
                if (page == 1) this.declareItems.clear();
                this.declareItems.addAll(declareItems);
                int recordsSize = declareItems.size();
                if (recordsSize < AppConfig.pageSize) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
                } else {
                    ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
                }
                showDeclareItems(this.declareItems);
            } else {//刷新不成功时，或refreshlayout.finishloadmore(false)，则page=page-1,且不递增page
                if (layoutRefresh.isLoading()) {
                    page = page - 1;
                    if (page <= 0) page = 1;
                }
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                if (page == 1) {
                    this.declareItems.clear();
                    showDeclareItems(this.declareItems);
                }
            }
        } else {//刷新不成功时，或refreshlayout.finishloadmore(false)，则page=page-1,且不递增page
            // A failed request is handled the same way as an empty batch: page is rolled back
            // during load-more, and the list is emptied on page 1.
            if (layoutRefresh.isLoading()) {
                page = page - 1;
                if (page <= 0) page = 1;
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            if (page == 1) {
                this.declareItems.clear();
                showDeclareItems(this.declareItems);
            }
        }
    }

    @Override
    public void onDataPagesLoaded(List<List<DeviceDeclareDataItem>> pages, boolean success) {
        if (success) {
            if (pages != null && pages.size() > 0) {
                dataPages.clear();
                selectedItems.clear();
                dataPages.addAll(pages);

                if (dataPages.size() > 0 && dataPages.get(0).size() > 0) {
                    dataPages.get(0).get(0).setSelect(true);
                    selectedItems.add(dataPages.get(0).get(0));
                }
                pageCount = dataPages.size();
                if (pageCount <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }

                if (pageCount == 0) {
                    groupSelectData.setVisibility(View.GONE);
                } else {
                    groupSelectData.setVisibility(View.VISIBLE);
                    pagerAdapter = new DataPagerAdapter(this, dataPages);
                    pagerAdapter.selectable = true;
                    viewPager.setAdapter(pagerAdapter);
                    if (pageCount > 1) {
                        // With more than one page the pager opens at pageCount*100, a multiple of
                        // pageCount; for 3 pages that is 300.
                        viewPager.setCurrentItem(pageCount * 100, false);
                    }

                    // The navigator is created once and reused, with a 3dp maximum radius, a 2.9dp
                    // minimum radius and 5dp spacing; only its count is updated on later loads.
                    if (circleNavigator == null) {
                        circleNavigator = new ScaleCircleNavigator(App.appContext);
                        circleNavigator.setNormalCircleColor(App.appContext.getResources().getColor(R.color.color_no));
                        circleNavigator.setSelectedCircleColor(App.appContext.getResources().getColor(R.color.color_accent));
                        circleNavigator.setMaxRadius(AutoSizeUtils.dp2px(App.appContext, 3f));
                        circleNavigator.setMinRadius(AutoSizeUtils.dp2px(App.appContext, 2.9f));
                        circleNavigator.setCircleSpacing(AutoSizeUtils.dp2px(App.appContext, 5f));
                        indicator.setNavigator(circleNavigator);
                    }
                    indicator.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);
                    circleNavigator.setVisibility(pageCount <= 1 ? View.GONE : View.VISIBLE);

                    circleNavigator.setCircleCount(pageCount);
                    circleNavigator.notifyDataSetChanged();
                    circleNavigator.requestLayout();
                    IndicatorBinder.bind(indicator, viewPager, pageCount);

                    // Passing the selection on starts the record load for the first item.
                    if (selectedItems.size() > 0) {
                        setSelectData(selectedItems, false);
                    } else {
                        recycler.setVisibility(View.GONE);
                    }
                }
            } else {
                // An empty page list or a failed load stops the refresh, hides the list and the
                // item selector, and shows the no-data text.
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                setRecyclerVisible(false);
                groupSelectData.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }

        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            setRecyclerVisible(false);
            groupSelectData.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

    }
}
