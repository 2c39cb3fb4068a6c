package rx.operators;

public final class BufferedOperator<T> extends UpstreamOperator<T, T>{

    public BufferedOperator(
            r7.c_2<T> source,
            int capacity,
            boolean onBackPressure,
            boolean delayEverything,
            u7.a_2 onBufferFull) {
        // The superclass rejects a null source before any other argument is used.
        super(source);
    }
}
