/*
 * Opens the device detail screen for a device fetched from the stub API and goes through its tabs.
 * An automatically collected device gets five tabs (real-time, history, meter readings, alarms,
 * basic info) and a manually declared one gets two, with manual declaration first. The until
 * helper is needed throughout because data arrives on other threads and only lands once the main
 * looper runs.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyratro.model.device.DeviceListRequest;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.ui.fragment.deviceinfo.BasicInfoFragment;
import com.cyratro.ui.fragment.deviceinfo.DeviceAlarmInfoFragment;
import com.cyratro.ui.fragment.deviceinfo.HistoryDataFragment;
import com.cyratro.ui.fragment.deviceinfo.ManualDeclareFragment;
import com.cyratro.ui.fragment.deviceinfo.ReadMeterDataFragment;
import com.cyratro.ui.fragment.deviceinfo.RealTimeDataFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import app.device.RealTimeDataPresenter;
import app.common.ToastUtils;
import app.common.TreeUtils;
import testing.StubAppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device detail, opened as the device list and the search open it (extra "clickDevice"). */
public class DeviceInfoActivityTest extends StubAppTest {

    /** Runs the main looper, its clock moving on, until done (requests answer on other threads). */
    public static void until(Callable<Boolean> done) throws Exception {
        // At most 300 rounds; each sleeps 10 ms of real time and moves the looper clock 50 ms,
        // about 3 s of waiting and 15 s of looper time in all.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // A last check after the loop makes a condition that never held fail the test.
        assertTrue("timed out", done.call());
    }

    /**
     * Kept so a test can recreate the same activity later.
     */
    private ActivityController<DeviceInfoActivity> controller;

    /**
     * Looks the device up by name through the API and blocks for the first record. It starts the
     * screen with that device under "clickDevice", as the list does, and waits until the expected
     * number of tabs is built.
     */
    private DeviceInfoActivity open(String name, int tabs) throws Exception {
        DeviceListResponse.Device device = ApiClient.getApi().queryAllDevices(TreeUtils.toRequestBody(new DeviceListRequest(name)))
                .blockingGet().getData().getRecords().get(0);
        controller = Robolectric.buildActivity(DeviceInfoActivity.class, new Intent().putExtra("clickDevice", device)).setup();
        DeviceInfoActivity info = controller.get();
        // Tabs are added after the device is loaded, so their count is polled for.
        until(() -> info.fragments.size() == tabs);
        return info;
    }

    /**
     * Switches pages without smooth scrolling and waits for the fragment to be resumed, so its
     * views and data loading have started.
     */
    private <T> T tab(DeviceInfoActivity info, int position) throws Exception {
        info.viewPager.setCurrentItem(position, false);
        until(() -> info.fragments.get(position).isResumed());
        return (T) info.fragments.get(position);
    }

    @Test
    public void tabsFollowTheCollectWayAndFollowingIsReturned() throws Exception {
        DeviceInfoActivity auto = open("North incomer", 5);
        assertEquals("Real-time", auto.titles.get(0));
        // A second device with another collect way gets two tabs, and manual declaration comes
        // first.
        assertTrue(open("South water", 2).fragments.get(0) instanceof ManualDeclareFragment);
        String before = auto.device.getCollectionStatus();
        // The right-hand button changes the collection status through a request, so the test waits
        // until the value differs from the one seen before.
        click(auto.ibtRight);
        until(() -> !before.equals(auto.device.getCollectionStatus()));
        auto.onBackPressed();
        // Going back returns the device, with its changed status, in the result intent under the
        // same extra.
        DeviceListResponse.Device back = (DeviceListResponse.Device) shadowOf(auto).getResultIntent().getSerializableExtra("clickDevice");
        assertEquals(auto.device.getCollectionStatus(), back.getCollectionStatus());
    }

    @Test
    public void realTimeReadings() throws Exception {
        RealTimeDataFragment realTime = tab(open("North incomer", 5), 0);
        until(() -> realTime.pages.size() == 1);
        assertEquals("Second-level data", realTime.tabLabels[0]);
        assertEquals(1, realTime.selectedItems.size());
        // Selecting a second item from the first page adds a second line to the chart.
        realTime.pagerAdapter.toggle(realTime.pages.get(0).get(1));
        assertEquals(2, realTime.chart.getData().getDataSetCount());
        // After the readings load, a periodic refresh message is left waiting in the presenter's
        // handler.
        assertTrue(((RealTimeDataPresenter) realTime.presenter).refreshHandler.hasMessages(10));
        assertDotsStayHiddenBack(realTime.indicator, 0);
    }

    /** Two tabs away from the page and one back: its one-page item grid still shows no dots. */
    static void assertDotsStayHiddenBack(View dots, int page) throws Exception {
        ViewPager2 pager = ((DeviceInfoActivity) dots.getContext()).viewPager;
        assertEquals(View.GONE, dots.getVisibility());
        pager.setCurrentItem(page + 2, false);
        until(() -> !dots.isAttachedToWindow());
        pager.setCurrentItem(page + 1, false);
        until(dots::isAttachedToWindow);
        assertEquals(View.GONE, dots.getVisibility());
    }

