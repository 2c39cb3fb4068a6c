package app.rx.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import r7.i_2;

/**
 * Holds the scheduler which executes actions on the Android main thread.
 */
public final class MainThreadSchedulers {

    public final static i_2 mainThreadScheduler;

    static {
        // Runs once at class load; a null or throwing supplier makes class initialization fail.
        MainSchedulerSupplier supplier = MainSchedulerSupplier.instance;
        i_2 scheduler;
        try {
            scheduler = supplier.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Every failure, including the null check above, is rethrown through e8.a_2.b.
            throw e8.a_2.b(e);
        }
        mainThreadScheduler = scheduler;
    }

    /**
     * The scheduler which executes actions on the Android main thread.
     */
    public static i_2 getMainThreadScheduler() {
        return Objects.requireNonNull(mainThreadScheduler, "scheduler == null");
    }

    public static final class HandlerSchedulerHolder {
        /**
         * Nested holder so the Handler is only built when the holder is first used.
         */
        public static final i_2 handlerScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
