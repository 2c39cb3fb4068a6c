/*
 * Operation-analysis payload: a flag plus a list of OperateData entries. Each entry describes one
 * run body with its id, rule id, name, run interval and a list of EnergyItem rows. Only the nested
 * getMap guards against null by returning a new empty list. The outer operationAnalysis list is
 * returned as stored and may be null.
 */
package com.cyratro.model.energyunit.version;

import java.util.ArrayList;
import java.util.List;

public class EnergyOperateResponse {

    private String flag;
    /**
     * Returned as it is by its getter, so callers must check it for null before iterating.
     */
    private List<OperateData> operationAnalysis;

    public String getFlag() {
        return flag;
    }

    public List<OperateData> getOperationAnalysis() {
        return operationAnalysis;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOperationAnalysis(List<OperateData> operationAnalysis) {
        this.operationAnalysis = operationAnalysis;
    }

    public static class OperateData {

        private String id;
        private String ruleId;
        private String runBodyName;
        private String runInterval;

        /**
         * A list of EnergyItem rows; it stays null until setMap is called, and getMap covers that
         * case.
         */
        private List<EnergyItem> map;

        public String getId() {
            return id;
        }

        /**
         * A missing list reads as empty, so callers can add its items without a check.
         */
        public List<EnergyItem> getMap() {
            return map == null ? new ArrayList<>() : map;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getRunBodyName() {
            return runBodyName;
        }

        public String getRunInterval() {
            return runInterval;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * This setter is the only place the field is assigned; while the field is null, each call
         * to getMap hands out a new empty list that is not stored here.
         */
        public void setMap(List<EnergyItem> map) {
            this.map = map;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setRunBodyName(String runBodyName) {
            this.runBodyName = runBodyName;
        }

        public void setRunInterval(String runInterval) {
            this.runInterval = runInterval;
        }

    }
}
