/*
 * Appends the throwable's message to the caller's builder, which changes that builder, then logs
 * the combined text through Logger.ww under the given tag.
 */
package app.log2;

import cn.jpush.android.helper.Logger;

public final class ThrowableErrorLogger {
    public static void logThrowable(Throwable throwable, StringBuilder message, String tag) {
        message.append(throwable.getMessage());
        Logger.ww(tag, message.toString());
    }
}
