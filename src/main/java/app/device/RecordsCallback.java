/*
 * Receives the tree built by TreeUtils for device types and passes it to the device list view. The
 * view is reached through the DeviceTypeObserver and its owning presenter.
 */
package app.device;

import java.util.LinkedList;
import java.util.Map;

import app.common.TreeUtils;
import app.common.ViewHelper;

public class RecordsCallback implements TreeUtils.TreeCallback {
    public final DeviceListPresenter.DeviceTypeObserver presenter;

    public RecordsCallback(DeviceListPresenter.DeviceTypeObserver presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(Object device, Map result) {
        // The loaded object must be a LinkedList. Any other type throws ClassCastException before
        // the view check.
        LinkedList records = (LinkedList) device;
        if (presenter.owner.getView() != null) {
            presenter.owner.getView().showDeviceTypes(records, result);
        }
    }

    @Override
    public void onLoadFailed() {
        ViewHelper.dismissDialog();
        if (presenter.owner.getView() == null)
            return;
        presenter.owner.getView().showDeviceTypes(null, null);
    }
}
