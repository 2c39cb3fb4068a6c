// Stand-in for the JPush Android SDK (not served here): its logger, writing to the Android log.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    /** Warning that the SDK logs even with debug mode off. */
    public static void ww(String tag, String message) {
        Log.w(tag, message);
    }

    /** Error that the SDK logs even with debug mode off. */
    public static void ee(String tag, String message) {
        Log.e(tag, message);
    }
}
