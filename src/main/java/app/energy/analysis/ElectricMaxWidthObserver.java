package app.energy.analysis;

import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;

import java.util.Objects;

import app.common.ViewHelper;

/**
 * Delivers measured data to DemandView. Null means measuring failed. The dialog closes on both
 * paths before the view check.
 */
public class ElectricMaxWidthObserver implements r7.l_2 {

    public final ElectricAnalysisPresenter presenter;

    public ElectricMaxWidthObserver(ElectricAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(s7.b_2 d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDataWidth(null);
        Objects.toString(e);
    }

    @Override
    public void onSuccess(Object t) {
        IDataMaxWidth response = (IDataMaxWidth) t;
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDataWidth(response);
    }
}
