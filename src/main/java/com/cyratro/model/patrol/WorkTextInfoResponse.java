/*
 * Models the payload of an API response about one work record as a tree of plain string holders.
 * Data holds header text, plus lists of WorkTask, Defect, WorkTicket and Device. Each Device holds
 * DevicePart entries, and each DevicePart holds DevicePartAttrItem entries. Every string field
 * starts as "" and every list starts as an empty ArrayList, so an object that was never filled
 * reads as blank rather than null. Getters hand back the stored list itself and setters store
 * whatever reference they receive, null included, so the objects share list instances with their
 * callers. No method checks its input, and the calls need no particular order.
 */
package com.cyratro.model.patrol;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument of ApiResponse is the nested Data class, so the response payload is typed as
 * Data.
 */
public class WorkTextInfoResponse extends ApiResponse<WorkTextInfoResponse.Data> {


    /**
     * Holds one id, one item name and one item result, all as text. Nothing here links an item to
     * its part except the list in DevicePart that holds it.
     */
    public static class DevicePartAttrItem {
        /**
         * The "" default means a getter returns an empty string, not null, until a setter runs.
         * Passing null to a setter turns that into a null return.
         */
        private String itemName = "";
        private String itemResult = "";
        private String id = "";

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemResult() {
            return itemResult;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemResult(String itemResult) {
            this.itemResult = itemResult;
        }
    }

    /**
     * Adds a list of attribute items to whatever BaseDevicePart already holds. Only this list is
     * declared here.
     */
    public static class DevicePart extends BaseDevicePart {
        /**
         * Starts empty, so a loop over getResultItem() runs zero times instead of throwing when
         * the list was never set.
         */
        private List<DevicePartAttrItem> resultItem = new ArrayList<>();

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the result
         * changes this part.
         */
        public List<DevicePartAttrItem> getResultItem() {
            return resultItem;
        }

        /**
         * Keeps the given reference as is. A caller that later changes its own list also changes
         * this part. A null argument makes getResultItem() return null.
         */
        public void setResultItem(List<DevicePartAttrItem> resultItem) {
            this.resultItem = resultItem;
        }
    }

    /**
     * Groups one device's text fields with its list of DevicePart results. workOrderId and id are
     * separate fields, and nothing here keeps either one in step with Data.getId().
     */
    public static class Device {
        private String expTextId = "";
        private String expName = "";
        private String expPlanId = "";
        private String firstLevel = "";
        private String deviceId = "";
        private String deviceName = "";
        /**
         * The date is kept as raw text with no parsing or format check. Sorting or comparing these
         * values without parsing first compares strings character by character.
         */
        private String expDate = "";
        private String secondLevel = "";
        private String expType = "";

        private String workOrderId = "";
        private String id = "";
        private String expContent = "";
        private String collectWay = "";
        /**
         * Starts empty, like the other lists here, so code that iterates the parts needs no null
         * check unless setResultPart(null) was called.
         */
        private List<DevicePart> resultPart = new ArrayList<>();

