/*
 * Shows the payment records of one device for the period picked in a date-range dialog. initView
 * reads the device from the intent, wires the dialog and installs the refresh listener; initData
 * and every date change call autoRefresh, which runs that listener. The listener requests the cost
 * list for the device id and the dialog's end text on the IO scheduler and passes the result, on
 * the main thread, to a PayRecordCallback built on the presenter. showPayRecords ends the refresh
 * and either shows the empty view or rebuilds the list from the shared records field.
 */
package com.cyratro.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.ui.callbacks.PayRecordAdapter;
import app.ui.callbacks.PayRecordTriangleListener;
import app.view.PayView;
import app.datepicker.DateRangeDialog;
import io.reactivex.exceptions.Exceptions;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.ui.base.BasePresenter;
import api.ApiClient;
import io.reactivex.internal.operators.single.SingleObserveOn;
import app.presenter.PayPresenter;
import app.presenter.PayRecordCallback;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayRecord;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Lists payment records for the device passed as the "clickDevice" extra. Every load goes through
 * the refresh layout, and showPayRecords ends that refresh.
 */
public class PayRecordActivity extends BaseActivity implements PayView, DateRangeDialog.OnTimeChangedListener {

    /**
     * Passed as the first autoRefresh argument, which the refresh layout takes as a delay, so 0
     * starts the refresh at once.
     */
    public static final int START_PAGE = 0;

    @BindView(R.id.layout_time)
    public ViewGroup layoutTime;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;

    public BaseQuickAdapter<PayRecord, BaseViewHolder> recordAdapter;
    /**
     * Backing list for the adapter, cleared and refilled in place by showPayRecords, so a failed
     * load leaves the previous rows untouched.
     */
    public List<PayRecord> records = new ArrayList<>();
    public DateRangeDialog datePicker;
    public int month = 1;
    public int year = 2021;
    public HashMap<Integer, Integer> recordCounts = new HashMap<>();
    /**
     * Device from the "clickDevice" extra; its id keys every request, and the activity finishes
     * when it is missing.
     */
    public PayDevice selectedDevice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.title_pay_record);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh listener: 200 ms animation, drag rate 1, and
        // animationOnly false so onRefresh is really called.
        layoutRefresh.autoRefresh(START_PAGE, 200, 1, false);
    }

    @Override
    public void initView() {
        month = Calendar.getInstance().get(Calendar.MONTH);
        year = Calendar.getInstance().get(Calendar.YEAR);
        ibtToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        datePicker = new DateRangeDialog(this, false);
        datePicker.timeListener = this;
        datePicker.bindEndClick(layoutTime);
        datePicker.setEndView(tvYear);
        datePicker.stateListener = new PayRecordTriangleListener(this);
        datePicker.initView(new boolean[]{true, false, false, false, false, false});
        // Read after the dialog is set up; when the extra is absent the activity finishes and
        // neither the load-more setting nor the refresh listener is installed.
        selectedDevice = (PayDevice) getIntent().getSerializableExtra("clickDevice");
        if (selectedDevice == null) {
            finish();
            return;
        }
        // Only pull-to-refresh is used, since each load replaces the whole list.
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                PayPresenter payPresenter = (PayPresenter) presenter;
                String id = selectedDevice.getId();
                String endText = datePicker.getEndText();
                // Throws NullPointerException before any request if no presenter was created.
                Objects.requireNonNull(payPresenter);
                // request on the IO scheduler, deliver the result on the main thread
                Single single = ApiClient.getInstance().getCostList(id, endText).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                PayRecordCallback callback = new PayRecordCallback(payPresenter);
                // A NullPointerException from subscribe passes through unchanged, fatal errors are
                // rethrown by throwIfFatal, and any other throwable becomes the cause of a new
                // NullPointerException.
                try {
                    single.observeOn(mainThread).subscribe(callback);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            }
        });
    }

    @Override
    public void onTimeChanged(boolean isStartTime, Date date, boolean showLoading) {
        // Any change in the dialog reloads with the same refresh call as initData, so the new end
        // text is what gets sent.
        layoutRefresh.autoRefresh(START_PAGE, 200, 1, false);
    }

    @Override
    public void showPayInfo(PayInfo info, boolean success) {

    }

    @Override
    public void showPayRecords(List<PayRecord> list, boolean success) {
        if (success) {
            // The second argument tells the refresh helper whether rows came back; a null or empty
            // list counts as none.
            ViewHelper.finishRefreshLoad(layoutRefresh, list != null && list.size() > 0, false);
            this.records.clear();
            if (list != null) {
                records.addAll(list);
            }
            // Tests the field after copying, so a null list and an empty list both show the empty
            // view and hide the recycler.
            if (records == null || records.size() == 0) {
                showEmptyView(true);
                recycler.setVisibility(View.GONE);
            } else {
                showEmptyView(false);
                recycler.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are set on every non-empty load instead of
                // notifying the existing adapter.
                recordAdapter = new PayRecordAdapter(this, R.layout.item_pay_record, records);
                recycler.setLayoutManager(new LinearLayoutManager(App.appContext));
                recycler.setAdapter(recordAdapter);
            }
        } else {
            // On failure the refresh ends without clearing records, so the earlier list stays on
            // screen.
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    @Override
    public void showPayDevices(List<PayDevice> devices, boolean success) {
    }
}
