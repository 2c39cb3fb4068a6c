/*
 * Forwards a device-type list result to the DeviceListPresenter's view. A successful result passes
 * its data as the list, and a failed result or error passes null. Nothing happens when no view is
 * attached.
 */
package app.device;

import com.cyratro.model.common.DeviceType;

import java.util.List;

import app.ui.base.ApiResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import app.common.TreeUtils;

public class DeviceListCallback implements SingleObserver<ApiResponse<List<DeviceType>>> {
    public final DeviceListPresenter presenter;

    public DeviceListCallback(DeviceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<List<DeviceType>> apiResponse) {
        if (presenter.getView() == null)
            return;
        // The data is passed as returned, so a successful result with null data also reaches the
        // view as null.
        if (TreeUtils.isSuccess(apiResponse)) {
            List<DeviceType> records = apiResponse.getData();
            presenter.getView().onListLoaded(records);
        } else {
            presenter.getView().onListLoaded(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null)
            return;
        presenter.getView().onListLoaded(null);
    }
}
