package app.view;

import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.patrol.Auditor;
import com.cyratro.model.pay.PayDevice;

import java.util.List;

import app.ui.base.BaseView;

/**
 * What app.presenter.AuditorPresenter and its callbacks report: auditors by name, devices by name
 * (DeviceListCallback) and pay devices by name (PatrolListCallback).
 */
public interface PatrolView extends BaseView {
    void showAuditors(List<Auditor> auditors, boolean success);

    void showDeviceList(List<DeviceListResponse.Device> devices);

    void showPatrols(List<PayDevice> payDevices, boolean success);
}
