/*
 * Lists the user's pay devices in a pull-to-refresh RecyclerView and opens
 * ConsumptionAnalysisInfoActivity for the tapped device. On first load with nothing cached, a
 * refresh fires automatically and calls PayPresenter.loadOrderList. showPayDevices receives the
 * device list, refills the devices field in place and ends the refresh. showDevices switches
 * between the list and the empty view. It creates the adapter on first use and afterwards only
 * notifies it, so the adapter and click handler keep working on the same devices list.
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

import app.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.view.PayView;

import app.presenter.PayPresenter;

import app.common.ViewHelper;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ConsumptionAnalysisListActivity extends BaseActivity implements PayView {

  public static final int START_INDEX;

  static {
    START_INDEX = 0;
  }

  @BindView(R.id.layout_refresh)
  public SmartRefreshLayout layoutRefresh;
  @BindView(R.id.recycler_device)
  public RecyclerView recyclerDevice;
  public int pageIndex = 1;
  public List<PayDevice> devices = new ArrayList<>();
  public BaseQuickAdapter<PayDevice, BaseViewHolder> deviceAdapter;

  /**
   * This is read once when the activity object is constructed and is shown in every row's
   * tv_device_real.
   */
  public String allText = App.appContext.getString(R.string.all);

  @Override
  public BasePresenter createPresenter() {
    return new PayPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_consumption_analysis;
  }

  @Override
  public void initView() {
    // Only pull-down refresh is used; results are never paged.
    layoutRefresh.setEnableLoadMore(false);
    layoutRefresh.setOnRefreshListener(new PagerRefreshListener());
  }

  @Override
  public String getTitleText() {
    return App.appContext.getString(R.string.consumption_analsis_statistics);
  }

  @Override
  public void initData() {
    if (devices == null || devices.size() == 0) {
      recyclerDevice.scrollTo(0, 0);
      // autoRefresh is called with no delay, a 200 ms animation, drag rate 1 and animationOnly
      // false. Because animationOnly is false, it also fires the onRefresh listener, which starts
      // the load.
      layoutRefresh.autoRefresh(0, 200, 1, false);
    } else {
      showDevices(devices);
    }
  }

  @Override
  public void showPayDevices(List<PayDevice> devices, boolean success) {
    // On success the field list is refilled rather than reassigned, because the adapter holds this
    // same list. On failure or a null list, it is emptied, which brings up the empty view.
    if (success && devices != null) {
      this.devices.clear();
      this.devices.addAll(devices);
      ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
      showDevices(this.devices);
    } else {
      this.devices.clear();
      showDevices(this.devices);
      ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }

  }

  public final void showDevices(List<PayDevice> devices) {
    if (devices == null || devices.size() == 0) {
      recyclerDevice.setVisibility(View.GONE);
      showEmptyView(true);
      return;
    }
    recyclerDevice.setVisibility(View.VISIBLE);
    showEmptyView(false);
    // The adapter wraps the list passed on the first call, so callers must keep passing and
    // changing the devices field itself for notifyDataSetChanged to show updates.
    if (deviceAdapter == null) {
      deviceAdapter = new BaseQuickAdapter<PayDevice, BaseViewHolder>(R.layout.item_devices_pay_list, devices) {
        @Override
        public void convert(BaseViewHolder baseViewHolder, PayDevice o) {
          baseViewHolder.setText(R.id.tv_name, o.getDeviceName());
          baseViewHolder.setText(R.id.tv_device_real, allText);
          baseViewHolder.setVisible(R.id.imgSign, false);
          baseViewHolder.setVisible(R.id.tv_device_sn, true);
          String deviceCode = o.getDeviceCode();
          // A device without a code shows the iot_devicesn string instead.
          if (TextUtils.isEmpty(deviceCode)) {
            deviceCode = ViewHelper.getStringById(R.string.iot_devicesn);
          }
          baseViewHolder.setText(R.id.tv_device_sn, deviceCode);
        }
      };
      deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // canClick guards against repeated taps. The extra keys must match those read in
          // ConsumptionAnalysisInfoActivity.initView.
          if (ViewHelper.canClick()) {
            Intent intent = new Intent(ConsumptionAnalysisListActivity.this, ConsumptionAnalysisInfoActivity.class);
            intent.putExtra("clickDeviceName", devices.get(position).getDeviceName());
            intent.putExtra("clickDeviceId", devices.get(position).getId());
            startActivity(intent);
          }
        }
      });
      recyclerDevice.setLayoutManager(new LinearLayoutManager(App.appContext));
      ViewHelper.addDivider(recyclerDevice);
      recyclerDevice.setAdapter(deviceAdapter);
    } else {
      deviceAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showPayRecords(List<PayRecord> records, boolean success) {

  }

  @Override
  public void showPayInfo(PayInfo info, boolean success) {

  }

  public int getLayoutIdPlaceholderGuard() {
    return 0;
  }

  /**
   * Each pull-down calls PayPresenter.loadOrderList. The refresh animation ends only when
   * showPayDevices runs finishRefreshLoad.
   */
  protected class PagerRefreshListener implements OnRefreshListener {


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      int startIndex = START_INDEX;
      int page = pageIndex;
      ((PayPresenter) presenter).loadOrderList();
    }


  }
}
