/*
 * Receives a LoadDetail prepared off the main thread and hands it to the presenter's view: the
 * detail with true on success, or null with false on error. Nothing is shown once the presenter
 * has no view attached.
 */
package presenter.energy;

import com.cyratro.model.energyunit.efficacy.LoadDetail;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public class LoadDetailCallback implements SingleObserver<LoadDetail> {

    public final LoadDetailPresenter presenter;

    public LoadDetailCallback(LoadDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(LoadDetail loadDetail) {
        if (presenter.getView() == null) return;
        presenter.getView().showLoadDetail(loadDetail, true);
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) return;
        presenter.getView().showLoadDetail(null, false);
    }
}
