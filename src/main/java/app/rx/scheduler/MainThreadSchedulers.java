package app.rx.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * Holds the scheduler which executes actions on the Android main thread.
 */
public final class MainThreadSchedulers {

    public final static Scheduler mainThreadScheduler;

    static {
        // Runs once at class load; a null or throwing supplier makes class initialization fail.
        MainSchedulerSupplier supplier = MainSchedulerSupplier.instance;
        Scheduler scheduler;
        try {
            scheduler = supplier.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Every failure, including the null check above, is rethrown through ExceptionHelper.wrapOrThrow.
            throw ExceptionHelper.wrapOrThrow(e);
        }
        mainThreadScheduler = scheduler;
    }

    /**
     * The scheduler which executes actions on the Android main thread.
     */
    public static Scheduler getMainThreadScheduler() {
        return Objects.requireNonNull(mainThreadScheduler, "scheduler == null");
    }

    public static Scheduler mainThread() {
        return getMainThreadScheduler();
    }

    public static final class HandlerSchedulerHolder {
        /**
         * Nested holder so the Handler is only built when the holder is first used.
         */
        public static final Scheduler handlerScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
