package app.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyratro.model.device.DeviceListResponse;

public abstract class DeviceFragment<V extends BaseView, P extends BasePresenter> extends BaseFragment<V, P> {
    public DeviceListResponse.Device device;

    /**
     * Keeps the device as given, also in the arguments, from which a page that the platform
     * recreates gets it back; subclasses must cope with null.
     */
    public DeviceFragment(DeviceListResponse.Device device) {
        this.device = device;
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        setArguments(args);
    }

    public DeviceFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (device == null) {
            device = (DeviceListResponse.Device) requireArguments().getSerializable("device");
        }
        super.onCreate(savedInstanceState);
    }
}
