package rx.operators;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Flowable;

/**
 * Extends Flowable directly, so its callback gets no null check here.
 */
public final class CreateOperator<T> extends Flowable<T>{

    public CreateOperator(final FlowableOnSubscribe<T> callback) {

    }
}
