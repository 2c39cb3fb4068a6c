/*
 * Holds one payment device's details as strings, filled through setters or one of two
 * constructors, and readable through getters; it implements Serializable so it can go through Java
 * serialization. The balance and device-amount accessors share one slot: getBalance, setBalance,
 * getDeviceAmount and setDeviceAmount all read or write deviceAmount. isOnline() keeps the boolean
 * flag in step with onlineState whenever a state code is present, so set onlineState before
 * reading the flag.
 */
package com.cyratro.model.pay;

import java.io.Serializable;

public class PayDevice implements Serializable {
    private String deviceName;      // 设备名称
    private String deviceCode;      // 设备编号
    private String id;
    private String orgId;           // 所属组织id
    private String onlineState;     // 在线状态
    private String onlineStateName; // 在线状态名称
    private String unit;            // 用量单位代码
    private String unitName;        // 用量单位名称
    /**
     * Backing value for both the balance and the device-amount getters and setters.
     */
    private String deviceAmount;    // 账户余额
    private String subsidyAccount;  // 补助账户
    private String account;
    private String channelId;       // 通道id
    private String expectDay;       // 预计可用天数
    private String balance;
    /**
     * Cached online flag, which isOnline() overwrites each time onlineState is non-null.
     */
    private boolean isOnline;
    public PayDevice() {
    }

    /**
     * Builds a device from its identity, name, unit name and amount; the online flag starts false
     * and every other field starts null.
     */
    public PayDevice(String id, String deviceName, String unitName, String deviceCode, String deviceAmount) {
        this.id = id;
        this.deviceName = deviceName;
        this.unitName = unitName;
        this.deviceCode = deviceCode;
        this.deviceAmount = deviceAmount;
    }

    /**
     * Builds a device from a name, a balance and an explicit flag; the balance is also copied into
     * deviceAmount so getBalance returns it, and the flag holds until onlineState is set.
     */
    public PayDevice(String deviceName, String balance, boolean isOnline) {
        this.deviceName = deviceName;
        this.balance = balance;
        this.deviceAmount = balance;
        this.isOnline = isOnline;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Reads deviceAmount, the same value that getDeviceAmount returns.
     */
    public String getBalance() {
        return deviceAmount;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceAmount() {
        return deviceAmount;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getExpectDay() {
        return expectDay;
    }

    public String getId() {
        return id;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getOnlineStateName() {
        return onlineStateName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSubsidyAccount() {
        return subsidyAccount;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isOnline() {
        // Derived from onlineState when the server gave one: only "01" gives true. Without a state,
        // the value from the constructor or setOnline is kept.
        return onlineState == null ? isOnline : (isOnline = "01".equals(onlineState));
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Writes deviceAmount, so this setter and setDeviceAmount overwrite each other and the last
     * call wins.
     */
    public void setBalance(String deviceAmount) {
        this.deviceAmount = deviceAmount;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceAmount(String deviceAmount) {
        this.deviceAmount = deviceAmount;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExpectDay(String expectDay) {
        this.expectDay = expectDay;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Once onlineState is set, the next isOnline() call derives the flag from it instead.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * A null state makes isOnline() fall back to the stored flag again, while a non-null one makes
     * it recompute the flag.
     */
    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setOnlineStateName(String onlineStateName) {
        this.onlineStateName = onlineStateName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSubsidyAccount(String subsidyAccount) {
        this.subsidyAccount = subsidyAccount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
