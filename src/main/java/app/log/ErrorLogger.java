/*
 * Passes an error to the push library's Logger.ee, with errMsg first and the tag joined to the
 * throwable's text second.
 */
package app.log;

public final class ErrorLogger {

    public static void logError(String tag, Throwable e, String errMsg) {
        cn.jpush.android.helper.Logger.ee(errMsg, tag + e);
    }

}
