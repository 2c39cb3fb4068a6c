/*
 * Same-type Flowable operator built solely from a non-null source.
 */
package rx.operators;
import io.reactivex.Flowable;

public final class PassthroughOperator<T> extends UpstreamOperator<T, T>{

    public PassthroughOperator(Flowable<T> source) {
        super(source);
    }
}
