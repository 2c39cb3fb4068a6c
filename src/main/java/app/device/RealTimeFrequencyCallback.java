/*
 * Observer for the acquisition frequency dictionary request. A "SUCCESS" code with data shows the
 * response; anything else shows null. An error closes the loading dialog first, even when no view
 * is attached.
 */
package app.device;

import com.cyratro.model.device.DicTypeResponse;

import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Delivers the acquisition frequency dictionary to the real-time view; null when it fails.
 */
public class RealTimeFrequencyCallback implements SingleObserver<DicTypeResponse> {
    public final RealTimeDataPresenter presenter;

    public RealTimeFrequencyCallback(RealTimeDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(DicTypeResponse response) {
        if (presenter.getView() == null) return;
        // The code is compared with the literal "SUCCESS" rather than through TreeUtils.isSuccess,
        // and the data must also be non-null.
        if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
            presenter.getView().showDicTypes(response);
        } else {
            presenter.getView().showDicTypes(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
        if (presenter.getView() == null) return;
        presenter.getView().showDicTypes(null);
    }
}
