/*
 * Lists payment devices with pull-to-refresh, where each refresh asks the PayPresenter for the
 * order list. showPayDevices copies the result into the devices field and builds or refreshes the
 * adapter through setupAdapter. Each row shows the device name, the remaining balance with its
 * unit, and an online state colored by its code; tapping a row opens that device's pay info. The
 * devices list outlives the view, but the adapter is dropped with the view, so a new view gets a
 * fresh adapter on its new RecyclerView.
 */
package com.cyratro.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayRecord;
import com.cyratro.ui.activity.PayInfoActivity;
import com.cyratro.ui.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.view.PayView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.presenter.PayPresenter;

import app.common.ViewHelper;

public class PayFragment extends BaseFragment implements PayView {

    public static final int INITIAL_PAGE = 0;

    public List<PayDevice> devices = new ArrayList<>();
    public int pageNum = 1;

    @BindView(R.id.layout_refresh) public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.recycler) public RecyclerView recycler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.pay);
    }


    @Override
    public void initData() {
        // devices is emptied only by showPayDevices, so a recreated view reuses the cached rows
        // instead of reloading.
        if (devices != null && devices.size() != 0) {
            setupAdapter(devices);
        } else {
            // The refresh started here calls the listener set in initViews, which loads the list.
            layoutRefresh.autoRefresh(0, 200, 1, false);
        }
    }

    @Override
    public void initViews() {
        getRightButton().setVisibility(View.VISIBLE);
        getLeftButton().setVisibility(View.GONE);
        getRightButton().setImageResource(R.mipmap.search2);

        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("clickDevice", "searchPayDevice");
                startActivity(intent);
            }
        });

        // Each refresh reloads the whole list, so load-more stays off.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((PayPresenter) presenter).loadOrderList();
            }
        });
    }

    /**
     * On the first non-empty list, builds the adapter and attaches it with a vertical linear
     * layout. Later calls only notify the existing adapter. This works because every call in this
     * class passes the same devices list, which is changed in place. A null or empty list leaves
     * the adapter untouched and calls showProgress(true).
     */
    public final void setupAdapter(final List<PayDevice> payDevices) {
        if(payDevices != null && payDevices.size() != 0) {
            if (adapter == null) {
                adapter = new BaseQuickAdapter<PayDevice, BaseViewHolder>(R.layout.pay_item, payDevices) {
                    @Override
                    public void convert(BaseViewHolder helper, PayDevice item) {
                        PayDevice payDevice = item;
                        // The first row gets an 8dp top margin and every other row 0.7dp,
                        // converted to pixels by AutoSizeUtils.
                        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                        if (helper.getLayoutPosition() == 0) {
                            layoutParams.topMargin = AutoSizeUtils.dp2px(App.appContext, 8f);
                        } else {
                            layoutParams.topMargin = AutoSizeUtils.dp2px(App.appContext, 0.7f);
                        }
                        helper.setText(R.id.tv_device_name, payDevice.getDeviceName());
                        String balanceAmount = payDevice.getBalance();
                        String unit = payDevice.getUnitName();
                        // An empty unit or balance shows "-", e.g. balance "12.5" with no unit
                        // reads as the leftSum text followed by "12.5-".
                        unit = TextUtils.isEmpty(unit) ? "-" : unit;
                        balanceAmount = TextUtils.isEmpty(balanceAmount) ? "-" : balanceAmount;
                        helper.setText(R.id.tv_orgnization, App.appContext.getString(R.string.leftSum) + balanceAmount + unit);

                        TextView tv_second_two = helper.getView(R.id.tv_state);
                        tv_second_two.setText(payDevice.getOnlineStateName());
                        // Green is the default, so any code other than "02" or "03" shows green;
                        // getOnlineState must not be null, since a switch on a null string throws
                        // NullPointerException.
                        int resourceId = App.appContext.getResources().getColor(R.color.statGreen);
                        switch (payDevice.getOnlineState()) {
                            case "01":
                                resourceId = App.appContext.getResources().getColor(R.color.statGreen);
                                break;
                            case "02":
                                resourceId = App.appContext.getResources().getColor(R.color.red);
                                break;
                            case "03":
                                resourceId = App.appContext.getResources().getColor(R.color.statPurple);
                                break;
                        }
                        tv_second_two.setTextColor(resourceId);
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Taps that ViewHelper.canClick rejects are dropped before any navigation.
                        if (!ViewHelper.canClick()) {
                            return;
                        }
                        if (payDevices != null && payDevices.size() > position) {
                            PayDevice item = payDevices.get(position);
                            Intent intent = new Intent(getActivity(), PayInfoActivity.class);
                            // The device is passed whole as an intent extra, so PayDevice must be
                            // Serializable or Parcelable for this putExtra call.
                            intent.putExtra("clickDevice", item);
                            startActivity(intent);
                        }
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(App.appContext);
                recycler.setLayoutManager(manager);
                recycler.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }else {
            showProgress(true);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void showPayDevices(List<PayDevice> payDevices, boolean isSuccess) {
        // A successful load replaces the contents of the cached list, not the list object, so the
        // reference the adapter already holds stays valid.
        if (isSuccess && payDevices != null) {
            devices.clear();
            devices.addAll(payDevices);
            ViewHelper.finishRefreshLoad(layoutRefresh,true,true);
            setupAdapter(devices);
        } else {
            // On failure or a null list, the cache is emptied and the adapter told, so old rows
            // disappear; setupAdapter then sees an empty list and calls showProgress(true).
            devices.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setupAdapter(devices);
            ViewHelper.finishRefreshLoad(layoutRefresh,false,false);
        }
    }

    @Override
    public void showPayInfo(PayInfo payInfo,boolean isSuccess) {
    }

    @Override
    public void showPayRecords(List<PayRecord> payRecords,boolean isSuccess) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter gone, initData on a recreated view takes the setupAdapter path and
        // builds a new adapter from the kept devices.
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }


    /**
     * Null until setupAdapter first receives rows, and reset to null when the view or the fragment
     * is destroyed.
     */
    public BaseQuickAdapter<PayDevice, BaseViewHolder> adapter;

}
