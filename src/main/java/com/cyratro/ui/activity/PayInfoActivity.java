/*
 * Shows a payment device's account details and lets the user start a payment or open the device's
 * pay history. initView reads the PayDevice from the "clickDevice" extra and finishes at once if
 * it is absent. It also registers a receiver for pay-result broadcasts and makes pull-to-refresh
 * call PayPresenter.loadPayInfo with the device id; initData then triggers that refresh
 * immediately. The presenter answers through showPayInfo, which fills the text views, colours the
 * switch and online states, and rebuilds the pay plan list. Each onStart re-queries any WeChat or
 * Alipay order the presenter still holds, and onDestroy unregisters the receiver.
 */
package com.cyratro.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.pay.ALiPayOrderResult;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayInfoTable;
import com.cyratro.model.pay.PayPlanData;
import com.cyratro.model.pay.PayRecord;
import com.cyratro.model.pay.WeixinPayResult;
import com.cyratro.ui.dialog.PayDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.view.PayView;
import app.ui.base.BasePresenter;
import app.ui.callbacks.PayPlanAdapter;
import app.ui.callbacks.PayResultReceiver;
import app.presenter.PayPresenter;
import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 缴费信息
 */
@SuppressWarnings("all")
public class PayInfoActivity extends BaseActivity implements PayView {

  @BindView(R.id.layout_refresh) public SmartRefreshLayout layoutRefresh;
  @BindView(R.id.tv_customer_name) public TextView tvCustomerName;
  @BindView(R.id.tv_customer_phone) public TextView tvCustomerPhone;
  @BindView(R.id.tv_device_type) public TextView tvDeviceType;
  @BindView(R.id.tv_deviceNum) public TextView tvDeviceNum;
  @BindView(R.id.tv_account_balance) public TextView tvAccountBalance;
  @BindView(R.id.tv_account_balance_title) public TextView tvAccountBalanceTitle;
  @BindView(R.id.tv_onlineState) public TextView tvOnlineState;
  @BindView(R.id.tv_switchState) public TextView tvSwitchState;
  @BindView(R.id.tv_charge_type) public TextView tvChargeType;
  @BindView(R.id.tv_subsidy) public TextView tvSubsidy;
  @BindView(R.id.tv_subsidy_title) public TextView tvSubsidyTitle;
  @BindView(R.id.tv_subsidy_state) public TextView tvSubsidyState;
  @BindView(R.id.tv_total_consumption_title) public TextView tvTotalConsumptionTitle;
  @BindView(R.id.tv_total_consumption) public TextView tvTotalConsumption;
  @BindView(R.id.iv_trangle) public ImageView ivTrangle;
  @BindView(R.id.recycler_pay_type) public RecyclerView recyclerPayType;
  @BindView(R.id.layout_address) public ViewGroup layoutAddress;
  @BindView(R.id.tv_address) public TextView tvAddress;

  /**
   * Replaced with a new PayPlanAdapter on every successful showPayInfo that carries a plan table.
   */
  public BaseQuickAdapter<PayPlanData, BaseViewHolder> payTypeAdapter;
  public PayDialog payDialog;
  public PayDevice device;
  public String deviceId;
  public PayInfo payInfo;
  /**
   * Starts as "01" and is overwritten with the server's billing type by each successful
   * showPayInfo.
   */
  public String billingType = "01";
  /**
   * Starts true because the plan list first appears at its full height. The toolbar-right click
   * and showPayInfo keep this flag in step with the arrow rotation.
   */
  public boolean expanded = true;//是否展开
  /**
   * Full height of the plan list, captured on the first collapse. Zero means not yet measured; in
   * that case showPayInfo leaves the list's layout height alone.
   */
  public int measuredHeight = 0;
  public String unitName = "";
  public String dataUnit = "";
  /**
   * Cleared by the next successful showPayInfo. While it is set, that call shows a success toast
   * if the amount state is "1".
   */
  public boolean waitingPayResult = false;

