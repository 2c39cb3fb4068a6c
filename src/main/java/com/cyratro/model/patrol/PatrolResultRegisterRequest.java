/*
 * Carries the fields submitted when registering a patrol result: plan id, version, result and
 * record text, location, device types, defect ids, audit items and an image list. The class only
 * stores values. The first four fields start as "", and the rest start as null.
 */
package com.cyratro.model.patrol;

import java.util.List;

public class PatrolResultRegisterRequest {
    private String version="";
    private String patrolResult="";
    private String patrolRecord="";
    private String patrolPlanId="";
    /**
     * The remaining fields have no initializer, so getLocation, getDeviceTypes and getDefectIds
     * return null until set, unlike the "" defaults above.
     */
    private String location;
    private String deviceTypes;
    private String defectIds;

    public List<DefectAuditRequestItem> getDefectAuditRequest() {
        return defectAuditRequest;
    }

    public void setDefectAuditRequest(List<DefectAuditRequestItem> defectAuditRequest) {
        this.defectAuditRequest = defectAuditRequest;
    }

    /**
     * Declared after its accessors, which Java allows. It starts as null, so callers must set a
     * list before iterating getDefectAuditRequest.
     */
    private List<DefectAuditRequestItem> defectAuditRequest;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(String deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public String getDefectIds() {
        return defectIds;
    }

    public void setDefectIds(String defectIds) {
        this.defectIds = defectIds;
    }

    public List<String> getResultImgList() {
        return resultImgList;
    }

    public void setResultImgList(List<String> resultImgList) {
        this.resultImgList = resultImgList;
    }

    /**
     * Also null until setResultImgList runs, and the setter keeps the caller's list reference
     * rather than a copy.
     */
    private List<String> resultImgList;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPatrolResult() {
        return patrolResult;
    }

    public void setPatrolResult(String patrolResult) {
        this.patrolResult = patrolResult;
    }

    public String getPatrolRecord() {
        return patrolRecord;
    }

    public void setPatrolRecord(String patrolRecord) {
        this.patrolRecord = patrolRecord;
    }

    public String getPatrolPlanId() {
        return patrolPlanId;
    }

    public void setPatrolPlanId(String patrolPlanId) {
        this.patrolPlanId = patrolPlanId;
    }
}
