/*
 * Request body for confirming alarms, filled either with a date range and organization ids or with
 * energy unit ids, a confirm type and an id. Each constructor sets only its own group of fields,
 * and the rest stay null unless a setter fills them later.
 */
package com.cyratro.model.usercenter;

import java.io.Serializable;
import java.util.List;

public class ConfirmAllAlarmRequest implements Serializable {
    private String endDate;
    private String startDate;
    /**
     * Both lists are kept by reference in the constructors and setters, so later changes to the
     * caller's list show up in this request.
     */
    private List<String> orgIds;
    private List<String> energyUnitIdList;
    private String confirmType;
    private String id;

    public ConfirmAllAlarmRequest(){

    }

    public String getConfirmType() {
        return confirmType;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<String> getEnergyUnitIdList() {
        return energyUnitIdList;
    }

    public String getId() {
        return id;
    }

    public List<String> getOrgIds() {
        return orgIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnergyUnitIdList(List<String> energyUnitIdList) {
        this.energyUnitIdList = energyUnitIdList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * startDate comes before endDate in the arguments even though endDate is assigned first;
     * confirmType, energyUnitIdList and id stay null.
     */
    public ConfirmAllAlarmRequest(String startDate, String endDate, List<String> orgIds) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.orgIds = orgIds;
    }

    /**
     * The list comes first here, then confirmType and id; the date range and orgIds stay null.
     */
    public ConfirmAllAlarmRequest(List<String> energyUnitIdList, String confirmType, String id) {
        this.confirmType = confirmType;
        this.energyUnitIdList = energyUnitIdList;
        this.id = id;
    }
}
