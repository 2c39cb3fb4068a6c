/*
 * Keeps an app-wide launcher badge count and pushes a number to the home-screen launcher, choosing
 * the delivery path by Build.MANUFACTURER: a content-provider call, a broadcast, or an
 * asynchronous provider insert with a broadcast fallback. decrementBadge lowers the shared static
 * count and then hands it to updateBadge, while callers can also call updateBadge directly with
 * any number, which leaves badgeCount untouched. Every branch reads App.appContext, so that must
 * be set before either method runs, and manufacturers that match no case get no badge at all.
 */
package app.common;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyratro.app.App;

import java.util.ArrayList;

/**
 * 桌面角标工具类
 */

public class BadgeUtils {

    /**
     * Only decrementBadge writes this field here; updateBadge works purely from its argument.
     */
    public static int badgeCount = 0;

    /**
     * 桌面角标减1
     */
    public static void decrementBadge() {
        badgeCount--;
        EnergyLog.logInfo("NotificationManager" + "one" + "NotificationDismiss---currNotifitionCount:" + badgeCount);
        // Clamp after the decrement so repeated dismissals cannot go negative: a count of 0
        // becomes -1, is logged as -1, reset to 0, and 0 is sent to the launcher.
        if (badgeCount<= 0) {
            badgeCount = 0;
        }
        updateBadge(badgeCount);
    }

    /**
     * 角标数字处理
     */
    public static void updateBadge(int msgCount) {
        // Exact, case-sensitive match on the manufacturer string, so one manufacturer needs two
        // spellings; any other value leaves the switch without doing anything.
        switch (Build.MANUFACTURER) {
            case "Huawei":
            case "HUAWEI":
                Context context = App.appContext;
                int huaweiBadgeNum = msgCount;
                EnergyLog.logInfo("NotifitionCount---huaweiBadgeNum:" + huaweiBadgeNum);
                String welcomeClassName = "WelcomeActivity";
                if (TextUtils.isEmpty(welcomeClassName)) {
                    return;
                }
                try {
                    // Only this branch turns negative counts into 0; the other branches pass
                    // msgCount through unchanged.
                    int badgeNumber = huaweiBadgeNum < 0 ? 0 : huaweiBadgeNum;
                    Bundle bunlde = new Bundle();
                    bunlde.putString("package", context.getPackageName());
                    bunlde.putString("class", welcomeClassName);
                    bunlde.putInt("badgenumber", badgeNumber);
                    // Failures such as a launcher without this provider are caught and logged, so
                    // this branch does not throw to the caller.
                    context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
                } catch (Exception e) {
                    EnergyLog.logError("NotificationUtils---huawei---error:" + e);
                }
                break;
            case "samsung":
                Context sContext = App.appContext;
                String className = "WelcomeActivity";
                if (TextUtils.isEmpty(className)) {
                    return;
                }
                // This broadcast is sent without a try block, so an exception from sendBroadcast
                // reaches the caller.
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", msgCount);
                intent.putExtra("badge_count_package_name", sContext.getPackageName());
                intent.putExtra("badge_count_class_name", className);
                sContext.sendBroadcast(intent);
                break;
            case "ZTE":
                try {
                    Context appContext = App.appContext;
                    Bundle bundle = new Bundle();
                    // An empty shortcut-id list is sent with the count, so no specific shortcut is
                    // targeted.
                    ArrayList<String> customerId = new ArrayList<String>();
                    bundle.putStringArrayList("app_shortcut_custom_id", customerId);
                    bundle.putInt("app_badge_count", msgCount);
                    Uri contentUri = Uri.parse("content://com.android.badge/badge");
                    appContext.getContentResolver().call(contentUri, "setAppBadgeCount", null, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Xperia
            case "Sony":
                Context sonyContext = App.appContext;
                String activityName = "WelcomeActivity";

                if (TextUtils.isEmpty(activityName)) {
                    return;
                }

                try {
                    ContentValues localContentValues = new ContentValues();

                    localContentValues.put("badge_count", msgCount);
                    localContentValues.put("package_name", sonyContext.getPackageName());
                    localContentValues.put("activity_name", activityName);
                    // AsyncQueryHandler needs a Looper on the constructing thread; on a thread
                    // without one the constructor throws, which the catch below turns into the
                    // broadcast fallback.
                    BadgeQueryHandler queryHandler = new BadgeQueryHandler(sonyContext.getContentResolver());

                    // The insert runs later on the handler's worker thread, so only synchronous
                    // failures reach the catch; token 0 and a null cookie are passed because the
                    // result is never observed.
                    queryHandler.startInsert(0, null, Uri.parse("content://com.sonymobile.home.resourceprovider/badge"), localContentValues);
                } catch (Exception e2) {
                    try {
                        // Fallback path: SHOW_MESSAGE is false for 0 or negative counts, which
                        // hides the badge instead of showing a number.
                        Intent mIntent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
                        mIntent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE",
                                msgCount > 0);//是否显示
                        mIntent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME",
                                activityName);//启动页
                        mIntent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(msgCount));//数字
                        mIntent.putExtra(
                                "com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", sonyContext.getPackageName());//包名
                        sonyContext.sendBroadcast(mIntent);
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * No callbacks are overridden; the class only gives access to AsyncQueryHandler's background
     * insert.
     */
    public static class BadgeQueryHandler extends AsyncQueryHandler {

        public BadgeQueryHandler(ContentResolver cr) {
            super(cr);
        }
    }
}
