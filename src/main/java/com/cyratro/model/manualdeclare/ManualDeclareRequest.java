/*
 * Carries one manual declaration request as ten string properties with no defaults and no logic.
 * Each getter returns what its setter last stored, or null if it was never set. Several names
 * match ManualDeclareItem fields (cid, deviceId, dicDateType, orgId, readd, updateUnitState,
 * value), while code, name and unit are shorter names.
 */
package com.cyratro.model.manualdeclare;

import java.io.Serializable;

public class ManualDeclareRequest implements Serializable {

    private String cid;
    private String code;
    private String deviceId;
    private String dicDateType;
    private String name;
    private String orgId;
    private String readd;
    private String unit;
    private String updateUnitState;
    private String value;

    public String getCid() {
        return cid;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDicDateType() {
        return dicDateType;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getReadd() {
        return readd;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateUnitState() {
        return updateUnitState;
    }

    public String getValue() {
        return value;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDicDateType(String dicDateType) {
        this.dicDateType = dicDateType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setReadd(String readd) {
        this.readd = readd;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Stored as given: unlike ManualDeclareItem.setUpdateUnitState, a null or empty value is not
     * replaced by "-".
     */
    public void setUpdateUnitState(String updateUnitState) {
        this.updateUnitState = updateUnitState;
    }

    public void setValue(String value) {
        this.value = value;
    }



}
