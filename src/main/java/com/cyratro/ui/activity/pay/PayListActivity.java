/*
 * Lists pay devices, each with its balance, an expected-day or arrears text and an online-state
 * badge, and opens a device's pay page on tap. initData shows an already loaded list or starts an
 * auto refresh, whose listener asks PayPresenter for the list. showPayDevices copies the result
 * into the devices field and hands that same list to showDevices. showDevices creates the adapter
 * once over that list, so later results only need notifyDataSetChanged. A toolbar search button
 * opens SearchActivity.
 */
package com.cyratro.ui.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayRecord;
import com.cyratro.ui.activity.PayInfoActivity;
import com.cyratro.ui.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter.PayPresenter;
import app.ui.base.BasePresenter;

import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.view.PayView;

/**
 * 充值缴费列表。
 */
public class PayListActivity extends BaseActivity implements PayView {
  public static final int FIRST_PAGE = 0;
  public int page = 1;
  public BaseQuickAdapter<PayDevice, BaseViewHolder> deviceAdapter;  //充值设备列表Adapter
  @BindView(R.id.layout_refresh)
  public SmartRefreshLayout layoutRefresh;
  @BindView(R.id.recycler)
  public RecyclerView recycler; //充值设备列表
  /**
   * Shared with the adapter: every shown call to showDevices passes this list, so it is cleared
   * and refilled in place.
   */
  public List<PayDevice> devices=new ArrayList<>();

  @Override
  public BasePresenter createPresenter() {
    return new PayPresenter();
  }

  @Override
  public void initData() {
    //已经加载过就直接显示，否则自动刷新
    if (devices != null && devices.size() != 0) {
      showDevices(devices);
    } else {
      layoutRefresh.autoRefresh(0, 200, 1, false);
    }
  }


  @Override
  public String getTitleText() {
    return App.appContext.getString(R.string.title_ydReChargeText);
  }

