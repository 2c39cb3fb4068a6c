/*
 * Static helpers around errors. They keep screen figures next to reports, pass errors to RxJava's
 * global handler, rethrow fatal errors, and close a stream without hiding an earlier exception.
 */
package errors;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 异常上报工具
 */
public class ErrorReporter {
    // 屏幕宽度及 setMetric 记下的屏幕尺寸，随异常信息一起查看
    public static int screenWidth;
    /**
     * Grows by one entry on each setMetric call, duplicates included.
     */
    public static List<Integer> metrics = new ArrayList<>();

    public static void setMetric(Context context, int value) {
        metrics.add(value);
    }

    /**
     * 无法交给订阅者的异常交给 RxJava 的全局错误处理
     */
    public static void report(Throwable e) {
        RxJavaPlugins.onError(e);
    }

    /**
     * 致命错误(如 VirtualMachineError)直接抛出
     */
    public static void throwIfFatal(Throwable e) {
        Exceptions.throwIfFatal(e);
    }

    /**
     * 关闭流；cause 不为空时关闭中的异常附加到 cause 上
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            // With no earlier failure, an exception from close goes straight to the caller.
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable t) {
                // The close failure is attached to cause rather than replacing it, so the caller
                // still throws the original exception with this one listed as suppressed.
                cause.addSuppressed(t);
            }
        }
    }
}
