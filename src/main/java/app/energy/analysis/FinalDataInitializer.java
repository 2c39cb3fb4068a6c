/*
 * Wraps one initialization of a final-data payload as an RxJava Single source.
 * OperateFinalDataCallback subscribes it on an IO thread, subscribe calls initData with the
 * presenter's view as the Context, and the outcome goes to OperateFinalDataSubscriber on the main
 * thread.
 */
package app.energy.analysis;

import android.content.Context;

import com.cyratro.model.energyunit.OperateFinalDataResponse;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class FinalDataInitializer implements SingleOnSubscribe<OperateFinalDataResponse.Data> {
    public final OperatePresenter presenter;
    public final OperateFinalDataResponse.Data data;

    public FinalDataInitializer(OperatePresenter presenter, OperateFinalDataResponse.Data data) {
        this.presenter = presenter;
        this.data = data;
    }

    /**
     * Initialize the {@link OperateFinalDataResponse.Data} and emit.
     */
    @Override
    public void subscribe(SingleEmitter<OperateFinalDataResponse.Data> e) {
        // The view must be a Context here. If the cast throws inside subscribe, SingleCreate
        // routes the exception to onError.
        boolean init = data.initData((Context) presenter.getView());
        // The boolean from initData picks the signal. A false result becomes an error, and
        // OperateFinalDataSubscriber handles that only by dismissing the dialog.
        if (init) {
            e.onSuccess(data);
        } else {
            e.onError(new Throwable("data init ERRO!"));
        }

    }
}
