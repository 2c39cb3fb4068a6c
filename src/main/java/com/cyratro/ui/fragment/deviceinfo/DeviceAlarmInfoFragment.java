/*
 * Shows one device's alarms in a paged list, filtered by handling state, alarm type and a start
 * and end time, and lets the user confirm one alarm or every matching alarm. showStatuses and
 * showCategories fill stateList and typeList. The entries at stateIndex and typeIndex give the
 * codes that hideLoading puts into each list request. showAlarms takes a page of rows, appends it
 * to alarmList and ends the refresh layout's animation. One bottom-sheet adapter serves both
 * filter tabs and is switched between the two lists. setLoading and onActivityResult change the
 * confirm flag of rows in alarmList in place and then notify alarmAdapter.
 */
package com.cyratro.ui.fragment.deviceinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.ui.activity.AlarmInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.datepicker.DateRangeDialog;

import app.ui.base.BasePresenter;
import app.ui.base.DeviceFragment;

import app.device.ui.AlarmInfoRefreshListener;
import app.device.ui.AlarmTypeAdapter;
import app.device.ui.AlarmTypeClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.presenter.RequestMapBuilder;

import app.alarm.view.DicTypeView;

import app.common.ViewHelper;

import alarm.presenter.AlarmCenterLoggingObserver;
import alarm.presenter.AlarmCenterPresenter;
import alarm.presenter.ToggleStatusObserver;

import app.config.AppConfig;

import api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import app.rx.scheduler.MainThreadSchedulers;

/**
 * 设备报警
 */
