/*
 * Holds one billing record for a device as plain data: previous and current readings, usage, cost
 * amount and date, identifiers and unit fields, mostly as strings. Every accessor only stores or
 * returns its field, so any parsing or formatting is left to callers.
 */
package com.cyratro.model.pay;

import java.io.Serializable;

public class PayBill implements Serializable {
    /**
     * Readings, usage and amount are all stored as text, so any numeric checks or arithmetic must
     * be done by callers after parsing.
     */
    private String beforeValue;
    private String billingId;
    private String castAmount;
    private String castDate;
    private String currentValue;
    private String deviceId;
    private String deviceName;
    private String id;
    private String unit;
    private String unitName;
    private String value;
    /**
     * Both default to -1, which marks them as not yet set; nothing here fills them from castDate
     * or any other field.
     */
    private int currMonth=-1;
    private int currYear=-1;

    public String getBeforeValue() {
        return beforeValue;
    }

    public String getBillingId() {
        return billingId;
    }

    public String getCastAmount() {
        return castAmount;
    }

    public String getCastDate() {
        return castDate;
    }

    public int getCurrMonth() {
        return currMonth;
    }

    public int getCurrYear() {
        return currYear;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getValue() {
        return value;
    }

    public void setBeforeValue(String beforeValue) {
        this.beforeValue = beforeValue;
    }

    public void setBillingId(String billingId) {
        this.billingId = billingId;
    }

    public void setCastAmount(String castAmount) {
        this.castAmount = castAmount;
    }

    public void setCastDate(String castDate) {
        this.castDate = castDate;
    }

    public void setCurrMonth(int currMonth) {
        this.currMonth = currMonth;
    }

    public void setCurrYear(int currYear) {
        this.currYear = currYear;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
