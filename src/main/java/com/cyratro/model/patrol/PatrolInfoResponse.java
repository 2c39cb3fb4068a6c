/*
 * Holds the typed payload of a patrol-info response. ApiResponse is parameterized with the nested
 * Data class, which groups plan-level text fields, a DeviceListInfo page of PatrolDevice rows and
 * a list of DefectRecord entries. No class here computes or checks anything. Each String field
 * starts as "", so unset text reads as empty rather than null. The two list fields in Data start
 * as empty ArrayLists, but patrolDeviceList has no initializer and stays null until
 * setPatrolDeviceList is called. Getters and setters hand out and store list references directly,
 * so callers share the same list objects.
 */
package com.cyratro.model.patrol;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes Data the payload class of this response, and every nested type below is
 * reached through it.
 */
public class PatrolInfoResponse extends ApiResponse<PatrolInfoResponse.Data> {
    /**
     * Plan-level fields plus the nested device page and defect list. Each String here defaults to
     * "", so a fresh Data returns empty text from its getters unless a setter stores null.
     */
    public static class Data {
        private String id="";
        private String version="";
        private String orgId="";
        private String orgName="";
        private String patrolType="";
        private String patrolPlanDate="";
        private String status="";
        /**
         * This field has no initializer, unlike the two lists. getPatrolDeviceList returns null
         * until setPatrolDeviceList runs, so a caller reaching for getRecords through it must
         * check for null first.
         */
        private DeviceListInfo patrolDeviceList;
        /**
         * Starts as an empty ArrayList, so looping over a new Data's defect list runs zero times
         * instead of throwing.
         */
        private List<DefectRecord> patrolDefectList=new ArrayList<>();
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPatrolType() {
            return patrolType;
        }

        public void setPatrolType(String patrolType) {
            this.patrolType = patrolType;
        }

        public String getPatrolPlanDate() {
            return patrolPlanDate;
        }

        public void setPatrolPlanDate(String patrolPlanDate) {
            this.patrolPlanDate = patrolPlanDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public DeviceListInfo getPatrolDeviceList() {
            return patrolDeviceList;
        }

        public void setPatrolDeviceList(DeviceListInfo patrolDeviceList) {
            this.patrolDeviceList = patrolDeviceList;
        }

        public List<DefectRecord> getPatrolDefectList() {
            // Returns the stored list itself, not a copy, so adding or removing entries through
            // the result changes this Data.
            return patrolDefectList;
        }

        public void setPatrolDefectList(List<DefectRecord> patrolDefectList) {
            // Replaces the list outright. Passing null makes getPatrolDefectList return null,
            // which loses the empty-list default.
            this.patrolDefectList = patrolDefectList;
        }
    }
    /**
     * A page wrapper around PatrolDevice rows whose paging numbers are kept as text, so a consumer
     * must parse them and handle the empty default. For example, Integer.parseInt on total "12"
     * gives 12, while the "" default throws NumberFormatException.
     */
    public static class DeviceListInfo{
        /**
         * Empty by default, so a DeviceListInfo with no records set still iterates zero times.
         */
        private List<PatrolDevice> records=new ArrayList<>();
        private String total="";
        private String size="";
        private String current="";
        private String optimizeCountSql="";
        private String hitCount="";
        private String searchCount="";
        private String pages="";
        /**
         * The element type is Object, so nothing here constrains what an entry holds. The other
         * page-shaped responses in this package type their orders as String.
         */
        private List<Object> orders=new ArrayList<>();

        public List<PatrolDevice> getRecords() {
            return records;
        }

        public void setRecords(List<PatrolDevice> records) {
            // Stores the caller's list reference, so later changes to that list show up here.
            this.records = records;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(String optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public String getHitCount() {
            return hitCount;
        }

        public void setHitCount(String hitCount) {
            this.hitCount = hitCount;
        }

        public String getSearchCount() {
            return searchCount;
        }

        public void setSearchCount(String searchCount) {
            this.searchCount = searchCount;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public List<Object> getOrders() {
            return orders;
        }

        public void setOrders(List<Object> orders) {
            this.orders = orders;
        }
    }

    /**
     * One device row inside DeviceListInfo.records. Its five fields are all text and start as "",
     * so an unset collectWay reads as empty rather than null.
     */
    public static class PatrolDevice {
        private String id="";
        private String deviceId="";
        private String deviceName="";
        private String status="";
        private String collectWay="";


        public String getCollectWay() {
            return collectWay;
        }

        public void setCollectWay(String collectWay) {
            this.collectWay = collectWay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One entry of Data.patrolDefectList. Several facts come as a plain field plus a matching Name
     * field: findSource/findSourceName, defectType/defectTypeName, defectPart/defectPartName and
     * defectNature/defectNatureName. Nothing here keeps each pair in step, so calling the setter
     * for one leaves its partner unchanged.
     */
    public static class DefectRecord {
        private String id="";
        /**
         * deviceId is stored on its own, and these classes keep no link between a defect and the
         * PatrolDevice rows in DeviceListInfo.
         */
        private String deviceId="";
        private String deviceName="";
        private String orgId="";
        private String findSource="";
        private String findSourceName="";
        private String findPerson="";
        private String defectName="";
        private String defectType="";
        private String defectTypeName="";
        private String findDate="";
        private String findPersonOrgId="";
        private String defectPart="";
        private String defectPartName="";
        private String defectNature="";
        private String defectNatureName="";
        private String defectContent="";
        private String defectStatus="";
        /**
         * firstLevel and secondLevel are free text like every other field, and no order or range
         * between them is checked.
         */
        private String firstLevel="";
        private String secondLevel="";

        public String getDefectContent() {
            return defectContent;
        }

        public String getDefectName() {
            return defectName;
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

        public String getDefectStatus() {
            return defectStatus;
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

        public String getFindDate() {
            return findDate;
        }

        public String getFindPerson() {
            return findPerson;
        }

        public String getFindPersonOrgId() {
            return findPersonOrgId;
        }

        public String getFindSource() {
            return findSource;
        }

        public String getFindSourceName() {
            return findSourceName;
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

        public String getSecondLevel() {
            return secondLevel;
        }

        public void setDefectContent(String defectContent) {
            this.defectContent = defectContent;
        }

        public void setDefectName(String defectName) {
            this.defectName = defectName;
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

        public void setDefectStatus(String defectStatus) {
            this.defectStatus = defectStatus;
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

        public void setFindDate(String findDate) {
            this.findDate = findDate;
        }

        public void setFindPerson(String findPerson) {
            this.findPerson = findPerson;
        }

        public void setFindPersonOrgId(String findPersonOrgId) {
            this.findPersonOrgId = findPersonOrgId;
        }

        public void setFindSource(String findSource) {
            this.findSource = findSource;
        }

        public void setFindSourceName(String findSourceName) {
            this.findSourceName = findSourceName;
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

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }
    }
}
