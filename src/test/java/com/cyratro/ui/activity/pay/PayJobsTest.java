/*
 * Exercises the pay area against a server that startApp resets before each test, so balances
 * changed by a recharge never carry over to the next test. Each screen is built with the intent
 * its caller would send, mostly a PayDevice under "clickDevice". The until helper runs the main
 * looper while requests answer on other threads. Recharge tests drive PayDialog through pay, steer
 * the result through PayTask's status and by marking orders paid on the server, and reset that
 * status after each test. Host gives PayFragmentNew an activity to live in; the other tests follow
 * one list row into its detail screen.
 */
package com.cyratro.ui.activity.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.cyratro.R;
import com.cyratro.model.pay.PayBill;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.ui.activity.PayInfoActivity;
import com.cyratro.ui.activity.PayRecordActivity;
import com.cyratro.ui.activity.SearchActivity;
import com.cyratro.base.BaseActivity;
import com.cyratro.ui.dialog.PayDialog;
import com.cyratro.ui.fragment.PayFragmentNew;
import com.cyratro.ui.fragment.pay.DayConsumptionFragment;
import com.cyratro.ui.fragment.pay.MonthCostFragment;
import com.cyratro.wxapi.WXPayEntryActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import app.common.SpUtils;
import app.presenter.PayPresenter;
import app.ui.base.BasePresenter;
import testing.StubAppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay tab's jobs against a fresh server stand-in per test (recharges change balances), each
 * screen started as the app starts it, with the extras its caller puts.
 */
public class PayJobsTest extends StubAppTest {

    @Before
    @Override
    public void startApp() {
        // The server must be reset before super starts the app. The device list test also calls
        // freshServer and startApp by hand to take the answers away and bring them back.
        freshServer();
        super.startApp();
    }

    @After
    public void unpaid() {
        // Restores "6001", the status under which the Alipay test ends with the cancel message, so
        // a status set by one test does not leak into the next.
        PayTask.resultStatus = "6001";
    }

    /** Runs the main looper, its clock moving on, until done (requests answer on other threads). */
    static void until(Callable<Boolean> done) throws Exception {
        // Up to 400 rounds of a 10 ms sleep plus 50 ms of looper time: about 4 s of wall time and
        // 20 s of looper time before the final assert fails.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.call());
    }

    static View row(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the row has no view holder yet. An id of 0 returns the
        // whole row.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns an empty string when no toast has shown, so an equals check inside a wait simply
        // fails until one appears. The text is read from the toast's message_tv view.
        return toast == null ? "" : text(toast.getView().findViewById(R.id.message_tv));
    }