    @Test
    public void historyChartTableAndFullScreen() throws Exception {
        HistoryDataFragment history = tab(open("North incomer", 5), 1);
        // The history tab is loaded once the chart items exist and the table is visible.
        until(() -> history.chartItems != null && history.recyclerTable.getVisibility() == View.VISIBLE);
        assertEquals(4, history.allItems.size());
        click(history.ivFullscreen);
        Intent full = shadowOf(history.getActivity()).getNextStartedActivity();
        // The intent from the full-screen button is used to start the chart activity by hand,
        // because the test does not start activities on its own.
        FullScreenChartActivity chart = Robolectric.buildActivity(FullScreenChartActivity.class, full).setup().get();
        // The full-screen chart shows the one selected item.
        assertEquals(1, chart.chart.getData().getDataSetCount());
        assertDotsStayHiddenBack(history.indicator, 1);
    }

    @Test
    public void meterReadingsOverAtMostAYear() throws Exception {
        ReadMeterDataFragment meter = tab(open("North incomer", 5), 2);
        until(() -> meter.recyclerTable.getAdapter() != null && meter.recyclerTable.getAdapter().getItemCount() > 1);
        // This sets a start 400 days before the end (400 × 86 400 000 ms), which is longer than a
        // year.
        meter.timePicker.startDate = new Date(meter.timePicker.endDate.getTime() - 400L * 86400000L);
        // Running the selection again with the too-long range triggers the range check and its
        // toast.
        meter.onItemsSelected(meter.selectedItems, true);
        assertEquals("Choose a range of at most one year", ((TextView) ToastUtils.toast.getView().findViewById(com.cyratro.R.id.message_tv)).getText().toString());
    }

    @Test
    public void alarmsConfirmOneAndAll() throws Exception {
        DeviceAlarmInfoFragment alarms = tab(open("North incomer", 5), 3);
        until(() -> alarms.alarmList.size() == 2);
        // Measuring and laying out the RecyclerView by hand makes it create item views that can be
        // clicked.
        alarms.recyclerAlarmList.measure(0, 0);
        alarms.recyclerAlarmList.layout(0, 0, 1000, 1000);
        click(alarms.recyclerAlarmList.getChildAt(0).findViewById(com.cyratro.R.id.btn_item_alarm_confirm));
        // The single confirm goes through a request, so the test waits for the first alarm's
        // isConfirm to turn "1".
        until(() -> "1".equals(alarms.alarmList.get(0).getIsConfirm()));
        click(alarms.getView().findViewById(com.cyratro.R.id.btn_alarm_confirm_all));
        // Confirm-all also marks the second alarm.
        until(() -> "1".equals(alarms.alarmList.get(1).getIsConfirm()));
        click(alarms.recyclerAlarmList.getChildAt(1));
        Intent detail = shadowOf(alarms.getActivity()).getNextStartedActivity();
        // Clicking a row opens the alarm detail with that alarm's id.
        assertEquals(alarms.alarmList.get(1).getId(), detail.getStringExtra("alarmId"));
        // recreated, as a turn of the device does: the restored page lists this device's alarms
        controller.recreate();
        // The FragmentStateAdapter of ViewPager2 tags fragments "f" plus the item id, so "f3" is
        // the alarms tab.
        DeviceAlarmInfoFragment restored = (DeviceAlarmInfoFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f3");
        until(() -> restored.alarmList.size() == 2);
        // The restored fragment still knows which device it belongs to.
        assertEquals(alarms.device.getId(), restored.device.getId());
    }

    @Test
    public void basicInfoLedgerAndQrCode() throws Exception {
        BasicInfoFragment basic = tab(open("North incomer", 5), 4);
        until(() -> "EM-N-001".contentEquals(basic.tvDeviceNum.getText()));
        // The ledger list has the two entries the stub returns.
        assertEquals(2, basic.recyclerViewTaiZhang.getAdapter().getItemCount());
        click(basic.ivQrCode);
        Intent photo = shadowOf(basic.getActivity()).getNextStartedActivity();
        // The QR code photo URL ends with the device number.
        assertTrue(photo.getStringExtra("picUrl").endsWith("/EM-N-001"));
    }

    @Test
    public void manualDeclarationIsSubmittedAndShown() throws Exception {
        // Manual declaration is the first tab for the manually declared device.
        ManualDeclareFragment declare = tab(open("South water", 2), 0);
        until(() -> declare.declareItems.size() == 1);
        declare.recycler.measure(0, 0);
        declare.recycler.layout(0, 0, 1000, 1000);
        click(declare.recycler.getChildAt(0));
        Intent edit = shadowOf(declare.getActivity()).getNextStartedActivity();
        ManualDeclareEditActivity editor = Robolectric.buildActivity(ManualDeclareEditActivity.class, edit).setup().get();
        editor.etValue.setText("160");
        editor.onBackPressed(); // a changed value asks before it is dropped
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Submitting after dismissing the prompt sends the value and finishes the editor.
        click(editor.findViewById(com.cyratro.R.id.btn_submit));
        until(editor::isFinishing);
        // The result is passed on by hand with request code 100, because the editor was started
        // directly rather than for a result.
        declare.onActivityResult(100, android.app.Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("160", declare.declareItems.get(0).getValue());
    }
}
