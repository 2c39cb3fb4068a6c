/*
 * Describes one alarm query: up to three RequestParam filter blocks plus a RequestPage with page
 * number and page size. Each RequestParam constructor fills its own group of fields and leaves the
 * rest null or zero, and setters can fill any field afterward. Nothing here checks which blocks or
 * fields are present, so the caller decides which combination to send.
 */
package com.cyratro.model.usercenter;

import app.config.AppConfig;

import java.io.Serializable;
import java.util.List;

public class AlarmCenterRequest implements Serializable {
    /**
     * The three blocks share the RequestParam type, so each accepts any constructor's field set;
     * blocks that are never set stay null.
     */
    private RequestParam deviceAlarmDTO;
    private RequestParam alarmOffLineDTO;
    private RequestParam energyUnitAlarmDTO;
    /**
     * Created eagerly, so getPage returns a page numbered 1 with the configured size unless
     * setPage replaces it; setPage(null) is stored as is.
     */
    private RequestPage page = new RequestPage();

    public AlarmCenterRequest() {
    }

    public RequestParam getAlarmOffLineDTO() {
        return alarmOffLineDTO;
    }

    public RequestParam getDeviceAlarmDTO() {
        return deviceAlarmDTO;
    }

    public RequestParam getEnergyUnitAlarmDTO() {
        return energyUnitAlarmDTO;
    }

    public RequestPage getPage() {
        return page;
    }

    public void setAlarmOffLineDTO(RequestParam alarmOffLineDTO) {
        this.alarmOffLineDTO = alarmOffLineDTO;
    }

    public void setDeviceAlarmDTO(RequestParam deviceAlarmDTO) {
        this.deviceAlarmDTO = deviceAlarmDTO;
    }

    public void setEnergyUnitAlarmDTO(RequestParam energyUnitAlarmDTO) {
        this.energyUnitAlarmDTO = energyUnitAlarmDTO;
    }

    public void setPage(RequestPage page) {
        this.page = page;
    }

    public static class RequestPage {
        private int current = 1;
        /**
         * The default size is AppConfig.pageSize, read when the page is constructed. Later
         * changes to it do not reach pages that already exist.
         */
        private int size = AppConfig.pageSize;
        public RequestPage() {
        }

        /**
         * Skips both defaults and stores the values without range checks, so zero or negative
         * numbers are kept.
         */
        public RequestPage(int current, int size) {
            this.current = current;
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * Fields are filled by whichever constructor is used; strings that are not set stay null and
     * the two ints stay 0.
     */
    public static class RequestParam {
        private List<String> energyUnitIdList;
        private List<String> orgIds;
        private String alarmTimeStart;
        private String alarmTimeEnd;
        private String timeType;
        private String confirmStatus;
        private String startDate;
        private String endDate;
        private String alarmType;
        private String isConfirm;
        private String objType;
        /**
         * These ints are separate from the enclosing request's RequestPage; only the
         * seven-argument constructor or the setters give them values other than 0.
         */
        private int current;
        private int size;
        private String processState;

        public RequestParam(){}

        /**
         * Sets org ids, the start and end date, alarm type and confirm flag; objType, processState
         * and the energy-unit fields stay null.
         */
        public RequestParam(List<String> orgIds, String startDate, String endDate, String alarmType, String isConfirm){
            this.orgIds = orgIds;
            this.startDate = startDate;
            this.endDate = endDate;
            this.alarmType = alarmType;
            this.isConfirm = isConfirm;
        }

        /**
         * Fills the same org and date fields as the five-argument form but takes processState in
         * place of alarmType and isConfirm, and is the only constructor that sets objType, always
         * to "02".
         */
        public RequestParam(List<String> orgIds, String start, String end, String processState) {
            this.orgIds = orgIds;
            this.startDate = start;
            this.endDate = end;
            this.processState = processState;
            objType = "02";
        }

        /**
         * Parameter order differs from field order: confirmStatus comes before timeType and both
         * precede the two alarm-time bounds, and because these four are all strings a swapped
         * argument still compiles.
         */
        public RequestParam(List<String> energyUnitIdList, String confirmStatus, String timeType,
                            String alarmTimeStart, String alarmTimeEnd,
                            int current, int size){
            this.energyUnitIdList = energyUnitIdList;
            this.alarmTimeStart = alarmTimeStart;
            this.alarmTimeEnd = alarmTimeEnd;
            this.timeType = timeType;
            this.confirmStatus = confirmStatus;
            this.current = current;
            this.size = size;
        }

        public String getAlarmTimeEnd() {
            return alarmTimeEnd;
        }

        public String getAlarmTimeStart() {
            return alarmTimeStart;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getConfirmStatus() {
            return confirmStatus;
        }

        public int getCurrent() {
            return current;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<String> getEnergyUnitIdList() {
            return energyUnitIdList;
        }

        public String getIsConfirm() {
            return isConfirm;
        }

        public String getObjType() {
            return objType;
        }

        public List<String> getOrgIds() {
            return orgIds;
        }

        public String getProcessState() {
            return processState;
        }

        public int getSize() {
            return size;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setAlarmTimeEnd(String alarmTimeEnd) {
            this.alarmTimeEnd = alarmTimeEnd;
        }

        public void setAlarmTimeStart(String alarmTimeStart) {
            this.alarmTimeStart = alarmTimeStart;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setConfirmStatus(String confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEnergyUnitIdList(List<String> energyUnitIdList) {
            this.energyUnitIdList = energyUnitIdList;
        }

        public void setIsConfirm(String isConfirm) {
            this.isConfirm = isConfirm;
        }

        public void setObjType(String objType) {
            this.objType = objType;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up in this
         * request.
         */
        public void setOrgIds(List<String> orgIds) {
            this.orgIds = orgIds;
        }

        public void setProcessState(String processState) {
            this.processState = processState;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }
    }
}
