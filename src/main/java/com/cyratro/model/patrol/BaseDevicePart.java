package com.cyratro.model.patrol;

/**
 * A part of a device: its code and display name.
 */
public class BaseDevicePart {
    private String partCode = "";
    private String partName = "";

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        return partName;
    }
}
