// Stand-in for EasyFloat (not served here): the float builder. Its config says what to show; a
// float over the current activity needs no permission, other patterns ask for the overlay
// permission first.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.widget.activityfloat.ActivityFloatManager;

import java.lang.ref.WeakReference;

public class EasyFloat {
    /** The activity that shows the float. */
    public static WeakReference<Activity> activityRef;

    public static class Builder implements OnPermissionResult {
        public final Context context;
        public final FloatConfig config = new FloatConfig();

        public Builder(Context context) {
            this.context = context;
        }

        /** Reports a float that could not be created. */
        public void fail(String reason) {
            if (config.floatCallback != null) {
                config.floatCallback.createdResult(false, reason, null);
            }
        }

        /** Shows the float over the builder's activity. */
        public void createFloat() {
            if (context instanceof Activity) {
                new ActivityFloatManager((Activity) context).createFloat(config);
            } else {
                fail("Context exception. Activity float need to pass in a activity context.");
            }
        }

        @Override
        public void permissionResult(boolean isOpen) {
            if (isOpen) {
                createFloat();
            } else {
                fail("No permission exception. You need to turn on overlay permissions.");
            }
        }
    }
}
