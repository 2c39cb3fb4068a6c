/*
 * Runs the home tab of MainActivity, built with menus "01" and "04", against the server data read
 * through Http.getData. Before each test, openHomeTab builds Main and waits for homeData, so every
 * test starts with the first org's dashboard loaded; next() takes the next started activity from
 * the application shadow. The tests cover the tiles for each picked org, the 60 s real-time
 * polling that stops when the tab is hidden, and the Intents started by the count tiles and
 * collection buttons. QR scanning is also covered: the test runs QRCodeScanService by hand and
 * reads the activity start or toast it leaves.
 */
package com.cyratro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyratro.R;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.service.QRCodeScanService;
import com.cyratro.ui.activity.DeviceInfoActivity;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.ui.activity.StartTestBase;
import com.cyratro.ui.activity.usercenter.AlarmCenterActivity;
import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;
import com.cyratro.ui.activity.usercenter.MyCollectionActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.common.SpUtils;
import app.presenter.HomePresenter;
import testing.Http;

/** The home tab's jobs against the server stand-in: dashboard per org, shortcuts, QR scan. */
public class HomeFragmentTest extends StartTestBase {
    MainActivity main;
    HomeFragment home;

    @Before
    public void openHomeTab() throws Exception {
        ArrayList<UserPermissionResponse.Data> menus = new ArrayList<>();
        menus.add(new UserPermissionResponse.Data("01"));
        menus.add(new UserPermissionResponse.Data("04"));
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("menuList", menus)).setup().get();
        home = main.homeFragment;
        // homeData being set means the first dashboard reply has arrived; the tests read the tiles
        // right after this.
        waitFor(() -> home.homeData != null);
    }

    /**
     * Returns null when no activity start is pending, which the scan test relies on for codes that
     * open nothing.
     */
    public Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The counts on the tiles are the stand-in's home data of org. */
    public void assertShowsHomeDataOf(String org) throws Exception {
        // Each tile must equal its server field as a string, with no formatting, and the
        // consumption pager must have one page per consumptionMap element.
        JsonObject data = Http.getData("webservice/getHomeData?orgId=" + org).getAsJsonObject();
        JsonObject alarms = data.getAsJsonObject("alarmInfoMap");
        assertEquals(alarms.get("channelOnLineNum").getAsString(), home.tvChannelOfflineCount.getText().toString());
        assertEquals(alarms.get("deviceOffLineNum").getAsString(), home.tvDeviceOfflineCount.getText().toString());
        assertEquals(alarms.get("exceedTheTimeLimitDeviceNum").getAsString(), home.tvDeviceOverlimitCount.getText().toString());
        assertEquals(data.get("upcomingNum").getAsString(), home.tvTodoCount.getText().toString());
        assertEquals(data.getAsJsonObject("platFormMap").get("device").getAsString(), home.tvCollectingDeviceCount.getText().toString());
        assertEquals(data.getAsJsonArray("consumptionMap").size(), home.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void dashboardShowsTheDataOfEachPickedOrg() throws Exception {
        assertEquals("Demo Group", home.tvCurrSelectOrg.getText().toString());
        assertShowsHomeDataOf("org1");
        // The first org shows 3 devices; after the pick below the same tile reads "1", which is
        // what the wait keys on.
        assertEquals("3", home.tvCollectingDeviceCount.getText().toString());
        assertEquals(home.realTimeDataList.size(), home.recyclerTopInfo.getAdapter().getItemCount());
        HomePresenter presenter = (HomePresenter) home.presenter;
        // A pending message 10 on realTimeHandler means the real-time poll is scheduled while the
        // tab is shown.
        assertTrue(presenter.realTimeHandler.hasMessages(10));

        click(home.rootView.findViewById(R.id.iv_close));
        assertEquals(View.VISIBLE, home.layoutTreeList.getVisibility());
        // Picks position 1, the second entry of the tree list, passing a null view and id 1.
        home.mTreeListView.performItemClick(null, 1, 1);
        waitFor(() -> "1".equals(home.tvCollectingDeviceCount.getText().toString()));
        assertEquals("North Plant", home.tvCurrSelectOrg.getText().toString());
        assertEquals(View.GONE, home.layoutTreeList.getVisibility());
        assertShowsHomeDataOf("org2");
        HomeViewpagerFragment page = (HomeViewpagerFragment) home.pageFragments.get(0);
        assertEquals(home.consumptionList.get(0).getDayData(), page.tvAmountOfDay.getText().toString());
        // x labels: the point's "yyyyMMdd" key shown as "MM-dd"
        assertTrue(page.chart.getXAxis().getValueFormatter().getFormattedValue(0, page.chart.getXAxis()).matches("\\d\\d-\\d\\d"));

        // the real-time tiles are polled every 60 s for the picked org
        home.realTimeDataList = null;
        // Advancing the main looper by 60 s runs the delayed poll, whose reply must be for org2,
        // the org now picked.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        waitFor(() -> home.realTimeDataList != null);
        int tiles = Http.getData("api/energy/home/realtime/org2").getAsJsonObject().getAsJsonArray("data").size();
        assertEquals(tiles, home.realTimeDataList.size());

        // commitNow hides the fragment synchronously, so the handler check that follows sees the
        // state after the hide.
        main.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        assertFalse(presenter.realTimeHandler.hasMessages(10));
    }

    @Test
    public void countTilesAndCollectionButtonsOpenTheirScreens() {
        // Each row holds the view id, the expected alarmType and the expected alarmCenterFrom;
        // every tile must also pass orgId org1.
        int[][] tiles = {{R.id.layout_offline, 2, 1}, {R.id.layout_device_offline, 2, 2}, {R.id.layout_all, 0, 3}};
        for (int[] tile : tiles) {
            click(home.rootView.findViewById(tile[0]));
            Intent intent = next();
            assertEquals(AlarmCenterActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tile[1], intent.getIntExtra("alarmType", -1));
            assertEquals(tile[2], intent.getIntExtra("alarmCenterFrom", -1));
            assertEquals("org1", intent.getStringExtra("orgId"));
        }
        click(home.rootView.findViewById(R.id.tv_open_device));
        Intent intent = next();
        assertEquals(MyCollectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01", intent.getStringExtra("collectionType"));
        click(home.rootView.findViewById(R.id.tv_home_left));
        assertEquals("02", next().getStringExtra("collectionType"));

        // The to-do tile starts no screen; it switches Main to the check-management tab.
        click(home.layoutTodo);
        assertTrue(main.rbtCheckManage.isChecked());
    }

    /** The toolbar scan button, the scanner's result for code, then the scan service as the app starts it. */
    public Intent scan(String code) throws Exception {
        // The scan button first starts CaptureActivity, whose result is then delivered by hand.
        click(main.ibtToolbarLeft);
        assertEquals(CaptureActivity.class.getName(), next().getComponent().getClassName());
        // The scanner result carries result_type 1 and the scanned code as result_string.
        Intent data = new Intent().putExtra("result_type", 1).putExtra("result_string", code);
        shadowOf(main).receiveResult(new Intent(main, CaptureActivity.class), Activity.RESULT_OK, data);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(QRCodeScanService.class.getName(), service.getComponent().getClassName());
        // Toasts are reset so toastText reflects only this scan.
        ShadowToast.reset();
        // The service is created and its onHandleIntent is called directly with the Intent the app
        // started it with.
        Robolectric.buildService(QRCodeScanService.class, service).create().get().onHandleIntent(service);
        // Either an activity start or a toast ends the wait; next() then returns the Intent, or
        // null when only a toast appeared.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || toastText() != null);
        return next();
    }

    @Test
    public void scannedCodesOpenDeviceOrUnitAndOtherCodesGetAMessage() throws Exception {
        // camera refused before: only the advice, no scanner
        SpUtils.put("hasDeniedCamera", "1");
        click(main.ibtToolbarLeft);
        assertEquals(app.getString(R.string.camera_denied_advice), toastText());
        assertEquals(null, next());
        // Granting the camera permission lets the later scans reach the scanner, even though
        // hasDeniedCamera is still "1".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent device = scan("dev1");
        assertEquals(DeviceInfoActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("dev1", ((DeviceListResponse.Device) device.getSerializableExtra("clickDevice")).getId());
        Intent unit = scan("eu1");
        assertEquals(EnergyUnitActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals("eu1", unit.getStringExtra("orgId"));
        // An unknown code starts no activity and leaves the common_default_tips_hits toast.
        assertEquals(null, scan("no-such-code"));
        assertEquals(app.getString(R.string.common_default_tips_hits), toastText());
    }
}
