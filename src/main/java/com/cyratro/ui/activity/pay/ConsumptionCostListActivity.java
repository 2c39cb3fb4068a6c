/*
 * Lists the payment devices returned by PayPresenter and opens ConsumptionCostInfoActivity for the
 * device the user taps. A pull-to-refresh on layoutRefresh calls loadOrderList. The presenter
 * answers through showPayDevices, which refills the shared devices list and hands it to
 * showDevices. The adapter is built once around that same list object, so later results only need
 * notifyDataSetChanged. An empty or failed load hides the RecyclerView and shows the empty view
 * instead, and initData either redraws cached devices or starts the first refresh.
 */
package com.cyratro.ui.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayRecord;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.base.BasePresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.view.PayView;

import app.presenter.PayPresenter;

import app.common.ViewHelper;

public class ConsumptionCostListActivity extends BaseActivity implements PayView {

    /**
     * The same text goes into the bind-user field of every row, because convert never reads a
     * per-device value for it.
     */
    public String placeholderText = App.appContext.getString(R.string.no_device_id);

    /**
     * This is the single backing list for the screen: the adapter and the click listener both hold
     * this very object, so it is cleared and refilled in place and must not be reassigned.
     */
    public List<PayDevice> devices = new ArrayList<>();
    public BaseQuickAdapter<PayDevice, BaseViewHolder> deviceAdapter;

    public static final int firstPagePosition = 0;
    public int pageNumber = firstPagePosition + 1;

    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    @BindView(R.id.recycler_device)
    public RecyclerView recyclerDevice;

    @Override
    public BasePresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.consuption_cost_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_device_list;
    }

    @Override
    public void initData() {
        // Cached devices are redrawn without a request. Otherwise autoRefresh (no delay, 200 ms
        // animation, drag rate 1, animationOnly false) also fires the refresh listener set in
        // initView, which starts the load.
        if (devices != null && devices.size() != 0) {
            showDevices(devices);
        } else {
            recyclerDevice.scrollTo(0, 0);
            layoutRefresh.autoRefresh(0, 200, 1.0F, false);
        }
    }

    @Override
    public void initView() {
        // Load-more is off, so every load goes through the refresh listener and replaces the whole
        // list.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((PayPresenter) presenter).loadOrderList();
            }
        });
    }

    @Override
    public void showPayRecords(List<PayRecord> records, boolean loadMore) {
    }

    @Override
    public void showPayDevices(List<PayDevice> deviceList, boolean loadMore) {
        // loadMore acts as the success flag here. True with a non-null list replaces devices and
        // ends the refresh with both flags true. Anything else empties devices, so showDevices
        // switches to the empty view, and ends the refresh with both flags false.
        if (loadMore && deviceList != null) {
            devices.clear();
            devices.addAll(deviceList);
            ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            showDevices(devices);
        } else {
            devices.clear();
            showDevices(devices);
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    @Override
    public void showPayInfo(PayInfo payInfo, boolean loadMore) {
    }

    public final void showDevices(List<PayDevice> deviceList) {
        // A null or empty list hides the RecyclerView and shows the base empty view; nothing is
        // bound.
        if (deviceList != null && deviceList.size() != 0) {
            recyclerDevice.setVisibility(View.VISIBLE);
            showEmptyView(false);
            // The first non-empty call builds the adapter, layout manager and divider. Later calls
            // only notify, since the adapter already wraps devices.
            if (deviceAdapter == null) {
                deviceAdapter = new BaseQuickAdapter<PayDevice, BaseViewHolder>(R.layout.my_device_item, deviceList) {
                    @Override
                    public void convert(BaseViewHolder helper, PayDevice item) {
                        PayDevice payDevice = item;
                        helper.setText(R.id.tv_device_name, payDevice.getDeviceName());
                        helper.setText(R.id.tv_bind_user, placeholderText);
                        // BaseQuickAdapter's setGone here takes a visible flag, so the paid label
                        // is removed and the device code is shown.
                        helper.setGone(R.id.tv_paid, false);
                        helper.setGone(R.id.tv_device_code, true);
                        String code = payDevice.getDeviceCode();
                        // A null or empty device code is replaced by the no_code string, so the
                        // row never shows a blank code.
                        if (TextUtils.isEmpty(code)) {
                            code = ViewHelper.getStringById(R.string.no_code);
                        }
                        helper.setText(R.id.tv_device_code, code);
                    }
                };
                ((BaseQuickAdapter<PayDevice, BaseViewHolder>) deviceAdapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter ad, View view, int pos) {
                        // The tap is dropped when ViewHelper.canClick() returns false, before any
                        // intent is built.
                        if (!ViewHelper.canClick()) return;

                        Intent intent = new Intent(ConsumptionCostListActivity.this, ConsumptionCostInfoActivity.class);
                        // pos indexes deviceList, which is the devices field, so it matches the
                        // tapped row. ExpenseBillInfoActivity sends the same two extras keys to
                        // ConsumptionCostInfoActivity.
                        intent.putExtra("clickDeviceName", deviceList.get(pos).getDeviceName());
                        intent.putExtra("clickDeviceId", deviceList.get(pos).getId());
                        startActivity(intent);
                    }
                });

                recyclerDevice.setLayoutManager(new LinearLayoutManager(App.appContext));
                ViewHelper.addDivider(recyclerDevice);
                recyclerDevice.setAdapter(deviceAdapter);
            } else {
                deviceAdapter.notifyDataSetChanged();
            }
        } else {
            recyclerDevice.setVisibility(View.GONE);
            showEmptyView(true);
        }
    }

}
