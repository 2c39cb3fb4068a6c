package rx.operators;
import io.reactivex.Flowable;

public final class CountOperator<T> extends UpstreamOperator<T, T> {

    /**
     * The raw Flowable type lets any element type through without generic checks.
     */
    public CountOperator(Flowable source, int index) {
        super(source);
    }
}
