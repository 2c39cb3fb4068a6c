/*
 * Carries the fields sent when finishing a work item: id, version, result, record text, location,
 * device types, defect ids, audit items, image paths and per-item results held as ItemResult
 * entries. The class only stores values. None of its top-level fields has an initializer, so each
 * getter returns null until its setter or the four-argument constructor assigns it.
 */
package com.cyratro.model.patrol;

import java.util.List;

public class WorkTextFinalUploadRequest {
    private String version;
    private String workRecord;
    private String location;
    private String deviceTypes;
    private String defectIds;
    private List<DefectAuditRequestItem> defectAuditRequest;

    private List<ItemResult> itemResultList;
    private String id;
    private String workResult;
    private List<String> imgPath;

    /**
     * Leaves every field null, so a caller building a request field by field must set each value
     * it needs.
     */
    public WorkTextFinalUploadRequest() {
    }

    public List<DefectAuditRequestItem> getDefectAuditRequest() {
        return defectAuditRequest;
    }

    public String getDefectIds() {
        return defectIds;
    }

    public String getDeviceTypes() {
        return deviceTypes;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgPath() {
        return imgPath;
    }

    public List<ItemResult> getItemResultList() {
        return itemResultList;
    }

    public String getLocation() {
        return location;
    }

    public String getVersion() {
        return version;
    }

    public String getWorkRecord() {
        return workRecord;
    }

    public String getWorkResult() {
        return workResult;
    }

    public void setDefectAuditRequest(List<DefectAuditRequestItem> defectAuditRequest) {
        this.defectAuditRequest = defectAuditRequest;
    }

    public void setDefectIds(String defectIds) {
        this.defectIds = defectIds;
    }

    public void setDeviceTypes(String deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(List<String> imgPath) {
        this.imgPath = imgPath;
    }

    public void setItemResultList(List<ItemResult> itemResultList) {
        this.itemResultList = itemResultList;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkRecord(String workRecord) {
        this.workRecord = workRecord;
    }

    public void setWorkResult(String workResult) {
        this.workResult = workResult;
    }

    /**
     * Sets only itemResultList, id, workResult and imgPath. version, workRecord, location,
     * deviceTypes, defectIds and defectAuditRequest stay null, and both lists are stored by
     * reference.
     */
    public WorkTextFinalUploadRequest(List<ItemResult> itemResultList, String id, String workResult, List<String> imgPath) {
        this.itemResultList = itemResultList;
        this.id = id;
        this.workResult = workResult;
        this.imgPath = imgPath;
    }

    /**
     * One per-item result, holding expPlanId and expItemId alongside itemResult. Its three fields
     * start as "", unlike the null defaults of the enclosing class.
     */
    public static class ItemResult {
        private String itemResult = "";
        private String expPlanId = "";
        private String expItemId = "";

        /**
         * Keeps the "" defaults, so the getters return empty text rather than null.
         */
        public ItemResult() {
        }

        public String getExpItemId() {
            return expItemId;
        }

        public String getExpPlanId() {
            return expPlanId;
        }

        public String getItemResult() {
            return itemResult;
        }

        public void setExpItemId(String expItemId) {
            this.expItemId = expItemId;
        }

        public void setExpPlanId(String expPlanId) {
            this.expPlanId = expPlanId;
        }

        public void setItemResult(String itemResult) {
            this.itemResult = itemResult;
        }

        /**
         * Stores the arguments exactly as given, so a null argument replaces the "" default. For
         * example, new ItemResult(null, "p", "i") makes getItemResult return null.
         */
        public ItemResult(String itemResult, String expPlanId, String expItemId) {
            this.itemResult = itemResult;
            this.expPlanId = expPlanId;
            this.expItemId = expItemId;
        }
    }
}
