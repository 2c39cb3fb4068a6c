/*
 * Maps the alarm query reply into plain holder classes: Data carries one page of results, nested
 * AlarmInfo carries a single record, and Result repeats Data's paging fields with its own record
 * list. Every paging counter is stored as a String, so code that needs a number must parse it,
 * while Data's two int counters default to 0. No method does more than read or write one field, so
 * all interpretation of the values happens in callers.
 */
package com.cyratro.model.usercenter;

import app.ui.base.ApiResponse;

import java.util.List;

public class AlarmCenterResponse extends ApiResponse<AlarmCenterResponse.Data> {

    /**
     * Holds both a flat set of paging fields and a nested Result with the same names; the two are
     * separate objects and nothing here copies values between them, so readers must know which one
     * was filled.
     */
    public static class Data{
        /**
         * Paging numbers are kept as text; for example a current of "2" must be converted with
         * Integer.parseInt before use, and a value that is never set stays null.
         */
        private String current;

        private String hitCount;

        private String optimizeCountSql;

        /**
         * Elements are typed as Object, so their shape is left to whatever code reads them.
         */
        private List<Object> orders ;

        /**
         * pages and total are independent strings; the code does not compute one from the other or
         * from size, so a page count must be taken as given.
         */
        private String pages ;

        /**
         * Inside this file the name AlarmInfo resolves to the nested
         * AlarmCenterResponse.AlarmInfo, because a member class shadows the top-level AlarmInfo of
         * the same package; the two classes have different fields.
         */
        private List<AlarmInfo> records ;

        /**
         * searchCount and hitCount are stored as text too, so any comparison against them is a
         * string comparison.
         */
        private String searchCount ;

        private String size;

        /**
         * records.size() is the number of rows actually held, which the code never checks against
         * total or size.
         */
        private String total;

        /**
         * Second paging block with its own records list; it stays null unless setResult is called,
         * independently of the flat fields above.
         */
        private Result result;
        /**
         * Unlike the string fields, these two ints cannot be null: a value that is never set reads
         * as 0, which is indistinguishable from a real zero.
         */
        private int isConfirmStatus;
        private int unConfirmTotal;

        /**
         * Paging getters return the raw strings; a caller doing page arithmetic such as current
         * times size must parse both first.
         */
        public String getCurrent() {
            return current;
        }

        public String getHitCount() {
            return hitCount;
        }

        public int getIsConfirmStatus() {
            return isConfirmStatus;
        }

        public String getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<Object> getOrders() {
            return orders;
        }

        public String getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by the caller alter this
         * object; the result is null if never set.
         */
        public List<AlarmInfo> getRecords() {
            return records;
        }

        public Result getResult() {
            return result;
        }

        public String getSearchCount() {
            return searchCount;
        }

        public String getSize() {
            return size;
        }

        public String getTotal() {
            return total;
        }

