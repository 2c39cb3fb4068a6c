/*
 * Supplies the main-thread scheduler to the static initializer of MainThreadSchedulers. call
 * returns the holder's HandlerScheduler, which Java creates on first access with a Handler bound
 * to the main Looper.
 */
package app.rx.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

/**
 * Callable providing the main thread scheduler.
 */
public final class MainSchedulerSupplier implements Callable<Scheduler> {

    public final static MainSchedulerSupplier instance = new MainSchedulerSupplier();

    @Override
    public final Scheduler call() {
        Scheduler current = MainThreadSchedulers.mainThreadScheduler;
        return MainThreadSchedulers.HandlerSchedulerHolder.handlerScheduler;
    }

}
