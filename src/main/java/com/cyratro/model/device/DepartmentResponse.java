/*
 * Response shape for a list of departments: ApiResponse carries a List of Department, and each
 * Department can nest more Departments under children, forming a tree of any depth. Department
 * only stores values through getters and setters, with no checks or derived fields. Most counters
 * and markers here are Strings while device and flag are ints, so they do not match, type for
 * type, the int fields of the same names in TreeModel.
 */
package com.cyratro.model.device;

import app.ui.base.ApiResponse;

import java.util.List;

public class DepartmentResponse extends ApiResponse<List<DepartmentResponse.Department>> {

    /**
     * Plain nested bean; each object field starts null and each int starts at 0 until its setter
     * runs.
     */
    public static class Department {
        private String orgName;
        private int flag;
        private String id;
        private int device;
        /**
         * Same type as the enclosing element, so walking the tree means recursing into children,
         * which is null when it was never set.
         */
        private List<Department> children;
        /**
         * Kept as Strings, unlike device and flag above, so a numeric test on them needs parsing
         * or a string comparison.
         */
        private String meter;
        private String channel;
        private String video;
        private String deviceCount;
        private String channelCount;
        private String classification;      //01-采集监测 02-计费管理
        /**
         * "costRule": "0",
         * "deviceCodeReqState": "0",
         * "frequencyNum": "1",
         * "part": 0,
         */
        private String costRule;
        private String deviceCodeReqState;
        private String frequencyNum;
        private String part;
        private String orgPid;
        private String createdDate;
        private String orgOrder;
        private String deviceSort;
        /**
         * A String here but an int in TreeModel, so moving the value from one to the other takes a
         * parse.
         */
        private String secondLevelCount;

        public String getChannel() {
            return channel;
        }

        public String getChannelCount() {
            return channelCount;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this node's subtree.
         */
        public List<Department> getChildren() {
            return children;
        }

        public String getClassification() {
            return classification;
        }

        public String getCostRule() {
            return costRule;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getDevice() {
            return device;
        }

        public String getDeviceCodeReqState() {
            return deviceCodeReqState;
        }

        public String getDeviceCount() {
            return deviceCount;
        }

        public String getDeviceSort() {
            return deviceSort;
        }

        public int getFlag() {
            return flag;
        }

        public String getFrequencyNum() {
            return frequencyNum;
        }

        public String getId() {
            return id;
        }

        public String getMeter() {
            return meter;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgOrder() {
            return orgOrder;
        }

        public String getOrgPid() {
            return orgPid;
        }

        public String getPart() {
            return part;
        }

        public String getSecondLevelCount() {
            return secondLevelCount;
        }

        public String getVideo() {
            return video;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setChannelCount(String channelCount) {
            this.channelCount = channelCount;
        }

        public void setChildren(List<Department> children) {
            this.children = children;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        public void setCostRule(String costRule) {
            this.costRule = costRule;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDevice(int device) {
            this.device = device;
        }

        public void setDeviceCodeReqState(String deviceCodeReqState) {
            this.deviceCodeReqState = deviceCodeReqState;
        }

        public void setDeviceCount(String deviceCount) {
            this.deviceCount = deviceCount;
        }

        public void setDeviceSort(String deviceSort) {
            this.deviceSort = deviceSort;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setFrequencyNum(String frequencyNum) {
            this.frequencyNum = frequencyNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMeter(String meter) {
            this.meter = meter;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOrgOrder(String orgOrder) {
            this.orgOrder = orgOrder;
        }

        public void setOrgPid(String orgPid) {
            this.orgPid = orgPid;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setSecondLevelCount(String secondLevelCount) {
            this.secondLevelCount = secondLevelCount;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

}
