package rx.operators;

public final class PassthroughOperator<T> extends UpstreamOperator<T, T>{

    public PassthroughOperator(r7.c_2<T> source) {
        // A null source throws NullPointerException from the superclass constructor.
        super(source);
    }
}
