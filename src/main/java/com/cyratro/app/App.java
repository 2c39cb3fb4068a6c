/*
 * Application class that records the app context on start and looks up its own process name. Setup
 * stops in any process whose name is not the package name. In the main process it installs a crash
 * handler that relaunches the launcher activity, and initialises crash reporting. It then applies
 * a saved server address and port to AppConfig before ApiClient.init, registers lifecycle logging
 * and SmartRefreshLayout header and footer creators, and creates a notification channel on Android
 * O and above. Finally it stores the real screen size and status bar height in AppConfig. The
 * locale is applied to the base context and reapplied after configuration changes.
 */
package com.cyratro.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import api.ApiClient;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import app.config.AppConfig;

import com.blankj.utilcode.util.BarUtils;
import app.common.SpUtils;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import errors.ErrorReporter;

import app.startup.ActivityLifecycleLogger;
import app.startup.AppInitTask;
import app.startup.AppStartupTask;

import app.common.EnergyLog;
import app.common.LocaleUtils;

public class App extends Application {
    /**
     * Assigned at the start of onCreate, in every process, so it is null until the Application has
     * been created.
     */
    public static Context appContext;
    public static String processName;
    public static String loginToken;

    /**
     * Logs the throwable, then, if a launcher activity of this package is found, starts it as a
     * fresh task and ends the process. If none is found it only logs and does not end the process
     * here.
     */
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            EnergyLog.logError("UncaughtExceptionHandler---throwable::" + throwable.toString());
            Intent intent = null;
            String packageName = Utils.getApp().getPackageName();
            String launcherActivity = "";
            if (!StringUtils.isSpace(packageName)) {

                Intent intent2 = new Intent("android.intent.action.MAIN", null);
                intent2.addCategory("android.intent.category.LAUNCHER");
                intent2.setPackage(packageName);
                // The first resolved activity is taken as the launcher; a null or empty result
                // leaves launcherActivity blank, so no restart is attempted.
                List<ResolveInfo> localList = Utils.getApp().getPackageManager().queryIntentActivities(intent2, 0);
                if ((localList == null) || (localList.size() == 0))
                {
                    launcherActivity = "";
                } else {
                    launcherActivity = (localList.get(0)).activityInfo.name;
                }
            }
            if (!StringUtils.isSpace(launcherActivity)) {
                Intent intent2 = new Intent("android.intent.action.MAIN");
                intent2.addCategory("android.intent.category.LAUNCHER");
                intent2.setClassName(packageName, launcherActivity);
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                // application context rather than an activity.
                intent = intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent == null){
                Log.e("AppUtils", "Didn't exist launcher activity.");
            } else {
                // Adds FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_TASK so
                // the restart begins a fresh task instead of returning to the crashed stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Utils.getApp().startActivity(intent);
                // The process is killed and exited right after the start request, so the crashed
                // process does not keep running.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

        }
    };

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleUtils before the superclass attaches it, so the
        // application's base context is the wrapped one.
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a system configuration change, the saved locale is applied to the application
        // again.
        LocaleUtils.setAppLocale(this, LocaleUtils.getSavedLocale(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EnergyLog.logInfo("EsApplication---onCreate");
        appContext = getApplicationContext();

        // Name of the process this instance runs in, looked up by pid
        String processName = "";
        // Matches this pid against the running processes. A failure or no match leaves processName
        // empty, which fails the package-name check below and skips the rest of onCreate.
        try {
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null && runningAppProcesses.size() != 0) {
                    int myPid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                        if (info.pid == myPid) {
                            String name = info.processName;
                            if (name != null) {
                                processName = name;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        EnergyLog.logInfo("EsApplication---ThreadName:"+processName);

        // Only the main process continues, so the crash handler, server settings and UI defaults
        // are set up only there.
        if (!getPackageName().equals(processName)) return;

        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        String ipAddress = SpUtils.getString("ipAddress");
        String port = SpUtils.getString("port");
        if (!TextUtils.isEmpty(ipAddress) && ! TextUtils.isEmpty(port)){
            if (ipAddress.startsWith("http://") || ipAddress.startsWith("https://")){

            } else {
                ipAddress = "http://" + ipAddress;
            }
            AppConfig.Servers.baseUrl = ipAddress;
            AppConfig.Servers.port = port;
            String defaultBaseRequestURL = ipAddress + ":" + port;
            AppConfig.Servers.energyServiceUrl = defaultBaseRequestURL + "/energy-service-ucenter/";
            AppConfig.Servers.gatewayUrl = defaultBaseRequestURL + "/gateway/";
        }
        // Runs after the override, so the client is initialised with the saved address when one
        // exists.
        ApiClient.init();

        AutoSizeConfig.getInstance().setCustomFragment(true);

        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        float density = dm.density;
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ErrorReporter.screenWidth = screenWidth;
        // The width goes into a static field and through setMetric, and the height only through
        // setMetric.
        ErrorReporter.setMetric(this, screenWidth);
        ErrorReporter.setMetric(this, screenHeight);

        EnergyLog.logInfo("EsApplication---deviceFactory:"+Build.MANUFACTURER);

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O); this channel allows badges on the app
        // icon.
        if (!(notificationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O)){

            NotificationChannel notificationChannel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // These are static defaults, so they apply to refresh layouts created after this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new AppInitTask(this));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new AppStartupTask(this));

        // realWidth gets the real display width and realHeight the real height, each -1 when no
        // WindowManager is available. getRealSize counts the system bar areas as well.
        int realWidth;
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(WINDOW_SERVICE);
        if (wm == null) {
            realWidth = -1;
        } else {

            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
            realWidth = point.x;
        }
        AppConfig.screenWidth = realWidth;

        int realHeight;
        if (wm == null) {
            realHeight = -1;
        } else {
            Point realSize = new Point();
            wm.getDefaultDisplay().getRealSize(realSize);
            realHeight = realSize.y;
        }
        AppConfig.screenHeight = realHeight;

        // BaseActivity uses the status bar height as the toolbar's top padding.
        AppConfig.statusBarHeight = BarUtils.getStatusBarHeight();

        EnergyLog.logInfo(String.format("screenWidth ---> %d ----screenHeight --> %d", AppConfig.screenWidth, AppConfig.screenHeight));
    }
}
