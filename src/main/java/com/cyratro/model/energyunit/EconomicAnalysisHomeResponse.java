/*
 * Carries the economic analysis home data as the payload of an ApiResponse: Data holds four unit
 * strings, a PageList of cost Record rows and an int array of item widths. The units live once in
 * Data, while each Record keeps only its values as strings, so reading a row's amount with its
 * unit needs both the Record and its Data. PageList keeps its paging fields as strings that start
 * as "", unlike the int counters in DemandInfoResponse, and its records and orders start as empty
 * lists.
 */
package com.cyratro.model.energyunit;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class EconomicAnalysisHomeResponse extends ApiResponse<EconomicAnalysisHomeResponse.Data> {

    public static class Data{
        //详细列表最大宽度
        private int[] maxItemWidth = new int[5];
        private String inputExpensesUnit;
        private String calculatingCostsUnit;
        private String averagePriceUnit;
        private String energyConsumptionUnit;
        /**
         * No initializer, so getPageList returns null until setPageList runs; check for null
         * before reaching records.
         */
        private PageList pageList;

        public Data() {
        }

        public String getAveragePriceUnit() {
            return averagePriceUnit;
        }

        public String getCalculatingCostsUnit() {
            return calculatingCostsUnit;
        }

        public String getEnergyConsumptionUnit() {
            return energyConsumptionUnit;
        }

        public String getInputExpensesUnit() {
            return inputExpensesUnit;
        }

        /**
         * Returns the array itself, so a write such as getMaxItemWidth()[2] = 120 changes this
         * Data's stored widths. The default array has five slots, indices 0 to 4, all 0, and any
         * index of 5 or more throws ArrayIndexOutOfBoundsException.
         */
        public int[] getMaxItemWidth() {
            return maxItemWidth;
        }

        public PageList getPageList() {
            return pageList;
        }

        public void setAveragePriceUnit(String averagePriceUnit) {
            this.averagePriceUnit = averagePriceUnit;
        }

        public void setCalculatingCostsUnit(String calculatingCostsUnit) {
            this.calculatingCostsUnit = calculatingCostsUnit;
        }

        public void setEnergyConsumptionUnit(String energyConsumptionUnit) {
            this.energyConsumptionUnit = energyConsumptionUnit;
        }

        public void setInputExpensesUnit(String inputExpensesUnit) {
            this.inputExpensesUnit = inputExpensesUnit;
        }

        /**
         * Keeps the passed array by reference with no length check, so after setMaxItemWidth(new
         * int[3]) an access at index 3 or 4 throws; passing null makes getMaxItemWidth return
         * null.
         */
        public void setMaxItemWidth(int[] maxItemWidth) {
            this.maxItemWidth = maxItemWidth;
        }

        public void setPageList(PageList pageList) {
            this.pageList = pageList;
        }
    }

    /**
     * Paging info and rows for the home list. Every count and flag is text, so a caller parses
     * total, size, current and pages itself and reads "" when nothing was set.
     */
    public static class PageList{
        /**
         * Both lists start empty, so iterating them works without a null check unless setRecords
         * or setOrders stores null.
         */
        private List<Record> records = new ArrayList<>();
        private String total = "";
        private String size = "";
        private String current = "";
        private List<Object> orders = new ArrayList<>();
        private String optimizeCountSql = "";
        private String hitCount = "";
        private String searchCount = "";
        private String pages = "";

        public PageList() {
        }

        public String getCurrent() {
            return current;
        }

        public String getHitCount() {
            return hitCount;
        }

        public String getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<Object> getOrders() {
            return orders;
        }

        public String getPages() {
            return pages;
        }

        public List<Record> getRecords() {
            return records;
        }

        public String getSearchCount() {
            return searchCount;
        }

        public String getSize() {
            return size;
        }

        public String getTotal() {
            return total;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setHitCount(String hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(String optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<Object> orders) {
            this.orders = orders;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setSearchCount(String searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One cost row. Every field starts as "", so an unset amount is an empty string, which numeric
     * parsing such as Double.parseDouble rejects with a NumberFormatException.
     */
    public static class Record{

        private String cost = "";
        private String costName = "";;
        /**
         * proDate, countStartDate and countEndDate are plain strings; nothing here parses them or
         * checks that the start comes before the end.
         */
        private String proDate = "";
        private String isShare = "";
        private String entryCost = "";
        private String id = "";
        private String type = "";
        private String energyConsumption = "";
        private String countStartDate = "";
        private String countEndDate = "";
        private String averagePrice = "";

        public Record() {
        }

        public String getAveragePrice() {
            return averagePrice;
        }

        public String getCost() {
            return cost;
        }

        public String getCostName() {
            return costName;
        }

        public String getCountEndDate() {
            return countEndDate;
        }

        public String getCountStartDate() {
            return countStartDate;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public String getEntryCost() {
            return entryCost;
        }

        public String getId() {
            return id;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getProDate() {
            return proDate;
        }

        public String getType() {
            return type;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setCountEndDate(String countEndDate) {
            this.countEndDate = countEndDate;
        }

        public void setCountStartDate(String countStartDate) {
            this.countStartDate = countStartDate;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public void setEntryCost(String entryCost) {
            this.entryCost = entryCost;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public void setProDate(String proDate) {
            this.proDate = proDate;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
