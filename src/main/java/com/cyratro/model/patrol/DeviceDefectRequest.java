/*
 * Collects the fields of one device defect report: where it was found, the patrol plan it belongs
 * to, its content, and its nature, part and type, each as a code plus a display name. It also
 * names the device and company the defect concerns. Every field starts as an empty string, so an
 * unfilled field reads as "" rather than null. Nothing here validates a code against its name, so
 * each pair must be kept consistent by whoever fills it.
 */
package com.cyratro.model.patrol;

import java.io.Serializable;

public class DeviceDefectRequest implements Serializable {

    private String findSource = "";//缺陷来源
    private String planId = "";//巡检工单
    private String defectContent = "";//缺陷内容
    /**
     * defectNature holds the code and defectNatureName its label. The same code-and-name pairing
     * holds for part and type, and for deviceId with deviceName and orgId with orgName.
     */
    private String defectNature = "";//缺陷性质
    private String defectNatureName = "";//缺陷性质名称
    private String defectPart = "";//缺陷部位
    private String defectPartName = "";//缺陷部位命名
    private String defectType = "";//缺陷类型
    private String defectTypeName = "";//缺陷类型名称
    private String deviceId = "";//设备id
    private String deviceName = "";//设备名称
    private String orgId = "";//公司id
    private String orgName = "";//公司名称

    public String getDefectContent() {
        return defectContent;
    }

    public String getDefectNature() {
        return defectNature;
    }

    public String getDefectNatureName() {
        return defectNatureName;
    }

    public String getDefectPart() {
        return defectPart;
    }

    public String getDefectPartName() {
        return defectPartName;
    }

    public String getDefectType() {
        return defectType;
    }

    public String getDefectTypeName() {
        return defectTypeName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFindSource() {
        return findSource;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlanId() {
        return planId;
    }

    public void setDefectContent(String defectContent) {
        this.defectContent = defectContent;
    }

    public void setDefectNature(String defectNature) {
        this.defectNature = defectNature;
    }

    public void setDefectNatureName(String defectNatureName) {
        this.defectNatureName = defectNatureName;
    }

    public void setDefectPart(String defectPart) {
        this.defectPart = defectPart;
    }

    public void setDefectPartName(String defectPartName) {
        this.defectPartName = defectPartName;
    }

    public void setDefectType(String defectType) {
        this.defectType = defectType;
    }

    public void setDefectTypeName(String defectTypeName) {
        this.defectTypeName = defectTypeName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Setters store their argument as given, so passing null replaces the empty-string default
     * with null.
     */
    public void setFindSource(String findSource) {
        this.findSource = findSource;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
