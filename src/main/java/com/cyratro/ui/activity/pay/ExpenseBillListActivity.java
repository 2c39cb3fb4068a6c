/*
 * Shows one month of pay bills, chosen with a year picker and a horizontal month strip. initView
 * sets up a year-only picker, fills the month list for the current year and hooks pull-to-refresh.
 * Each refresh then asks BillPresenter for the bills of the chosen year and selectedMonth.
 * showBillList receives the result and copies it into the shared bills list that the bill adapter
 * reads. Refreshes are started through refreshBillList, which posts message 102 to refreshHandler;
 * that triggers the layout's auto refresh and so its onRefresh callback. Changing the year
 * rebuilds the month list and starts a new refresh.
 */
package com.cyratro.ui.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cyratro.model.pay.PayBill;
import com.cyratro.model.pay.PayBillInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.bill.BillPresenter;
import app.datepicker.DateRangeDialog;
import app.ui.base.BasePresenter;
import app.ui.pay.ExpenseBillItemClickListener;
import app.ui.pay.ExpenseBillListAdapter;
import app.ui.pay.ExpenseBillListFilterAdapter;
import app.ui.pay.ExpenseBillListTriangleListener;

import app.ui.view.BillView;

import app.common.ViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import text.UrlUtils;

/**
 * 充值缴费清单
 * 每月清单界面显示
 */
