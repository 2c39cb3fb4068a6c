/*
 * Shows one device's bill for a chosen year and month: money, usage, meter-read date, the
 * year-on-year comparison, and two tables. initView reads the PayBill passed as clickDevice, picks
 * the year and month, and wires the year picker and the month strip. It also installs a refresh
 * listener that requests getPayBillInfo for deviceId and the chosen month, with
 * PayBillLoadObserver passing the response to BillPresenter. refreshData, called from initData and
 * after each year change, scrolls to the top and triggers that listener. showPayBill is the
 * BillView callback that fills the text views and feeds showGradeTable and showAmountTable, each
 * of which keeps one adapter over a list it refills in place.
 */
package com.cyratro.ui.activity.pay;

import app.common.SpUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.TableData;
import com.cyratro.model.pay.PayBill;
import com.cyratro.model.pay.PayBillInfo;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.ui.activity.PayRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.internal.operators.single.SingleObserveOn;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.exceptions.Exceptions;

import text.UrlUtils;

import app.datepicker.DateRangeDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.ApiClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ui.view.BillView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bill.BillPresenter;
import app.bill.PayBillLoadObserver;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.efficacy.handlers.TextViewAppender;

import app.ui.pay.ExpenseBillInfoFilterAdapter;
import app.ui.pay.ExpenseBillInfoTriangleListener;

public class ExpenseBillInfoActivity extends BaseActivity implements BillView, DateRangeDialog.OnTimeChangedListener {

    @BindView(R.id.iv_triangle)
    public ImageView ivTriangle;

    @BindView(R.id.layout_scrollView)
    public NestedScrollView layoutScrollView;

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    @BindView(R.id.layout_year_click)
    public ViewGroup layoutYearClick;

    @BindView(R.id.tv_year)
    public TextView tvYear;

    @BindView(R.id.recycler_month)
    public RecyclerView recyclerMonth;

    @BindView(R.id.tv_money_desc)
    public TextView tvMoneyDesc;

    @BindView(R.id.tv_amount_desc)
    public TextView tvAmountDesc;

    @BindView(R.id.tv_money_value)
    public TextView tvMoneyValue;

    @BindView(R.id.tv_amount_value)
    public TextView tvAmountValue;

    @BindView(R.id.tv_meter_read_date)
    public TextView tvMeterReadDate;

    @BindView(R.id.tv_last_year_value)
    public TextView tvLastYearValue;

    @BindView(R.id.tv_compare_last_year)
    public TextView tvCompareLastYear;

    @BindView(R.id.tv_device_code)
    public TextView tvDeviceCode;

    @BindView(R.id.recycler_grade)
    public RecyclerView recyclerGrade;

    @BindView(R.id.recycler_type)
    public RecyclerView recyclerType;

    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layoutRefresh;

    /**
     * Set from the intent in initView. onViewClick reads its id and name, so the click handlers
     * rely on initView having got past its early finish.
     */
    public PayBill payBill;

    public String deviceId;

    /**
     * Overwritten in initView from the bill or from the current year, and later by the picker in
     * onTimeChanged.
     */
    public int selectedYear = 2021;
    /**
     * Zero-based like Calendar.MONTH and -1 until initView sets it; onRefresh adds 1 when building
     * the request date.
     */
    public int selectedMonth = -1;

    /**
     * Both unit labels stay null until the first load. A failed load sets both to a dash.
     */
    public String moneyUnitName;
    public String dosageUnitName;

    /**
     * Copied from the latest grade table and read at bind time, so a rebind after
     * notifyDataSetChanged uses the newest value.
     */
    public boolean hasNullData;

    public List<PayBillInfo.TableListItem> gradeItems = new ArrayList<>();
    public BaseQuickAdapter<PayBillInfo.TableListItem, BaseViewHolder> gradeAdapter;

    public List<PayBillInfo.AmountTable> typeItems = new ArrayList<>();
    public BaseQuickAdapter<PayBillInfo.AmountTable, BaseViewHolder> typeAdapter;

    public List<String> monthLabels = new ArrayList<>();
    public BaseQuickAdapter<String, BaseViewHolder> monthAdapter;

    public DateRangeDialog timePicker;

    /**
     * Device type of the last loaded bill. The failure branch of showPayBill uses it to build an
     * empty table of the same type.
     */
    public String deviceType = "02";