  @Override
  public void initView() {
    ibtToobarRight.setVisibility(View.VISIBLE);
    ibtToolbarLeft.setVisibility(View.VISIBLE);
    ibtToobarRight.setImageResource(R.drawable.icon_search);
    ibtToobarRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(PayListActivity.this, SearchActivity.class);
        // Sends the searchPayDevice marker under the clickDevice key, the same key the item click
        // below uses for the tapped device.
        intent.putExtra("clickDevice", "searchPayDevice");
        startActivity(intent);
      }
    });
    // Only pull-to-refresh is enabled, and each refresh reloads the whole device list.
    layoutRefresh.setEnableLoadMore(false);
    layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PayPresenter payPresenter = (PayPresenter) presenter;
        payPresenter.loadOrderList();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_device;
  }

  /**
   * 显示设备列表
   */
  public final void showDevices(final List<PayDevice> devices) {
    // With no devices the empty view is shown, and an existing adapter is notified so rows from an
    // earlier result disappear.
    if (devices == null || devices.size() == 0) {
      showEmptyView(true);
      if (deviceAdapter != null) deviceAdapter.notifyDataSetChanged();
      return;
    }
    showEmptyView(false);
    if (deviceAdapter == null) {
      deviceAdapter = new BaseQuickAdapter<PayDevice, BaseViewHolder>(R.layout.item_pay_device, devices) {
        @Override
        public void convert(BaseViewHolder holder, PayDevice device) {
          RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
          //第一项的上边距更大
          int id = holder.getLayoutPosition();
          if (id == 0) {
            layoutParams.topMargin = AutoSizeUtils.dp2px(App.appContext, 8f);
          } else {
            layoutParams.topMargin = AutoSizeUtils.dp2px(App.appContext, 0.7f);
          }
          holder.setText(R.id.tv_deviceName, device.getDeviceName());
          final String balance = device.getBalance();
          String unit = device.getUnitName();
          // A missing unit shows as a dash.
          if (TextUtils.isEmpty(unit)) {
            unit = "-";
          }
          TextView tvDuration = holder.getView(R.id.tv_expectDay);
          int balanceColor = 0;
          String totalBalance;
          // Without a balance, the amount shows as a dash and the expected-day text is hidden.
          if (TextUtils.isEmpty(balance)) {
            totalBalance = "-";
            balanceColor = R.color.colorTextBalance; //设置余额的颜色
            tvDuration.setVisibility(View.GONE);
          } else {
            tvDuration.setVisibility(View.VISIBLE);
            //余额为负数，展示欠费
            if (balance.startsWith("-")) {
              totalBalance = balance;
              tvDuration.setText(App.appContext.getString(R.string.da_qian));
              balanceColor = R.color.colorYellow; //设置余额的颜色
            }
            //余额不为负数，显示预计日期
            else {
              totalBalance = balance;
              String dateDuration = device.getExpectDay();
              // Fills the expected-day template with the device's expected day and colours just
              // that value.
              String allDuration = String.format(App.appContext.getString(R.string.yu_ji_), dateDuration);
              ViewHelper.setColoredText(tvDuration, allDuration, dateDuration, R.color.colorAccent);
              balanceColor = R.color.colorTextBalance; //设置余额的颜色
            }
            }
          //显示余额
          String allBalance = App.appContext.getString(R.string.re_value) + totalBalance + unit;
          TextView tvBalance = (TextView) holder.getView(R.id.tv_balance);
          // Only the amount inside the label-amount-unit text is coloured, e.g. balance 12.5 with
          // unit kWh gives the label followed by 12.5kWh, with 12.5 in the balance colour.
          ViewHelper.setColoredText(tvBalance, allBalance, totalBalance, balanceColor);

          //设备连接状态显示
          TextView tvStatus = holder.getView(R.id.tv_onlineState);
          tvStatus.setText(device.getOnlineStateName());
          // Gray text and background are the defaults, so state codes other than 01, 02 and 03
          // keep the gray badge.
          int colorForStatus = App.appContext.getResources().getColor(R.color.status_default);
          int bgDrawableId = R.drawable.status_bg_gray;
          switch (device.getOnlineState()) {
            case "01":
              colorForStatus = App.appContext.getResources().getColor(R.color.status_default);
              bgDrawableId = R.drawable.status_bg_gray;
              break;
            case "02":
              colorForStatus = App.appContext.getResources().getColor(R.color.colorYellow);
              bgDrawableId = R.drawable.status_bg_yellow;
              break;
            case "03":
              colorForStatus = App.appContext.getResources().getColor(R.color.colorTextBalance);
              bgDrawableId = R.drawable.status_bg_red;
              break;
          }
          tvStatus.setTextColor(colorForStatus);
          tvStatus.setBackground(App.appContext.getDrawable(bgDrawableId));
        }

      };
      deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
          // Returns early whenever ViewHelper.canClick refuses the tap.
          if (!ViewHelper.canClick()) {
            return;
          }
          // Ignores a position beyond the current list.
          if (devices == null || devices.size() <= position) {
            return;
          }
          Intent i = new Intent(PayListActivity.this, PayInfoActivity.class);
          // The tapped PayDevice itself goes into the intent, so it must be Serializable or
          // Parcelable for putExtra to accept it.
          i.putExtra("clickDevice",devices.get(position));
          startActivity(i);
        }
      });


      recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
      recycler.setAdapter(deviceAdapter);
    } else {
      deviceAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showPayDevices(List<PayDevice> devices, boolean success) {
    // On success the shared list is refilled and shown. On failure or a null list it is cleared,
    // so the empty view replaces stale devices, and the refresh is closed with false flags.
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

  @Override
  public void showPayRecords(List<PayRecord> records, boolean success) {

  }

  @Override
  public void showPayInfo(PayInfo pay, boolean success) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the adapter reference; a later showDevices call would build a new adapter.
    deviceAdapter = null;
  }
}
