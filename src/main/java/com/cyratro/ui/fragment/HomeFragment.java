/*
 * Home screen fragment that shows summary counts, a row of real-time values, a tab pager of
 * resource-consumption pages and a collapsible organisation tree, and that starts a QR scan from
 * the toolbar's left button. The presenter calls showDepartments, showHome and showRealTime, and
 * each fills fields that later clicks and refreshes read again. selectedOrg is the shared
 * selection: its orgId goes to the presenter on init and resume, and it is required before any
 * alarm page can open. Real-time updates are switched on in initData and onResume, and switched
 * off when hidden, paused or stopped. Pausing also drops topInfoAdapter, so the next data rebuilds
 * the top row.
 */
package com.cyratro.ui.fragment;

import app.ui.handlers.HomeCameraPermissionCallback;
import app.ui.handlers.DelayedPageSelectTask;
import app.ui.handlers.HomePageChangeCallback;
import app.ui.handlers.HomeRefreshListener;
import app.ui.handlers.TreeItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.AlarmPagerAdapter;
import adapter.TitleNavigatorAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.ToolbarFragment;
import app.config.AppConfig;
import image.ImageLoader;
import com.blankj.utilcode.constant.PermissionConstants;
import app.presenter.HomePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.SpUtils;
import app.tree.TreeListAdapter;
import app.view.HomeView;
import app.datepicker.IndicatorBinder;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.TreeListBean;
import com.cyratro.model.home.HomeResponse;
import com.cyratro.service.QRCodeScanService;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.ui.activity.usercenter.AlarmCenterActivity;
import com.cyratro.ui.activity.usercenter.MyCollectionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

public class HomeFragment extends ToolbarFragment implements HomeView {

    @BindView(2131296871)
    public TextView tvSelectDesc;
    @BindView(2131297500)
    public TextView tvTodoCount;
    @BindView(2131297486)
    public TextView tvTodoFake;
    @BindView(2131296926)
    public TextView tvDeviceOfflineCount;
    @BindView(2131296927)
    public TextView tvDeviceOfflineFake;
    @BindView(2131296930)
    public TextView tvDeviceOverlimitCount;
    @BindView(2131296908)
    public TextView tvCollectingDeviceCount;
    /**
     * Mirrors whether layoutTreeList is shown; it is only changed in setTreeListVisible, and the
     * close-button toggle reads it.
     */
    public boolean treeListVisible;
    /**
     * Used both as the CaptureActivity request code and as the code passed to the camera
     * permission callback, so onActivityResult only matches results from the scanner.
     */
    public int scanRequestCode = 11;
    // 设备树列表当前选中项索引
    public int selectedTreeIndex = 0;
    /**
     * Organisation whose orgId is given to the presenter and added to alarm intents; while null,
     * the three alarm entries ignore clicks.
     */
    public TreeListBean selectedOrg;
    // 设备树
    public TreeListAdapter treeAdapter;
    /**
     * Stays null until the first non-null showHome, so initData starts an automatic refresh only
     * on the first load.
     */
    public HomeResponse.Data homeData;
    /**
     * Latest real-time list; the top-row adapter reads it during binding to choose item widths, so
     * it must be set before refreshTopInfo runs.
     */
    public List<HomeResponse.RealTimeDataBean> realTimeDataList;
    /**
     * Starts empty and is replaced as a whole by showDepartments; refreshTreeList builds a new
     * adapter over it.
     */
    public LinkedList<TreeListBean> treeList = new LinkedList<>();
    /**
     * 资源消耗
     */
    public List<HomeResponse.ConsumptionInfo> consumptionList;
    // tab页
    public List<String> pageTitles;
    //子Fragment
    public List<BaseFragment> pageFragments;
    /**
     * Page to select after the pager is rebuilt; 0 means no delayed selection is scheduled.
     */
    public int pendingPageIndex = 0;
    @BindView(2131296412)
    public ConstraintLayout layoutTreeList;
    @BindView(R.id.lv_tree_list)
    public ListView mTreeListView;
    @BindView(2131296947)
    public SmartRefreshLayout layoutRefresh;
    @BindView(2131296383)
    public View layoutTodo;
    @BindView(2131296644)
    public ViewGroup layoutRoot;
    @BindView(2131296709)
    public ImageView ivTriangle;
    @BindView(2131296764)
    public TextView tvCurrSelectOrg;
    @BindView(2131296433)
    public ViewPager2 viewPager;
    @BindView(2131296431)
    public MagicIndicator indicator;
    @BindView(2131297466)
    public TextView tvOverLimitFake;
    @BindView(2131297041)
    public TextView tvOfflineFake;
    @BindView(2131296444)
    public TextView tvChannelOfflineCount;
    @BindView(2131296749)
    public RecyclerView recyclerTopInfo;
    @BindView(2131296910)
    public TextView tvCollectingDeviceUnit;
    @BindView(2131296998)
    public TextView tvEnergyNodata;
    @BindView(2131296911)
    public NestedScrollView scrollview;
    @BindView(2131296912)
    public TextView tvChannelCount;
    @BindView(2131296913)
    public TextView tvChannelUnit;
    /**
     * topInfo适配器
     */
    public BaseQuickAdapter topInfoAdapter;

    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getResources().getString(R.string.home_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Starts the pull-to-refresh animation with no delay, which triggers the refresh listener
        // and the first data request.
        if (homeData == null) {
            layoutRefresh.autoRefresh(0, 200, 1.0F, false);
        }
        if (selectedOrg != null) {
            ((HomePresenter) presenter).orgId = selectedOrg.getOrgId();
        }
        ((HomePresenter) presenter).setRealTimeEnabled(true);
    }