public class ExpenseBillListActivity extends BaseActivity implements BillView, DateRangeDialog.OnTimeChangedListener {
  /**
   * Configured in initView to pick only a year; its formatted end date supplies the first part of
   * the bill month key.
   */
  public DateRangeDialog yearPicker;
  public BaseQuickAdapter<PayBill, BaseViewHolder> billAdapter;
  public BaseQuickAdapter<String, BaseViewHolder> monthAdapter;
  @BindView(R.id.layout_year_click)
  public ViewGroup layoutYearClick;
  @BindView(R.id.iv_triangle)
  public ImageView ivTriangle; //箭头
  @BindView(R.id.tv_year)
  public TextView tvYear;
  @BindView(R.id.recycler_month)
  public RecyclerView recyclerMonth;
  @BindView(R.id.layout_refresh)
  public SmartRefreshLayout layoutRefresh;
  @BindView(R.id.recycler_bill)
  public RecyclerView recyclerBill;
  public String defaultLabel;
  /**
   * Zero-based like Calendar.MONTH, so 0 is January; onRefresh adds one when building the request.
   */
  public int selectedMonth = 0;
  /**
   * The bill adapter is built on this same list object, so it is cleared and refilled in place,
   * never replaced.
   */
  public List<PayBill> bills = new ArrayList<>();
  /**
   * Backing list of the month adapter, rebuilt in place by updateMonthList.
   */
  public List<String> months = new ArrayList<>();
  /**
   * Created while the activity object is constructed, so its messages are handled on that thread's
   * looper; 102 is the only code it acts on.
   */
  public Handler refreshHandler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      switch (msg.what) {
        case 102:
          // Starts a refresh with no delay and a 200 ms animation; because animationOnly is false,
          // the onRefresh listener fires and loads data.
          layoutRefresh.autoRefresh(0, 200, 1, false);
          break;
      }
    }
  };

  public ExpenseBillListActivity() {
    // Needs App.appContext to be set before the activity object is created.
    defaultLabel = App.appContext.getString(R.string.currency_yuan);
  }

  @Override
  public BasePresenter createPresenter() {
    return new BillPresenter();
  }

  @Override
  public void initView() {
    ibtToobarRight.setVisibility(View.GONE);
    yearPicker = new DateRangeDialog(this, false);
    yearPicker.timeListener = this;
    yearPicker.bindEndClick(layoutYearClick);
    yearPicker.setEndView(tvYear);
    yearPicker.stateListener = new ExpenseBillListTriangleListener(this);
    // Only the first flag is true, so the picker shows just the year column.
    yearPicker.initView(new boolean[]{true, false, false, false, false, false});
    Calendar calendar = Calendar.getInstance();
    // Starts on the current month of the current year.
    selectedMonth = calendar.get(Calendar.MONTH);
    updateMonthList(calendar.get(Calendar.YEAR), selectedMonth);
    layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Turns the zero-based month into a two-digit number, e.g. selectedMonth 2 becomes "3",
        // then "03".
        String month = String.valueOf(selectedMonth + 1);
        if (month.length() == 1) {
          month = UrlUtils.concat("0", month);
        }
        String billMonth = yearPicker.formatEndDate();
        // Joins the picker's formatted end date and the month with a dash, e.g. the formatted year
        // followed by "-03".
        billMonth = billMonth + "-" + month;
        BillPresenter billPresenter = (BillPresenter) presenter;
        billPresenter.loadBillList(billMonth);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
      }
    });
  }

  @Override
  public void initData() {
    // Bills that are already loaded are kept when initData runs again, instead of being fetched
    // again.
    if (bills.size() > 0) {
      return;
    }
    refreshBillList();
  }

  //刷新账单数据
  public final void refreshBillList() {
    // Scrolls back to the top so the newly loaded month starts at its first bill.
    recyclerBill.scrollToPosition(0);
    // A refresh already in progress is finished first, and the new one is posted 500 ms later so
    // the layout can settle; otherwise the refresh is posted at once. Removing pending 102
    // messages first keeps at most one refresh queued.
    if (layoutRefresh.getState() != RefreshState.None) {
      layoutRefresh.finishRefresh(0);
      refreshHandler.removeMessages(102);
      refreshHandler.sendEmptyMessageDelayed(102, 500);
    } else {
      refreshHandler.removeMessages(102);
      refreshHandler.sendEmptyMessage(102);
    }

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_expense_bill_list;
  }

  @Override
  public String getTitleText() {
    return App.appContext.getString(R.string.title_paymentListText);
  }

  @Override
  public void showBillList(List<PayBill> bills, boolean success) {
    // On failure or a null list, the old bills stay on screen and only the refresh indicator is
    // closed, with false flags.
    if (success && bills != null) {
      // Refills the shared list in place so an existing adapter sees the change through
      // notifyDataSetChanged.
      this.bills.clear();
      this.bills.addAll(bills);
      ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
      // A month with no bills hides the list and shows the empty view.
      if (this.bills == null || this.bills.size() == 0) {
        recyclerBill.setVisibility(View.GONE);
        showEmptyView(true);
        return;
      }
      recyclerBill.setVisibility(View.VISIBLE);
      showEmptyView(false);
      // The adapter, click listener, layout manager and divider are set up once, on the first
      // non-empty result; later results only notify the adapter.
      if (billAdapter == null) {
        billAdapter = new ExpenseBillListAdapter(this, R.layout.item_pay_bill, this.bills);
        billAdapter.setOnItemClickListener(new ExpenseBillItemClickListener(this, this.bills));
        recyclerBill.setLayoutManager(new LinearLayoutManager(App.appContext));
        ViewHelper.addDivider(recyclerBill);
        recyclerBill.setAdapter(billAdapter);
      } else {
        billAdapter.notifyDataSetChanged();
      }
    } else {
      ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
    }
  }

  @Override
  public void showPayBill(PayBillInfo payBillInfo, boolean success) {

  }

  public final void updateMonthList(int year, int position) {
    // -1 means use the current month as the scroll position.
    if (position == -1) {
      Calendar calendar = Calendar.getInstance();
      position = calendar.get(Calendar.MONTH);
    }
    Calendar calendar = Calendar.getInstance();
    int currentYear = calendar.get(Calendar.YEAR);
    //更新月份
    months.clear();
    // In the current year only months up to now are offered: currentMonth + 1 entries, e.g. 5 when
    // the month index is 4. A selected month beyond that is pulled back to the current month. Any
    // other year offers 12.
    if (year == currentYear) {
      Calendar calendarCurrentMonth = Calendar.getInstance();
      int currentMonth = calendarCurrentMonth.get(Calendar.MONTH);
      if (selectedMonth > currentMonth) {
        selectedMonth = currentMonth;
      }
      months.addAll(ViewHelper.getUnitList(currentMonth + 1));
    } else {
      months.addAll(ViewHelper.getUnitList(12));
    }
    if (monthAdapter == null) {
      monthAdapter = new ExpenseBillListFilterAdapter(this, R.layout.item_text_view_color, months);
      recyclerMonth.setLayoutManager(new LinearLayoutManager(App.appContext, LinearLayoutManager.HORIZONTAL, false));
      recyclerMonth.setAdapter(monthAdapter);
    } else {
      monthAdapter.notifyDataSetChanged();
    }
    // Clamps the scroll target to the last month offered, e.g. position 11 with five months
    // becomes 4.
    if (position >= months.size()) {
      position = months.size() - 1;
    }
    recyclerMonth.scrollToPosition(position);
  }

  @Override
  public void onTimeChanged(boolean isStart, Date date, boolean isEnd) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Keeps the selected month across a year change; updateMonthList clamps it if the new year is
    // the current one and that month has not come yet.
    updateMonthList(calendar.get(Calendar.YEAR), selectedMonth);
    // Reloads the bills for the new year and month.
    refreshBillList();
  }
}