public class DeviceAlarmInfoFragment extends DeviceFragment<DicTypeView, AlarmCenterPresenter>
        implements DicTypeView, DateRangeDialog.OnTimeChangedListener {
    /**
     * Holds the chosen start and end times; hideLoading and the confirm-all click both read
     * getStartText and getEndText from it.
     */
    public DateRangeDialog timeRangePicker;
    @BindView(R.id.layoutStartTime)
    public ViewGroup layoutStartTime;
    @BindView(R.id.layoutEndTime)
    public ViewGroup layoutEndTime;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;

    @BindView(R.id.layoutRefresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.recyclerAlarmList)
    public RecyclerView recyclerAlarmList;

    @BindView(R.id.layoutSecondSelectSwitch)
    public ViewGroup layoutSecondSelectSwitch;
    @BindView(R.id.layoutFirstSelectSwitch)
    public ViewGroup layoutFirstSelectSwitch;

    @BindView(R.id.tvCurrSelectState)    //展示：选择的状态
    public TextView tvCurrSelectState;
    @BindView(R.id.tvCurrSelectType)      //展示：选择的报警类型
    public TextView tvCurrSelectType;

    @BindView(R.id.ivStateTriangle)      //三角形按钮
    public ImageView ivStateTriangle;
    @BindView(R.id.ivAlarmTriangle)
    public ImageView ivAlarmTriangle;

    @BindView(R.id.layoutBottomSelect)
    public ConstraintLayout layoutBottomSelect;
    @BindView(R.id.recyclerBottomSelect)
    public RecyclerView recyclerBottomSelect;
    @BindView(R.id.layoutParamSelect)
    public ConstraintLayout layoutParamSelect;
    @BindView(R.id.layoutConfirmAll)
    public ConstraintLayout layoutConfirmAll;
    @BindView(R.id.divide_line)
    public View divideLine;

    /**
     * alarmAdapter is built once, by the first showAlarmList call, and after that only gets new
     * data through setNewData.
     */
    public BaseQuickAdapter alarmAdapter, bottomSelectAdapter;//底部选择的adapter，两个tab的dialog都用的同一个，用不同的数据集合来填充。
    /**
     * Opening a tab sets its own flag and clears the other tab's flag, so at most one of
     * isAlarmSelectShown and isStateSelectShown is true.
     */
    public boolean isAlarmSelectShown, isStateSelectShown, isBottomSelectShown;  //分别记录两个tab下的选择弹窗是否显示

    /**
     * Points at stateList or typeList itself, not a copy, and only showBottomSelect reassigns it.
     */
    public List<DicTypeResponse.DicType> currentSelectList = new ArrayList<>();  //当前弹窗正在展示的数据集合。
    public static final int DEFAULT_SELECT_INDEX = 0;

    public List<DicTypeResponse.DicType> stateList = new ArrayList<>();    //处置进度集合
    public List<DicTypeResponse.DicType> typeList = new ArrayList<>();      //报警类型集合

    /**
     * Both indexes start at 0 and must stay inside stateList and typeList, because hideLoading and
     * the confirm-all click call get with them directly. pageNo counts from 1 and is sent as
     * current.
     */
    public int
            stateIndex = DEFAULT_SELECT_INDEX,   //每次选择的状态选项index
            typeIndex = DEFAULT_SELECT_INDEX,    //每次选择的报警类型选项index
            pageNo = 1;   //当前页码
    /**
     * Handed to alarmAdapter, so rows edited here by setLoading or onActivityResult show up after
     * a notify call.
     */
    public List<AlarmCenterResponse.AlarmInfo> alarmList = new ArrayList<>();  //列表数据集合

    public SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
            displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public int clickedPosition;//点击的列表项的位置。为了能在设置已确认后更新该item的显示。

    /**
     * The device is passed to DeviceFragment; hideLoading (the alarm list request) and the confirm-all request both send
     * device.getId() as "id".
     */
    public DeviceAlarmInfoFragment(DeviceListResponse.Device device) {
        super(device);
    }

    /**
     * hideLoading and the confirm-all click call device.getId(), so a device must be present
     * before either one runs.
     */
    public DeviceAlarmInfoFragment() {
    }

    @Override
    public AlarmCenterPresenter createPresenter() {
        return new AlarmCenterPresenter(3);
    }

    /**
     * 1. 如果字典数据都已加载，则直接显示；列表有数据时直接显示，不发请求。
     * 2. 否则主动刷新列表。
     */
    @Override
    public void initData() {
        // Each branch that has nothing to show starts the layout's refresh at once, with no delay,
        // a 200 ms animation and drag rate 1. The normal refresh listener then runs, just as it
        // does when the user pulls.
        if (!presenter.allListsLoaded()) {//还有未加载的
            layoutRefresh.autoRefresh(0, 200, 1f, false);
        } else {
            showStatuses(presenter.dealStates);
            showCategories(presenter.alarmTypes);
            // A list that is still held from earlier is drawn again without sending a request.
            if (alarmList != null && alarmList.size() != 0) {
                showAlarmList(alarmList);
            } else {
                layoutRefresh.autoRefresh(0, 200, 1f, false);
            }
        }
    }

    /**
     * 参数选择区域的初始高度，用于判断是否显示分割线
     */
    public int baseParamHeight = -1;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Override
    public void onDestroyView() {
        // Removes the listener that initViews added and drops the reference, so onGlobalLayout no
        // longer runs for a destroyed view.
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        timeRangePicker = new DateRangeDialog(this.getActivity(), true);
        timeRangePicker.validationEnabled = false;
        timeRangePicker.emptyStartAllowed = false;
        // With the fragment as the picker's listener, each time change reaches onTimeChanged.
        timeRangePicker.timeListener = this;
        timeRangePicker.bindStartClick(layoutStartTime);
        timeRangePicker.bindEndClick(layoutEndTime);
        timeRangePicker.setViews(tvStartTime, tvEndTime);
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        timeRangePicker.initView(type);
        // The same listener object handles both pull-to-refresh and load-more for this fragment.
        layoutRefresh.setOnRefreshLoadMoreListener(new AlarmInfoRefreshListener(this));
        // Kept in layoutListener so that onDestroyView can remove it.
        layoutParamSelect.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentHeight = layoutParamSelect.getMeasuredHeight();
                // The first measured height becomes the baseline. A later, taller layout hides the
                // divider with INVISIBLE, which keeps its space, and a layout at or below the
                // baseline shows it again. With a baseline of 120 px, a height of 160 px hides the
                // line and 120 px shows it.
                if (baseParamHeight == -1) {
                    baseParamHeight = currentHeight;
                }
                if (currentHeight > baseParamHeight) {
                    divideLine.setVisibility(View.INVISIBLE);
                } else {
                    divideLine.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setLoading(boolean flag, int position) {
        // An empty list is left alone, and flag false changes nothing.
        if (alarmList == null || alarmList.size() == 0) return;

        if (flag) {
            if (position == -1) {
                layoutConfirmAll.setVisibility(View.GONE);
                // Position -1 is the confirm-all result. The state code is what hideLoading sends
                // as "isConfirm". When the list is filtered to "0" (unconfirmed), every row leaves
                // the filter, so the list is emptied. Otherwise each row is flagged "1" in place.
                if ("0".equals(stateList.get(stateIndex).getDictCode())) {
                    alarmList.clear();
                    showProgress(true);
                } else {
                    for (AlarmCenterResponse.AlarmInfo alarmInfo : alarmList) {
                        alarmInfo.setIsConfirm("1");
                    }
                }
                alarmAdapter.notifyDataSetChanged();
            } else {
                // Any other position indexes alarmList directly, so it must still be in range.
                // After the notify, convert shows that row's button disabled.
                alarmList.get(position).setIsConfirm("1");
                alarmAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 未在刷新或加载时自动刷新;
     * 否则取消当前请求并重新加载;
     */
    public final void refreshAlarmList() {
        // While a refresh or a load is already running, the running request is cancelled and
        // hideLoading sends a first-page request straight away, without starting the layout's
        // animation again.
        if (!layoutRefresh.isRefreshing() && !layoutRefresh.isLoading()) {
            layoutRefresh.autoRefresh(0, 200, 1f, false);
        } else {
            presenter.cancelRequest();
            pageNo = 1;
            hideLoading();
        }
    }

    public final void showAlarmList(List<AlarmCenterResponse.AlarmInfo> alarmList) {
        // A null list only switches the progress view and returns before the adapter is touched.
        // An empty list still reaches the adapter, so old rows are cleared.
        if (alarmList == null) {
            showProgress(true);
            return;
        } else showProgress(false);

        if (alarmList.size() == 0) {
            showProgress(true);
        }

        // The adapter keeps the list it is given. Every call in this class passes the field
        // alarmList, which is why in-place edits followed by a notify appear on screen.
        if (alarmAdapter == null) {
            alarmAdapter = new BaseQuickAdapter<AlarmCenterResponse.AlarmInfo, BaseViewHolder>(R.layout.item_alarm_list, alarmList) {
                @Override
                public void convert(BaseViewHolder helper, AlarmCenterResponse.AlarmInfo alarmInfo) {
                    helper.setVisible(R.id.iv_item_alarm_new, false);
                    String content;
                    // Type "02" shows the displacement type formatted with its reason. Every other
                    // type shows the item name with its unit, then " : ", then the actual value
                    // formatted with the position and alarm value joined together.
                    switch (alarmInfo.getAlarmType()) {
                        case "02":
                            content = ViewHelper.formatWithUnit(alarmInfo.getDisplacementType(), alarmInfo.getDisplacementReason());
                            break;
                        default:
                            String itemName = alarmInfo.getItemName();
                            String dataUnit = alarmInfo.getDataUnit();
                            String pos = alarmInfo.getAlarmPosition();
                            String actual = alarmInfo.getActualValue();
                            String val = alarmInfo.getAlarmValue();
                            content = ViewHelper.formatWithUnit(itemName, dataUnit) + " : " + ViewHelper.formatWithUnit(actual, pos + val);
                    }
                    helper.setText(R.id.tv_item_alarm_type, content);
                    helper.setText(R.id.tv_item_alarm_time, alarmInfo.getAlarmDate());
                    // Registering the button as a child view sends its taps to onItemChildClick
                    // below instead of to the row click.
                    helper.addOnClickListener(R.id.btn_item_alarm_confirm);
                    Button confirmBtn = helper.getView(R.id.btn_item_alarm_confirm);
                    String isConfirm = alarmInfo.getIsConfirm();
                    // Only "0" leaves the button enabled. Any other value, including null,
                    // disables it and shows the other label.
                    if ("0".equals(isConfirm)) {
                        confirmBtn.setEnabled(true);
                        confirmBtn.setText(App.appContext.getString(R.string.alarm_setAlarm));
                    } else {
                        confirmBtn.setEnabled(false);
                        confirmBtn.setText(App.appContext.getString(R.string.alarm_cancelAlarm));
                    }
                }
            };

            alarmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
                    if (childView.getId() == R.id.btn_item_alarm_confirm) {
                        // Reads the row from the fragment's alarmList by adapter position, which
                        // matches because the adapter holds that same list. The id, the version
                        // and the position all go to updateAlarmStatus.
                        String id = DeviceAlarmInfoFragment.this.alarmList.get(position).getId();
                        String version = DeviceAlarmInfoFragment.this.alarmList.get(position).getVersion();
                        ViewHelper.showLoading(getActivity(), true);
                        presenter.updateAlarmStatus(id, version, position);
                    }
                }
            });

            alarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View childView, int position) {
                    // Ignores a position that is no longer in the list. The position is saved so
                    // onActivityResult can update this row, and 101 is the request code it checks
                    // for.
                    if (DeviceAlarmInfoFragment.this.alarmList == null || DeviceAlarmInfoFragment.this.alarmList.size() <= position) {
                        return;
                    }
                    clickedPosition = position;
                    Intent intent = new Intent(getActivity(), AlarmInfoActivity.class);
                    intent.putExtra("alarmId", DeviceAlarmInfoFragment.this.alarmList.get(position).getId());
                    intent.putExtra("alarmType", DeviceAlarmInfoFragment.this.alarmList.get(position).getAlarmType());
                    intent.putExtra("isFromNotification", false);
                    startActivityForResult(intent, 101);
                }
            });

            recyclerAlarmList.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerAlarmList.setAdapter(alarmAdapter);
        } else {
            alarmAdapter.setNewData(alarmList);
        }
    }

    /**
     * 为这两个弹窗设置同一个adapter，展示当前选择的数据
     */
    public final void showBottomSelect(boolean isOpen) {
        if (isOpen) {
            isBottomSelectShown = true;
            layoutBottomSelect.setVisibility(View.VISIBLE);
            //根据当前点击的tab做数据集的初始化操作
            if (isStateSelectShown) {
                currentSelectList = stateList;
                ViewHelper.rotateArrow(ivStateTriangle, true);
                ViewHelper.rotateArrow(ivAlarmTriangle, false);
            } else {
                currentSelectList = typeList;
                ViewHelper.rotateArrow(ivAlarmTriangle, true);
                ViewHelper.rotateArrow(ivStateTriangle, false);
            }
            // The first open creates the adapter with its click listener and divider, and later
            // opens only swap in currentSelectList.
            if (bottomSelectAdapter == null) {
                bottomSelectAdapter = new AlarmTypeAdapter(this, R.layout.item_alarm_type, currentSelectList);
                bottomSelectAdapter.setOnItemClickListener(new AlarmTypeClickListener(this));
                ViewHelper.addDivider(recyclerBottomSelect);
                recyclerBottomSelect.setLayoutManager(new LinearLayoutManager(App.appContext));
                recyclerBottomSelect.setAdapter(bottomSelectAdapter);
            } else {
                bottomSelectAdapter.setNewData(currentSelectList);
            }
        } else {
            // Closing hides the sheet and turns both arrows back but leaves the tab flags set;
            // onViewClick reads them together with isBottomSelectShown.
            isBottomSelectShown = false;
            layoutBottomSelect.setVisibility(View.GONE);
            ViewHelper.rotateArrow(ivAlarmTriangle, false);
            ViewHelper.rotateArrow(ivStateTriangle, false);
        }
    }

    /**
     * 顶部两个切换按钮、时间选择、隐藏选择弹窗和全部确认的点击
     */
    @OnClick({R.id.layoutStartTime, R.id.layoutEndTime, R.id.layoutFirstSelectSwitch, R.id.layoutSecondSelectSwitch, R.id.layoutBottomSelect, R.id.btn_alarm_confirm_all})
    public void onViewClick(View v) {
        // Clicks on layoutStartTime and layoutEndTime match no case here, so this method does
        // nothing for them.
        switch (v.getId()) {
            case R.id.layoutSecondSelectSwitch:
                // Tapping the tab whose sheet is open closes it. A tap while the sheet is closed,
                // or while the other tab's sheet is open, sets this tab's flags and shows its
                // list. For example, with the state sheet open, a tap on the type tab sets
                // isAlarmSelectShown and shows typeList.
                if (isAlarmSelectShown && isBottomSelectShown) {
                    showBottomSelect(false);
                } else {
                    isAlarmSelectShown = true;
                    isStateSelectShown = false;
                    showBottomSelect(true);
                }
                break;
            case R.id.layoutFirstSelectSwitch:
                if (isStateSelectShown && isBottomSelectShown) {
                    showBottomSelect(false);
                } else {
                    isStateSelectShown = true;
                    isAlarmSelectShown = false;
                    showBottomSelect(true);
                }
                break;
            // A tap on layoutBottomSelect itself closes the sheet.
            case R.id.layoutBottomSelect:
                showBottomSelect(false);
                break;
            case R.id.btn_alarm_confirm_all:
                // Confirm-all sends the alarm type code even when it is empty, and it sends no
                // isConfirm. The times go to RequestMapBuilder as key and value pairs. The
                // confirmAlarm call runs on the io scheduler, and its result is delivered on the
                // main thread to ToggleStatusObserver.
                String alarmType = typeList.get(typeIndex).getDictCode();
                ViewHelper.showLoading(getActivity(), true);
                String id = device.getId();
                String startTime = timeRangePicker.getStartText();
                String endTime = timeRangePicker.getEndText();
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("alarmType", alarmType);
                RequestMapBuilder.addParamsAndGetService(map, "startTime", startTime, "endTime", endTime)
                        .confirmAlarm(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new ToggleStatusObserver(presenter));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_info;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void showEmpty() {
        // Ends the refresh and load animations through finishRefreshLoad with both flags false and
        // turns showProgress on.
        showProgress(true);
        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }

    @Override
    public void showAlarms(List<AlarmCenterResponse.AlarmInfo> alarms, int count) {
        // Page 1 replaces the rows and later pages are appended. The count argument, not the size
        // of the page, decides whether confirm-all is shown.
        if (alarms != null) {
            if (pageNo == 1) this.alarmList.clear();
            layoutConfirmAll.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            this.alarmList.addAll(alarms);
            showAlarmList(this.alarmList);

            // A page shorter than the requested size (AppConfig.pageSize, sent as "size") is
            // taken as the last one. With a size of 10, a page of 7 ends paging.
            if (alarms.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);    //数据加载完毕!
            } else {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            }
        } else {
            // A null result on page 1 empties the list and hides confirm-all. During a load-more,
            // pageNo steps back by one but not below 1: a value of 3 becomes 2, and 1 stays 1.
            if (pageNo == 1) {
                this.alarmList.clear();
                showAlarmList(this.alarmList);

                layoutConfirmAll.setVisibility(View.GONE);
                showProgress(true);
            }

            if (layoutRefresh.isLoading()) {
                pageNo--;
                if (pageNo <= 0) pageNo = 1;
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    /**
     * DicTypeView requires this method, but this screen does not use regions; showTree, showLevels
     * and showDicTypes below are empty in the same way.
     */
    @Override
    public void showRegions(List<DicTypeResponse.DicType> regions) {
        // Do nothing
    }

    @Override
    public void showTree(LinkedList<TreeModel> oneTree) {
        // Do nothing
    }

    @Override
    public void showLevels(List<DicTypeResponse.DicType> typeInfoList) {
        // Do nothing
    }

    @Override
    public void showStatuses(List<DicTypeResponse.DicType> stateInfoList) {
        // A non-empty list replaces stateList by reference, and the label changes only when
        // stateIndex falls inside the new list. currentSelectList still points at the old list
        // until showBottomSelect runs again. A null or empty list ends the refresh and turns
        // showProgress on.
        if (stateInfoList != null && stateInfoList.size() > 0) {
            stateList = stateInfoList;
            if (stateList.size() > stateIndex)
                tvCurrSelectState.setText(stateList.get(stateIndex).getDictName());
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showProgress(true);
        }
    }

    @Override
    public void showCategories(List<DicTypeResponse.DicType> categories) {
        // Works like showStatuses but for typeList and typeIndex. An open type sheet keeps its old
        // list until it is opened again.
        if (categories != null && categories.size() > 0) {
            typeList = categories;
            if (categories.size() > typeIndex)
                tvCurrSelectType.setText(categories.get(typeIndex).getDictName());
        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
            showProgress(true);
        }
    }

    @Override
    public void showDicTypes(List<DicTypeResponse.DicType> dicTypes) {

    }

    @Override
    public void hideLoading() {
        // The page number is taken at the start and sent as current.
        int currentPage = pageNo;
        String id = device.getId();
        String isConfirm = stateList.get(stateIndex).getDictCode();
        String alarmType = typeList.get(typeIndex).getDictCode();
        String startTime = timeRangePicker.getStartText();
        String endTime = timeRangePicker.getEndText();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Empty codes and times are left out of the map, so an empty state code sends no isConfirm
        // filter at all.
        if (!TextUtils.isEmpty(isConfirm)) {
            map.put("isConfirm", isConfirm);
        }
        if (!TextUtils.isEmpty(alarmType)) {
            map.put("alarmType", alarmType);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        // Paging values: with pageNo 2 and pageSize 10 this sends current=2 and size=10.
        map.put("current", String.valueOf(currentPage));
        map.put("size", String.valueOf(AppConfig.pageSize));
        // The network call runs on the io scheduler, and AlarmCenterLoggingObserver gets the
        // result on the main thread, built with the presenter.
        ApiClient.getApi().getAlarmInfoById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new AlarmCenterLoggingObserver(presenter));
    }

    @Override
    public void onTimeChanged(boolean isValid, Date changedTime, boolean isStartTime) {
        // An invalid change is ignored. A running refresh is ended first, and then
        // refreshAlarmList checks the layout's state.
        if (!isValid) return;
        if (layoutRefresh.isRefreshing()) layoutRefresh.finishRefresh();
        refreshAlarmList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Matches the 101 request sent by the row click. The bounds check skips the update if the
        // list shrank while the detail screen was open, and only the clicked row is redrawn.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            boolean isConfirmed = data.getBooleanExtra("isConfirmed", false);
            if (clickedPosition >= 0 && alarmList.size() > clickedPosition) {
                alarmList.get(clickedPosition).setIsConfirm(isConfirmed ? "1" : "0");
                alarmAdapter.notifyItemChanged(clickedPosition);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