    @Override
    public void initViews() {
        tvSelectDesc.setVisibility(View.GONE);
        // The to-do entry is shown only when MainActivity's manage tab button is visible;
        // INVISIBLE rather than GONE keeps its space in the layout.
        boolean isManageDeviceEnabled = false;
        if (((MainActivity) getActivity()).rbtCheckManage.getVisibility() == View.VISIBLE) {
            isManageDeviceEnabled = true;
        }
        layoutTodo.setVisibility(isManageDeviceEnabled ? View.VISIBLE : View.INVISIBLE);

        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new HomeRefreshListener(this));

        //树列表点击事件处理
        mTreeListView.setOnItemClickListener(new TreeItemClickListener(this));

        viewPager.registerOnPageChangeCallback(new HomePageChangeCallback(this));
    }

    @Override
    public void initListeners() {
        getRightButton().setVisibility(View.GONE);
        getLeftButton().setVisibility(View.VISIBLE);
        getLeftButton().setImageResource(R.mipmap.ic_device_scan);
    }

    /**
     * 首页数据请求结果
     */
    @Override
    public void showHome(HomeResponse.Data data) {
        if (data != null) {
            // Shows all content views first; the consumption branch below may hide the pager and
            // indicator again when there is nothing to show.
            setContentVisible(false);
            // 首页数据
            homeData = data;
            // 警告数据
            HomeResponse.AlarmInfoMap alarmInfoMap = homeData.getAlarmInfoMap();
            // 资源消耗
            consumptionList = data.getConsumptionMap();
            // 平台数据
            HomeResponse.PlatFormMap platFormMap = data.getPlatFormMap();
            // 实时数据
            realTimeDataList = data.getRealTimeDataList();
            refreshTopInfo(realTimeDataList);

            // 取最长的数字作为占位文本，使各项宽度一致
            String channelOnLineNum = alarmInfoMap.getChannelOnLineNum();
            String deviceOffLineNum = alarmInfoMap.getDeviceOffLineNum();
            String exceedTheTimeLimitDeviceNum = alarmInfoMap.getExceedTheTimeLimitDeviceNum();
            String upcomingNum = homeData.getUpcomingNum();
            // Keeps the longest of the four count strings by character length; ties keep the
            // earlier one. For example "7", "123", "45", "0" gives "123", then "123  " plus the
            // count unit goes into all four hidden placeholders so the cards get equal widths.
            String offlineFake = channelOnLineNum;
            if (offlineFake.length() < deviceOffLineNum.length()) {
                offlineFake = deviceOffLineNum;
            }
            if (offlineFake.length() < exceedTheTimeLimitDeviceNum.length()) {
                offlineFake = exceedTheTimeLimitDeviceNum;
            }
            if (offlineFake.length() < upcomingNum.length()) {
                offlineFake = upcomingNum;
            }

            offlineFake += "  " + ViewHelper.getStringById(R.string.count_unit);
            tvOfflineFake.setText(offlineFake);
            tvDeviceOfflineFake.setText(offlineFake);
            tvOverLimitFake.setText(offlineFake);
            tvTodoFake.setText(offlineFake);

            tvChannelOfflineCount.setText(channelOnLineNum);
            tvDeviceOfflineCount.setText(deviceOffLineNum);
            tvDeviceOverlimitCount.setText(exceedTheTimeLimitDeviceNum);
            tvTodoCount.setText(upcomingNum);

            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                String num = homeData.getUpcomingNum();
                mainActivity.rbtCheckManage.setNumberText(num);
            }
            //资源消耗
            if (consumptionList == null || consumptionList.size() == 0) {
                indicator.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                tvEnergyNodata.setVisibility(View.VISIBLE);
            }else {
                tvEnergyNodata.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);

                pageTitles = new ArrayList<>();
                pageFragments = new ArrayList<>();
                // Builds one title and one page fragment for each consumption entry, in list
                // order, so tab index and page index match.
                for (HomeResponse.ConsumptionInfo consumptionInfo : consumptionList
                     ) {
                    pageTitles.add(consumptionInfo.getName());
                    HomeViewpagerFragment viewpagerFragment = new HomeViewpagerFragment(consumptionInfo);
                    pageFragments.add(viewpagerFragment);
                }
                // 设置标题
                if (pageTitles != null && pageTitles.size() != 0) {
                    CommonNavigator commonNavigator = new CommonNavigator(App.appContext);
                    commonNavigator.setAdjustMode(false);
                    indicator.setNavigator(commonNavigator);
                    TitleNavigatorAdapter titleAdapter = new TitleNavigatorAdapter(pageTitles, viewPager);

                    commonNavigator.setAdapter(titleAdapter);

                    // 设置标题与 ViewPager 绑定
                    IndicatorBinder.bind(indicator, viewPager);
                }

                // Stops the pager from saving and restoring its own state, so a restored state
                // does not replace the page list that was just built.
                viewPager.setSaveEnabled(false);
                //viewPager
                if (isAdded()) {
                    AlarmPagerAdapter viewPagerAdapter = new AlarmPagerAdapter(this, pageFragments);
                    viewPager.setAdapter(viewPagerAdapter);
                    viewPager.setOffscreenPageLimit(1);
                    if (pendingPageIndex != 0) {
                        // When a non-zero page is pending, a task holding this fragment is posted
                        // one second later, after the new adapter has had time to lay out its
                        // pages.
                        new Handler().postDelayed(new DelayedPageSelectTask(this), 1000);
                    }
                }
            }

            // A missing or dash value shows "-" and hides the unit label, so no unit appears after
            // a placeholder.
            if (ViewHelper.isEmptyOrDash(platFormMap.getChannel())) {
                tvChannelCount.setText("-");
                tvChannelUnit.setVisibility(View.GONE);
            } else {
                tvChannelCount.setText(platFormMap.getChannel());
                tvChannelUnit.setVisibility(View.VISIBLE);
            }
            if (ViewHelper.isEmptyOrDash(platFormMap.getDevice())) {
                tvCollectingDeviceCount.setText("-");
                tvCollectingDeviceUnit.setVisibility(View.GONE);
            } else {
                tvCollectingDeviceCount.setText(platFormMap.getDevice());
                tvCollectingDeviceUnit.setVisibility(View.VISIBLE);
            }
            // 停止刷新加载
            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
        } else {
            // Null data hides the top row, tabs and pager and shows the no-data text, then ends
            // the refresh as failed.
            setContentVisible(true);
            // 停止刷新加载
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    /**
     * 请求实时数据成功
     */
    @Override
    public void showRealTime(List<HomeResponse.RealTimeDataBean> realTimeDataList) {
        // A null list is ignored, so the last shown values stay on screen until real data arrives.
        if (realTimeDataList != null) {
            this.realTimeDataList = realTimeDataList;
            refreshTopInfo(this.realTimeDataList);
        }
    }

    public final void refreshTopInfo(List<HomeResponse.RealTimeDataBean> realTimeDataList) {
        // 刷新顶部信息
        if (realTimeDataList == null || realTimeDataList.size() == 0) {
            recyclerTopInfo.setVisibility(View.GONE);
        } else {
            //根据数据量适配
            recyclerTopInfo.setVisibility(View.VISIBLE);
            // The adapter is created only once; later calls swap its data. Creating it resets the
            // row height to WRAP_CONTENT, so binding can grow it again from zero.
            if (topInfoAdapter == null) {
                recyclerTopInfo.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerTopInfo.setLayoutParams(recyclerTopInfo.getLayoutParams());
                topInfoAdapter = new BaseQuickAdapter<HomeResponse.RealTimeDataBean, BaseViewHolder>(
                        R.layout.item_home_top_info,
                        realTimeDataList) {
                    @Override
                    public void convert(BaseViewHolder holder, HomeResponse.RealTimeDataBean item) {
                        ImageLoader.load(App.appContext, ViewHelper.buildUrl(item.getDataIcon()),
                                (ImageView) holder.getView(R.id.iv_top_info_icon), R.mipmap.ic_image_placeholder);
                        holder.setText(R.id.tv_top_info_name,item.getDataName());
                        holder.setText(R.id.tv_top_info_value,item.getRealValue());
                        holder.setText(R.id.tv_top_info_unit,item.getDataUnit());
                        //大小适配
                        if (HomeFragment.this.realTimeDataList != null && HomeFragment.this.realTimeDataList.size() == 4) {
                            holder.itemView.getLayoutParams().width = AppConfig.screenWidth / HomeFragment.this.realTimeDataList.size();
                        } else {
                            holder.itemView.getLayoutParams().width =
                                    AutoSizeUtils.dp2px(App.appContext, (float) 83);
                        }
                        View itemView = holder.itemView;
                        ViewGroup viewGroup = recyclerTopInfo;
                        // Measures the item at an exact 83 dp width with unbounded height to learn
                        // its natural height, whatever width was set above.
                        itemView.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                        AutoSizeUtils.dp2px(App.appContext, 83),
                                        View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int height = itemView.getMeasuredHeight();
                        // The row only grows, never shrinks, so it ends up as tall as the tallest
                        // item bound so far.
                        if (viewGroup.getLayoutParams().height < height) {
                            viewGroup.getLayoutParams().height = height;
                            viewGroup.setLayoutParams(viewGroup.getLayoutParams());
                        }
                    }
                };
                LinearLayoutManager layoutManager = new LinearLayoutManager(App.appContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerTopInfo.setLayoutManager(layoutManager);
                recyclerTopInfo.setAdapter(topInfoAdapter);
            } else {
                topInfoAdapter.setNewData(realTimeDataList);
            }
        }
    }

    /**
     * 接口请求结果--获取部门结果
     */
    @Override
    public void showDepartments(LinkedList<TreeListBean> treeLinkedList) {
        if (treeLinkedList != null) {
            // An empty list means the user has no organisation, so the refresh ends as failed and
            // the whole page is replaced by the permission message.
            if (treeLinkedList.size() == 0) {
                ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                setErrorState(true);
            } else {
                setErrorState(false);
                this.treeList = treeLinkedList;
                EnergyLog.logInfo("---setDepartmentResponse---mTreeLinkedList.size==>" + this.treeList.size());

                // Each new tree resets the selection to the first node, dropping any earlier
                // choice.
                selectedTreeIndex = 0;
                selectedOrg = this.treeList.get(selectedTreeIndex);
                if (selectedOrg == null) {
                    return;
                }
                refreshTreeList();
                // 自动展开第一层节点
                if (this.treeList.get(0) != null && this.treeList.get(0).get_childrenList() != null &&
                        this.treeList.get(0).get_childrenList().size() > 0) {
                    // Expands the root only when it has children, so that a single root opens with
                    // its first level showing.
                    treeAdapter.toggleExpand(0);
                }
                tvCurrSelectOrg.setText(selectedOrg.getName());
            }

        } else {
            // A null tree goes down the same no-data path as a failed home request.
            showHome(null);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    public final void refreshTreeList() {
        // Builds a new adapter each time, so the list always reflects the current treeList and
        // selectedTreeIndex.
        treeAdapter = new TreeListAdapter(App.appContext, treeList);
        mTreeListView.setAdapter(treeAdapter);
        treeAdapter.setSelectedPosition(selectedTreeIndex);
        // Scrolls so that two rows show above the selected one; for index 5 the list starts at row
        // 3, and indices 0 and 1 do not scroll.
        if (selectedTreeIndex - 2 >= 0) {
            mTreeListView.setSelection(selectedTreeIndex - 2);
        }
        // Guards the index against a shorter tree, so a stale index leaves the label as it was.
        if (treeList.size() > selectedTreeIndex) {
            tvCurrSelectOrg.setText(treeList.get(selectedTreeIndex).getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == scanRequestCode) {
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // Result type 1 carries the scanned text, which goes to QRCodeScanService as type
                // 1 content; type 2 is only logged, and any other type or a missing bundle is
                // ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    EnergyLog.logInfo("QRscan---result:" + result);
                    Intent intent = new Intent(getActivity(), QRCodeScanService.class);
                    intent.putExtra("qrCodeType", 1);
                    intent.putExtra("qrCodeContent", result);
                    getActivity().startService(intent);

                }
                else if (bundle.getInt("result_type") == 2) {
                    EnergyLog.logError("QRscan---analysis failed!!");
                }
            }
        }
    }

    @OnClick({2131296446, 2131296447, 2131296448, 2131296449, 2131296706, 2131296707,
            R.id.iv_close, R.id.layout_tree_list, R.id.tv_home_left})
    public void onViewClick(View v) {
        // Debounce: clicks that come too soon after the previous one are dropped before any case
        // runs.
        if(!ViewHelper.canClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_open_device:
            case R.id.tv_search:
            case R.id.tv_home_left:
                Intent intentCollection = new Intent(getActivity(), MyCollectionActivity.class);
                // The open-device entry sends collection type "01"; search and the left header
                // entry send "02".
                intentCollection.putExtra("collectionType", v.getId() == R.id.tv_open_device ? "01" : "02");
                startActivity(intentCollection);
                break;
            case R.id.layout_todo:
                MainActivity mainActivity = (MainActivity) getActivity();
                Objects.requireNonNull(mainActivity).rbtCheckManage.performClick();
                break;
            case R.id.layout_offline: {
                // Each alarm entry needs a selected organisation for its orgId and does nothing
                // until one is chosen.
                if (selectedOrg == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AlarmCenterActivity.class);
                intent.putExtra("alarmType", 2);
                intent.putExtra("alarmCenterFrom", 1);
                intent.putExtra("orgId", selectedOrg.getOrgId());
                startActivity(intent);
                break;
            }
            case R.id.layout_device_offline: {
                if (selectedOrg == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AlarmCenterActivity.class);
                intent.putExtra("alarmType", 2);
                intent.putExtra("alarmCenterFrom", 2);
                intent.putExtra("orgId", selectedOrg.getOrgId());
                startActivity(intent);
                break;
            }
            case R.id.layout_all: {
                if (selectedOrg == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AlarmCenterActivity.class);
                intent.putExtra("alarmType", 0);
                intent.putExtra("alarmCenterFrom", 3);
                intent.putExtra("orgId", selectedOrg.getOrgId());
                startActivity(intent);
                break;
            }
            case R.id.iv_close:
                // 重置防抖计时
                ViewHelper.lastClickTime = 0;
            case R.id.layout_tree_list:
                // The close icon toggles the tree: it opens when hidden and closes when shown. A
                // click on the tree overlay itself always hides it.
                setTreeListVisible(v.getId() == R.id.iv_close && !treeListVisible);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (this.hidden) {
            ((HomePresenter) presenter).setRealTimeEnabled(false);
        }
        // The tree overlay is closed on every hide or show change, so it never stays open across
        // tab switches.
        setTreeListVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((HomePresenter) presenter).stopRealTime();
        // Drops the adapter so the next real-time data recreates it and measures the row height
        // again.
        topInfoAdapter = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (selectedOrg != null) {
            ((HomePresenter) presenter).orgId = selectedOrg.getOrgId();
        }
        // Real-time updates restart only when the fragment is actually visible, not when it is
        // resumed while hidden.
        if (isVisible()) {
            ((HomePresenter) presenter).setRealTimeEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((HomePresenter) presenter).setRealTimeEnabled(false);
    }

    @Override
    public void onLeftButtonClick() {
        // 未获取到权限，拦截
        if (!PermissionUtils.isGranted(PermissionConstants.getPermissions("CAMERA"))) {
            // A stored "1" under hasDeniedCamera means the user refused before; the code then
            // shows advice to grant it in settings instead of asking again. A missing value reads
            // as "0".
            String requestTimeStamp = SpUtils.getString("hasDeniedCamera", "0");
            if ("1".equals(requestTimeStamp)) {
                ToastUtils.showToast(ViewHelper.getStringById(R.string.camera_denied_advice), Toast.LENGTH_LONG);
                return;
            }
            int requestCode = scanRequestCode;
            String[] permissions = PermissionConstants.getPermissions("CAMERA");
            PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
            // The permission outcome is handled by the callback, which gets this fragment and the
            // scan request code.
            permissionUtils.callback(new HomeCameraPermissionCallback(this, requestCode));
            permissionUtils.request();
            return;
        }
        // With the camera granted, the scanner opens directly and its result arrives in
        // onActivityResult.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), scanRequestCode);
    }

    public final void setTreeListVisible(boolean show) {
        if (show) {
            treeListVisible = true;
            layoutTreeList.setVisibility(View.VISIBLE);
            ViewHelper.rotateArrow(ivTriangle, true);
            // Rebuilds the tree list each time it opens, so the highlight and scroll position
            // match selectedTreeIndex.
            refreshTreeList(); //这里也更新一下
        } else {
            treeListVisible = false;
            layoutTreeList.setVisibility(View.GONE);
            ViewHelper.rotateArrow(ivTriangle, false);
        }
    }

    public final void setErrorState(boolean error) {
        if (error){
            // Hides the whole content root and shows the no-organisation-permission message in its
            // place.
            layoutRoot.setVisibility(View.GONE);
            showMessage(App.appContext.getString(R.string.no_org_permission), true);
        }else {
            layoutRoot.setVisibility(View.VISIBLE);
            showProgress(false);
        }
    }

    /**
     * True hides the top row, tabs and pager and shows the no-data text; false shows all of them
     * and hides the text.
     */
    public final void setContentVisible(boolean loadFailed){
        if (loadFailed){
            recyclerTopInfo.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvEnergyNodata.setVisibility(View.VISIBLE);
        }else {
            tvEnergyNodata.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            recyclerTopInfo.setVisibility(View.VISIBLE);
        }
    }
}