    @Override
    public BasePresenter createPresenter() {
        return new BillPresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.nav_power_fee);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense_bill_info;
    }

    @Override
    public void initView() {
        // The right toolbar button is hidden, and the left one becomes a recharge button that
        // onViewClick sends to PayRecordActivity.
        ibtToobarRight.setVisibility(View.GONE);
        Button btnToolbarBack = toolbarLayout.findViewById(R.id.left);
        btnToolbarBack.setVisibility(View.VISIBLE);
        btnToolbarBack.setBackgroundColor(App.appContext.getResources().getColor(R.color.color_background_grey));
        btnToolbarBack.setTextColor(App.appContext.getResources().getColor(R.color.color_status_bar));
        btnToolbarBack.setText(App.appContext.getString(R.string.recharge));
        btnToolbarBack.setPadding(10, 0, 0, 0);

        payBill = (PayBill) getIntent().getSerializableExtra("clickDevice");
        // Without a device id no bill can be requested, so the screen closes. The return keeps the
        // rest of the setup from running against a null payBill.
        if (payBill == null || TextUtils.isEmpty(payBill.getDeviceId())) {
            ToastUtils.showToast(App.appContext.getString(R.string.no_device_exists_hint), Toast.LENGTH_SHORT);
            finish();
            return;
        }
        deviceId = payBill.getDeviceId();

        setToolbarTitle(payBill.getDeviceName());

        // A negative year or month from the bill falls back to today's. The month is zero-based,
        // so March gives 2.
        selectedYear = payBill.getCurrYear();
        if (selectedYear < 0)
            selectedYear = Calendar.getInstance().get(Calendar.YEAR);
        selectedMonth = payBill.getCurrMonth();
        if (selectedMonth < 0)
            selectedMonth = Calendar.getInstance().get(Calendar.MONTH);

        tvUserName.setText(SpUtils.getString("userName"));
        // The unit names are still null at this point; showPayBill rewrites both labels once units
        // arrive.
        tvMoneyDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.use_amount_unit), moneyUnitName));
        tvAmountDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.use_amount_description), dosageUnitName));

        timePicker = new DateRangeDialog(this, false);
        timePicker.timeListener = this;
        timePicker.bindEndClick(layoutYearClick);
        timePicker.setEndView(tvYear);
        timePicker.stateListener = new ExpenseBillInfoTriangleListener(this);
        // Only the first flag is set, and onTimeChanged reads just the year from the picked date.
        boolean[] year = new boolean[]{true, false, false, false, false, false};
        timePicker.initView(year);

        // The calendar keeps today's month and day and takes only the selected year, so the picker
        // opens on that year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, selectedYear);
        Date date = calendar.getTime();
        timePicker.setEndDate(date);
        setupMonthList(selectedYear, selectedMonth);

        //下拉刷信息
        layoutRefresh.setEnableLoadMore(false);
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // selectedMonth is zero-based: 2 becomes "3", which is padded to "03", and the
                // request date is the picker's end-date text followed by "-03".
                String curMonth = String.valueOf(selectedMonth + 1);
                if (curMonth.length() == 1) {
                    curMonth = UrlUtils.concat("0", curMonth);
                }
                String date = timePicker.formatEndDate() + "-" + curMonth;
                BillPresenter billPresenter = (BillPresenter) presenter;
                // Fails at once if no BillPresenter was created, rather than later inside the
                // observer.
                Objects.requireNonNull(billPresenter);
                // load the bill of the selected month on the io scheduler, deliver it on the main thread
                Single request = ApiClient.getApi().getPayBillInfo(deviceId, date).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                PayBillLoadObserver observer = new PayBillLoadObserver(billPresenter);
                // subscribe may throw. A NullPointerException passes through unchanged, and
                // throwIfFatal rethrows fatal errors. Any other failure becomes the cause of a new
                // NullPointerException.
                try {
                    request.observeOn(mainThread).subscribe(observer);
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

    public final void setupMonthList(int year, int defaultPosition) {
        // -1 means no month was chosen, so the current month becomes the scroll target.
        if (defaultPosition == -1) {
            defaultPosition = Calendar.getInstance().get(Calendar.MONTH);
        }
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        monthLabels.clear();
        // For the current year the strip stops at this month. In April Calendar.MONTH is 3, so
        // there are 4 labels, and a later selectedMonth is pulled back to 3. Other years get 12
        // labels.
        if (year == currentYear) {
            int currMonth = Calendar.getInstance().get(Calendar.MONTH);
            if (selectedMonth > currMonth) {
                selectedMonth = currMonth;
            }
            monthLabels.addAll(ViewHelper.getUnitList(currMonth + 1));
        } else {
            monthLabels.addAll(ViewHelper.getUnitList(12));
        }
        // The adapter is built once over monthLabels, which is cleared and refilled in place, so a
        // notify is enough afterwards.
        if (monthAdapter == null) {
            monthAdapter = new ExpenseBillInfoFilterAdapter(this, R.layout.filter_text, monthLabels);
            recyclerMonth.setLayoutManager(new LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerMonth.setAdapter(monthAdapter);
        } else {
            monthAdapter.notifyDataSetChanged();
        }
        // The scroll target is clamped to the last label: defaultPosition 10 with 4 labels scrolls
        // to position 3.
        int scrollPosition = defaultPosition >= monthLabels.size() ? monthLabels.size() - 1 : defaultPosition;
        recyclerMonth.scrollToPosition(scrollPosition);
    }

    @OnClick({R.id.left, R.id.tv_compare_last_year})
    public void onViewClick(View view) {
        // The click is dropped when ViewHelper.canClick() returns false.
        if (!ViewHelper.canClick()) return;
        switch (view.getId()) {
            case R.id.left:
                Intent intent = new Intent(this, PayRecordActivity.class);
                // Only the id is set on the PayDevice handed to PayRecordActivity; no other fields
                // are copied from the bill.
                PayDevice clickDevice = new PayDevice();
                clickDevice.setId(payBill.getDeviceId());
                intent.putExtra("clickDevice", clickDevice);
                startActivity(intent);
                break;

            case R.id.tv_compare_last_year:
                // Sends the same extras keys that ConsumptionCostListActivity sends for a tapped
                // device.
                Intent intent1 = new Intent(this, ConsumptionCostInfoActivity.class);
                intent1.putExtra("clickDeviceName", payBill.getDeviceName());
                intent1.putExtra("clickDeviceId", payBill.getDeviceId());
                startActivity(intent1);
                break;

        }
    }

    @Override
    public void initData() {
        refreshData();
    }

    public final void refreshData() {
        // autoRefresh with animationOnly false runs the refresh listener, which sends the bill
        // request for the current year and month.
        layoutScrollView.scrollTo(0, 0);
        layoutRefresh.autoRefresh(0, 200, 1.0F, false);
    }

    @Override
    public void showBillList(List<PayBill> records, boolean loadMore) {
    }

    @Override
    public void onTimeChanged(boolean timePickerStatus, Date curTimePickerDate, boolean endClick) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curTimePickerDate);
        // Only the year is taken from the picker. setupMonthList may shorten the month list and
        // clamp selectedMonth before the reload reads it, so this order matters.
        selectedYear = calendar.get(Calendar.YEAR);
        setupMonthList(selectedYear, selectedMonth);

        refreshData();
    }

    @Override
    public void showPayBill(PayBillInfo payBillInfo, boolean loadMore) {
        // loadMore acts as the success flag. True with a bill fills the views; anything else
        // resets every field to a dash and shows empty tables.
        if (loadMore && payBillInfo != null) {
            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            deviceType = payBillInfo.getDeviceType();
            PayBillInfo.Data billData = payBillInfo.getData();
            // Without a Data block the text views keep their previous values, but deviceType and
            // both tables are still updated.
            if (billData != null) {
                moneyUnitName = billData.getUnitName();
                dosageUnitName = billData.getDosageUnitName();

                tvMoneyDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.use_amount_unit), moneyUnitName));
                tvAmountDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.use_amount_description), dosageUnitName));
                tvMoneyValue.setText(ViewHelper.defaultIfEmpty(billData.getCastAmount()));
                tvAmountValue.setText(ViewHelper.defaultIfEmpty(billData.getValue()));
                tvMeterReadDate.setText(ViewHelper.defaultIfEmpty(billData.getMeterDate()));

                tvLastYearValue.setText(ViewHelper.getStringById(R.string.last_year_same_month) + ViewHelper.defaultIfEmpty(billData.getLastValue()));
                // The raw comparison ratio goes through formatPercent, which chooses the label and
                // adds the percent sign.
                tvCompareLastYear.setText(formatPercent(billData.getCompared()));

                tvDeviceCode.setText(ViewHelper.orDefault(billData.getDeviceCode(), ViewHelper.getStringById(R.string.no_code)));
            }
            showGradeTable(payBillInfo.getTableData());
            if (payBillInfo.getAmountTableData() != null) {
                showAmountTable(payBillInfo.getAmountTableData().getTableData());
            }
        } else {
            moneyUnitName = "-";
            dosageUnitName = "-";

            tvMoneyDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.use_amount_unit), moneyUnitName));
            tvAmountDesc.setText(ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.use_amount_description), dosageUnitName));
            tvMoneyValue.setText("-");
            tvAmountValue.setText("-");
            tvMeterReadDate.setText("-");

            // Writes the last_year_same_month text followed by a dash into tvLastYearValue,
            // matching the success layout.
            TextViewAppender.appendResText(R.string.last_year_same_month, new StringBuilder(), "-", tvLastYearValue);
            tvCompareLastYear.setText(formatPercent("-"));

            // show an empty table for the current device type
            PayBillInfo info = new PayBillInfo();
            info.setDeviceType(deviceType);
            info.initTableData();
            info.getTableData().setNullData(true);
            showGradeTable(info.getTableData());
            // The amount table is only redrawn when this empty info produced one.
            if (info.getAmountTableData() != null) {
                showAmountTable(info.getAmountTableData().getTableData());
            }

            // The refresh ends last here, after the placeholders are drawn, with both flags false.
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }
    }

    /**
     * @param percent 百分值
     */
    public final String formatPercent(String percent) {
        // Null or empty input becomes "" so the log line and the later checks never see null.
        if (TextUtils.isEmpty(percent)) {
            percent = "";
        }
        EnergyLog.logInfo("getPercentStr---compared:" + percent);

        // A literal dash, as sent by the failure branch, skips the multiply and shows the
        // last_year_amount label with a dash.
        if ("-".equals(percent)) {
            return ViewHelper.getStringById(R.string.last_year_amount) + "-";
        }

        // Scales the ratio by 100 through multiplyFormatted, and the sign of the result picks the
        // label.
        percent = ViewHelper.multiplyFormatted(percent, "100");

        EnergyLog.logInfo("getPercentStr---formatStr:" + percent);

        // An empty result shows last_year_amount with a dash. A leading minus is dropped and shown
        // under last_year_amount, so "-5" gives that label plus "5%". Any other value goes under
        // last_year_up, so "12" gives that label plus "12%".
        if (TextUtils.isEmpty(percent)) {
            return ViewHelper.getStringById(R.string.last_year_amount) + "-";
        } else if (percent.startsWith("-")) {
            return ViewHelper.getStringById(R.string.last_year_amount) + percent.substring(1) + "%";
        } else {
            return ViewHelper.getStringById(R.string.last_year_up) + percent + "%";
        }
    }

    public final void showGradeTable(TableData<PayBillInfo.TableListItem> tableData) {
        // With no table or no rows the method returns early, and the grade rows already shown stay
        // as they were.
        if (tableData == null || tableData.getDataList() == null) {
            return;
        }
        int[] maxItemWidths = tableData.getMaxItemWidths();
        final String[] titleList = tableData.getTitleList();
        // The titles must cover every column. The binder reads titleList[1] to [3] and
        // maxItemWidths[0] to [3], so four columns are assumed.
        if (titleList == null || titleList.length < tableData.getTableCount()) {
            return;
        }

        // Stored before the notify so that every row bound afterwards sees this table's null-data
        // state.
        hasNullData = tableData.isNullData();
        gradeItems.clear();
        gradeItems.addAll(tableData.getDataList());
        if (gradeAdapter == null) {
            // Built once. titleList and maxItemWidths are captured from the table passed on that
            // first call; later calls only refill gradeItems and notify.
            gradeAdapter = new BaseQuickAdapter<PayBillInfo.TableListItem, BaseViewHolder>(R.layout.pay_bill_amount_table_item, this.gradeItems) {
                @Override
                public void convert(BaseViewHolder helper, PayBillInfo.TableListItem item) {
                    // Even layout positions get a white background and odd ones grey, which gives
                    // striped rows.
                    int position = helper.getLayoutPosition();
                    if (position % 2 == 0) {
                        helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.white));
                    } else {
                        helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.color_background_grey));
                    }
                    // Position 0 is the header row: the first element of gradeItems is shown as
                    // titles and its own fields are not bound. setGone here takes a visible flag.
                    if (position == 0) {
                        helper.setGone(R.id.layout_title, true);
                        helper.setGone(R.id.layout_content, false);
                        helper.setText(R.id.tv_second_title, titleList[1]);
                        helper.setText(R.id.tv_third_title, titleList[2]);
                        helper.setText(R.id.tv_forth_title, titleList[3]);
                    } else {
                        helper.setGone(R.id.layout_title, false);
                        // With null data the content layout is removed, so only the striped
                        // backgrounds and the header remain.
                        if (hasNullData) {
                            helper.setGone(R.id.layout_content, false);
                        } else {
                            helper.setGone(R.id.layout_content, true);
                            helper.setText(R.id.tv_left_content, item.getLeftTitle());
                            helper.setText(R.id.tv_second_content, item.getPrice());
                            helper.setText(R.id.tv_third_content, item.getAmount());
                            helper.setText(R.id.tv_forth_content, item.getMoney());
                        }
                    }
                    // Each column gets the width the table data computed, so header and content
                    // cells line up across rows.
                    if (maxItemWidths != null) {
                        helper.getView(R.id.tv_left_title).getLayoutParams().width = maxItemWidths[0];
                        helper.getView(R.id.tv_second_title).getLayoutParams().width = maxItemWidths[1];
                        helper.getView(R.id.tv_third_title).getLayoutParams().width = maxItemWidths[2];
                        helper.getView(R.id.tv_forth_title).getLayoutParams().width = maxItemWidths[3];
                        // Content widths are skipped when the content layout is hidden.
                        if (!hasNullData) {
                            helper.getView(R.id.tv_left_content).getLayoutParams().width = maxItemWidths[0];
                            helper.getView(R.id.tv_second_content).getLayoutParams().width = maxItemWidths[1];
                            helper.getView(R.id.tv_third_content).getLayoutParams().width = maxItemWidths[2];
                            helper.getView(R.id.tv_forth_content).getLayoutParams().width = maxItemWidths[3];
                        }
                    }
                }
            };
            recyclerGrade.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerGrade.setAdapter(gradeAdapter);
        } else {
            gradeAdapter.notifyDataSetChanged();
        }
    }

    public final void showAmountTable(TableData<PayBillInfo.AmountTable> tableData) {
        // As with the grade table, an absent table or list leaves the current rows untouched.
        if (tableData == null || tableData.getDataList() == null) {
            return;
        }
        int[] maxItemWidths = tableData.getMaxItemWidths();
        final String[] titleList = tableData.getTitleList();
        // Needs at least tableCount titles. The binder reads titleList[0] to [2] and
        // maxItemWidths[0] to [2], so three columns are assumed.
        if (titleList.length < tableData.getTableCount()) {
            return;
        }

        typeItems.clear();
        typeItems.addAll(tableData.getDataList());
        if (typeAdapter == null) {
            // Same scheme as the grade adapter: built once over typeItems, with the titles and
            // widths captured from the first table.
            typeAdapter = new BaseQuickAdapter<PayBillInfo.AmountTable, BaseViewHolder>(R.layout.pay_bill_amount_table_item, this.typeItems) {
                @Override
                public void convert(BaseViewHolder helper, PayBillInfo.AmountTable item) {
                    int position = helper.getLayoutPosition();
                    if (position % 2 == 0) {
                        helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.white));
                    } else {
                        helper.itemView.setBackgroundColor(ViewHelper.getColorById(R.color.color_background_grey));
                    }
                    // Position 0 is again the header row. setVisible here hides views as
                    // INVISIBLE, so the hidden layout keeps its space, unlike the grade table's
                    // setGone.
                    if (position == 0) {
                        helper.setVisible(R.id.layout_title, true);
                        helper.setVisible(R.id.layout_content, false);
                        helper.setText(R.id.tv_left_title, titleList[0]);
                        helper.setText(R.id.tv_second_title, titleList[1]);
                        helper.setText(R.id.tv_third_title, titleList[2]);
                    } else {
                        helper.setVisible(R.id.layout_title, false);
                        // Content is always shown here; this table has no null-data case.
                        helper.setVisible(R.id.layout_content, true);
                        helper.setText(R.id.tv_left_content, item.getItemName());
                        helper.setText(R.id.tv_second_content, item.getIndicatingValue());
                        helper.setText(R.id.tv_third_content, item.getAmount());
                    }
                    // Title and content cells of each column share one width, so the header lines
                    // up with every row.
                    if (maxItemWidths != null) {
                        helper.getView(R.id.tv_left_content).getLayoutParams().width = maxItemWidths[0];
                        helper.getView(R.id.tv_left_title).getLayoutParams().width = maxItemWidths[0];
                        helper.getView(R.id.tv_second_content).getLayoutParams().width = maxItemWidths[1];
                        helper.getView(R.id.tv_second_title).getLayoutParams().width = maxItemWidths[1];
                        helper.getView(R.id.tv_third_content).getLayoutParams().width = maxItemWidths[2];
                        helper.getView(R.id.tv_third_title).getLayoutParams().width = maxItemWidths[2];
                    }
                }
            };
            recyclerType.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerType.setAdapter(typeAdapter);
        } else {
            typeAdapter.notifyDataSetChanged();
        }
    }

}
