/*
 * Models the paged device list reply. The ApiResponse wrapper is typed on DeviceInfo, which holds
 * paging counters, three count-related flags, an orders list and the records list of Device rows.
 * Every Device String field starts as "", so unset values read as empty rather than null, while no
 * starts at 0. DeviceInfo has no preset values, so its list fields start null, its ints at 0 and
 * its booleans at false.
 */
package com.cyratro.model.device;

import app.ui.base.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class DeviceListResponse extends ApiResponse<DeviceListResponse.DeviceInfo> {
    /**
     * One device row. It implements Serializable, unlike DeviceInfo.
     */
    public static class Device implements Serializable {
        /**
         * Every String field here starts as "". Code can call String methods on a fresh Device
         * without a null check, as long as no setter has stored null.
         */
        private String collectFrequency = "";
        private String collectWay = "";
        private String collection = ""; // 是否采集
        private String collectionStatus = ""; // 采集状态
        private String deviceName = "";
        private String firstLevel = "";
        private String frequencyNum = "";
        private String id = ""; // 主键
        private String modelId = ""; // 模型标识
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int no; // 序号
        /**
         * The state code and its display name are separate fields, so updating one does not update
         * the other.
         */
        private String onOffState = ""; // 开关状态
        private String onOffStateName = ""; // 开关状态名称
        private String onlineState = ""; // 在线状态
        private String onlineStateName = ""; // 在线状态名称
        private String orgId = ""; // 归属机构ID
        private String orgName = ""; // 归属机构名称
        private String secondLevel = "";
        private String secondNum = ""; // 次级数量
        private String status = ""; // 启用状态

        public String getCollectFrequency() {
            return collectFrequency;
        }

        public String getCollectWay() {
            return collectWay;
        }

        public String getCollection() {
            return collection;
        }

        public String getCollectionStatus() {
            return collectionStatus;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getFrequencyNum() {
            return frequencyNum;
        }

        public String getId() {
            return id;
        }

        public String getModelId() {
            return modelId;
        }

        public int getNo() {
            return no;
        }

        public String getOnOffState() {
            return onOffState;
        }

        public String getOnOffStateName() {
            return onOffStateName;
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

        public String getOrgName() {
            return orgName;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getSecondNum() {
            return secondNum;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Each setter stores its argument as given, so passing null replaces the "" default and
         * brings back the null case.
         */
        public void setCollectFrequency(String collectFrequency) {
            this.collectFrequency = collectFrequency;
        }

        public void setCollectWay(String collectWay) {
            this.collectWay = collectWay;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setFrequencyNum(String frequencyNum) {
            this.frequencyNum = frequencyNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public void setOnOffState(String onOffState) {
            this.onOffState = onOffState;
        }

        public void setOnOffStateName(String onOffStateName) {
            this.onOffStateName = onOffStateName;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public void setOnlineStateName(String onlineStateName) {
            this.onlineStateName = onlineStateName;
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

        public void setSecondNum(String secondNum) {
            this.secondNum = secondNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * The paging wrapper around the device rows. It holds current page, page count, page size and
     * total count, plus count-related flags and ordering.
     */
    public static class DeviceInfo {
        private int current; 
        private boolean hitCount; 
        private boolean optimizeCountSql; 
        private List<String> orders; 
        private int pages; 
        /**
         * No default list is created, so getRecords returns null until the field is set. Callers
         * must check before iterating.
         */
        private List<DeviceListResponse.Device> records; 
        private boolean searchCount; 
        private int size; 
        private int total; 

        public int getCurrent() {
            return current;
        }

        public List<String> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<DeviceListResponse.Device> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * The three boolean flags read false when never set.
         */
        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<String> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<DeviceListResponse.Device> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
