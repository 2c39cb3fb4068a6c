package rx.operators;

public final class CountOperator<T> extends UpstreamOperator<T, T> {

    /**
     * The raw r7.c_2 type lets any element type through without generic checks.
     */
    public CountOperator(r7.c_2 source, int index) {
        super(source);
    }
}
