/*
 * Flowable operator emitting its source's element type, built from a source plus buffer capacity
 * and overflow options.
 */
package rx.operators;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;

public final class BufferedOperator<T> extends UpstreamOperator<T, T>{

    public BufferedOperator(
            Flowable<T> source,
            int capacity,
            boolean onBackPressure,
            boolean delayEverything,
            Action onBufferFull) {
        // A null source throws NullPointerException here.
        super(source);
    }
}
