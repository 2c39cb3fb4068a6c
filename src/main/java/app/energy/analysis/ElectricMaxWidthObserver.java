/*
 * Final step of the electric analysis width pass. It dismisses the loading dialog on both
 * outcomes. If the view is still attached, it passes the measured data to showDataWidth, or null
 * when MaxWidthInitSource reported an error.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ElectricMaxWidthObserver implements SingleObserver {

    public final ElectricAnalysisPresenter presenter;

    public ElectricMaxWidthObserver(ElectricAnalysisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDataWidth(null);
    }

    @Override
    public void onSuccess(Object t) {
        // The item is the same IDataMaxWidth instance that MaxWidthInitSource was given.
        IDataMaxWidth response = (IDataMaxWidth) t;
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDataWidth(response);
    }
}
