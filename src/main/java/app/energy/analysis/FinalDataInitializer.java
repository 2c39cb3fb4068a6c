package app.energy.analysis;

import android.content.Context;

import com.cyratro.model.energyunit.OperateFinalDataResponse;

/**
 * Calls data.initData with the view and emits the data only when that returns true. A false result
 * becomes an error, so the subscriber's onError runs instead.
 */
public class FinalDataInitializer implements r7.m_2<OperateFinalDataResponse.Data> {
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
    public void a(r7.k_2<OperateFinalDataResponse.Data> e) {
        // The view must be a Context.
        boolean init = data.initData((Context) presenter.getView());
        if (init) {
            ((b8.a_2.a_3) e).onSuccess(data);
        } else {
            ((b8.a_2.a_3) e).onError(new Throwable("data init ERRO!"));
        }

    }
}
