/*
 * One shared handler for posting work to the main thread.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
