package app.rx.scheduler;

import java.util.concurrent.Callable;

import r7.i_2;

/**
 * Callable providing the main thread scheduler.
 */
public final class MainSchedulerSupplier implements Callable<i_2> {

    public final static MainSchedulerSupplier instance = new MainSchedulerSupplier();

    @Override
    public final i_2 call() {
        i_2 current = MainThreadSchedulers.mainThreadScheduler;
        // Touching the holder class initializes it, so the main-looper Handler is created on first
        // call.
        return MainThreadSchedulers.HandlerSchedulerHolder.handlerScheduler;
    }

}
