/*
 * Abstract Flowable base turning a source of T into output R.
 */
package rx.operators;

import java.util.Objects;
import io.reactivex.Flowable;

public abstract class UpstreamOperator<T, R>
        extends Flowable<R>{

    public UpstreamOperator(Flowable<T> source) {
        // Fails fast with NullPointerException when source is null.
        Objects.requireNonNull(source,"source is null");
    }
}