        public int getUnConfirmTotal() {
            return unConfirmTotal;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setHitCount(String hitCount) {
            this.hitCount = hitCount;
        }

        public void setIsConfirmStatus(int isConfirmStatus) {
            this.isConfirmStatus = isConfirmStatus;
        }

        public void setOptimizeCountSql(String optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<Object> orders) {
            this.orders = orders;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * Keeps the given reference; passing null clears the records.
         */
        public void setRecords(List<AlarmInfo> records) {
            this.records = records;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public void setSearchCount(String searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUnConfirmTotal(int unConfirmTotal) {
            this.unConfirmTotal = unConfirmTotal;
        }

    }

    /**
     * Flat record of one alarm with every attribute held as a String, values and timestamps
     * included; unlike the package-level AlarmInfo it does no date parsing or reformatting.
     */
    public static class AlarmInfo{
        /**
         * Each value has a plain field and a String-suffixed field; the two are set independently
         * and no code derives one from the other.
         */
        private String actualValue;
        private String actualValueString;
        /**
         * Date and time of the alarm are separate strings and are never combined here.
         */
        private String alarmDate;
        private String alarmPosition;
        private String alarmTime;
        private String alarmType;
        private String alarmValue;
        private String alarmValueString;
        private String collectionStatus;
        private String confirmStatus;
        /**
         * The cycle bounds are plain text; nothing checks that start precedes end.
         */
        private String cycleEnd;
        private String cycleStart;
        private String dataCode;
        private String dataId;
        private String dataItem;
        private String dataName;
        private String dataUnit;

        /**
         * The first and second type fields for dataUnit are separate strings; this class does not
         * order or relate them.
         */
        private String dataUnitFirstType;

        private String dataUnitName;

        private String dataUnitSecondType;

        private String deviceId ;

        private String deviceName ;

        private String displacementReason;

        private String displacementType;

        /**
         * energyUnitId and energyUnitName are a pair of strings with no lookup between them.
         */
        private String energyUnitId;

        private String energyUnitName ;

        private String firstLevel;

        private String id;

        /**
         * isConfirm and isConfirmName are written by separate setters, so they agree only if
         * whoever fills the object sets both.
         */
        private String isConfirm;

        private String isConfirmName;

        private String itemName ;

        /**
         * no is a String, so sorting by it is textual: "10" sorts before "9".
         */
        private String no ;

        /**
         * objId and objName are stored independently, like the other id and name pairs.
         */
        private String objId ;

        private String objName ;

        /**
         * The two connection times are independent strings, either of which may be null.
         */
        private String offLineTime;

        private String onLineTime;

        private String orgName ;

        private String processState ;

        private String secondLevel;

        private String timeTypeName;

        private String triggerTime;

        /**
         * type sits alongside alarmType as a separate field; neither is derived from the other.
         */
        private String type;

        private String unit;

        /**
         * unitFirst and unitSecond sit beside unit and the dataUnit fields; each is set by its own
         * setter only.
         */
        private String unitFirst;

        private String unitSecond;

        private String version;

        /**
         * Getters return fields as stored, including null for anything never set.
         */
        public String getActualValue() {
            return actualValue;
        }

        public String getActualValueString() {
            return actualValueString;
        }

        public String getAlarmDate() {
            return alarmDate;
        }

        public String getAlarmPosition() {
            return alarmPosition;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getAlarmValue() {
            return alarmValue;
        }

        public String getAlarmValueString() {
            return alarmValueString;
        }

        public String getCollectionStatus() {
            return collectionStatus;
        }

        public String getConfirmStatus() {
            return confirmStatus;
        }

        public String getCycleEnd() {
            return cycleEnd;
        }

        public String getCycleStart() {
            return cycleStart;
        }

        public String getDataCode() {
            return dataCode;
        }

        public String getDataId() {
            return dataId;
        }

        public String getDataItem() {
            return dataItem;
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

        public String getDataUnitName() {
            return dataUnitName;
        }

        public String getDataUnitSecondType() {
            return dataUnitSecondType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDisplacementReason() {
            return displacementReason;
        }

        public String getDisplacementType() {
            return displacementType;
        }

        public String getEnergyUnitId() {
            return energyUnitId;
        }

        public String getEnergyUnitName() {
            return energyUnitName;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getId() {
            return id;
        }

        public String getIsConfirm() {
            return isConfirm;
        }

        public String getIsConfirmName() {
            return isConfirmName;
        }

        public String getItemName() {
            return itemName;
        }

        public String getNo() {
            return no;
        }

        public String getObjId() {
            return objId;
        }

        public String getObjName() {
            return objName;
        }

        public String getOffLineTime() {
            return offLineTime;
        }

        public String getOnLineTime() {
            return onLineTime;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getProcessState() {
            return processState;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getTimeTypeName() {
            return timeTypeName;
        }

        public String getTriggerTime() {
            return triggerTime;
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

        public String getVersion() {
            return version;
        }

        /**
         * Setters store any value, null or empty included, without trimming or validation.
         */
        public void setActualValue(String actualValue) {
            this.actualValue = actualValue;
        }

        public void setActualValueString(String actualValueString) {
            this.actualValueString = actualValueString;
        }

        public void setAlarmDate(String alarmDate) {
            this.alarmDate = alarmDate;
        }

        public void setAlarmPosition(String alarmPosition) {
            this.alarmPosition = alarmPosition;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setAlarmValue(String alarmValue) {
            this.alarmValue = alarmValue;
        }

        public void setAlarmValueString(String alarmValueString) {
            this.alarmValueString = alarmValueString;
        }

        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public void setConfirmStatus(String confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setCycleEnd(String cycleEnd) {
            this.cycleEnd = cycleEnd;
        }

        public void setCycleStart(String cycleStart) {
            this.cycleStart = cycleStart;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setDataItem(String dataItem) {
            this.dataItem = dataItem;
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

        public void setDataUnitName(String dataUnitName) {
            this.dataUnitName = dataUnitName;
        }

        public void setDataUnitSecondType(String dataUnitSecondType) {
            this.dataUnitSecondType = dataUnitSecondType;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDisplacementReason(String displacementReason) {
            this.displacementReason = displacementReason;
        }

        public void setDisplacementType(String displacementType) {
            this.displacementType = displacementType;
        }

        public void setEnergyUnitId(String energyUnitId) {
            this.energyUnitId = energyUnitId;
        }

        public void setEnergyUnitName(String energyUnitName) {
            this.energyUnitName = energyUnitName;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsConfirm(String isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setIsConfirmName(String isConfirmName) {
            this.isConfirmName = isConfirmName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public void setObjName(String objName) {
            this.objName = objName;
        }

        public void setOffLineTime(String offLineTime) {
            this.offLineTime = offLineTime;
        }

        public void setOnLineTime(String onLineTime) {
            this.onLineTime = onLineTime;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setProcessState(String processState) {
            this.processState = processState;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setTimeTypeName(String timeTypeName) {
            this.timeTypeName = timeTypeName;
        }

        public void setTriggerTime(String triggerTime) {
            this.triggerTime = triggerTime;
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

        public void setVersion(String version) {
            this.version = version;
        }

    }

    /**
     * Same paging fields as Data without the two int counters or a nested Result, so nesting ends
     * one level down; its records also use the nested AlarmInfo.
     */
    public static class Result{
        private String current;

        private String hitCount;

        private String optimizeCountSql;

        /**
         * Typed as List<Object> here as in Data, so elements need casting.
         */
        private List<Object> orders;

        private String pages;

        /**
         * Holds nested AlarmInfo records again, in a list separate from Data's records.
         */
        private List<AlarmInfo> records;

        private String searchCount;

        private String size;

        private String total;

        /**
         * Getters mirror Data's paging getters name for name, so switching a reader from Data to
         * Result changes only the object it calls.
         */
        public String getCurrent() {
            return current;
        }

        public String getHitCount() {
            return hitCount;
        }

        public String getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<Object> getOrders() {
            return orders;
        }

        public String getPages() {
            return pages;
        }

        /**
         * Returns the live list reference, null if never set.
         */
        public List<AlarmInfo> getRecords() {
            return records;
        }

        public String getSearchCount() {
            return searchCount;
        }

        public String getSize() {
            return size;
        }

        public String getTotal() {
            return total;
        }

        /**
         * As in Data, counters arrive and stay as strings with no range or format check.
         */
        public void setCurrent(String current) {
            this.current = current;
        }

        public void setHitCount(String hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(String optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<Object> orders) {
            this.orders = orders;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setRecords(List<AlarmInfo> records) {
            this.records = records;
        }

        public void setSearchCount(String searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

}
