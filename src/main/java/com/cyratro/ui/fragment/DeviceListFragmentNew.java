/*
 * Shows a paged, pull-to-refresh list of devices of one type under the organization node selected
 * in a parent DeviceFragmentNew. DeviceListPresenter does the loading and calls back into
 * onTreeLoaded and onDevicesLoaded. Results gather in devices and reach the screen through
 * refreshAdapter, which builds one BaseQuickAdapter over that list and afterwards only notifies
 * it. pageNo is shared state: load-more raises it before requesting, a refresh or a new tree
 * resets it to 1, and a failed load-more lowers it again. Tapping a row opens DeviceInfoActivity
 * for a result, and its collection status is copied back into the tapped device.
 */
package com.cyratro.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.DeviceType;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.ui.activity.DeviceInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import app.device.DeviceListCallback;
import app.device.DeviceListPresenter;

import app.rx.scheduler.MainThreadSchedulers;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import errors.ErrorReporter;

import io.reactivex.schedulers.Schedulers;

import contract.DeviceListView;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import app.common.EnergyLog;
import app.common.ViewHelper;

import app.config.AppConfig;

public class DeviceListFragmentNew extends BaseFragment implements DeviceListView {
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.layoutRefresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.tvNoDataInPage)
    public TextView tvNoDataInPage;
    // 当前选中的部门节点
    public TreeModel selectedTree;
    /**
     * Replaced by the one-argument constructor; the no-argument constructor keeps this empty
     * default.
     */
    public DeviceType deviceType = new DeviceType();
    // 页码
    public int pageNo = 1;
    // 设备列表
    public List<DeviceListResponse.Device> devices = new ArrayList<>();
    /**
     * Stays null until the first non-empty list reaches refreshAdapter, and is set to null again
     * in onDestroy, so the next non-empty list builds a fresh adapter.
     */
    public BaseQuickAdapter adapter;
    public DeviceListResponse.Device selectedDevice;
    /**
     * Links the startActivityForResult call in the row click handler to the check in
     * onActivityResult.
     */
    public int requestCode = 12;
    /**
     * Assigned from outside this class; onRefresh and onTreeLoaded read it without a null check,
     * so it must be set before either runs.
     */
    public DeviceFragmentNew parentFragment;
    /**
     * Empty until onTreeLoaded stores the presenter's tree; onRefresh uses its emptiness to choose
     * between reloading devices and loading device types.
     */
    public LinkedList<TreeModel> treeModels = new LinkedList<>();

    /**
     * Handed to the parent together with treeModels whenever the tree is applied there.
     */
    public Map<String, Integer> treeMap;

    /**
     * Kept so onDestroyView can unregister the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public DeviceListFragmentNew(DeviceType type) {
        super();
        deviceType = type;
    }

    public DeviceListFragmentNew() {
    }

    @Override
    public void initData() {

        String log = "initData---mDeviceList:" + this.devices;
        // The list dump is logged only when the config flag is on.
        if (AppConfig.Flags.logEnabled) {
            android.util.Log.d("EnergySystem", "---" + log);
        }
        // A tree already delivered through onTreeLoaded is pushed to the parent again, so the
        // parent shows this fragment's tree when the fragment is initialized anew.
        if (treeModels != null && treeModels.size() > 0) {
            parentFragment.applyTreeData(treeModels, treeMap);
        }
        // If the parent's selection changed since this fragment last loaded, the presenter gets
        // the new node and the old rows are dropped, so devices of the previous node are not
        // shown; a null selectedTree skips this check.
        if (selectedTree != null && selectedTree != parentFragment.getCurrSelectTree()) {
            selectedTree = parentFragment.getCurrSelectTree();
            ((DeviceListPresenter) presenter).orgTree = selectedTree;
            devices.clear();
        }

        // With no rows, refreshAdapter(null) shows the empty message and hides the list; otherwise
        // the cached rows are shown without a new request.
        if (devices.size() == 0) {
            this.refreshAdapter(null);
            ViewHelper.setRefreshStyle(layoutRefresh);
        } else {
            this.refreshAdapter(devices);
        }

    }

    @Override
    public void initViews() {
        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; onDevicesLoaded lowers it again if this
                // page fails.
                pageNo++;
                ((DeviceListPresenter) presenter).loadDevices(pageNo, deviceType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh has three outcomes: load device types through the parent when the
                // parent has none, reload page 1 when a tree is present, or load this type's
                // device types when no tree has arrived yet.
                boolean isEmptyTree = parentFragment.deviceTypes == null || parentFragment.deviceTypes.size() <= 0;
                if (isEmptyTree) {
                    if (parentFragment.deviceTypes.size() == 0) {
                        // 设备类型为空时，由上级页面的 presenter 先加载设备类型
                        DeviceListPresenter parentPresenter = (DeviceListPresenter) parentFragment.presenter;
                        // The request runs on the io scheduler and delivers to a
                        // DeviceListCallback on the main thread; the callback is wired to the
                        // parent's presenter, not this fragment's.
                        Single observable = ApiClient.getInstance().listDeviceTypes().subscribeOn(Schedulers.io());
                        Scheduler mainThread = MainThreadSchedulers.mainThread();
                        DeviceListCallback callback = new DeviceListCallback(parentPresenter);
                        // A NullPointerException from subscribe passes through unchanged; any
                        // other throwable is reported and rethrown wrapped in a
                        // NullPointerException with the original as cause, so callers see only
                        // that one type.
                        try {
                            observable.observeOn(mainThread).subscribe(callback);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            ErrorReporter.report(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // Returning here skips the device load; this refresh only fetches types.
                        return;
                    }
                }
                // A loaded tree means devices can be fetched directly: the presenter gets the
                // current node and page 1 is requested.
                if (treeModels != null && treeModels.size() != 0) {
                    DeviceListPresenter listPresenter = (DeviceListPresenter) presenter;
                    listPresenter.orgTree = selectedTree;
                    pageNo = 1;
                    listPresenter.loadDevices(pageNo, deviceType);
                } else {
                    ((DeviceListPresenter) presenter).loadDeviceTypes(deviceType.getDictCode());
                }
            }
        });

        // This listener is removed in onDestroyView. Until then it runs on every layout pass and
        // keeps the recycler as tall as the refresh layout.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
                layoutParams.height = layoutRefresh.getMeasuredHeight();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list_new;
    }

    @Override
    public String getTitleText() {
        return null;
    }


    @Override
    public void onTreeLoaded(LinkedList<TreeModel> treeModels, Map<String, Integer> treeMap) {
        // The tree and map are cached even when this fragment is not the parent's current page, so
        // initData can hand them to the parent later.
        this.treeMap = treeMap;
        this.treeModels = treeModels;
        // Only the fragment the parent currently shows pushes its tree into the parent.
        if (this.parentFragment != null && this == this.parentFragment.currentFragment) {
            parentFragment.applyTreeData(treeModels, treeMap);
        }
        // A non-null tree starts a page-1 load for the parent's selected node, and nothing loads
        // if the parent has no selection; a null tree is treated as no data and shows the empty
        // message.
        if (treeModels != null) {
            selectedTree = parentFragment.getCurrSelectTree();
            if (selectedTree != null) {
                ((DeviceListPresenter) presenter).orgTree = selectedTree;
                pageNo = 1;
                ((DeviceListPresenter) presenter).loadDevices(1, deviceType);
            }
        } else {
            showProgress(true);
        }
    }


    @Override
    public void onDeviceTypesLoaded(List<DeviceType> deviceTypes) {

    }

    @Override
    public void showProgress(boolean isEmpty) {
        ViewHelper.finishRefreshAndLoad(layoutRefresh);
        tvNoDataInPage.setText(ViewHelper.getStringById(R.string.energy_empty_message_no_data));
        tvNoDataInPage.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDevicesLoaded(DeviceType deviceType, List<DeviceListResponse.Device> devices) {
        // A null list is handled as a failed request.
        if (devices != null) {
            // A page with fewer items than AppConfig.pageSize ends loading through
            // finishRefreshLoad(…, true, true). A full page ends it through finishRefreshAndLoad.
            if (devices.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {
                ViewHelper.finishRefreshAndLoad(layoutRefresh);
            }
            // Page 1 replaces the rows and later pages append: with 20 rows shown and pageNo 2, a
            // reply of 7 leaves 27 rows.
            if (pageNo == 1) {
                this.devices.clear();
            }
            this.devices.addAll(devices);
            this.refreshAdapter(this.devices);
        } else {
            // A failed first page empties the list and shows the empty message; a failed later
            // page keeps the rows already shown.
            if (pageNo == 1) {
                this.showProgress(true);
                if (this.devices != null) {
                    this.devices.clear();
                    this.refreshAdapter(this.devices);
                }
            }
            // 加载更多失败时回退页码
            if (layoutRefresh.isLoading()) {
                // Only a failed load-more gives back the page it took, not a refresh: pageNo 3
                // falls to 2, so the next load-more asks for 3 again, and the floor keeps it at 1
                // or above.
                pageNo--;
                if (pageNo <= 0) {
                    pageNo = 1;
                }
            }
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    /**
     * Non-empty input shows the list and hides the empty message; null or empty input does the
     * reverse and leaves the adapter untouched. The adapter is built once over the list first
     * passed in, so later calls work by changing that same list and notifying; every caller here
     * passes this.devices or null.
     */
    public final void refreshAdapter(List<DeviceListResponse.Device> devices) {
        final String log = "ViewPager---------setAdapter------mListAdapter-->" + this.adapter;
        EnergyLog.logInfo(log);

        if (devices != null && devices.size() != 0) {
            this.showProgress(false);
            recycler.setVisibility(View.VISIBLE);
            if (this.adapter == null) {
                this.adapter = new BaseQuickAdapter(R.layout.item_normal_device_list, devices) {
                    @Override
                    public void convert(BaseViewHolder helper, Object item) {
                        DeviceListResponse.Device entity = (DeviceListResponse.Device) item;
                        final String log = "ViewPager---------setAdapter------convert--position-->" + helper.getLayoutPosition();
                        EnergyLog.logInfo(log);
                        // The first row hides its divider and every other row shows one.
                        boolean first = helper.getLayoutPosition() == 0;
                        if (first) {
                            helper.setGone(R.id.divider, true);
                        } else {
                            helper.setGone(R.id.divider, false);
                        }

                        helper.setText(R.id.tvDeviceName, entity.getDeviceName());
                        helper.setText(R.id.tvStation, entity.getOrgName());

                        ViewHelper.bindDeviceStatus(helper, entity);
                    }
                };
                this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!ViewHelper.canClick()) {
                            return;
                        }
                        // The position is checked against the list size, so a tap on a row that no
                        // longer exists opens nothing.
                        if (DeviceListFragmentNew.this.devices.size() > position) {
                            selectedDevice = DeviceListFragmentNew.this.devices.get(position);
                            Intent intent = new Intent(activity, DeviceInfoActivity.class);
                            // The device travels under the key clickDevice, the same key
                            // onActivityResult reads back.
                            intent.putExtra("clickDevice", selectedDevice);
                            startActivityForResult(intent, requestCode);
                        }
                    }
                });
                // 添加分割线
                ViewHelper.addDivider(recycler);
                // The divider, layout manager and adapter are attached only in this first-creation
                // branch, so repeated refreshes do not stack dividers.
                recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
                recycler.setAdapter(this.adapter);
            } else {
                // Later calls redraw all rows from the shared list.
                this.adapter.notifyDataSetChanged();
            }
        } else {
            this.showProgress(true);
            recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the collection status is copied into the tapped device object held in the list, so
        // its row shows the new status when it is next bound.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            DeviceListResponse.Device returnedDevice = (DeviceListResponse.Device) data.getSerializableExtra("clickDevice");
            if (selectedDevice != null) {
                selectedDevice.setCollectionStatus(returnedDevice.getCollectionStatus());
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new DeviceListPresenter();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared after removal, so a second call does nothing.
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the adapter makes the next non-empty refreshAdapter build and attach a new one.
        adapter = null;
    }
}
