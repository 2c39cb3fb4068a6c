package app.energy.analysis;

import com.cyratro.model.energyunit.OperateFinalDataResponse;

import app.common.ViewHelper;

import java.util.Objects;

/**
 * End of the result chain. It always closes the dialog first, then shows the data only if the view
 * still exists.
 */
public class OperateFinalDataSubscriber implements r7.l_2<OperateFinalDataResponse.Data> {

    public final OperatePresenter presenter;

    public OperateFinalDataSubscriber(OperatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        Objects.toString(e);
    }

    @Override
    public void onSubscribe(s7.b_2 d) {
    }

    @Override
    public void onSuccess(OperateFinalDataResponse.Data data) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showOperateFinalData(data);
    }
}
