/*
 * Shows a paged list of energy alarms for one organization, filtered by a state selector, a
 * time-type selector and a date range, and lets the user confirm one alarm or all of them.
 * initView wires the pickers, selectors and pull-to-refresh. initData either starts a refresh or
 * restores the selectors and list from data the presenter already holds. hideLoading builds and
 * sends the list request for pageIndex. Each result reaches showAlarms, which merges it into
 * alarmList and renders it through showAlarmList. Confirm requests go through the presenter with a
 * row position, or -1 for all rows, and setLoading later updates the confirm status of those rows.
 */
package com.cyratro.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import alarm.presenter.AlarmCenterPresenter;
import alarm.presenter.AlarmListCountObserver;

import app.alarm.view.DicTypeView;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.callbacks.AlarmDateCallback;
import app.ui.callbacks.EnergyAlarmRefreshListener;
import app.ui.callbacks.EnergyAlarmStateSelectListener;
import app.ui.callbacks.EnergyAlarmTimeSelectListener;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.usercenter.AlarmCenterRequest;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.model.usercenter.ConfirmAllAlarmRequest;
import com.cyratro.ui.view.SelectDialogInPage;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppConfig;

import app.datepicker.DateRangeDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.ui.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.range.DateRangeProvider;

import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Also serves as the DicTypeView for AlarmCenterPresenter. The category, level, tree and dic-type
 * callbacks are left empty because this screen only uses the status and time-type lists.
 */
