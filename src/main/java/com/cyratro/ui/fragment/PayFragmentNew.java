/*
 * Shows the payment menu. It displays the user's name and phone number, read from SpUtils under
 * userName and phoneNum, and four buttons that each open one payment list screen: items, bills,
 * spending or analysis. It loads no data itself and hides both toolbar buttons.
 */
package com.cyratro.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BasePresenter;
import app.ui.base.ToolbarFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.activity.pay.ConsumptionAnalysisListActivity;
import com.cyratro.ui.activity.pay.ConsumptionCostListActivity;
import com.cyratro.ui.activity.pay.ExpenseBillListActivity;
import com.cyratro.ui.activity.pay.PayListActivity;

import app.common.SpUtils;

import app.presenter.PayPresenter;

public class PayFragmentNew extends ToolbarFragment {

    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_phone_num) public TextView tvPhoneNum;

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public PayFragmentNew() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_new;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.pay);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        tvName.setText(SpUtils.getString("userName"));
        tvPhoneNum.setText(SpUtils.getString("phoneNum"));
    }

    @Override
    public void initListeners() {
        getLeftButton().setVisibility(View.GONE);
        getRightButton().setVisibility(View.GONE);
    }

    /**
     * The view binding wires all four button ids to this method, and the clicked view's id picks
     * which activity to start.
     */
    @OnClick(value = {R.id.btn_pay_item, R.id.btn_pay_bill, R.id.btn_pay_spending, R.id.btn_pay_analysis})
    public void onViewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_pay_item:
                intent = new Intent(getActivity(), PayListActivity.class);
                break;
            case R.id.btn_pay_bill:
                intent = new Intent(getActivity(), ExpenseBillListActivity.class);
                break;
            case R.id.btn_pay_spending:
                intent = new Intent(getActivity(), ConsumptionCostListActivity.class);
                break;
            case R.id.btn_pay_analysis:
                intent = new Intent(getActivity(), ConsumptionAnalysisListActivity.class);
                break;
        }
        // An id outside the four cases leaves intent null, and nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }


}
