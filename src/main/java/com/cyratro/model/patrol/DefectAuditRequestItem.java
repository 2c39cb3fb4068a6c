/*
 * Bundles the four string values of a defect audit request: the record id, company id, defect name
 * and audit user ids. It can be built empty and filled through setters, or filled at once through
 * the constructor. The constructor's parameter order is id, orgId, defectName, auditUserIds.
 */
package com.cyratro.model.patrol;

import java.io.Serializable;

public class DefectAuditRequestItem implements Serializable {

    private String id;
    private String orgId;
    private String defectName;
    /**
     * A single string even though it names several user ids; how several ids are joined is not
     * defined by this class.
     */
    private String auditUserIds;

    public DefectAuditRequestItem() {
    }

    public String getAuditUserIds() {
        return auditUserIds;
    }

    public String getDefectName() {
        return defectName;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setAuditUserIds(String auditUserIds) {
        this.auditUserIds = auditUserIds;
    }

    public void setDefectName(String defectName) {
        this.defectName = defectName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public DefectAuditRequestItem(String id, String orgId, String defectName, String auditUserIds) {
        this.id = id;
        this.orgId = orgId;
        this.defectName = defectName;
        this.auditUserIds = auditUserIds;
    }
}
