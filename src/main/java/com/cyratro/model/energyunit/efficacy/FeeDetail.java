/*
 * Carries the detail of one fee: amountUnit and feeUnit sit beside a Data holding cost, costType,
 * energyConsumption, realityPowerFactor, recordFactorStandard and factorStandardCountCost, all
 * strings stored as given. The outer shape matches FeeAndConsumption, but the nested Data types
 * differ, so the two cannot stand in for each other.
 */
package com.cyratro.model.energyunit.efficacy;

public class FeeDetail {


    private String amountUnit;
    private Data dataMap;
    private String feeUnit;

    public String getAmountUnit() {
        return amountUnit;
    }

    public Data getDataMap() {
        return dataMap;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDataMap(Data dataMap) {
        this.dataMap = dataMap;
    }

    public void setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
    }

    /**
     * Values that read as numbers, such as cost or realityPowerFactor, are held as strings, so
     * comparisons or sums need parsing first, and a null or empty value passes straight through.
     */
    public static class Data {

        private String realityPowerFactor;
        private String recordFactorStandard;
        private String cost;
        private String energyConsumption;
        private String costType;
        private String factorStandardCountCost;

        /**
         * Each accessor only reads or writes its own field; none derives one value from another,
         * so nothing here recomputes factorStandardCountCost from cost.
         */
        public String getCost() {
            return cost;
        }

        public String getCostType() {
            return costType;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public String getFactorStandardCountCost() {
            return factorStandardCountCost;
        }

        public String getRealityPowerFactor() {
            return realityPowerFactor;
        }

        public String getRecordFactorStandard() {
            return recordFactorStandard;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public void setFactorStandardCountCost(String factorStandardCountCost) {
            this.factorStandardCountCost = factorStandardCountCost;
        }

        public void setRealityPowerFactor(String realityPowerFactor) {
            this.realityPowerFactor = realityPowerFactor;
        }

        public void setRecordFactorStandard(String recordFactorStandard) {
            this.recordFactorStandard = recordFactorStandard;
        }
    }
}
