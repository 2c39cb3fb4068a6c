/*
 * Holds the payload of an energy home response as plain mutable beans: Data carries a collection
 * status, an alarm count, and lists of economic, statistic and operation analysis items.
 * OperateAnalysisData nests its own list of StatisticItem, so one item type serves both the
 * top-level statistics and each analysis entry. Getters and setters only read and replace fields,
 * with no checks and no copying of lists.
 */
package com.cyratro.model.energyunit;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument binds ApiResponse to the nested Data class, so EnergyHomeResponse.Data is
 * the payload type of this response.
 */
public class EnergyHomeResponse extends ApiResponse<EnergyHomeResponse.Data> {
    public static class Data {
        /**
         * String fields start as empty strings and lists as empty ArrayLists, so a fresh Data
         * returns non-null values until a setter stores null.
         */
        private String collectionStatus = "";
        private String alarmNum = "";
        private List<EconomicItem> economics = new ArrayList<>();
        private List<StatisticItem> statistics = new ArrayList<>();
        private List<OperateAnalysisData> operationAnalysis = new ArrayList<>();

        public String getAlarmNum() {
            return alarmNum;
        }

        public String getCollectionStatus() {
            return collectionStatus;
        }

        /**
         * Returns the live list, so a caller that adds or removes items changes this Data as well.
         */
        public List<EconomicItem> getEconomics() {
            return economics;
        }

        public List<OperateAnalysisData> getOperationAnalysis() {
            return operationAnalysis;
        }

        public List<StatisticItem> getStatistics() {
            return statistics;
        }

        public void setAlarmNum(String alarmNum) {
            this.alarmNum = alarmNum;
        }

        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        /**
         * Stores the given list reference as is; passing null makes getEconomics return null.
         */
        public void setEconomics(List<EconomicItem> economics) {
            this.economics = economics;
        }

        public void setOperationAnalysis(List<OperateAnalysisData> operationAnalysis) {
            this.operationAnalysis = operationAnalysis;
        }

        public void setStatistics(List<StatisticItem> statistics) {
            this.statistics = statistics;
        }
    }

    /**
     * One cost entry; every field, including the cost amount, is kept as text.
     */
    public static class EconomicItem {
        private String costUnit = "";
        private String cost = "";
        private String costName = "";
        private String dataUnitName = "";

        public String getCost() {
            return cost;
        }

        public String getCostName() {
            return costName;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public String getDataUnitName() {
            return dataUnitName;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setDataUnitName(String dataUnitName) {
            this.dataUnitName = dataUnitName;
        }
    }

    public static class OperateAnalysisData {
        private String id = "";
        private String ruleId = "";
        private String runBodyName = "";
        private String runInterval = "";
        /**
         * Named map but holds a list of StatisticItem, one per statistic of this analysis entry.
         */
        private List<StatisticItem> map = new ArrayList<>();

        public String getId() {
            return id;
        }

        public List<StatisticItem> getMap() {
            return map;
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

        public void setMap(List<StatisticItem> map) {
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

    /**
     * Used both in Data.statistics and in OperateAnalysisData.map.
     */
    public static class StatisticItem {
        private String consumption = "";
        private String dataName = "";
        /**
         * Unlike the other fields it has no initial value, so getDataUnitName returns null until
         * it is set.
         */
        private String dataUnitName;
        private String flag = "";

        public String getConsumption() {
            return consumption;
        }

        public String getDataName() {
            return dataName;
        }

        public String getDataUnitName() {
            return dataUnitName;
        }

        public String getFlag() {
            return flag;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setDataUnitName(String dataUnitName) {
            this.dataUnitName = dataUnitName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
