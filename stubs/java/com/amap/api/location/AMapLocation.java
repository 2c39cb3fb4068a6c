// Stand-in for the AMap location SDK (not served here): one location fix, or the error that replaced it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No fix could be made. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "AMapLocation{latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", address='"
                + address + "', errorCode=" + errorCode + ", errorInfo='" + errorInfo + "'}";
    }
}
