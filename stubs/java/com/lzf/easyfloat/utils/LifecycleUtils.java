// Stand-in for EasyFloat (not served here): remembers the activity in front.
package com.lzf.easyfloat.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class LifecycleUtils {
    public static WeakReference<Activity> currentActivityRef;
    private static boolean registered;

    /** Starts following the resumed activity of activity's application. */
    public static void track(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        if (registered) {
            return;
        }
        registered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                currentActivityRef = new WeakReference<>(resumed);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            // EasyFloat counts activities as they start and stop here, to show or hide floats by
            // their ShowPattern; this stub ignores these calls.
            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
