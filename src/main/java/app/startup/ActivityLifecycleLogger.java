/*
 * Logs each activity lifecycle callback and counts activities that are started but not yet
 * stopped. Only onActivityStarted and onActivityStopped change that count. A start that finds the
 * count at zero resets the badge to 0, which happens when the app returns to the foreground. Each
 * activity creation also calls ViewHelper.dismissDialog. The count is a plain int with no
 * synchronization; Android delivers these callbacks on the main thread.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.common.BadgeUtils;
import app.common.EnergyLog;
import app.common.ViewHelper;

public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of started activities not yet stopped; 0 means none is visible.
     */
    public int actvityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivityCreated---activity:" + activity.getClass().getSimpleName());
        // Runs on every activity creation, before that activity is started.
        ViewHelper.dismissDialog();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivityStarted");
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------activityAount:" + actvityCount);
        // Example: returning from the background, the count is 0, so the badge is cleared. Moving
        // from A to B, B starts while A is still counted (count becomes 2), so the badge is left
        // alone.
        if (actvityCount == 0) {
            BadgeUtils.badgeCount = 0;
            BadgeUtils.updateBadge(0);
        }
        actvityCount = actvityCount + 1;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivityResumed---activity:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivityPaused---activity:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivityStopped");
        // Balances the increment in onActivityStarted; after the last visible activity stops, the
        // count is back at 0.
        actvityCount = actvityCount - 1;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EnergyLog.logDebug("MyActivityLifeCycleCallbacks--------------------onActivityDestroyed---activity:" + activity.getClass().getSimpleName());
    }
}
