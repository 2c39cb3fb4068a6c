/*
 * Economics payload: a list of EconomicData cost entries plus a totalValue string. Each entry
 * names a cost and gives its amount, the cost unit and the data unit it belongs to. All amounts
 * are strings, so any arithmetic must parse them first.
 */
package com.cyratro.model.energyunit.version;

import java.util.List;

public class EnergyEconomicResponse {

    private List<EconomicData> economics;
    /**
     * Stored beside the list; nothing here computes it from the entries, so it can differ from
     * their sum.
     */
    private String totalValue;

    public List<EconomicData> getEconomics() {
        return economics;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setEconomics(List<EconomicData> economics) {
        this.economics = economics;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    /**
     * All four fields are strings with no checks; cost is not tied to costUnit beyond sitting in
     * the same entry.
     */
    public static class EconomicData {

        private String cost;
        private String costName;
        private String costUnit;
        private String dataUnitName;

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
}