public class EnergyAlarmInfoActivity extends BaseActivity
        implements DicTypeView {
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.recycler_alarm_list)
    public RecyclerView recyclerAlarmList;
    @BindView(R.id.bt_confirm_all)
    public Button btConfirmAll;
    @BindView(R.id.selectDialog_state)
    public SelectDialogInPage selectDialog_state;
    @BindView(R.id.selectDialog_timeType)
    public SelectDialogInPage selectDialog_timeType;
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.layout_confirm_all)
    public ConstraintLayout layoutConfirmAll;
    @BindView(R.id.layout_second_select_switch)
    public ViewGroup layoutSecondSelectSwitch;
    @BindView(R.id.layout_first_select_switch)
    public ViewGroup layoutFirstSelectSwitch;
    @BindView(R.id.tv_curr_select_state)
    public TextView tvCurrSelectState;
    @BindView(R.id.tv_curr_time_type)
    public TextView tvCurrTimeType;
    @BindView(R.id.iv_state_triangle)
    public ImageView ivStateTriangle;
    @BindView(R.id.iv_alarm_triangle)
    public ImageView ivAlarmTriangle;
    @BindView(R.id.layout_param_select)
    public ConstraintLayout layoutParamSelect;
    @BindView(R.id.divideLine)
    public View divideLine;
    /**
     * Date range picker bound to the start and end layouts. initView also stores it in
     * timeRangeHelper.
     */
    public DateRangeDialog dateRangeDialog;
    /**
     * Same object as dateRangeDialog, seen through DateRangeProvider. hideLoading reads the start
     * and end text from it.
     */
    public DateRangeProvider timeRangeHelper;
    /**
     * One-based page number of the next request. showAlarms clears alarmList when it is 1, so page
     * 1 replaces the list and later pages append to it.
     */
    public int pageIndex = 1;
    /**
     * Passed as the delay argument of every autoRefresh call here, so those refreshes start
     * without delay.
     */
    public static final int DEFAULT_CODE = 0;
    public String orgId;

    /**
     * The list the adapter renders. showAlarms hands this same list to showAlarmList, so row
     * positions index straight into it.
     */
    public List<AlarmCenterResponse.AlarmInfo> alarmList = new ArrayList<>();
    public BaseQuickAdapter alarmAdapter;
    /**
     * -1 until the first global layout pass records the measured height of layoutParamSelect.
     */
    public int baseHeight =-1;

    /**
     * When the refresh layout is idle, this starts an animated refresh. If a refresh or load-more
     * is already running, it cancels the presenter's request, resets pageIndex to 1 and calls
     * hideLoading directly, so a page-1 request is sent without waiting for the running one.
     */
    public static void refreshOrReload(EnergyAlarmInfoActivity activity) {
        if (!activity.layoutRefresh.isRefreshing() && !activity.layoutRefresh.isLoading()) {
            activity.layoutRefresh.autoRefresh(0, 200, 1.0F, false);
        } else {
            ((AlarmCenterPresenter) activity.presenter).cancelRequest();
            activity.pageIndex = 1;
            activity.hideLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_energy_alarm_list;
    }

    @Override
    public BasePresenter createPresenter() {
        // The constructor argument is passed as it stands.
        return new AlarmCenterPresenter(4);
    }

    @Override
    public void showEmpty() {
        showEmptyView(true);

        // Uses the same (false, false) pair as every other failure path in this class.
        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);

    }

    @Override
    public void showCategories(List<DicTypeResponse.DicType> data) {

    }

    @Override
    public void showLevels(List<DicTypeResponse.DicType> data) {

    }

    @Override
    public void showStatuses(List<DicTypeResponse.DicType> data) {
        // A null or empty status list leaves the state selector without data. hideLoading then
        // stops at its isDataEmpty check, so the refresh is ended here and the empty view is
        // shown.
        if (data != null && data.size() > 0) {
            selectDialog_state.setDataList(data);
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    @Override
    public void showRegions(List<DicTypeResponse.DicType> data) {
        // Same rule as showStatuses, applied to the time-type selector.
        if (data != null && data.size() > 0) {
            selectDialog_timeType.setDataList(data);
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    /**
     * A null list hides the RecyclerView. An empty list keeps it visible but also shows the empty
     * view.
     */
    public final void showAlarmList(List<AlarmCenterResponse.AlarmInfo> data) {
        if (data == null) {
            recyclerAlarmList.setVisibility(View.GONE);
            showEmptyView(true);
            return;
        } else {
            recyclerAlarmList.setVisibility(View.VISIBLE);
            showEmptyView(false);
        }

        if (data.size() == 0) {
            showEmptyView(true);
        }
        // The adapter is built only once, over the list from the first call. Later calls swap in
        // the new list with setNewData.
        if (alarmAdapter == null) {
            (alarmAdapter = new BaseQuickAdapter(R.layout.item_alarm, data) {
                @Override
                public void convert(BaseViewHolder helper, Object item) {
                    //数据名称
                    AlarmCenterResponse.AlarmInfo bean = (AlarmCenterResponse.AlarmInfo) item;
                    String showName = ViewHelper.formatWithUnit(bean.getDataName(), bean.getDataUnitName());
                    helper.setText(R.id.tv_param_name, showName);
                    //实际值
                    helper.setText(R.id.tv_current_value, bean.getActualValue());
                    //标准值
                    helper.setText(R.id.tv_threshold_value, bean.getAlarmValue());
                    //报警类型
                    helper.setText(R.id.tv_type, bean.getTimeTypeName());
                    helper.setText(R.id.tv_cycle_start, bean.getCycleStart());
                    helper.setText(R.id.tv_cycle_end, bean.getCycleEnd());
                    //触发时间
                    helper.setText(R.id.tv_trigger_time, bean.getTriggerTime());
                    // Only status "0" leaves the execute button enabled. Any other value, null
                    // included, disables it, and setLoading sets "1" to disable it after a
                    // confirm.
                    if ("0".equals(bean.getConfirmStatus())) {
                        //待执行
                        helper.getView(R.id.tv_executive).setEnabled(true);
                    } else {
                        //已执行
                        helper.getView(R.id.tv_executive).setEnabled(false);
                    }
                    //已恢复
                    helper.getView(R.id.tv_restored_manually).setEnabled(false);
                    // Registers the button as a child view, so its taps reach onItemChildClick
                    // below with the row position.
                    helper.addOnClickListener(R.id.tv_executive);
                }
            }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                    if (v.getId() == R.id.tv_executive) {
                        // Reads from alarmList by adapter position; this works because the adapter
                        // renders that same list.
                        String alarmId = alarmList.get(position).getId();
                        String version = alarmList.get(position).getVersion();
                        ViewHelper.showLoading(EnergyAlarmInfoActivity.this, true);
                        // The single-row confirm sends no org list, type "1" and the alarm id. It
                        // passes the row position, so setLoading can update just that row.
                        ConfirmAllAlarmRequest request = new ConfirmAllAlarmRequest(null, "1", alarmId);
                        ((AlarmCenterPresenter) presenter).confirmAllAlarms(request, position);
                    }
                }
            });
            recyclerAlarmList.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerAlarmList.setAdapter(alarmAdapter);
        }else{
            alarmAdapter.setNewData(data);
        }
    }

    @Override
    public void showAlarms(List<AlarmCenterResponse.AlarmInfo> data, int alarmCount) {

        // A non-null page is merged in. The confirm-all bar is shown only when the reported
        // alarmCount is above zero, whatever this page holds.
        if (data != null) {
            if (pageIndex == 1) {
                alarmList.clear();
            }

            layoutConfirmAll.setVisibility(alarmCount > 0 ? View.VISIBLE : View.GONE);
                alarmList.addAll(data);
                showAlarmList(alarmList);
            // AppConfig.pageSize is also the page size sent in hideLoading. A shorter page is
            // reported with the last flag true, a full one with false. With a size of 20, 7 items
            // give true and 20 give false.
            if (data.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            }
        } else {
            // A failed load-more moves pageIndex back one step, with a floor of 1. For example, 3
            // becomes 2, and 1 becomes 0 and is reset to 1.
            if (layoutRefresh.isLoading()) {
                if (--pageIndex <= 0) {
                    pageIndex = 1;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);

            // A failed first page wipes the shown list and hides the confirm-all bar, so stale
            // rows are not left on screen.
            if (pageIndex == 1) {
                alarmList.clear();
                showAlarmList(alarmList);
                layoutConfirmAll.setVisibility(View.GONE);
                showEmptyView(true);
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading, int position) {

        // Nothing to update when the list is empty, or when isLoading is false.
        if (alarmList == null || alarmList.size() == 0) {
            return;
        }
        if (!isLoading) return;
        // Position -1 is the confirm-all case from onViewClick. When the state selector's current
        // code is "0", the list is emptied. Otherwise every row is marked confirmed, and a full
        // notify redraws all rows.
        if (position == -1) {
            layoutConfirmAll.setVisibility(View.GONE);
            if ("0".equals(selectDialog_state.getCurrSelectCode())) {
                alarmList.clear();
                showEmptyView(true);
            }else {
                for (AlarmCenterResponse.AlarmInfo bean : alarmList) {
                    bean.setConfirmStatus("1");
                }
            }
            alarmAdapter.notifyDataSetChanged();
        } else {
            // Single-row confirm: the status becomes "1" and only that row is rebound, which
            // disables its execute button in convert.
            alarmList.get(position).setConfirmStatus("1");
            alarmAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showTree(LinkedList<TreeModel> treeData) {

    }

    @Override
    public void showDicTypes(List<DicTypeResponse.DicType> data) {

    }

    @Override
    public void initView() {

        ibtToobarRight.setVisibility(View.INVISIBLE);
        ibtToolbarLeft.setImageDrawable(getDrawable(R.mipmap.list));
        findViewById(R.id.layout_divide).setVisibility(View.VISIBLE);

        // hideLoading shows the empty view and sends nothing when this extra is missing or empty.
        orgId = getIntent().getStringExtra("orgId");

        //初始化时间选择
        dateRangeDialog = new DateRangeDialog(this, true);
        dateRangeDialog.timeListener = new AlarmDateCallback(this);
        dateRangeDialog.bindStartClick(layoutStartTime);
        dateRangeDialog.bindEndClick(layoutEndTime);
        dateRangeDialog.setViews(tvStartTime, tvEndTime);
        dateRangeDialog.initView(new boolean[]{true, true, true, false, false, false});
        // The dialog was fully configured before it is stored here, so every later reader of
        // timeRangeHelper sees the bound start and end text views.
        timeRangeHelper = dateRangeDialog;


        //下拉刷新上拉加载
        //控制列表分页
        layoutRefresh.setOnRefreshLoadMoreListener(new EnergyAlarmRefreshListener(this));

        selectDialog_state.bindTriggerView(layoutFirstSelectSwitch);
        selectDialog_state.setTitleView(tvCurrSelectState);
        selectDialog_state.setAnchorView(ivStateTriangle);
        selectDialog_state.listener = new EnergyAlarmStateSelectListener(this);

        selectDialog_timeType.bindTriggerView(layoutSecondSelectSwitch);
        selectDialog_timeType.setTitleView(tvCurrTimeType);
        selectDialog_timeType.setAnchorView(ivAlarmTriangle);
        selectDialog_timeType.listener = new EnergyAlarmTimeSelectListener(this);

        // Runs on every layout pass. The first pass fixes baseHeight. Afterwards the divider is
        // hidden whenever the selector area is taller than that. For example, with a base of 120
        // px, a height of 180 hides it and a return to 120 shows it again.
        layoutParamSelect.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int curHeight = layoutParamSelect.getMeasuredHeight();
                        if(baseHeight == -1){
                            baseHeight = curHeight;
                        }
                        if(curHeight > baseHeight){
                            divideLine.setVisibility(View.INVISIBLE);
                        }else{
                            divideLine.setVisibility(View.VISIBLE);
                        }
                    }
                }

        );
    }

    @Override
    public void initData() {

        // On a first load the presenter's lists are not all present, so an animated refresh is
        // started.
        if (!((AlarmCenterPresenter) presenter).allListsLoaded()) {
            layoutRefresh.autoRefresh(DEFAULT_CODE, 200, 1.0f, false);
        } else {
            // Otherwise the selectors are refilled from the presenter's cached dealStates and
            // timeTypes, without a new fetch. The local data variable is not used afterwards.
            showStatuses(((AlarmCenterPresenter) presenter).dealStates);
            List<DicTypeResponse.DicType> data = ((AlarmCenterPresenter) presenter).alarmTypes;
            showRegions(((AlarmCenterPresenter) presenter).timeTypes);
            // Cached rows are shown again as they are; an empty list triggers a refresh instead.
            if (alarmList == null || alarmList.size() == 0) {
                layoutRefresh.autoRefresh(DEFAULT_CODE, 200, 1.0f, false);
            } else {
                showAlarmList(alarmList);
            }
        }
    }

    /**
     * Sends the alarm list request for the current page and filters. refreshOrReload calls this
     * directly.
     */
    @Override
    public void hideLoading() {
        // Copies the page number once, so the request body and the page object carry the same
        // value.
        int pageNum = pageIndex;

        if (TextUtils.isEmpty(orgId)) {
            showEmptyView(true);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        } else {
            AlarmCenterRequest request = new AlarmCenterRequest();
            ArrayList<String> list = new ArrayList<>();
            // Both selector codes are part of the request, so the request is dropped when either
            // selector has no data yet.
            if (selectDialog_timeType.isDataEmpty() || selectDialog_state.isDataEmpty()) {
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                return;
            }
            list.add(orgId);
            AlarmCenterRequest.RequestParam param = new AlarmCenterRequest.RequestParam(list,
                    selectDialog_state.getCurrSelectCode(),
                    selectDialog_timeType.getCurrSelectCode(),
                    timeRangeHelper.getStartText(),
                    timeRangeHelper.getEndText(),
                    pageNum,
                    AppConfig.pageSize);

            request.setEnergyUnitAlarmDTO(param);

            request.getPage().setCurrent(pageNum);

            AlarmCenterPresenter alarmPresenter = (AlarmCenterPresenter) presenter;
            //没有能源单元时直接按无数据处理
            if (request.getEnergyUnitAlarmDTO() != null
                    && request.getEnergyUnitAlarmDTO().getEnergyUnitIdList() != null
                    && request.getEnergyUnitAlarmDTO().getEnergyUnitIdList().size() != 0) {
                // Only the DTO is serialized to JSON for the body. That DTO carries the filters,
                // the page number and AppConfig.pageSize.
                String json = new Gson().toJson(request.getEnergyUnitAlarmDTO());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // The request runs on the io scheduler and the result is delivered on the main
                // thread, so the observer can touch views.
                ApiClient.getApi().findAlarmListByPage(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AlarmListCountObserver(alarmPresenter));
            } else {
                // The same path as a failed load: showAlarms(null, 0) resets the paging and the
                // list.
                alarmPresenter.getView().showAlarms(null, 0);
            }
        }
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.title_activity_energy_alarm_list);
    }

    @OnClick({R.id.layout_start_time, R.id.layout_end_time, R.id.bt_confirm_all,
            R.id.layout_second_select_switch, R.id.layout_first_select_switch, R.id.toolbar_left, R.id.ll_right})
    public void onViewClick(View view) {
        // The switch acts only on the toolbar_left and bt_confirm_all ids; the other ids bound to
        // this method match no case and do nothing here.
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.bt_confirm_all:
                ArrayList<String> orgList = new ArrayList<>();
                orgList.add(orgId);
                ViewHelper.showLoading(EnergyAlarmInfoActivity.this, true);
                // The bulk confirm sends this organization's id as a one-item list, type "2" and
                // an empty alarm id. Position -1 makes setLoading update every row.
                ConfirmAllAlarmRequest request = new ConfirmAllAlarmRequest(orgList, "2", "");
                ((AlarmCenterPresenter) presenter).confirmAllAlarms(request, -1);
                break;
        }
    }
}
