/*
 * Binds the pay info screen. Each view the activity reads or updates is found by id under the
 * source view, cast to its declared type, and assigned to the matching public field of the target.
 * Four views then get debounced click listeners that all call target.onViewClick. Those four ids
 * (back, toolbar right, pay and pay record) are the same set named in the activity's @OnClick
 * annotation and handled by its switch, so a new clickable view needs changes in both places. Any
 * missing id or type mismatch throws while this constructor runs.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayInfoActivity_ViewBinding extends BaseActivity_ViewBinding {

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target, View source) {
    // The superclass constructor runs first with the same target and source, before any of this
    // screen's fields are bound.
    super(target, source);

    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not a SmartRefreshLayout. The quoted text appears only in those error messages.
    target.layoutRefresh = Utils
        .castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"),
            R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);

    target.tvCustomerName = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"),
            R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);

    target.tvCustomerPhone = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'"),
            R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);

    target.tvDeviceType = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType'"),
            R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);

    target.tvDeviceNum = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_deviceNum, "field 'tvDeviceNum'"),
            R.id.tv_deviceNum, "field 'tvDeviceNum'", TextView.class);

    target.tvAccountBalance = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'"),
            R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);

    target.tvAccountBalanceTitle = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_account_balance_title, "field 'tvAccountBalanceTitle'"),
            R.id.tv_account_balance_title, "field 'tvAccountBalanceTitle'", TextView.class);

    target.tvOnlineState = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_onlineState, "field 'tvOnlineState'"),
            R.id.tv_onlineState, "field 'tvOnlineState'", TextView.class);

    target.tvSwitchState = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_switchState, "field 'tvSwitchState'"),
            R.id.tv_switchState, "field 'tvSwitchState'", TextView.class);

    target.tvChargeType = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_charge_type, "field 'tvChargeType'"),
            R.id.tv_charge_type, "field 'tvChargeType'", TextView.class);

    target.tvSubsidy = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_subsidy, "field 'tvSubsidy'"),
            R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);

    target.tvSubsidyTitle = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_subsidy_title, "field 'tvSubsidyTitle'"),
            R.id.tv_subsidy_title, "field 'tvSubsidyTitle'", TextView.class);

    target.tvSubsidyState = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_subsidy_state, "field 'tvSubsidyState'"),
            R.id.tv_subsidy_state, "field 'tvSubsidyState'", TextView.class);

    target.tvTotalConsumptionTitle = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_total_consumption_title, "field 'tvTotalConsumptionTitle'"),
            R.id.tv_total_consumption_title, "field 'tvTotalConsumptionTitle'", TextView.class);

    target.tvTotalConsumption = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_total_consumption, "field 'tvTotalConsumption'"),
            R.id.tv_total_consumption, "field 'tvTotalConsumption'", TextView.class);

    // The arrow image is rotated by the activity whenever the plan list is collapsed or expanded.
    target.ivTrangle = Utils
        .castView(Utils.findRequiredView(source, R.id.iv_trangle, "field 'ivTrangle'"),
            R.id.iv_trangle, "field 'ivTrangle'", ImageView.class);

    // The plan list's height is animated and restored by the activity, so its layout params must
    // be resizable.
    target.recyclerPayType = Utils
        .castView(Utils.findRequiredView(source, R.id.recycler_pay_type, "field 'recyclerPayType'"),
            R.id.recycler_pay_type, "field 'recyclerPayType'", RecyclerView.class);

    // Cast only to ViewGroup, so the layout may use any container here; the activity only toggles
    // its visibility.
    target.layoutAddress = Utils
        .castView(Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'"),
            R.id.layout_address, "field 'layoutAddress'", ViewGroup.class);

    target.tvAddress = Utils
        .castView(Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"),
            R.id.tv_address, "field 'tvAddress'", TextView.class);

    // A single local is reused for each click-only lookup, since none of these four views is
    // stored on a field.
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_toolbar_left, "method 'onViewClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending. The activity's own ViewHelper.canClick check is applied on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    // No field is bound for this view; its click toggles the collapse of the pay plan list in
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.layout_toobar_right, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    // Each tap on pay reaches onViewClick, which opens a new PayDialog.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });

    // The lookup runs under source and returns the first view with this id found there. The
    // activity's initSubtitleButton separately finds a view with the same id through its toolbar
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_pay_record, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }
}
