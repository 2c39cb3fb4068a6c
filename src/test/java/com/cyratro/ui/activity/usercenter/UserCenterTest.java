/*
 * Drives the user-centre screens end to end under Robolectric: each test builds activities from
 * intents the way the app would, clicks real views, and then waits on the main looper while
 * replies to network requests arrive on other threads. The shared helpers build on one another.
 * until() alternates real sleeps with advances of the looper clock. settle() and reload() use it
 * to wait on SmartRefreshLayout states, so assertions read the new first page and not a stale one.
 * State that carries across tests lives in SpUtils, ToastUtils.toast and the server field, which
 * startApp and restore reset through freshServer.
 */
package com.cyratro.ui.activity.usercenter;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.widget.RadioGroup;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.login.UserInfoResponse;
import com.cyratro.model.usercenter.MsgCount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyratro.service.UpdateService;
import com.cyratro.ui.dialog.UpdateDialog;
import com.cyratro.ui.activity.AlarmInfoActivity;
import com.cyratro.ui.activity.LoginActivity;
import com.cyratro.ui.activity.MainActivity;
import com.cyratro.ui.fragment.MineFragment;
import com.cyratro.ui.fragment.usercenter.AlarmCenterFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import app.common.SpUtils;
import app.presenter.MainPresenter;
import app.presenter.MsgCountObserver;
import app.presenter.UserInfoObserver;
import app.ui.base.ApiResponse;
import dialogs.ConfirmDialog;
import views.MineView;
import app.common.ToastUtils;
import app.common.ViewHelper;
import testing.StubAppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's jobs against a fresh server stand-in per test (they confirm alarms and delete
 * messages): each screen started as the app starts it.
 */
public class UserCenterTest extends StubAppTest {

    /**
     * Set after super.startApp; the tests use it to address intents and to reach the package
     * manager and the current resources configuration.
     */
    App app;

