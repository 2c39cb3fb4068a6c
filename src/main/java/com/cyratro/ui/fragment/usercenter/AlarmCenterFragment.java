/*
 * Shows a paged, filterable alarm list in one of three modes picked by the int argument
 * "alarmType" (0, 1 or 2), and lets the user confirm alarms. Each mode has its own request shape,
 * endpoint, response observer, list adapter and set of dropdowns it fills. initViews wires the
 * date range picker, two dropdowns and an organisation tree dropdown to this fragment. initData
 * either starts a refresh or redraws data the presenter already holds. The refresh listener leads
 * to loadData, which builds a JSON request from the current selections and posts it through
 * ApiClient with an observer built around the presenter. Results come back through view callbacks
 * such as showAlarms, showTree and the dictionary setters, which share pageIndex, alarmList,
 * alarmAdapter and the preselection hints keyword and lastQueryType.
 */
package com.cyratro.ui.fragment.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.usercenter.AlarmCenterRequest;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.model.usercenter.ConfirmAllAlarmRequest;
import com.cyratro.ui.view.SelectDialogInPage;
import com.cyratro.ui.view.SelectTreeDialogInPageNew;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import alarmcenter.EnergyAlarmAdapter;
import alarmcenter.EnergyAlarmChildClickListener;
import alarmcenter.FirstSelectListener;
import alarmcenter.NormalAlarmAdapter;
import alarmcenter.NormalAlarmChildClickListener;
import alarmcenter.NormalAlarmItemClickListener;
import alarmcenter.OfflineAlarmAdapter;
import alarmcenter.OfflineAlarmItemClickListener;
import alarmcenter.OrgSelectListener;
import alarmcenter.RefreshListener;
import alarmcenter.SecondSelectListener;

import app.datepicker.DateRangeDialog;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import app.config.AppConfig;

import api.ApiClient;

import app.alarm.view.DicTypeView;

import app.common.ViewHelper;

import alarm.presenter.AlarmCenterPresenter;
import alarm.presenter.ConfirmAlarmObserver;
import alarm.presenter.AlarmCenterObserver;
import alarm.presenter.AlarmListObserver;
import alarm.presenter.AlarmConfirmStatusObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements DicTypeView so the presenter can push dictionaries, trees and alarm pages into it,
 * and the date dialog's listener so a changed date range starts a new query.
 */
public class AlarmCenterFragment extends BaseFragment implements DicTypeView, DateRangeDialog.OnTimeChangedListener {

    @BindView(R.id.tv_top_desc)
    public TextView tvTopSelectDesc;
    @BindView(R.id.recycler_alarm_list)
    public RecyclerView recyclerAlarmList;
    @BindView(R.id.tv_select_first)
    public TextView tvSelect_first;
    @BindView(R.id.iv_triangle)
    public ImageView ivStateTriangle;
    @BindView(R.id.select_dialog_first)
    public SelectDialogInPage selectDialog_first;

    @BindView(R.id.layout_first_select_switch)
    public ViewGroup layoutFirstSelectSwitch;
    @BindView(R.id.tv_select_type)
    public TextView tvSelectType_second;

    @BindView(R.id.select_dialog_second)
    public SelectDialogInPage selectDialog_second;

