/*
 * Pairs a time label with a ChartItem of capacity and demand basic rates for one chart point;
 * EletricAnalysisBasicResponse.Data.initData fills these objects from raw barData records.
 */
package com.cyratro.model.energyunit.eletricanalysis;

public class BasicEletricCostChart {

    private String dataTime;

    private ChartItem chartItem;

    public ChartItem getChartItem() {
        return chartItem;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setChartItem(ChartItem chartItem) {
        this.chartItem = chartItem;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    @Override
    public String toString() {
        // Produces text such as ChartItem{dataTime='M1', chartItem=...}, with the nested item
        // printed through its own toString.
        final StringBuilder sb = new StringBuilder("ChartItem{");
        sb.append("dataTime='").append(dataTime).append('\'').append(", chartItem=").append(this.chartItem);
        sb.append('}');
        return sb.toString();
    }
    public static class ChartItem {

        /**
         * Both rates default to an empty string, so a JSON object lacking either key leaves that
         * rate empty rather than null.
         */
        private String capacityBasicPrice = ""; // 容量基本费率

        private String demandBasicPrice = ""; // 需量基本费率

        public String getCapacityBasicPrice() {
            return capacityBasicPrice;
        }

        public String getDemandBasicPrice() {
            return demandBasicPrice;
        }

        public void setCapacityBasicPrice(String capacityBasicPrice) {
            this.capacityBasicPrice = capacityBasicPrice;
        }

        public void setDemandBasicPrice(String demandBasicPrice) {
            this.demandBasicPrice = demandBasicPrice;
        }

    }

}
