package app.ui.base;

import com.cyratro.model.device.DeviceListResponse;

public abstract class DeviceFragment<V extends BaseView, P extends BasePresenter> extends BaseFragment<V, P> {
    public DeviceListResponse.Device device;

    /**
     * Keeps the device as given; subclasses must cope with null.
     */
    public DeviceFragment(DeviceListResponse.Device device) {
        this.device = device;
    }
}
