/*
 * Carries one cost calculation result as the Data payload of an ApiResponse, with every amount,
 * the cost unit and the rule id held as strings. No field has an initializer, so any value never
 * set reads null. Callers must convert amounts to numbers themselves before doing arithmetic. The
 * class only stores and returns values; it computes, checks and parses nothing.
 */
package com.cyratro.model.energyunit;

import app.ui.base.ApiResponse;

public class CalculateCostInfoResponse extends ApiResponse<CalculateCostInfoResponse.Data> {

    public static class Data {
        /**
         * basicCountCost, collectionCountCost and factorStandardCountCost each have a matching
         * record...IsCount field further down, while elecCountCost has none, so code that pairs a
         * cost with its count flag must handle the electricity amount on its own.
         */
        private String basicCountCost;
        private String collectionCountCost;
        private String costRuleId;
        /**
         * One unit string serves all four amounts; the class keeps no unit per amount.
         */
        private String costUnit;
        private String elecCountCost;
        private String factorStandardCountCost;
        /**
         * These three hold whatever text was set, not booleans, so any test of them is a string
         * comparison made by the caller.
         */
        private String recordBasicIsCount;
        private String recordCollectionIsCount;
        private String recordFactorStandardIsCount;

        public String getBasicCountCost() {
            return basicCountCost;
        }

        public String getCollectionCountCost() {
            return collectionCountCost;
        }

        public String getCostRuleId() {
            return costRuleId;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public String getElecCountCost() {
            return elecCountCost;
        }

        public String getFactorStandardCountCost() {
            return factorStandardCountCost;
        }

        public String getRecordBasicIsCount() {
            return recordBasicIsCount;
        }

        public String getRecordCollectionIsCount() {
            return recordCollectionIsCount;
        }

        public String getRecordFactorStandardIsCount() {
            return recordFactorStandardIsCount;
        }

        public void setBasicCountCost(String basicCountCost) {
            this.basicCountCost = basicCountCost;
        }

        public void setCollectionCountCost(String collectionCountCost) {
            this.collectionCountCost = collectionCountCost;
        }

        public void setCostRuleId(String costRuleId) {
            this.costRuleId = costRuleId;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public void setElecCountCost(String elecCountCost) {
            this.elecCountCost = elecCountCost;
        }

        public void setFactorStandardCountCost(String factorStandardCountCost) {
            this.factorStandardCountCost = factorStandardCountCost;
        }

        public void setRecordBasicIsCount(String recordBasicIsCount) {
            this.recordBasicIsCount = recordBasicIsCount;
        }

        public void setRecordCollectionIsCount(String recordCollectionIsCount) {
            this.recordCollectionIsCount = recordCollectionIsCount;
        }

        public void setRecordFactorStandardIsCount(String recordFactorStandardIsCount) {
            this.recordFactorStandardIsCount = recordFactorStandardIsCount;
        }
    }
}
