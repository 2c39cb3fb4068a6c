/*
 * Adapts PatrolView's three result callbacks to the search screen's names, and each override
 * forwards its arguments unchanged. An implementer handles auditors, devices and prepaid devices
 * through the on...Loaded methods alone.
 */
package contract;

import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.patrol.Auditor;
import com.cyratro.model.pay.PayDevice;

import java.util.List;

import app.view.PatrolView;

/**
 * 搜索页：按名称搜索设备或预付费设备
 */
public interface DeviceSearchView extends PatrolView {
    void onAuditorsLoaded(List<Auditor> auditors, boolean success);

    void onDevicesLoaded(List<DeviceListResponse.Device> devices);

    void onPayDevicesLoaded(List<PayDevice> payDevices, boolean success);

    @Override
    default void showAuditors(List<Auditor> auditors, boolean success) {
        onAuditorsLoaded(auditors, success);
    }

    @Override
    default void showDeviceList(List<DeviceListResponse.Device> devices) {
        onDevicesLoaded(devices);
    }

    /**
     * Here showPatrols carries prepaid devices, not patrols, and they go on to onPayDevicesLoaded.
     */
    @Override
    default void showPatrols(List<PayDevice> payDevices, boolean success) {
        onPayDevicesLoaded(payDevices, success);
    }
}
