package rx.operators;

import r7.g_2;

/**
 * Extends r7.c_2 directly, so its callback gets no null check here.
 */
public final class CreateOperator<T> extends r7.c_2<T>{

    public CreateOperator(final g_2<T> callback) {

    }
}
