/*
 * Holds one page of demand records as the Data payload of an ApiResponse: paging counters as ints,
 * an untyped orders list, and a list of Record rows. No field has an initializer, so the counters
 * read 0, the three flags read false, and records, orders and each Record string read null until
 * set. Each Record pairs a maximum demand value with its own unit string for active, apparent and
 * idle demand, plus the date it occurred. The class only stores these values and derives none from
 * another, such as pages from total and size.
 */
package com.cyratro.model.energyunit;

import app.ui.base.ApiResponse;

import java.util.List;

public class DemandInfoResponse extends ApiResponse<DemandInfoResponse.Data>{


    public static class Data{
        private int current;
        /**
         * Typed as Object because the class never reads its elements; whatever the list holds
         * passes through unchanged.
         */
        private List<Object> orders;
        private int pages;
        /**
         * No initializer, so getRecords returns null until setRecords is called; check for null
         * before iterating.
         */
        private List<Record>records;
        private int size;
        private int total;
        private boolean searchCount;
        private boolean hitCount;
        private boolean optimizeCountSql;

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getCurrent() {
            return current;
        }

        public List<Object> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public List<Record> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<Object> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
    /**
     * Values and units are separate strings, so a caller reads maxActiveDemand together with
     * maxActiveDemandUnit, and likewise for apparent and idle demand, before showing or comparing
     * them.
     */
    public static class Record{

        /**
         * Kept as whatever text was set; no date parsing or format rule is applied here.
         */
        private String dateOccur;
        private String maxActiveDemand;
        private String maxActiveDemandUnit;
        private String maxApparentDemand;
        private String maxApparentDemandUnit;
        private String maxIdleDemand;
        private String maxIdleDemandUnit;

        public String getDateOccur() {
            return dateOccur;
        }

        public String getMaxActiveDemand() {
            return maxActiveDemand;
        }

        public String getMaxActiveDemandUnit() {
            return maxActiveDemandUnit;
        }

        public String getMaxApparentDemand() {
            return maxApparentDemand;
        }

        public String getMaxApparentDemandUnit() {
            return maxApparentDemandUnit;
        }

        public String getMaxIdleDemand() {
            return maxIdleDemand;
        }

        public String getMaxIdleDemandUnit() {
            return maxIdleDemandUnit;
        }

        public void setDateOccur(String dateOccur) {
            this.dateOccur = dateOccur;
        }

        public void setMaxActiveDemand(String maxActiveDemand) {
            this.maxActiveDemand = maxActiveDemand;
        }

        public void setMaxActiveDemandUnit(String maxActiveDemandUnit) {
            this.maxActiveDemandUnit = maxActiveDemandUnit;
        }

        public void setMaxApparentDemand(String maxApparentDemand) {
            this.maxApparentDemand = maxApparentDemand;
        }

        public void setMaxApparentDemandUnit(String maxApparentDemandUnit) {
            this.maxApparentDemandUnit = maxApparentDemandUnit;
        }

        public void setMaxIdleDemand(String maxIdleDemand) {
            this.maxIdleDemand = maxIdleDemand;
        }

        public void setMaxIdleDemandUnit(String maxIdleDemandUnit) {
            this.maxIdleDemandUnit = maxIdleDemandUnit;
        }
    }
}