    @BindView(R.id.layout_second_select_switch)
    public ViewGroup layoutSecondSelectSwitch;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.tv_second_type_desc)
    public TextView tvSecondTypeDesc;
    @BindView(R.id.layout_param_select)
    public ConstraintLayout layoutParamSelect;
    @BindView(R.id.iv_triangle_second)
    public ImageView ivTriangle_second;

    @BindView(R.id.layout_top_select_switch)
    public ViewGroup layoutTopSelectSwitch;
    @BindView(R.id.select_dialog_org)
    public SelectTreeDialogInPageNew selectDialog_org;
    @BindView(R.id.iv_top_triangle)
    public ImageView ivTopTriangle;
    @BindView(R.id.tv_org_select)
    public TextView tvTopCurrSelectOrg;
    @BindView(R.id.iv_select_icon)
    public ImageView ivSelectIcon;
    @BindView(R.id.layout_start_time)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layout_end_time)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.layout_confirm_all)
    public ConstraintLayout layoutConfirmAll;

    /**
     * Built in initViews and read by loadData and the confirm-all click for the start and end text
     * sent to the server.
     */
    public DateRangeDialog dateRangePicker;

    /**
     * Replaced by showTree whenever a non-empty tree arrives; initData rebuilds it from the
     * presenter's energyUnits when it is still empty.
     */
    public LinkedList<TreeModel> orgTreeList = new LinkedList<>();

    /**
     * Preselection hint for the offline object dropdown: showDicTypes picks code "01" when it
     * equals 2 and "02" otherwise; loadData resets it to -1 before every query.
     */
    public int lastQueryType = -1;

    /**
     * One-based page counter for the alarm query; refreshOrLoad puts it back to 1 when restarting,
     * and showAlarms clears the list on page 1 and steps it back after a failed load-more, never
     * below 1.
     */
    public int pageIndex = 1;

    /**
     * Mode selector: 0, 1 or 2 decide labels, request, endpoint, adapter and which dictionary
     * callbacks are accepted; any other value leaves no adapter and sends no query.
     */
    public int alarmType = 0;

    /**
     * Holds every page loaded so far; the adapter is created around this same list object when
     * showAlarms calls showAlarmList, so in-place edits here show after notifyDataSetChanged.
     */
    public List<AlarmCenterResponse.AlarmInfo> alarmList = new ArrayList<>();
    /**
     * Created once, on the first non-empty list, as the adapter class matching alarmType; later
     * list updates only notify it.
     */
    public BaseQuickAdapter alarmAdapter;
    /**
     * Row index used by onActivityResult for request code 101; an index outside alarmList makes
     * that result a no-op.
     */
    public int clickPosition;
    /**
     * Preselection hint: when non-empty, showStatuses and showLevels preselect a fixed code and
     * showTree preselects the org with this id; loadData clears it on every query.
     */
    public String keyword;


    /**
     * Stores the mode both in the field and in the arguments bundle, because initViews reads it
     * back from the arguments.
     */
    public AlarmCenterFragment(int type){
        alarmType = type;
        Bundle args = new Bundle();
        args.putInt("alarmType", type);
        setArguments(args);
    }

    /**
     * Needed when the framework recreates the fragment; the mode then comes only from the saved
     * arguments, and requireArguments throws IllegalStateException if none were ever set.
     */
    public AlarmCenterFragment() {
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_center;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AlarmCenterPresenter();
    }

    @Override
    public void initViews() {
        // Read before updateSecondTypeDesc and setAlarmType so both see the mode that survives
        // recreation rather than the field's default 0.
        alarmType = requireArguments().getInt("alarmType");
        tvTopSelectDesc.setVisibility(View.GONE);
        updateSecondTypeDesc(alarmType);
        ((AlarmCenterPresenter)presenter).setAlarmType(alarmType);
        dateRangePicker = new DateRangeDialog(getActivity(), true);
        // Range validation and an empty start are switched off here; onTimeChanged still drops any
        // change reported as invalid.
        dateRangePicker.validationEnabled = false;
        dateRangePicker.emptyStartAllowed = false;
        dateRangePicker.timeListener = this;
        dateRangePicker.bindStartClick(layoutStartTime);
        dateRangePicker.bindEndClick(layoutEndTime);
        dateRangePicker.setViews(tvStartTime, tvEndTime);
        // The picker is given six flags with only the first three true; the start and end texts it
        // produces are what the requests send.
        dateRangePicker.initView(new boolean[]{true, true, true, false, false, false});
        // Both pull-to-refresh and load-more go through one RefreshListener that holds this
        // fragment.
        layoutRefresh.setOnRefreshLoadMoreListener(new RefreshListener(this));
        //第一个下拉框
        selectDialog_first.bindTriggerView(layoutFirstSelectSwitch);
        selectDialog_first.setTitleView(tvSelect_first);
        selectDialog_first.setAnchorView(ivStateTriangle);
        // The listener gets the fragment itself, so a new selection in this dropdown reaches this
        // fragment's state and queries.
        selectDialog_first.listener = new FirstSelectListener(this);
        //第2个下拉框
        selectDialog_second.bindTriggerView(layoutSecondSelectSwitch);
        selectDialog_second.setTitleView(tvSelectType_second);
        selectDialog_second.setAnchorView(ivTriangle_second);
        selectDialog_second.listener = new SecondSelectListener(this);
        //组织下拉框
        selectDialog_org.bindTrigger(layoutTopSelectSwitch);
        selectDialog_org.bindIconView(ivSelectIcon);
        selectDialog_org.bindTitleView(tvTopCurrSelectOrg);
        selectDialog_org.bindMaskView(ivTopTriangle);
        // With all three pickers wired, loadData can read a selected org id and both dropdown
        // codes.
        selectDialog_org.selectListener = new OrgSelectListener(this);
    }

    @Override
    public void initData() {
        updateSecondTypeDesc(alarmType);
        if (!((AlarmCenterPresenter) presenter).allListsLoaded()) {
            layoutRefresh.autoRefresh(0, 200, 1.0F, false);
        } else {
            if (orgTreeList == null || orgTreeList.size() == 0) {
                showTree(((AlarmCenterPresenter) presenter).energyUnits);
            }
            if (null == alarmList || alarmList.size() == 0) {
                layoutRefresh.autoRefresh(0, 200, 1.0F, false);
            } else {
                showAlarmList(alarmList);
            }
        }
    }


    /**
     * Sets the label above the second dropdown for modes 0, 1 and 2; any other type keeps the old
     * text but still shows the switch.
     */
    public final void updateSecondTypeDesc(int type){
        layoutSecondSelectSwitch.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                tvSecondTypeDesc.setText(App.appContext.getString(R.string.text_device));
                break;
            case 1:
                tvSecondTypeDesc.setText(App.appContext.getString(R.string.text_bus));
                break;
            case 2:
                tvSecondTypeDesc.setText(App.appContext.getString(R.string.offline_alarm));
                break;
        }
    }



    /**
     * Restarts the query on the first page. If the layout is already refreshing or loading more,
     * the presenter's pending request is cancelled and loadData runs directly with pageIndex 1,
     * instead of starting another refresh animation. Otherwise autoRefresh shows the header and
     * the refresh listener runs the query.
     */
    public final void refreshOrLoad() {
        if (layoutRefresh.isRefreshing() || layoutRefresh.isLoading()) {
            ((AlarmCenterPresenter)presenter).cancelRequest();
            pageIndex = 1;
            loadData();
        } else {
            layoutRefresh.autoRefresh(0, 200, 1.0F, false);
        }
    }


    @Override
    public void loadData() {
        // Captured once so the value written into the request is the page current when the query
        // started.
        int page = pageIndex;
        // No org tree means there is no org id to query, which is treated like an empty result.
        boolean noDeviceAuth = selectDialog_org.treeList == null || selectDialog_org.treeList.size() == 0;
        if(noDeviceAuth){
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            return;
        }
        // Both preselection hints are cleared on every query.
        keyword = "";
        lastQueryType = -1;
        AlarmCenterRequest request = new AlarmCenterRequest();
        ArrayList<String> selectOrgIds = new ArrayList<>();
        AlarmCenterPresenter alarmPresenter = (AlarmCenterPresenter) presenter;
        switch (alarmType) {
            case 0:
                // Mode 0 needs both dropdowns filled, because their codes go into the request.
                if (selectDialog_first.isDataEmpty() || selectDialog_second.isDataEmpty()) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                }
                selectOrgIds.add(selectDialog_org.getCurrSelectId());
                // Argument order for mode 0 is org ids, start, end, second dropdown code, then
                // first dropdown code.
                request.setDeviceAlarmDTO(new AlarmCenterRequest.RequestParam(selectOrgIds,
                        dateRangePicker.getStartText(),
                        dateRangePicker.getEndText(),
                        selectDialog_second.getCurrSelectCode(),
                        selectDialog_first.getCurrSelectCode()));
                request.getPage().setCurrent(page);
                // fillOrgIds gets the same list object that is later serialized, so whatever it
                // does to the list is what the server receives; without a flattened tree no
                // request is sent.
                if (request.getDeviceAlarmDTO() != null && request.getDeviceAlarmDTO().getOrgIds() != null
                        && request.getDeviceAlarmDTO().getOrgIds().size() != 0) {
                    List<TreeModel> flatTree = AlarmCenterPresenter.flatTreeList;
                    if (flatTree != null && flatTree.size() != 0) {
                        String firstOrgId = request.getDeviceAlarmDTO().getOrgIds().get(0);
                        alarmPresenter.fillOrgIds(request.getDeviceAlarmDTO().getOrgIds(), firstOrgId,
                                AlarmCenterPresenter.flatTreeList);
                        // Mode 0 serializes the whole request wrapper, page object included.
                        String json = new Gson().toJson(request);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        ApiClient.getApiService().listDeviceAlarmByUser(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AlarmCenterObserver(alarmPresenter));
                    }
                }
                break;
            case 1:
                if (selectDialog_first.isDataEmpty() || selectDialog_second.isDataEmpty()) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                }
                selectOrgIds.add(selectDialog_org.getCurrSelectId());
                // Mode 1 uses a different argument order: first code, second code, then start,
                // end, page and AppConfig.pageSize inside the DTO itself.
                request.setEnergyUnitAlarmDTO(new AlarmCenterRequest.RequestParam(selectOrgIds,
                        selectDialog_first.getCurrSelectCode(),
                        selectDialog_second.getCurrSelectCode(),
                        dateRangePicker.getStartText(),
                        dateRangePicker.getEndText(),
                        page,
                        AppConfig.pageSize));
                request.getPage().setCurrent(page);
                if (request.getEnergyUnitAlarmDTO() != null
                        && request.getEnergyUnitAlarmDTO().getEnergyUnitIdList() != null
                        && request.getEnergyUnitAlarmDTO().getEnergyUnitIdList().size() != 0) {
                    List<TreeModel> flatTree = AlarmCenterPresenter.flatTreeList;
                    if (flatTree != null && flatTree.size() != 0) {
                        String firstOrgId = request.getEnergyUnitAlarmDTO().getEnergyUnitIdList().get(0);
                        alarmPresenter.fillOrgIds(request.getEnergyUnitAlarmDTO().getEnergyUnitIdList(), firstOrgId,
                                AlarmCenterPresenter.flatTreeList);
                        // Unlike modes 0 and 2, only the DTO is serialized here, so the wrapper's
                        // page object is not part of the body.
                        String json = new Gson().toJson(request.getEnergyUnitAlarmDTO());
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        ApiClient.getApiService().findAlarmListByPage(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AlarmListObserver(alarmPresenter));
                        // Leaves the switch once the request is on its way, so the empty-result
                        // call below runs only when no request was sent.
                        break;
                    }
                }
                // Routes a "no data" result through showAlarms: on page 1 this empties the list
                // and hides the confirm-all bar, and a load-more steps pageIndex back.
                alarmPresenter.getView().showAlarms(null, 0);
                break;
            case 2:
                // Mode 2 only requires the first dropdown; the second dropdown's current code is
                // sent as the object type either way.
                if (selectDialog_first.isDataEmpty()) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                }
                selectOrgIds.add(selectDialog_org.getCurrSelectId());
                AlarmCenterRequest.RequestParam param = new AlarmCenterRequest.RequestParam(selectOrgIds,
                        dateRangePicker.getStartText(),
                        dateRangePicker.getEndText(),
                        selectDialog_first.getCurrSelectCode());
                param.setObjType(selectDialog_second.getCurrSelectCode());
                // The offline request is answered by AlarmConfirmStatusObserver instead of the
                // list observers used by modes 0 and 1.
                request.setAlarmOffLineDTO(param);
                request.getPage().setCurrent(page);
                if (request.getAlarmOffLineDTO() != null && request.getAlarmOffLineDTO().getOrgIds() != null
                        && request.getAlarmOffLineDTO().getOrgIds().size() != 0) {
                    List<TreeModel> flatTree = AlarmCenterPresenter.flatTreeList;
                    if (flatTree != null && flatTree.size() != 0) {
                        String firstOrgId = request.getAlarmOffLineDTO().getOrgIds().get(0);
                        alarmPresenter.fillOrgIds(request.getAlarmOffLineDTO().getOrgIds(), firstOrgId,
                                AlarmCenterPresenter.flatTreeList);
                        String json = new Gson().toJson(request);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        ApiClient.getApiService().listAlarmOffLine(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AlarmConfirmStatusObserver(alarmPresenter));
                    }
                }
                break;
        }
    }

    /**
     * The host screen's no-data view (BaseFragment.showProgress).
     */
    public void showEmptyView(boolean show) {
        showProgress(show);
    }

    @Override
    public void showEmpty() {
        showEmptyView(true);
        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }

    @Override
    public void showDicTypes(List<DicTypeResponse.DicType> dicTypeList) {
        // Offline object types are used only by the offline type, where they fill the second
        // dropdown.
        if (alarmType != 2) {
            return;
        }
        if (null != dicTypeList && dicTypeList.size() > 0) {
            selectDialog_second.setDataList(dicTypeList);
            // Code "01" is preselected when lastQueryType is 2, and "02" in every other case.
            if (lastQueryType == 2) {
                selectDialog_second.setInitSelectCodeItem("01");
            } else {
                selectDialog_second.setInitSelectCodeItem("02");
            }
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    @Override
    public void showStatuses(List<DicTypeResponse.DicType> dicTypeList) {
        if (alarmType == 2) {
            return;
        }
        if (null != dicTypeList && dicTypeList.size() > 0) {
            selectDialog_first.setDataList(dicTypeList);
            // With a keyword pending, status code "0" is preselected.
            if (!TextUtils.isEmpty(keyword)) {
                selectDialog_first.setInitSelectCodeItem("0");
            }
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    @Override
    public void showLevels(List<DicTypeResponse.DicType> dicTypeList) {
        if (alarmType != 2) {
            return;
        }
        if (null != dicTypeList && dicTypeList.size() > 0) {
            selectDialog_first.setDataList(dicTypeList);
            if (!TextUtils.isEmpty(keyword)) {
                selectDialog_first.setInitSelectCodeItem("02");
            }
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    @Override
    public void showRegions(List<DicTypeResponse.DicType> dicTypeList) {
        if (alarmType == 2) {
            return;
        }
        if (null != dicTypeList && dicTypeList.size() > 0) {
            selectDialog_second.setDataList(dicTypeList);
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    @Override
    public void showCategories(List<DicTypeResponse.DicType> dicTypeList) {
        if (alarmType == 2) {
            return;
        }
        if (null != dicTypeList && dicTypeList.size() > 0) {
            selectDialog_second.setDataList(dicTypeList);
        } else {
            if (alarmType == 2) {
                return;
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    @Override
    public void showAlarms(List<AlarmCenterResponse.AlarmInfo> alarms, int count) {
        if (null != alarms) {
            if (pageIndex == 1) {
                alarmList.clear();
            }
            if (count > 0) {
                layoutConfirmAll.setVisibility(View.VISIBLE);
            } else {
                layoutConfirmAll.setVisibility(View.GONE);
            }
            alarmList.addAll(alarms);
            showAlarmList(alarmList);
            // A page shorter than AppConfig.pageSize passes true as the last flag, a full page
            // false; e.g. with a page size of 20, 7 rows give (true, true) and 20 rows give (true,
            // false).
            if (alarms.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            }
        } else {
            if (pageIndex == 1) {
                alarmList.clear();
                showAlarmList(alarmList);
                layoutConfirmAll.setVisibility(View.GONE);
                showEmptyView(true);
            }
            // After a failed load-more the page counter steps back, so the next load-more asks for
            // the same page again; e.g. 3 becomes 2, while 1 would become 0 and is reset to 1.
            boolean isLoadMore = layoutRefresh.isLoading();
            if (isLoadMore) {
                if (--pageIndex <= 0) {
                    pageIndex = 1;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    @Override
    public void showTree(LinkedList<TreeModel> treeList) {
        if (null != treeList && treeList.size() > 0) {
            this.orgTreeList = treeList;
            if (this.orgTreeList.size() == 0) {
                return;
            }
            if (TextUtils.isEmpty(keyword)) {
                selectDialog_org.setListData(this.orgTreeList);
            } else {
                // initId is set before setListData so the dropdown can select the org whose id
                // equals the pending keyword.
                selectDialog_org.initId = keyword;
                selectDialog_org.setListData(this.orgTreeList);
            }
            if ("0".equals(selectDialog_org.getCurrSelectData().getPermissionFlag())) {
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                showEmptyView(true);
            }
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showEmptyView(true);
        }
    }

    public static void adjustSecondSwitchLayout(AlarmCenterFragment alarmCenterFragment) {
        // Empty text leaves the layout untouched.
        if (TextUtils.isEmpty(alarmCenterFragment.tvSelectType_second.getText().toString())) {
            return;
        }
        final ConstraintSet set = new ConstraintSet();
        // Cloning copies the current constraints; nothing changes on screen until applyTo.
        set.clone(alarmCenterFragment.layoutParamSelect);
        int[] size = {ViewHelper.measureText(alarmCenterFragment.tvSelectType_second, alarmCenterFragment.tvSelectType_second.getText().toString())};
        if (size[0] > AppConfig.screenWidth / 2) {
            set.connect(R.id.iv_triangle_second,
                    ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START, AutoSizeUtils.dp2px(App.appContext, 12.0f));
            set.connect(R.id.iv_triangle_second,
                    ConstraintSet.TOP, R.id.tv_second_type_desc,
                    ConstraintSet.BOTTOM, AutoSizeUtils.dp2px(App.appContext, 0));
            set.applyTo(alarmCenterFragment.layoutParamSelect);
            alarmCenterFragment.layoutSecondSelectSwitch.setPadding(alarmCenterFragment.layoutSecondSelectSwitch.getPaddingStart(),
                    0,
                    alarmCenterFragment.layoutSecondSelectSwitch.getPaddingEnd(),
                    alarmCenterFragment.layoutSecondSelectSwitch.getPaddingBottom());
            alarmCenterFragment.rootView.findViewById(R.id.tv_down).setVisibility(View.GONE);
        } else {
            set.connect(R.id.iv_triangle_second,
                    ConstraintSet.START, R.id.tv_second_type_desc,
                    ConstraintSet.END, AutoSizeUtils.dp2px(App.appContext, 0));
            set.connect(R.id.iv_triangle_second,
                    ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP, AutoSizeUtils.dp2px(App.appContext, 0));
            set.applyTo(alarmCenterFragment.layoutParamSelect);
            alarmCenterFragment.layoutSecondSelectSwitch.setPadding(alarmCenterFragment.layoutSecondSelectSwitch.getPaddingStart(),
                    alarmCenterFragment.layoutSecondSelectSwitch.getPaddingBottom(),
                    alarmCenterFragment.layoutSecondSelectSwitch.getPaddingEnd(),
                    alarmCenterFragment.layoutSecondSelectSwitch.getPaddingBottom());
            alarmCenterFragment.rootView.findViewById(R.id.tv_down).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches between the no-data view and the list, then creates the mode's adapter the first
     * time or just notifies it later. An empty or null list returns before any adapter is created.
     */
    public final void showAlarmList(List<AlarmCenterResponse.AlarmInfo> alarms) {
        if (null == alarms || alarms.size() == 0) {
            showEmptyView(true);
            recyclerAlarmList.setVisibility(View.GONE);
            return;
        } else {
            if (alarms.size() == 0) {
                showEmptyView(true);
                recyclerAlarmList.setVisibility(View.GONE);
            } else {
                showEmptyView(false);
                recyclerAlarmList.setVisibility(View.VISIBLE);
            }
        }
        // BaseQuickAdapter keeps the list it is built with, so later calls must pass the same
        // alarmList object for notifyDataSetChanged to show new rows.
        if (null == alarmAdapter) {
            switch (alarmType) {
                case 0:
                    alarmAdapter = new NormalAlarmAdapter(AlarmCenterFragment.this, R.layout.layout_alarm_list_item, alarms);
                    alarmAdapter.setOnItemClickListener(new NormalAlarmItemClickListener(this));
                    alarmAdapter.setOnItemChildClickListener(new NormalAlarmChildClickListener(this));
                    break;
                case 1:
                    // Mode 1 registers only a child click listener; mode 0 registers both item and
                    // child clicks, and mode 2 only item clicks.
                    alarmAdapter = new EnergyAlarmAdapter(AlarmCenterFragment.this, R.layout.layout_energy_alarm_list_item, alarms);
                    alarmAdapter.setOnItemChildClickListener(new EnergyAlarmChildClickListener(this));
                    break;
                case 2:
                    alarmAdapter = new OfflineAlarmAdapter(AlarmCenterFragment.this, R.layout.layout_offline_alarm_list_item, alarms);
                    alarmAdapter.setOnItemClickListener(new OfflineAlarmItemClickListener(this, alarms));
                    break;
            }
            // An alarmType outside 0 to 2 leaves no adapter, so the recycler is never set up.
            if (alarmAdapter == null) {
                return;
            }
            recyclerAlarmList.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerAlarmList.setAdapter(alarmAdapter);
        } else {
            alarmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimeChanged(boolean isValid, Date currentDate, boolean isStartTime) {
        if (!isValid) return;
        if (layoutRefresh.isRefreshing()) {
            layoutRefresh.finishRefresh();
        }
        refreshOrLoad();
    }

    @Override
    public void onAlarmConfirmed(boolean success, int position) {
        if (null != alarmList && alarmList.size() != 0 && success) {
            if (position == -1) {
                layoutConfirmAll.setVisibility(View.GONE);
                // With status code "0" selected in the first dropdown, the rows are dropped
                // instead of marked confirmed; otherwise every row gets "1" in both confirm
                // fields.
                if ("0".equals(selectDialog_first.getCurrSelectCode())) {
                    alarmList.clear();
                    showEmptyView(true);
                } else {
                    for (AlarmCenterResponse.AlarmInfo alarmInfo : alarmList) {
                        alarmInfo.setIsConfirm("1");
                        alarmInfo.setConfirmStatus("1");
                    }
                }
                alarmAdapter.notifyDataSetChanged();
            } else {
                alarmList.get(position).setIsConfirm("1");
                alarmList.get(position).setConfirmStatus("1");
                alarmAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 101 with RESULT_OK is handled. The row at clickPosition gets its isConfirm
        // flag from the returned "isConfirmed" extra, and only that row is redrawn.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            boolean isConfirmed = data.getBooleanExtra("isConfirmed", false);
            if (clickPosition >= 0 && alarmList.size() > clickPosition) {
                alarmList.get(clickPosition).setIsConfirm(isConfirmed ? "1" : "0");
                alarmAdapter.notifyItemChanged(clickPosition);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            AlarmCenterPresenter alarmPresenter = (AlarmCenterPresenter) presenter;
            List<TreeModel> flatTree = AlarmCenterPresenter.flatTreeList;
            if (flatTree != null) {
                flatTree.clear();
            }
            LinkedList<TreeModel> energyUnits = alarmPresenter.energyUnits;
            if (energyUnits != null) {
                energyUnits.clear();
            }
            List<DicTypeResponse.DicType> statusTypes = alarmPresenter.dealStates;
            if (statusTypes != null) {
                statusTypes.clear();
            }
            List<DicTypeResponse.DicType> levelTypes = alarmPresenter.offlineStates;
            if (levelTypes != null) {
                levelTypes.clear();
            }
            List<DicTypeResponse.DicType> objectTypes = alarmPresenter.offlineObjects;
            if (objectTypes != null) {
                objectTypes.clear();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.btn_confirm_all})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_all:
                ArrayList<String> selectOrgIds = new ArrayList<>();
                selectOrgIds.add(selectDialog_org.getCurrSelectId());
                ConfirmAllAlarmRequest request;
                // Mode 0 shows a loading indicator and posts the device confirm request itself
                // with ConfirmAlarmObserver, sending it only when an org id and the flattened tree
                // are both available.
                if (alarmType == 0) {
                    request = new ConfirmAllAlarmRequest(dateRangePicker.getStartText(),
                            dateRangePicker.getEndText(), selectOrgIds);
                    ViewHelper.showLoading(getActivity(), true);
                    AlarmCenterPresenter alarmPresenter = (AlarmCenterPresenter) presenter;
                    if (request.getOrgIds() != null && request.getOrgIds().size() != 0) {
                        List<TreeModel> flatTree = AlarmCenterPresenter.flatTreeList;
                        if (flatTree != null && flatTree.size() != 0) {
                            String firstOrgId = request.getOrgIds().get(0);
                            alarmPresenter.fillOrgIds(request.getOrgIds(), firstOrgId, AlarmCenterPresenter.flatTreeList);
                            String json = new Gson().toJson(request);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                            ApiClient.getApiService().confirmDeviceAlarm(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ConfirmAlarmObserver(alarmPresenter));
                        }
                    }
                } else if (alarmType == 1) {
                    // Mode 1 lets the presenter confirm with position -1, which onAlarmConfirmed
                    // treats as every loaded row; in mode 2 the click sends nothing.
                    request = new ConfirmAllAlarmRequest(selectOrgIds, "2", "");
                    ((AlarmCenterPresenter)presenter).confirmAllAlarms(request, -1);
                }
                break;
        }
    }


}