    static String string(int id) {
        return com.cyratro.app.App.appContext.getString(id);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static PayInfoActivity account(String deviceId) throws Exception {
        PayDevice device = new PayDevice();
        device.setId(deviceId);
        PayInfoActivity activity = start(PayInfoActivity.class,
                new Intent().putExtra("clickDevice", device));
        // payInfo is the account answer; no view is read before it arrives.
        until(() -> activity.payInfo != null);
        return activity;
    }

    /** Opens the recharge dialog, picks 100 and the given way, and pays. */
    static PayDialog pay(PayInfoActivity activity, boolean weixin) {
        click(activity.findViewById(R.id.btn_pay));
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        // Amount 100 is picked before the way; the Alipay order info later carries
        // total_amount=100.
        click(dialog.rb100);
        click(weixin ? dialog.rbWeixin : dialog.rbZhifubao);
        click(dialog.btPay);
        return dialog;
    }

    /** Hosts the pay tab as MainActivity does (its other tabs belong to other areas). */
    public static class Host extends BaseActivity {
        @Override public BasePresenter createPresenter() { return null; }
        @Override public String getTitleText() { return null; }
        @Override public int getLayoutId() { return R.layout.activity_pay_device; }
        @Override public void initData() { }
        @Override public void initView() {
            // commitNow adds the fragment at once, so its views exist when setup returns.
            getSupportFragmentManager().beginTransaction().add(R.id.content_container, new PayFragmentNew()).commitNow();
        }
    }

    @Test
    public void payMenuShowsTheUserAndOpensItsFourScreens() {
        // as the login saves them
        SpUtils.putString("userName", "Operator");
        SpUtils.putString("phoneNum", "13900000000");
        Host host = start(Host.class, new Intent());
        PayFragmentNew menu = (PayFragmentNew) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Operator", text(menu.tvName));
        assertEquals("13900000000", text(menu.tvPhoneNum));
        int[] buttons = {R.id.btn_pay_item, R.id.btn_pay_bill, R.id.btn_pay_spending, R.id.btn_pay_analysis};
        Class<?>[] screens = {PayListActivity.class, ExpenseBillListActivity.class, ConsumptionCostListActivity.class,
                ConsumptionAnalysisListActivity.class};
        // Buttons and screens are paired by index, and each tap's intent is taken from the queue,
        // so they are checked in order.
        for (int i = 0; i < 4; i++) {
            click(menu.getView().findViewById(buttons[i]));
            assertEquals(screens[i].getName(), started(host).getComponent().getClassName());
        }
    }

    @Test
    public void payDevicesShowBalanceAndOpenTheAccountOrTheSearch() throws Exception {
        PayListActivity activity = start(PayListActivity.class, new Intent());
        until(() -> activity.devices.size() == 2);
        RecyclerView list = activity.recycler;
        assertEquals("Shop 101 meter", text(row(list, 0, R.id.tv_deviceName)));
        assertTrue(text(row(list, 0, R.id.tv_balance)).contains("236.50"));
        assertTrue(text(row(list, 0, R.id.tv_expectDay)).contains("15"));

        // Row 1 is pd2, passed on as clickDevice. The search button instead puts the string
        // searchPayDevice under the same key.
        click(row(list, 1, 0));
        Intent intent = started(activity);
        assertEquals(PayInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pd2", ((PayDevice) intent.getSerializableExtra("clickDevice")).getId());

        click(activity.ibtToobarRight);
        intent = started(activity);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("searchPayDevice", intent.getStringExtra("clickDevice"));

        // a refresh that fails empties the list, and its rows go too
        until(() -> activity.layoutRefresh.getState() == RefreshState.None);
        // A reset without startApp leaves the server with no answers, so this refresh fails.
        freshServer();
        activity.layoutRefresh.autoRefresh();
        until(() -> activity.devices.isEmpty() && list.getChildCount() == 0);
        assertEquals(View.VISIBLE, activity.tv_nodata.getVisibility());
        // with the server back, the next refresh lists the devices and the empty view goes
        until(() -> activity.layoutRefresh.getState() == RefreshState.None);
        // startApp resets the server again and brings its answers back.
        startApp();
        activity.layoutRefresh.autoRefresh();
        until(() -> activity.devices.size() == 2);
        assertEquals(View.GONE, activity.tv_nodata.getVisibility());
    }

    @Test
    public void accountShowsCustomerBalanceStateAndTariff() throws Exception {
        PayInfoActivity activity = account("pd2");
        assertEquals("Shop 102", text(activity.tvCustomerName));
        assertEquals("48.20", text(activity.tvAccountBalance));
        assertEquals("10.00", text(activity.tvSubsidy));
        assertEquals("On", text(activity.tvSwitchState));
        assertEquals(View.GONE, activity.layoutAddress.getVisibility());
        // the blank title row, then the single rate's price
        assertEquals(2, activity.recyclerPayType.getAdapter().getItemCount());
        assertEquals("4.2", text(row(activity.recyclerPayType, 1, R.id.tv_first)));
    }

    @Test
    public void rechargeWithAlipayEndsUnpaidWithTheCancelMessage() throws Exception {
        PayInfoActivity activity = account("pd1");
        pay(activity, false);
        // No status is set, so the @After default applies. The payment ends with the cancel toast
        // and the balance stays at 236.50.
        until(() -> string(R.string.pay_cancel).equals(toast()));
        assertTrue(PayTask.lastOrderInfo.contains("total_amount=100"));
        assertEquals("236.50", text(activity.tvAccountBalance));
    }

    @Test
    public void rechargeIsPaidOnceTheServerSaysSo() throws Exception {
        PayInfoActivity activity = account("pd1");
        // With "9000" the flow goes on to the server's order. Once the test marks that order paid,
        // the balance grows by 100 (236.50 to 336.50) and the dialog closes.
        PayTask.resultStatus = "9000";
        PayDialog dialog = pay(activity, false);
        PayPresenter presenter = (PayPresenter) activity.presenter;
        until(() -> presenter.aliPayOrderResult != null);
        server.setOrderPaid(presenter.aliPayOrderResult.getOutTradeNo());
        until(() -> "336.50".equals(text(activity.tvAccountBalance)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOrderTheServerNeverMarksPaidEndsAfterItsRetries() throws Exception {
        PayInfoActivity activity = account("pd1");
        PayTask.resultStatus = "9000";
        PayDialog dialog = pay(activity, false);
        // Here the order is never marked paid, so the presenter gives up with the fail toast,
        // clears the order and keeps the dialog open.
        until(() -> string(R.string.pay_fail).equals(toast()));
        // the order is dropped and the dialog stays for another try
        assertEquals(null, ((PayPresenter) activity.presenter).aliPayOrderResult);
        assertTrue(dialog.isShowing());
        assertEquals("236.50", text(activity.tvAccountBalance));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefused() throws Exception {
        PayInfoActivity activity = account("pd1");
        click(activity.findViewById(R.id.btn_pay));
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        // A tap with no amount gives the choose-amount toast, and 0.00 typed gives the zero-amount
        // toast. Neither creates an order.
        click(dialog.btPay);
        assertEquals(string(R.string.pay_choose_amount), toast());
        dialog.etCustom.setText("0.00");
        click(dialog.btPay);
        assertEquals(string(R.string.pay_amount_zero), toast());
        assertEquals(null, ((PayPresenter) activity.presenter).aliPayOrderResult);
    }

    @Test
    public void weChatsAnswerComesBackThroughTheEntryActivity() throws Exception {
        PayInfoActivity activity = account("pd2");
        pay(activity, true);
        PayPresenter presenter = (PayPresenter) activity.presenter;
        until(() -> presenter.weixinPayResult != null);
        server.setOrderPaid(presenter.weixinPayResult.getOutTradeNo());
        // The WeChat answer reaches the app through WXPayEntryActivity. errCode 0, with the order
        // already marked paid, lifts pd2 from 48.20 to 148.20.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        until(() -> "148.20".equals(text(activity.tvAccountBalance)));
    }

    @Test
    public void paymentRecordsOfTheYearGroupedByMonth() throws Exception {
        PayDevice device = new PayDevice();
        device.setId("pd1");
        PayRecordActivity activity = start(PayRecordActivity.class, new Intent().putExtra("clickDevice", device));
        // Also stops when the refresh is finishing, so an empty list does not time out.
        until(() -> activity.records.size() > 0 || activity.layoutRefresh.getState().isFinishing);
        LocalDate paid = LocalDate.now().minusDays(20);
        // The seeded payment is 20 days back. Early in January it falls in the previous year,
        // outside the list of this year's records, and the check is skipped.
        if (paid.getYear() == LocalDate.now().getYear()) {
            assertEquals(String.valueOf(paid.getMonthValue()), activity.records.get(0).getTime());
            assertEquals("200.00", activity.records.get(0).getRecordList().get(0).getPayAmount());
        }
    }

    @Test
    public void monthlyBillsOfAllDevicesOpenOneDevicesBill() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        // Records each request's time query parameter. Here retrofit itself is replaced and
        // apiService cleared, unlike the load test, which rebuilds apiService.
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().client(ApiClient.httpClient.newBuilder().addInterceptor(chain -> {
            asked.add(chain.request().url().queryParameter("time"));
            return chain.proceed(chain.request());
        }).build()).build();
        ApiClient.apiService = null;
        ExpenseBillListActivity activity = start(ExpenseBillListActivity.class, new Intent());
        // the list settles first: a month picked while the refresh still closes is tried again only once, 500 ms on
        until(() -> activity.bills.size() == 2 && activity.layoutRefresh.getState() == RefreshState.None);
        // January is asked for as yyyy-01
        activity.recyclerMonth.scrollToPosition(0);
        // Runs the scroll's layout so position 0 has a view holder before row reads it.
        ShadowLooper.idleMainLooper();
        click(row(activity.recyclerMonth, 0, 0));
        // Waits both for January to be asked and for the two bills to be listed again.
        until(() -> asked.contains(LocalDate.now().getYear() + "-01") && activity.bills.size() == 2);
        click(row(activity.recyclerBill, 0, 0));
        Intent intent = started(activity);
        PayBill bill = (PayBill) intent.getSerializableExtra("clickDevice");
        assertEquals("pd1", bill.getDeviceId());

        // Cleared so the check below sees only the bill info screen's own requests, which must ask
        // for the same month.
        asked.clear();
        ExpenseBillInfoActivity info = start(ExpenseBillInfoActivity.class, intent);
        until(() -> info.gradeItems.size() == 2);
        assertTrue(asked.contains(LocalDate.now().getYear() + "-01"));
        assertFalse(text(info.tvMoneyValue).isEmpty());
        assertTrue(text(info.tvMoneyDesc).startsWith("Cost"));
        assertTrue(text(info.tvAmountDesc).startsWith("Use"));
        assertEquals("PM-101", text(info.tvDeviceCode));
        assertEquals("0.85", info.gradeItems.get(1).getPrice());
    }

    @Test
    public void spendingShowsAYearsMonthsAndTheLastDays() throws Exception {
        ConsumptionCostListActivity list = start(ConsumptionCostListActivity.class, new Intent());
        until(() -> list.devices.size() == 2);
        click(row(list.recyclerDevice, 0, 0));
        // The controller is kept so the screen can be recreated later.
        ActivityController<ConsumptionCostInfoActivity> screen = Robolectric.buildActivity(ConsumptionCostInfoActivity.class, started(list)).setup();
        ConsumptionCostInfoActivity activity = screen.get();
        MonthCostFragment months = (MonthCostFragment) activity.fragments.get(0);
        until(() -> months.monthCost != null);
        // One bar per month so far this year, e.g. 5 bars in May.
        assertEquals(LocalDate.now().getMonthValue(), months.chart.getBarData().getEntryCount());

        // Passing false switches pages without a scroll animation; page 1 holds the days fragment.
        activity.viewPager.setCurrentItem(1, false);
        DayConsumptionFragment days = (DayConsumptionFragment) activity.fragments.get(1);
        until(() -> days.dayCost != null);
        assertEquals(7, days.dayList.size());
        // Tapping detail row 3 must set that row's chart flag and fill a four-slice pie.
        click(row(days.recyclerDetail, 3, 0));
        assertTrue(days.detailList.get(3).isChartShow());
        assertEquals(4, days.pieChart.getData().getEntryCount());

        // recreated (turned, or back from the background), the screen loads the same device again
        ConsumptionCostInfoActivity again = screen.recreate().get();
        MonthCostFragment monthsAgain = (MonthCostFragment) again.fragments.get(0);
        until(() -> monthsAgain.monthCost != null);
        assertEquals(LocalDate.now().getMonthValue(), monthsAgain.chart.getBarData().getEntryCount());
    }

    @Test
    public void trendComparesYearsInBarsAndShowsTheLine() throws Exception {
        ConsumptionAnalysisListActivity list = start(ConsumptionAnalysisListActivity.class, new Intent());
        until(() -> list.devices.size() == 2);
        click(row(list.recyclerDevice, 1, 0));
        ConsumptionAnalysisInfoActivity activity = start(ConsumptionAnalysisInfoActivity.class, started(list));
        until(() -> activity.barTrend != null);
        // Bar mode comes first, with two data sets for the years compared.
        assertEquals(2, activity.mChartBar.getBarData().getDataSetCount());
        // The line button loads lineTrend on its own and shows the line chart.
        click(activity.findViewById(R.id.rbLine));
        until(() -> activity.lineTrend != null);
        assertEquals(View.VISIBLE, activity.mChartLine.getVisibility());
    }
}