  public BroadcastReceiver resultReceiver;//支付结果广播接收器
  /**
   * Index at which showPayInfo inserts a blank PayPlanData ahead of the server's plan rows.
   */
  public static final int DEFAULT_POSITION = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public String getTitleText() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_info;
  }

  @Override public BasePresenter createPresenter() {
    return new PayPresenter();
  }

  @OnClick({
      R.id.ibtn_toolbar_left,
      R.id.layout_toobar_right, R.id.btn_pay, R.id.btn_pay_record
  })
  public void onViewClick(View view) {
    // ViewHelper.canClick gates every branch, so a click it rejects does nothing at all.
    if (ViewHelper.canClick()) {
      switch (view.getId()) {
        case R.id.ibtn_toolbar_left: {
          onBackPressed();
        }
        break;
        case R.id.btn_pay: {
          // A new dialog is built on each tap. Its payView is pointed at this activity so the
          // dialog can report back through the PayView callbacks.
          payDialog = new PayDialog(PayInfoActivity.this, R.style.DialogStyle);
          payDialog.payView = PayInfoActivity.this;
          payDialog.show();
        }
        break;
        case R.id.btn_pay_record: {
          Intent intent = new Intent(this, PayRecordActivity.class);
          // The device goes out under the same "clickDevice" key that initView reads. Its name has
          // been refreshed by showPayInfo if a load has succeeded.
          intent.putExtra("clickDevice", device);
          startActivity(intent);
        }
        break;
        case R.id.layout_toobar_right: {
          ViewHelper.lastClickTime = 0;
          if (expanded) {
            // The height is saved only once, while the list is still open, because a measurement
            // taken after collapsing would give the reduced height. Later expands animate back to
            // this saved value.
            if (measuredHeight == 0) {
              measuredHeight = recyclerPayType.getMeasuredHeight();
            }
            ViewHelper.rotateImage(ivTrangle, true, false);
            ViewHelper.animateHeight(false, recyclerPayType, measuredHeight);
          } else {
            ViewHelper.rotateImage(ivTrangle, false, false);
            ViewHelper.animateHeight(true, recyclerPayType, measuredHeight);
          }
          expanded = !expanded;
        }
        break;
      }
    }
  }

  /**
   * The null check covers destruction before initView has registered the receiver. Unregistering a
   * receiver that was never registered throws IllegalArgumentException.
   */
  @Override public void onDestroy() {
    if (resultReceiver != null) {
      unregisterReceiver(resultReceiver);
    }
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onStart() {
    super.onStart();

    //查询尚未得到结果的微信或支付宝订单
    PayPresenter payPresenter = (PayPresenter) presenter;
    // The presenter keeps the last WeChat and Alipay order results; null means no order is
    // outstanding. The WeChat order is checked first, so if both are held, only the WeChat one is
    // queried on this start.
    EnergyLog.logInfo("checkPayResultFinished---WX Order is finished:" + (payPresenter.weixinPayResult == null));
    EnergyLog.logInfo("checkPayResultFinished---Zhifubao Order is finished:" + (payPresenter.aliPayOrderResult == null));
    WeixinPayResult wxPayResult = payPresenter.weixinPayResult;
    if (wxPayResult != null) {
      payPresenter.queryWeixinPayResult(wxPayResult.getOutTradeNo());
    } else {
      ALiPayOrderResult aliPayOrderResult = payPresenter.aliPayOrderResult;
      if (aliPayOrderResult != null) {
        payPresenter.queryAliPayResult(aliPayOrderResult.getOutTradeNo());
      }
    }
  }

  @Override public void initData() {
    // SmartRefreshLayout.autoRefresh(delay 0 ms, 200 ms animation, drag rate 1, animationOnly
    // false). Because animationOnly is false, the refresh listener set in initView fires and the
    // first loadPayInfo runs without any user pull.
    layoutRefresh.autoRefresh(0, 200, 1f, false);
  }

  @Override public void initView() {
    // The receiver is registered before the device check. As a result, onDestroy has something to
    // unregister even when the activity finishes straight away for lack of a device.
    resultReceiver = new PayResultReceiver(this);
    //支付结果广播
    IntentFilter alipayFilter = new IntentFilter();
    alipayFilter.addAction("ACTION_PAY_RESULT");
    //微信支付结果广播
    alipayFilter.addAction("ACTION_PAY_WX_RESULT");
    registerReceiver(resultReceiver, alipayFilter);

    // Null when the starting intent carries no "clickDevice" extra, which sends control to the
    // finishing branch below.
    device = (PayDevice) getIntent().getSerializableExtra("clickDevice");

    if (device != null) {
      //设置toolbar标题为设备名称
      setToolbarTitle(device.getDeviceName());
      deviceId = device.getId();
      // The inherited toolbar right button is hidden; the collapse toggle is wired to
      // layout_toobar_right instead.
      ibtToobarRight.setVisibility(View.GONE);
      initSubtitleButton();
      // Only pull-down refresh is enabled; this screen loads a single record, so there is nothing
      // to page.
      layoutRefresh.setEnableLoadMore(false);
      layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
          //刷新数据
          ((PayPresenter) presenter).loadPayInfo(deviceId);
        }
      });
    } else {
      // Without a device there is no id to load, so the user is told and the activity closes. No
      // refresh listener is installed in this case.
      ToastUtils.showToast(App.appContext.getString(R.string.有关设备信息为空), Toast.LENGTH_SHORT);
      finish();
    }
  }

  /**
   * 初始化标题栏中的缴费记录按钮
   */
  private void initSubtitleButton() {
    // The pay record button is styled but left hidden. It stays clickable through the binding only
    // if it is made visible elsewhere.
    Button btnPayRecord =
        (Button) toolbarLayout.findViewById(R.id.btn_pay_record);
    btnPayRecord.setVisibility(View.GONE);
    btnPayRecord.setBackgroundColor(App.appContext.getResources().getColor(R.color.color_FF3399FF));
    btnPayRecord.setTextColor(App.appContext.getResources().getColor(R.color.toolbar_button_text));
    btnPayRecord.setText(App.appContext.getString(R.string.缴费记录));
    btnPayRecord.setPadding(10, 0, 0, 0);
  }

  /**
   * This screen shows neither device lists nor pay records, so these two PayView callbacks do
   * nothing.
   */
  @Override public void showPayDevices(List<PayDevice> list, boolean success) {

  }

  @Override public void showPayRecords(List<PayRecord> list, boolean success) {

  }

  @SuppressLint("SetTextI18n") @Override
  public void showPayInfo(PayInfo payInfo, boolean success) {
    // A failed call or a null result only stops the refresh indicator, passing the failure flag.
    // The views keep whatever the previous load showed.
    if (success && payInfo != null) {
      this.payInfo = payInfo;
      if (waitingPayResult) {
        waitingPayResult = false;
        if ("1".equals(payInfo.getAmountState())) {
          ToastUtils.showToast(App.appContext.getString(R.string.缴费成功), Toast.LENGTH_SHORT);
        }
      }
      tvAddress.setText(payInfo.getClientLocation());
      // The row is hidden unless locationStatus is "1", and shown again when it is.
      if (! "1".equals(payInfo.getLocationStatus())) {
        layoutAddress.setVisibility(View.GONE);
      } else {
        layoutAddress.setVisibility(View.VISIBLE);
      }
      unitName = payInfo.getUnitName();
      // The server's device name replaces the one from the intent. The toolbar title, and the
      // device later passed to PayRecordActivity, then match the latest data.
      device.setDeviceName(payInfo.getDeviceName());
      setToolbarTitle(device.getDeviceName());
      dataUnit = payInfo.getDataUnit();

      billingType = payInfo.getBillingType();

      // Balance and subsidy titles carry unitName, while today's consumption title carries
      // dataUnit. Both units come from the same response.
      tvSubsidyTitle.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.剩余补助),
          unitName));
      tvAccountBalanceTitle.setText(ViewHelper.formatWithUnit(App.appContext.getString(R.string.当前余额),
          unitName));
      tvTotalConsumptionTitle.setText(
          ViewHelper.formatWithUnit(App.appContext.getString(R.string.今日耗用), dataUnit));

      tvCustomerName.setText(payInfo.getCustomerName());
      tvCustomerPhone.setText(payInfo.getCustomerPhone());
      tvDeviceType.setText(payInfo.getDeviceType());
      // orDefault substitutes the R.string.无 text when the device number is absent.
      tvDeviceNum.setText(ViewHelper.orDefault(payInfo.getDeviceNum(),
          ViewHelper.getStringById(R.string.无)));
      tvAccountBalance.setText(payInfo.getAccountBalance());
      tvSwitchState.setText(payInfo.getOnOffState());
      int color = App.appContext.getResources().getColor(R.color.white);
      // Codes "0", "1" and "2" pick a colour resource; any other code keeps white. The code must
      // be non-null, because switching on a null String throws NullPointerException.
      switch (payInfo.getOnOffStateCode()) {
        case "0":
          color = App.appContext.getResources().getColor(R.color.color_FF00CC66);
          break;
        case "1":
          color = App.appContext.getResources().getColor(R.color.white);
          break;
        case "2":
          color = App.appContext.getResources().getColor(R.color.color_FFCC9900);
          break;
      }
      tvSwitchState.setTextColor(color);

      tvOnlineState.setText(payInfo.getOnlineStateName());
      int onlineColor = App.appContext.getResources().getColor(R.color.white);
      // Same scheme for the online state: "01" stays white, "02" and "03" pick their colour
      // resources, and other values keep white. A null state would throw, as above.
      switch (payInfo.getOnlineState()) {
        case "01":
          onlineColor = App.appContext.getResources().getColor(R.color.white);
          break;
        case "02":
          onlineColor = App.appContext.getResources().getColor(R.color.color_FF00CC66);
          break;
        case "03":
          onlineColor = App.appContext.getResources().getColor(R.color.color_FFCC9900);
          break;
      }
      tvOnlineState.setTextColor(onlineColor);

      tvChargeType.setText(payInfo.getPlanName());
      tvSubsidy.setText(payInfo.getSubsidy());
      tvSubsidyState.setText(payInfo.getState());
      tvTotalConsumption.setText(payInfo.getTotalConsumption());

      PayInfoTable payInfoTable = this.payInfo.getPayInfoTable();
      if (payInfoTable != null) {
        if (payInfoTable.getTitleList() != null && payInfoTable.getDataList() != null) {
          List<String> titleList = payInfoTable.getTitleList();
          List<PayPlanData> dataList = payInfoTable.getDataList();
          // A blank first row is inserted only when there is at least one plan, so two plans
          // become three rows. The insert changes the list held by payInfoTable itself.
          if (dataList.size() >= 1) {
            dataList.add(DEFAULT_POSITION, new PayPlanData());
          }
          // The adapter receives the titles and the precomputed widths along with the rows.
          int[] maxItemWidths = payInfoTable.getMaxItemWidths();
          payTypeAdapter =
              new PayPlanAdapter(this, R.layout.pay_plan_item, dataList, titleList,
                  maxItemWidths);
          recyclerPayType.setLayoutManager(new LinearLayoutManager(App.appContext));
          recyclerPayType.setAdapter(payTypeAdapter);
          // More than one row means at least one real plan after the blank row. If the height was
          // saved by an earlier collapse, the list is restored to that height, the arrow is reset
          // and expanded is set true, so a refresh reopens a collapsed list.
          if (dataList.size() > 1) {
            if (measuredHeight != 0) {
              ViewGroup.LayoutParams layoutParams = recyclerPayType.getLayoutParams();
              layoutParams.height = measuredHeight;
              ivTrangle.setRotation(0);
              expanded = true;
            }
          }
        }
      }
      // Stops the refresh indicator and marks it successful; the last argument is the same false
      // that the failure branch passes.
      ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
    } else {
      ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }
  }
}
