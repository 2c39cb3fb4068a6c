// Stand-in for the AMap location SDK (not served here): startLocation reports, on the main thread, the
// location last given to setLocation (by a test or the app); with none given it reports a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The fix every client reports next; null reports a failure. */
    private static AMapLocation location;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy not agreed before creating the location client");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static void setLocation(AMapLocation newLocation) {
        location = newLocation;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        mainHandler.post(this::report);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void report() {
        if (!started || listener == null) {
            return;
        }
        AMapLocation fix = location;
        if (fix == null) {
            fix = new AMapLocation("stand-in");
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            fix.setErrorInfo("no location source");
        }
        if (option.isOnceLocation()) {
            started = false;
        }
        listener.onLocationChanged(fix);
    }
}
