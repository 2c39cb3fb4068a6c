/*
 * Declares the device screen's own callbacks. Each default method is a one-line adapter that
 * passes its arguments on unchanged, so a screen overrides only the four abstract methods. A
 * change to a callback's signature needs its forwarding default changed with it.
 */
package contract;

import com.cyratro.model.common.DeviceType;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceListResponse;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.ui.base.BaseView;

/**
 * 设备页视图：设备类型、单位树（含设备数）和分页设备列表。
 * The presenter and its callbacks report under the names showDeviceTypes, onListLoaded and
 * showDevices; those hand on to the screens' methods.
 */
public interface DeviceListView extends BaseView {
    void onTreeLoaded(LinkedList<TreeModel> treeList, Map<String, Integer> deviceCounts);

    void onDeviceTypesLoaded(List<DeviceType> deviceTypes);

    void onDevicesLoaded(DeviceType deviceType, List<DeviceListResponse.Device> devices);

    void showProgress(boolean isEmpty);

    /**
     * Despite its name, this hands the unit tree and the per-unit device counts to onTreeLoaded,
     * not a list of device types.
     */
    default void showDeviceTypes(LinkedList<TreeModel> treeList, Map<String, Integer> deviceCounts) {
        onTreeLoaded(treeList, deviceCounts);
    }

    default void onListLoaded(List<DeviceType> deviceTypes) {
        onDeviceTypesLoaded(deviceTypes);
    }

    /**
     * The device type travels with the devices, so the screen gets both in one call.
     */
    default void showDevices(DeviceType deviceType, List<DeviceListResponse.Device> devices) {
        onDevicesLoaded(deviceType, devices);
    }
}
