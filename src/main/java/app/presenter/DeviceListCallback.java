/*
 * Shows a page of devices on the view of an AuditorPresenter. A SUCCESS reply with data shows its
 * records, and every other outcome shows a null list when the view is attached. Errors first pass
 * through ViewHelper.handleError.
 */
package app.presenter;

import com.cyratro.model.device.DeviceListResponse;
import app.common.ViewHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class DeviceListCallback implements SingleObserver<DeviceListResponse> {

    public final AuditorPresenter presenter;

    public DeviceListCallback(AuditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // The return value is ignored here, so the null list is shown even when handleError has
        // dealt with the error.
        ViewHelper.handleError(e);
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDeviceList(null);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(DeviceListResponse response) {
        if ("SUCCESS".equals(response.getCode())) {
            // A SUCCESS reply with null data, or a detached view, falls through to the null-list
            // branch below.
            if (response.getData() != null && presenter.getView() != null) {
                presenter.getView().showDeviceList(response.getData().getRecords());
                return;
            }
        }
        if (presenter.getView() != null) {
            presenter.getView().showDeviceList(null);
        }
    }
}
