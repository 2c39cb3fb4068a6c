/*
 * Carries one manual reading record as serializable strings: device, data item, period, unit,
 * value, reporter and modification time. Several accessors are aliases over one field: month and
 * readd both read and write readd, time reads and writes lastModifiedDateStr, and yesOrNo reads
 * and writes updateUnitStateStr. Two setters replace null or empty input with a dash placeholder.
 */
package com.cyratro.model.manualdeclare;

import android.text.TextUtils;

import java.io.Serializable;

public class ManualDeclareItem implements Serializable {

    private String cid;
    private String dataItemCode;   //抄录项目代码
    private String dataItemId;   //抄录项目id
    private String dataItemName;   //抄录项目名称
    private String deviceName;   //设备名称
    private String deviceId;   //设备id
    private String dicDateType;   //抄录周期
    private String dicDateTypeStr;
    private String id;   //id
    /**
     * Backs both getLastModifiedDateStr and getTime. setLastModifiedDateStr turns null or empty
     * input into "-", but setTime stores its argument as given, so a null time stays null.
     */
    private String lastModifiedDateStr; //抄录时间
    private String orgId;   //公司id
    private String reportUser;   //填报人
    private String unitName;   //单位
    private String updateUnitState;   //是否修改过单位
    private String updateUnitStateStr;
    private String value;   //抄录值
    /**
     * Backs getMonth and setMonth as well as getReadd and setReadd; for example, setMonth("03")
     * followed by getReadd() returns "03".
     */
    private String readd;//月份
    private String month;//月份
    private String yesOrNo;
    private String time;

    public String getCid() {
        return cid;
    }

    public String getDataItemCode() {
        return dataItemCode;
    }

    public String getDataItemId() {
        return dataItemId;
    }

    public String getDataItemName() {
        return dataItemName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDicDateType() {
        return dicDateType;
    }

    public String getDicDateTypeStr() {
        return dicDateTypeStr;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedDateStr() {
        return lastModifiedDateStr;
    }

    /**
     * Reads readd, not the month field, so it agrees with getReadd.
     */
    public String getMonth() {
        return readd;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReadd() {
        return readd;
    }

    public String getReportUser() {
        return reportUser;
    }

    /**
     * Reads lastModifiedDateStr, the same value getLastModifiedDateStr returns.
     */
    public String getTime() {
        return lastModifiedDateStr;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUpdateUnitState() {
        return updateUnitState;
    }

    public String getUpdateUnitStateStr() {
        return updateUnitStateStr;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns updateUnitStateStr, the same value getUpdateUnitStateStr gives.
     */
    public String getYesOrNo() {
        return updateUnitStateStr;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDataItemCode(String dataItemCode) {
        this.dataItemCode = dataItemCode;
    }

    public void setDataItemId(String dataItemId) {
        this.dataItemId = dataItemId;
    }

    public void setDataItemName(String dataItemName) {
        this.dataItemName = dataItemName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDicDateType(String dicDateType) {
        this.dicDateType = dicDateType;
    }

    public void setDicDateTypeStr(String dicDateTypeStr) {
        this.dicDateTypeStr = dicDateTypeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedDateStr(String lastModifiedDateStr) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both are stored as
        // "-"; a string of spaces is kept as it is.
        this.lastModifiedDateStr = TextUtils.isEmpty(lastModifiedDateStr) ? "-" : lastModifiedDateStr;
    }

    public void setMonth(String month) {
        this.readd = month;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReadd(String readd) {
        this.readd = readd;
    }

    public void setReportUser(String reportUser) {
        this.reportUser = reportUser;
    }

    public void setTime(String time) {
        this.lastModifiedDateStr = time;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUpdateUnitState(String updateUnitState) {
        // Uses the same dash rule as setLastModifiedDateStr: null or "" becomes "-", and any other
        // value is kept.
        this.updateUnitState = TextUtils.isEmpty(updateUnitState) ? "-" : updateUnitState;
    }

    public void setUpdateUnitStateStr(String updateUnitStateStr) {
        this.updateUnitStateStr = updateUnitStateStr;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setYesOrNo(String yesOrNo) {
        // Writes updateUnitStateStr, so it replaces whatever setUpdateUnitStateStr stored before.
        this.updateUnitStateStr = yesOrNo;
    }

    public ManualDeclareItem(){

    }

    /**
     * Fills the aliased fields in pairs, so getMonth, getValue, getYesOrNo and getTime then return
     * month, value, yesOrNo and time. The time is stored without the dash replacement.
     */
    public ManualDeclareItem(String month, String value, String yesOrNo, String time) {
        this.month = month;
        this.readd = month;
        this.value = value;
        this.yesOrNo = yesOrNo;
        this.updateUnitStateStr = yesOrNo;
        this.time = time;
        this.lastModifiedDateStr = time;
    }

}