        public String getCollectWay() {
            return collectWay;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getExpContent() {
            return expContent;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getExpName() {
            return expName;
        }

        public String getExpPlanId() {
            return expPlanId;
        }

        public String getExpTextId() {
            return expTextId;
        }

        public String getExpType() {
            return expType;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the live list, so appending a DevicePart through this getter adds it to the
         * device.
         */
        public List<DevicePart> getResultPart() {
            return resultPart;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setCollectWay(String collectWay) {
            this.collectWay = collectWay;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setExpContent(String expContent) {
            this.expContent = expContent;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public void setExpName(String expName) {
            this.expName = expName;
        }

        public void setExpPlanId(String expPlanId) {
            this.expPlanId = expPlanId;
        }

        public void setExpTextId(String expTextId) {
            this.expTextId = expTextId;
        }

        public void setExpType(String expType) {
            this.expType = expType;
        }

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Replaces the whole list reference. Parts added earlier through getResultPart() are
         * dropped from this device, though they stay in the old list object.
         */
        public void setResultPart(List<DevicePart> resultPart) {
            this.resultPart = resultPart;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }
    }

    /**
     * Describes one defect entry. Several facts come in pairs of a code field and a display name
     * field: findSource/findSourceName, defectType/defectTypeName, defectPart/defectPartName and
     * defectNature/defectNatureName. Each field has its own setter, so setting a code never
     * updates its matching name.
     */
    public static class Defect {

        /**
         * The audit fields and version below are plain strings. A version such as "10" therefore
         * sorts before "9" if compared as text.
         */
        private String createdBy = "";
        private String createdDate = "";
        private String lastModifiedBy = "";
        private String lastModifiedDate = "";
        private String version = "";
        private String id = "";
        private String deviceId = "";
        private String planId = "";
        private String deviceName = "";
        private String orgId = "";
        private String findSource = "";
        private String findSourceName = "";
        private String findPerson = "";
        private String defectName = "";
        private String defectType = "";
        private String defectTypeName = "";
        /**
         * The discovery date is unparsed text, stored the same way as the audit dates above.
         */
        private String findDate = "";
        private String findPersonOrgId = "";
        private String defectPart = "";
        private String defectPartName = "";
        private String defectNature = "";
        private String defectNatureName = "";
        private String defectContent = "";
        /**
         * Any string is accepted as status. No set of allowed values is enforced here.
         */
        private String defectStatus = "";
        private String approvalInstanceId = "";
        /**
         * Device also declares firstLevel and secondLevel. The copies on a Defect and on a Device
         * are independent fields with no link between them.
         */
        private String firstLevel = "";
        private String secondLevel = "";

        /**
         * Plain accessors follow. Each getter returns its field unchanged and each setter
         * overwrites it with no check.
         */
        public String getApprovalInstanceId() {
            return approvalInstanceId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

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

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPlanId() {
            return planId;
        }

        public String getSecondLevel() {
            return secondLevel;
        }

        public String getVersion() {
            return version;
        }

        public void setApprovalInstanceId(String approvalInstanceId) {
            this.approvalInstanceId = approvalInstanceId;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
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

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setSecondLevel(String secondLevel) {
            this.secondLevel = secondLevel;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Holds only an id, a name and the ticket content as text. It has no reference back to the
     * Data that lists it.
     */
    public static class WorkTicket {

        private String ticketContent = "";
        private String id = "";
        private String ticketName = "";

        public String getId() {
            return id;
        }

        public String getTicketContent() {
            return ticketContent;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTicketContent(String ticketContent) {
            this.ticketContent = ticketContent;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }
    }

    /**
     * Refers to its plan and work order only by the id strings planId and workOrderId, not by
     * object references. Resolving them is left to the caller.
     */
    public static class WorkTask {
        private String lastModifiedDate = "";
        private String workContent = "";
        private String lastModifiedBy = "";
        private String version = "";
        private String createdDate = "";
        private String createdBy = "";
        private String taskName = "";
        private String planId = "";
        private String id = "";
        private String workOrderId = "";
        private String businessType = "";
        /**
         * Start date, like every date in this model, stays as unparsed text.
         */
        private String startDate = "";
        /**
         * Status is free text here. Data has its own separate status field, and nothing copies one
         * into the other.
         */
        private String status = "";

        public String getBusinessType() {
            return businessType;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getId() {
            return id;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getPlanId() {
            return planId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getVersion() {
            return version;
        }

        public String getWorkContent() {
            return workContent;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }
    }

    /**
     * The payload type named in the ApiResponse type argument above. It holds the record's header
     * fields plus the four child lists.
     */
    public static class Data {
        /**
         * The header values are strings that default to "". endDate and startDate are not checked
         * against each other, so an end before the start is stored as given.
         */
        private String id = "";
        private String version = "";
        private String workName = "";
        private String startDate = "";
        private String endDate = "";
        private String status = "";
        private String orgName = "";
        private String orgId = "";

        /**
         * The three lists start empty, so a response with no tasks, defects or tickets still
         * yields size() of 0 instead of a null.
         */
        private List<WorkTask> workTaskList = new ArrayList<>();
        private List<Defect> patrolDefectList = new ArrayList<>();
        private List<WorkTicket> workTicketList = new ArrayList<>();

        /**
         * Devices are kept apart from the other three lists. Each device carries its own nested
         * part results.
         */
        private List<Device> deviceList = new ArrayList<>();

        /**
         * Returns the live list. Callers that change it change this Data.
         */
        public List<Device> getDeviceList() {
            return deviceList;
        }

        public String getEndDate() {
            return endDate;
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

        /**
         * The getter and setter names follow the field name patrolDefectList, not the element type
         * Defect.
         */
        public List<Defect> getPatrolDefectList() {
            return patrolDefectList;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }

        public String getWorkName() {
            return workName;
        }

        /**
         * Like the other list getters, this returns the stored list and not a copy.
         */
        public List<WorkTask> getWorkTaskList() {
            return workTaskList;
        }

        public List<WorkTicket> getWorkTicketList() {
            return workTicketList;
        }

        /**
         * Stores the reference it receives. Passing null makes getDeviceList() return null, so
         * code that iterates without a check would then throw.
         */
        public void setDeviceList(List<Device> deviceList) {
            this.deviceList = deviceList;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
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

        /**
         * Replaces the defect list wholesale. Defects added earlier through the getter stay only
         * in the old list.
         */
        public void setPatrolDefectList(List<Defect> patrolDefectList) {
            this.patrolDefectList = patrolDefectList;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        /**
         * Stores the given task list reference directly. The old list is no longer reachable from
         * this Data.
         */
        public void setWorkTaskList(List<WorkTask> workTaskList) {
            this.workTaskList = workTaskList;
        }

        /**
         * Like the other list setters, this shares the given list with the caller rather than
         * copying it.
         */
        public void setWorkTicketList(List<WorkTicket> workTicketList) {
            this.workTicketList = workTicketList;
        }
    }

}
