/*
 * Describes the API response for one patrol device, using ApiResponse with Data as its payload
 * type. Data holds a DeviceInfo with the device's identity, company, levels and status, plus a
 * list of PartInfo parts. Each PartInfo extends BaseDevicePart and adds a list of CheckEntry text
 * check items. A check item carries its name, part code, type levels, patrol standard and current
 * text result. Most string fields default to the empty string, so unset values read as "" rather
 * than null.
 */
package com.cyratro.model.patrol;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class PatrolDeviceResponse extends ApiResponse<PatrolDeviceResponse.Data> {

    public static class Data {
        private DeviceInfo deviceInfo;
        /**
         * Unlike the textList inside PartInfo, partInfo has no default and stays null until set,
         * as does deviceInfo.
         */
        private List<PartInfo> partInfo;

        public DeviceInfo getDeviceInfo() {
            return deviceInfo;
        }

        public List<PartInfo> getPartInfo() {
            return partInfo;
        }

        public void setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setPartInfo(List<PartInfo> partInfo) {
            this.partInfo = partInfo;
        }
    }


    /**
     * All seven fields default to "", but the setters accept null and store it.
     */
    public static class DeviceInfo {

        private String id = "";
        private String deviceName = "";
        private String orgId = "";
        private String firstLevel = "";
        private String secondLevel = "";
        private String status = "";
        private String orgName = "";

        public String getDeviceName() {
            return deviceName;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getId() {
            return id;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getStatus() {
            return status;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    public static class PartInfo extends BaseDevicePart {
        /**
         * Starts as an empty list, so a part without check entries can be iterated without a null
         * check unless setTextList stores null.
         */
        private List<CheckEntry> textList = new ArrayList<>();

        public List<CheckEntry> getTextList() {
            return textList;
        }

        public void setTextList(List<CheckEntry> textList) {
            this.textList = textList;
        }
    }


    /**
     * One text check item within a part. firstType and secondType are plain strings and are not
     * validated here.
     */
    public static class CheckEntry {
        private String id = "";
        private String itemName = "";
        private String partCode = "";
        private String firstType = "";
        private String secondType = "";
        /**
         * The only CheckEntry field with no empty-string default, so it reads as null when never
         * set.
         */
        private String patrolStandard;
        /**
         * Result text for this check item; it starts empty and is replaced only through
         * setTextResult.
         */
        private String textResult = "";

        public String getFirstType() {
            return firstType;
        }

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPartCode() {
            return partCode;
        }

        public String getPatrolStandard() {
            return patrolStandard;
        }

        public String getSecondType() {
            return secondType;
        }

        public String getTextResult() {
            return textResult;
        }

        public void setFirstType(String firstType) {
            this.firstType = firstType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }

        public void setPatrolStandard(String patrolStandard) {
            this.patrolStandard = patrolStandard;
        }

        public void setSecondType(String secondType) {
            this.secondType = secondType;
        }

        public void setTextResult(String textResult) {
            this.textResult = textResult;
        }
    }

}
