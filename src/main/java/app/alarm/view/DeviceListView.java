/*
 * Contract for a screen that lists devices along with an equipment id.
 */
package app.alarm.view;

import com.cyratro.model.device.DeviceListResponse;

import app.ui.base.BaseView;

import java.util.List;

public interface DeviceListView  extends BaseView {
    void showDevices(List<DeviceListResponse.Device> devices, String equipmentId);
}
