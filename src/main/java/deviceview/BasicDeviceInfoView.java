/*
 * One abstract callback, onDeviceInfoLoaded. showDeviceInfo is a default that forwards the
 * response unchanged, so implementers override only the former.
 */
package deviceview;

import com.cyratro.model.device.DeviceBaseInfoResponse;

import app.ui.base.BaseView;

/**
 * 设备基本信息与台账视图；DeviceInfoPresenter and BookInfoCallback report as showDeviceInfo.
 */
public interface BasicDeviceInfoView extends BaseView {
    void onDeviceInfoLoaded(DeviceBaseInfoResponse infoResponse);

    default void showDeviceInfo(DeviceBaseInfoResponse infoResponse) {
        onDeviceInfoLoaded(infoResponse);
    }
}
