/*
 * Delivers a dictionary-type response for frequency options to the DeviceHistoryPresenter's view.
 * A success code passes the response, while a failed code or an error passes null. Each outcome is
 * also written to EnergyLog.
 */
package app.device;

import com.cyratro.model.device.DicTypeResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.EnergyLog;
import app.common.ViewHelper;

public class FrequencyCallback implements SingleObserver<DicTypeResponse> {
    public final DeviceHistoryPresenter presenter;

    public FrequencyCallback(DeviceHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DicTypeResponse response) {
        EnergyLog.logInfo("RealTimeDataPresenter---getFrequency---onSuccess---");
        // The success log is written before the view check, so it appears even when no view is
        // attached.
        if (presenter.getView() != null) {
            if ("SUCCESS".equals(response.getCode())) {
                presenter.getView().showFrequency(response);
            } else {
                presenter.getView().showFrequency(null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        EnergyLog.logError("RealTimeDataPresenter---getFrequency---onError---e-->" + e.toString());
        // Only the error path dismisses the dialog, and it does so even when the view has
        // detached.
        ViewHelper.dismissDialog();
        if (presenter.getView() == null)
            return;
        presenter.getView().showFrequency(null);
    }
}
