/*
 * Final step of the final-data path. It receives the initialized payload on the main thread,
 * closes the loading dialog on success and on error, and passes the data to the view if it is
 * still attached.
 */
package app.energy.analysis;

import com.cyratro.model.energyunit.OperateFinalDataResponse;

import app.common.ViewHelper;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class OperateFinalDataSubscriber implements SingleObserver<OperateFinalDataResponse.Data> {

    public final OperatePresenter presenter;

    public OperateFinalDataSubscriber(OperatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(OperateFinalDataResponse.Data data) {
        // The dialog is dismissed before the view check, so it closes even when the screen is
        // already gone.
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showOperateFinalData(data);
    }
}
