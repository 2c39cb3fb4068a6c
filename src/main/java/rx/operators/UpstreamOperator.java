package rx.operators;

import java.util.Objects;

public abstract class UpstreamOperator<T, R>
        extends r7.c_2<R>{

    public UpstreamOperator(r7.c_2<T> source) {
        // A null source fails at once with NullPointerException, message "source is null".
        Objects.requireNonNull(source,"source is null");
    }
}
