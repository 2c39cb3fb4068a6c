/*
 * Response shape for a page of device alarms: ApiResponse carries one WarnInfo, which holds the
 * paging values and a list of AlarmRecord rows. Every String field in both classes starts as an
 * empty string, every boolean as false and each list as an empty ArrayList, so a field that is
 * never set still reads as non-null. Setters store whatever they get, so passing null brings null
 * back. Neither class computes anything; getters return the stored values and lists as they are.
 */
package com.cyratro.model.device;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class DeviceAlarmInfoResponse extends ApiResponse<DeviceAlarmInfoResponse.WarnInfo> {

    /**
     * Paging wrapper; total, size, current and pages are Strings, so any arithmetic on them, such
     * as working out whether more pages follow, needs parsing first.
     */
    public static class WarnInfo {
        private String total = "";
        private String size = "";
        private String current = "";
        private String pages = "";
        private boolean optimizeCountSql = false;
        private boolean hitCount = false;
        /**
         * getOrders and getRecords return these same list objects, so adding to a returned list
         * changes this WarnInfo.
         */
        private List<String> orders = new ArrayList<>();
        private boolean searchCount = false;
        /**
         * Starts empty rather than null, so looping over records works even when no rows were set.
         */
        private List<AlarmRecord> records = new ArrayList<>();

        public String getCurrent() {
            return current;
        }

        public List<String> getOrders() {
            return orders;
        }

        public String getPages() {
            return pages;
        }

        public List<AlarmRecord> getRecords() {
            return records;
        }

        public String getSize() {
            return size;
        }

        public String getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCurrent(String current) {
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

        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * Replaces the list reference, so the earlier list is no longer reachable through this
         * object.
         */
        public void setRecords(List<AlarmRecord> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One alarm row; every field is a String, including values and dates, so comparing them as
     * numbers or times needs conversion first.
     */
    public static class AlarmRecord {
        private String id = "";
        private String alarmType = "";
        private String dataId = "";
        private String unit = "";
        /**
         * actualValue and alarmValue are separate fields, and nothing in this class compares them.
         */
        private String actualValue = "";
        private String alarmValue = "";
        private String alarmDate = "";
        /**
         * isConfirm and confirmStatus are stored independently; setting one leaves the other
         * unchanged.
         */
        private String isConfirm = "";
        private String type = "";
        private String itemName = "";
        private String dataUnit = "";
        /**
         * unitFirst, unitSecond, dataUnitFirstType and dataUnitSecondType are four independent
         * slots, and none is derived from another.
         */
        private String unitFirst = "";
        private String unitSecond = "";
        /**
         * A String like the rest, so numbers sort as text: "10" comes before "9".
         */
        private String no = "";
        private String energyUnitId = "";
        private String energyUnitName = "";
        private String dataName = "";
        private String dataCode = "";
        private String dataUnitFirstType = "";
        private String dataUnitSecondType = "";
        private String alarmPosition = "";
        private String confirmStatus = "";

        public String getActualValue() {
            return actualValue;
        }

        public String getAlarmDate() {
            return alarmDate;
        }

        public String getAlarmPosition() {
            return alarmPosition;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getAlarmValue() {
            return alarmValue;
        }

        public String getConfirmStatus() {
            return confirmStatus;
        }

        public String getDataCode() {
            return dataCode;
        }

        public String getDataId() {
            return dataId;
        }

        public String getDataName() {
            return dataName;
        }

        public String getDataUnit() {
            return dataUnit;
        }

        public String getDataUnitFirstType() {
            return dataUnitFirstType;
        }

        public String getDataUnitSecondType() {
            return dataUnitSecondType;
        }

        public String getEnergyUnitId() {
            return energyUnitId;
        }

        public String getEnergyUnitName() {
            return energyUnitName;
        }

        public String getId() {
            return id;
        }

        public String getIsConfirm() {
            return isConfirm;
        }

        public String getItemName() {
            return itemName;
        }

        public String getNo() {
            return no;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitFirst() {
            return unitFirst;
        }

        public String getUnitSecond() {
            return unitSecond;
        }

        public void setActualValue(String actualValue) {
            this.actualValue = actualValue;
        }

        public void setAlarmDate(String alarmDate) {
            this.alarmDate = alarmDate;
        }

        public void setAlarmPosition(String alarmPosition) {
            this.alarmPosition = alarmPosition;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setAlarmValue(String alarmValue) {
            this.alarmValue = alarmValue;
        }

        public void setConfirmStatus(String confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public void setDataUnitFirstType(String dataUnitFirstType) {
            this.dataUnitFirstType = dataUnitFirstType;
        }

        public void setDataUnitSecondType(String dataUnitSecondType) {
            this.dataUnitSecondType = dataUnitSecondType;
        }

        public void setEnergyUnitId(String energyUnitId) {
            this.energyUnitId = energyUnitId;
        }

        public void setEnergyUnitName(String energyUnitName) {
            this.energyUnitName = energyUnitName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsConfirm(String isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * Stores the value as given; it is not checked for being numeric.
         */
        public void setNo(String no) {
            this.no = no;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitFirst(String unitFirst) {
            this.unitFirst = unitFirst;
        }

        public void setUnitSecond(String unitSecond) {
            this.unitSecond = unitSecond;
        }
    }


}
