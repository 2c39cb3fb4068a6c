/*
 * Pairs the main-looper handler with the listener that ProgressSource reports download progress
 * to.
 */
package app.download;

import android.os.Handler;

public class ProgressHolder {
    public Handler handler;
    public ProgressListener listener;
}