    /**
     * Runs before every test, and the order of its steps matters: server and toast are reset
     * before super.startApp, so the app starts against whatever freshServer prepares.
     */
    @Before
    @Override
    public void startApp() {
        freshServer();
        // the toast outlives the Application that Robolectric creates for each test
        ToastUtils.toast = null;
        super.startApp();
        // The cast holds only while the test application is an App instance.
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** Leaves the next test class a fresh stand-in. */
    @After
    public void restore() {
        freshServer();
    }

    /** Runs the main looper, its clock moving on, until done (requests answer on other threads). */
    static void until(Callable<Boolean> done) throws Exception {
        // Makes at most 250 rounds of a 10 ms real sleep plus a 50 ms looper advance, which is 2.5
        // s of wall time and 12.5 s of looper time at most. The sleep lets worker threads post
        // their results; the idle then runs those results and any delayed tasks such as
        // countdowns.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // A condition that turns true during the last round still passes here. done is called up
        // to 252 times, so it must have no side effects.
        assertTrue("timed out", done.call());
    }

    static String toastText() {
        // Reads the custom toast layout's message_tv, so this only works for toasts shown through
        // ToastUtils.
        return ((TextView) ToastUtils.toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** Waits for the refresh layout to be at rest (a refresh started earlier is ignored). */
    static void settle(SmartRefreshLayout layout) throws Exception {
        // Any state other than None, such as Refreshing or Loading, keeps the loop going until the
        // timeout.
        until(() -> layout.getState() == RefreshState.None);
    }

    /** Pulls the list down as the user does and waits for the new first page. */
    static void reload(SmartRefreshLayout layout) throws Exception {
        // Settling first matters because a refresh that is already running would swallow the
        // autoRefresh call.
        settle(layout);
        layout.autoRefresh();
        // Waits for the state to leave None; otherwise the next settle could return at once,
        // before the pull has even begun.
        until(() -> layout.getState() != RefreshState.None);
        settle(layout);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * a NullPointerException for off-screen positions.
     */
    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void mineTabShowsProfileAndUnreadBadgeThenLogsOut() throws Exception {
        // Stored before the activity is built, so the value is already in preferences when setup()
        // runs.
        SpUtils.putString("userMenuList", "05,01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragment mine = main.mineFragment;
        // Three separate conditions are needed because the profile and the unread count arrive
        // from separate requests, at different times.
        until(() -> mine.isVisible() && mine.tvMessageCount.getVisibility() == View.VISIBLE && mine.tvRealName.length() > 0);
        assertEquals("Demo Administrator", mine.tvRealName.getText().toString());
        assertEquals("Demo Group", mine.tvOrg.getText().toString());
        assertEquals("2", mine.tvMessageCount.getText().toString());

        // The token is set here so that the empty string asserted below proves logout cleared it,
        // rather than it never having been set.
        SpUtils.putString("loginToken", "tk-u1");
        click(mine.rootView.findViewById(R.id.layout_quit));
        // Logout happens only through the confirm dialog's positive button; clicking layout_quit
        // alone just shows the dialog.
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton);
        assertEquals("", SpUtils.getString("loginToken"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmCentreConfirmsOneAlarmThenAllOfTheFilter() throws Exception {
        // The controller is kept so the same activity can be recreated at the end of the test.
        ActivityController<AlarmCenterActivity> screen = Robolectric.buildActivity(AlarmCenterActivity.class).setup();
        AlarmCenterActivity activity = screen.get();
        AlarmCenterFragment devices = activity.firstFragment;
        // whole org tree, any confirm state, alarm type "01" (the type drop-down's first entry)
        until(() -> devices.alarmList.size() == 2);
        assertEquals("al3", devices.alarmList.get(0).getId());
        assertEquals(View.VISIBLE, devices.layoutConfirmAll.getVisibility());

        // The until checks the list's local update. The reload that follows checks that the server
        // kept the change, because reload replaces the list with a fresh first page.
        click(row(devices.recyclerAlarmList, 0, R.id.btn_alarm_confirm));
        until(() -> "1".equals(devices.alarmList.get(0).getIsConfirm()));
        reload(devices.layoutRefresh);
        assertEquals("1", devices.alarmList.get(0).getIsConfirm());
        assertEquals("0", devices.alarmList.get(1).getIsConfirm());

        // After confirm-all and a reload, every alarm in the filter is confirmed, and the test
        // expects the confirm-all bar to hide.
        click(devices.rootView.findViewById(R.id.btn_confirm_all));
        until(() -> "1".equals(devices.alarmList.get(1).getIsConfirm()));
        reload(devices.layoutRefresh);
        assertEquals("1", devices.alarmList.get(1).getIsConfirm());
        assertEquals(View.GONE, devices.layoutConfirmAll.getVisibility());

        // The page is switched without animation. The second page's fragment uses tv_executive as
        // its confirm control and getConfirmStatus as its flag, not getIsConfirm.
        activity.viewPager.setCurrentItem(1, false);
        AlarmCenterFragment units = activity.secondFragment;
        until(() -> units.alarmList.size() == 2);
        click(row(units.recyclerAlarmList, 0, R.id.tv_executive));
        until(() -> "1".equals(units.alarmList.get(0).getConfirmStatus()));

        activity.viewPager.setCurrentItem(2, false);
        AlarmCenterFragment offline = activity.thirdFragment;
        until(() -> offline.alarmList.size() == 1);
        // object type "02" (channel) is preselected unless the centre was opened for offline devices
        assertEquals("Gateway N1", offline.alarmList.get(0).getObjName());

        // recreated (turned, or back from the background), the shown page is still the offline list
        AlarmCenterActivity again = screen.recreate().get();
        // Fetches the restored fragment from the fragment manager by tag, so the check reads the
        // instance the recreated activity actually shows.
        AlarmCenterFragment shown = (AlarmCenterFragment) again.getSupportFragmentManager().findFragmentByTag("f2");
        until(() -> shown.alarmList.size() == 1);
        assertEquals("Gateway N1", shown.alarmList.get(0).getObjName());
    }

    @Test
    public void alarmDetailChartsALimitAlarmAndReturnsItConfirmed() throws Exception {
        // The two extras choose the alarm to load and, through alarmType, which detail layout is
        // used.
        Intent intent = new Intent(app, AlarmInfoActivity.class).putExtra("alarmId", "al1").putExtra("alarmType", "01");
        AlarmInfoActivity activity = Robolectric.buildActivity(AlarmInfoActivity.class, intent).setup().get();
        until(() -> activity.alarmInfo != null);
        assertEquals("North incomer meter", activity.tvDeviceName.getText().toString());
        // A type "01" alarm is charted with two data sets; the first has 12 points.
        assertEquals(2, activity.mChart.getData().getDataSetCount());
        assertEquals(12, activity.mChart.getData().getDataSetByIndex(0).getEntryCount());

        click(activity.btConfirm);
        // The confirm button turning disabled is the sign that the confirm request succeeded.
        until(() -> !activity.btConfirm.isEnabled());
        // Leaving by back press is the step that sets RESULT_OK with isConfirmed for the caller.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isConfirmed", false));

        // type "02": the switch-change details and the alarm text instead of the chart
        Intent other = new Intent(app, AlarmInfoActivity.class).putExtra("alarmId", "al2").putExtra("alarmType", "02");
        AlarmInfoActivity switchAlarm = Robolectric.buildActivity(AlarmInfoActivity.class, other).setup().get();
        until(() -> switchAlarm.alarmInfo != null);
        assertEquals(View.GONE, switchAlarm.layoutChart.getVisibility());
        assertEquals("Active power below lower limit", switchAlarm.tvAlarmInfo.getText().toString());
    }

    @Test
    public void messagesFilterOpenMarksReadAndDeleteSelected() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The list holds 4 messages here and 2 under the unread filter. After opening one message,
        // the first message must turn read.
        until(() -> activity.messages.size() == 4);
        // Settling here keeps the next click from racing the refresh that the initial load
        // started.
        settle(activity.layoutRefresh);

        // The loose contains("2") match accepts the count inside whatever label text surrounds it.
        click(activity.tvToolbarRight);
        until(() -> activity.tvUnRead.getText().toString().contains("2"));
        click(activity.tvUnRead);
        until(() -> activity.messages.size() == 2);
        settle(activity.layoutRefresh);

        // Opening a row both starts MessageInfoActivity and marks that message read; the until
        // below checks the second effect.
        click(activity.recycler.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), opened.getComponent().getClassName());
        until(() -> "1".equals(activity.messages.get(0).getReadState()));
        // Built from the very intent the list started, so the time shown must equal the list
        // item's sendTime.
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, opened).setup().get();
        assertEquals(activity.messages.get(0).getSendTime(), info.tvTime.getText().toString());

        click(activity.tvAll);
        until(() -> activity.messages.size() == 4);
        settle(activity.layoutRefresh);
        // Delete mode is entered first, then select-all; 4 selected positions means every loaded
        // message is selected.
        click(activity.tvDelete);
        click(activity.cbSelectAll);
        assertEquals(4, activity.selectedPositions.size());
        click(activity.findViewById(R.id.btDelete));
        until(() -> activity.messages.isEmpty());
        // The reload proves the deletion reached the server, not just the local list.
        reload(activity.layoutRefresh);
        assertTrue(activity.messages.isEmpty());
    }

    @Test
    public void passwordChangeBySmsCodeBackToLogin() throws Exception {
        GetVerifyCodeActivity verify = Robolectric.buildActivity(GetVerifyCodeActivity.class).setup().get();
        verify.etPhone.setText("13800000001");
        click(verify.btGet);
        until(() -> !verify.btGet.isEnabled());
        // Right after the code request, the button is disabled and shows the resend text followed
        // by 59.
        assertEquals(verify.getString(R.string.resend) + 59, verify.btGet.getText().toString());
        // a wrong code is refused: the loading ends and no next screen opens
        verify.etVerifyCode.setText("999999");
        click(verify.findViewById(R.id.bt_next));
        // The wrong code counts as handled once ViewHelper has no pending message 100 and no
        // loading dialog is showing.
        until(() -> !ViewHelper.dismissHandler.hasMessages(100) && (ViewHelper.dialog == null || !ViewHelper.dialog.isShowing()));
        // peek leaves the queue as it is; null means the wrong code opened no screen.
        assertNull(shadowOf(verify).peekNextStartedActivity());
        verify.etVerifyCode.setText("123456");
        click(verify.findViewById(R.id.bt_next));
        until(() -> shadowOf(verify).peekNextStartedActivity() != null);
        // The phone number must travel to the next screen as the phoneNum extra.
        Intent started = shadowOf(verify).getNextStartedActivity();
        assertEquals("13800000001", started.getStringExtra("phoneNum"));

        ModifyPswActivity modify = Robolectric.buildActivity(ModifyPswActivity.class, started).setup().get();
        // A five-character password is rejected locally: the toast is read at once, with no wait
        // for a request.
        modify.etNewPsw.setText("abc12");
        modify.etConfirmPsw.setText("abc12");
        click(modify.findViewById(R.id.btn));
        assertEquals(modify.getString(R.string.psw_too_short), toastText());
        modify.etNewPsw.setText("newpass1");
        modify.etConfirmPsw.setText("newpass1");
        click(modify.findViewById(R.id.btn));
        until(() -> shadowOf(modify).peekNextStartedActivity() != null);
        // Compared by class name, so the test depends on the login activity's fully qualified
        // name.
        assertEquals("com.cyratro.ui.activity.LoginActivity",
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectionsListBothTabsAndDropAnUnfollowedDevice() throws Exception {
        // The collection is added directly through the API with a blocking call before the screen
        // opens, so the second tab's first load already includes eu1.
        Map<String, Object> unit = new HashMap<>();
        unit.put("focusType", "02");
        unit.put("itemId", "eu1");
        unit.put("flag", "1");
        ApiClient.getService().addDeviceCollection(unit).blockingGet();
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // The wait also covers the adapter, because the list can fill before adapterFirst is
        // assigned.
        until(() -> activity.firstDevices.size() == 1 && activity.adapterFirst != null);
        assertEquals("dev1", activity.firstDevices.get(0).getId());

        activity.viewPager.setCurrentItem(1, false);
        until(() -> activity.secondDevices.size() == 1);
        assertEquals("eu1", activity.secondDevices.get(0).getOrgId());

        activity.viewPager.setCurrentItem(0, false);
        // Idling lays the page out again after the switch back, so the view holders looked up next
        // exist.
        ShadowLooper.idleMainLooper();
        // The pager's first child is a RecyclerView of pages, and its first holder contains the
        // device list.
        RecyclerView devices = ((RecyclerView) activity.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.recycler);
        click(devices.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        DeviceListResponse.Device device = (DeviceListResponse.Device) opened.getSerializableExtra("clickDevice");
        // Simulates the detail screen handing back the same device as no longer collected; the
        // list must drop it and show its empty view.
        device.setCollectionStatus("0");
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("clickDevice", device));
        assertTrue(activity.firstDevices.isEmpty());
        assertEquals(View.VISIBLE, activity.emptyViewFirst.getVisibility());
    }

    @Test
    public void feedbackNeedsAPhoneThenSendsTypeTextAndPicture() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        until(() -> activity.checkTypes != null && activity.dicTypes != null);
        click(activity.flowLayoutType.getChildAt(0));
        activity.etFeedback.setText("The chart does not load");
        click(activity.btSubmit);
        assertEquals(activity.getString(R.string.input_contact_phone), toastText());

        activity.etPhone.setText("13800000001");
        File picture = File.createTempFile("shot", ".png");
        // Writes a real 8×8 PNG so the picker result points to a readable file.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // Request code 11 is the picture-pick path. After one pick the count is 2, so imagePaths
        // already held an entry before it.
        activity.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, activity.imagePaths.size());
        // picked from Downloads on a recent version, whose document id is "raw:" and the path
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        activity.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(downloads, "raw:" + picture.getPath())));
        assertEquals(3, activity.imagePaths.size());
        click(activity.btSubmit);
        // Submission is done once the submitting flag clears; the success toast is read only after
        // that.
        until(() -> !activity.submitting);
        assertEquals(activity.getString(R.string.feedback_success), toastText());
    }

    @Test
    public void languageSettingAppliesTraditionalChinese() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.layoutLaunguage);
        Intent opened = shadowOf(setting).getNextStartedActivity();
        LanguageSettingActivity language = Robolectric.buildActivity(LanguageSettingActivity.class, opened).setup().get();
        ((RadioGroup) language.findViewById(R.id.rgLanguage)).check(R.id.rbChineseT);
        click(language.btSave);
        // Saving starts another activity once the locale is applied, so waiting for that start is
        // enough before checking the configuration.
        until(() -> shadowOf(language).peekNextStartedActivity() != null);
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        // A second, freshly built settings screen must show the saved choice.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(again.getString(R.string.traditional_chinese),
                ((TextView) again.findViewById(R.id.tvCurrLanguage)).getText().toString());
    }

    @Test
    public void permissionStatesSettingsLinkAndRuleText() throws Exception {
        // Only the camera is granted, so the camera shows as authorised and the location shows
        // not_fill_in.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PolicySettingActivity activity = Robolectric.buildActivity(PolicySettingActivity.class).setup().get();
        assertEquals(activity.getString(R.string.already_authorized), activity.tvCameraState.getText().toString());
        assertEquals(activity.getString(R.string.not_fill_in), activity.tvLocationState.getText().toString());
        click(activity.tvLocationState);
        // Tapping a permission state opens the system's app-details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity.findViewById(R.id.layoutLocationRule));
        PermissionRuleActivity rule = Robolectric.buildActivity(PermissionRuleActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(rule.getString(R.string.rule_location_title), rule.tvToolbarTitle.getText().toString());
        // The rule page's text ends with the common rule text appended after the location-specific
        // part.
        assertTrue(rule.tvContent.getText().toString().endsWith(rule.getString(R.string.rule_common_text)));
    }

    @Test
    public void aboutShowsPolicyPageAndChecksForUpdates() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about.layoutPolicy);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        // Checks only the start of the address the web view loaded.
        assertTrue(shadowOf(policy.webView).getLastLoadedUrl().startsWith("https://www.vendor.example/yszc"));

        click(about.findViewById(R.id.btn_version));
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(version.getString(R.string.version) + "1.0.0", version.tvAppVersion.getText().toString());
        click(version.findViewById(R.id.viewTestTolog));
        Intent check = shadowOf(version).getNextStartedService();
        // Handles the intent synchronously on the test thread by calling onHandleIntent directly.
        Robolectric.buildService(UpdateService.class, check).create().get().onHandleIntent(check);
        // The update check ends by showing an UpdateDialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void failedFeedbackShowsTheServiceEmail() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The wait also covers the stored feedbackEmail, because the failure dialog shows that
        // address.
        until(() -> activity.checkTypes != null && !SpUtils.getString("feedbackEmail").isEmpty());
        click(activity.flowLayoutType.getChildAt(0));
        activity.etPhone.setText("13800000001");
        activity.etFeedback.setText("The chart does not load");
        // Stopping the server and nulling the field makes the submit request fail; restore() then
        // prepares a new server for later tests.
        server.stop();
        server = null;
        click(activity.btSubmit);
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // The failure dialog's message must include the service address stored in feedbackEmail.
        assertTrue(((ConfirmDialog) ShadowDialog.getLatestDialog()).message.contains("support@example.com"));
    }

    @Test
    public void unreadBadgeStopsAt99() {
        // Runs the presenter and observer with no Android screen, using an inline MineView that
        // only records the badge value.
        MainPresenter presenter = new MainPresenter();
        // The one-element array lets the anonymous view write a value back; it starts at -1 so a
        // missing call fails the assertion.
        int[] badge = {-1};
        presenter.viewRef = new WeakReference<>(new MineView() {
            @Override
            public void showUserInfo(UserInfoResponse.User user) {
            }

            @Override
            public void showMessageBadge(boolean success, int unReadCount) {
                badge[0] = unReadCount;
            }
        });
        // The anonymous TypeToken subclass keeps the generic ApiResponse<MsgCount> type for Gson,
        // so data is parsed as MsgCount.
        ApiResponse<MsgCount> counts = new Gson().fromJson("{\"code\":\"SUCCESS\",\"data\":{\"unReadCount\":150}}",
                new TypeToken<ApiResponse<MsgCount>>() { }.getType());
        new MsgCountObserver(presenter).onSuccess(counts);
        // A count of 150 is capped, so the badge receives 99.
        assertEquals(99, badge[0]);
    }

    @Test
    public void userInfoShowsTheProfileSavedFromTheServer() throws Exception {
        // the mine tab saves the profile it fetches (UserInfoObserver); the screen reads it back
        new UserInfoObserver(new MainPresenter()).onSuccess(ApiClient.getService().getUserInfo().blockingGet());
        // The screen reads the profile saved by UserInfoObserver above; it makes no request of its
        // own.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Demo Administrator", activity.tvRealName.getText().toString());
        assertEquals("13800000001", activity.tvPhoneNum.getText().toString());
        assertEquals("Demo Group", activity.tvOrg.getText().toString());
        // userType "0": no address row
        assertEquals(View.GONE, activity.layoutAddress.getVisibility());
    }
}
