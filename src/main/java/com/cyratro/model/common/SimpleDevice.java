/*
 * Adapts a device id and name to IPageSelectData. getId and getName return those two fields, while
 * getCode returns null and getType returns an empty string, so callers using the interface must
 * handle a null code. The no-argument constructor leaves both fields null until the setters run.
 */
package com.cyratro.model.common;

import com.cyratro.model.interfaces.IPageSelectData;

public class SimpleDevice implements IPageSelectData {
    private String deviceId;
    private String deviceName;

    public SimpleDevice() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public String getId() {
        return deviceId;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getName() {
        return deviceName;
    }

    @Override
    public String getType() {
        return "";
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public SimpleDevice(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }
}
