/*
 * Models a response whose payload describes one rule: Data holds the rule's id, names, type, start
 * date and status together with runList, a list of Body entries. Body records audit fields, ids, a
 * name, an interval and an order for a single run body. Body also implements IDataItemSelectData,
 * so the same objects can be passed to code written against that interface. All fields are strings
 * or lists with empty defaults, and the accessors neither check nor copy values.
 */
package com.cyratro.model.energyunit;

import com.cyratro.model.interfaces.IDataItemSelectData;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class OperateBodyResponse extends ApiResponse<OperateBodyResponse.Data> {
    /**
     * Through the interface, Body reports runBodyName as its item name and empty strings for unit
     * and predict status.
     */
    public static class Body implements IDataItemSelectData {
        private String createdBy = "";
        private String createdDate = "";
        private String lastModifiedBy = "";
        private String lastModifiedDate = "";
        private String id = "";
        private String ruleId = "";
        private String runBodyName = "";
        private String runInterval = "";
        /**
         * Kept as text, so ordering by plain string comparison puts "10" before "9"; a numeric
         * order needs parsing first.
         */
        private String dataOrder = "";

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDataOrder() {
            return dataOrder;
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

        public String getRuleId() {
            return ruleId;
        }

        public String getRunBodyName() {
            return runBodyName;
        }

        public String getRunInterval() {
            return runInterval;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDataOrder(String dataOrder) {
            this.dataOrder = dataOrder;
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

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setRunBodyName(String runBodyName) {
            this.runBodyName = runBodyName;
        }

        public void setRunInterval(String runInterval) {
            this.runInterval = runInterval;
        }

        /**
         * Returns the same field as getRunBodyName, so both stay in step when setRunBodyName
         * changes it.
         */
        @Override
        public String getItemName() {
            return runBodyName;
        }

        /**
         * Run bodies carry no unit field, so this always returns an empty string.
         */
        @Override
        public String getItemUnit() {
            return "";
        }

        /**
         * Always empty, because Body has no prediction status field.
         */
        @Override
        public String getPredictStatus() {
            return "";
        }
    }

    public static class Data {
        private String id = "";
        private String energyUnitName = "";
        private String ruleName = "";
        private String ruleType = "";
        private String startDate = "";
        private String status = "";
        /**
         * Starts empty; setRunList stores the given list itself, so getRunList returns that same
         * list, or null if null was stored.
         */
        private List<Body> runList = new ArrayList<>();

        public String getEnergyUnitName() {
            return energyUnitName;
        }

        public String getId() {
            return id;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleType() {
            return ruleType;
        }

        public List<Body> getRunList() {
            return runList;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStatus() {
            return status;
        }

        public void setEnergyUnitName(String energyUnitName) {
            this.energyUnitName = energyUnitName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public void setRunList(List<Body> runList) {
            this.runList = runList;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
