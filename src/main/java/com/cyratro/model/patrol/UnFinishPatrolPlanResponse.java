/*
 * Models a paged reply that lists patrol plans. ApiResponse is parameterized with Data, whose
 * paging fields are all text defaulting to "" and whose records list holds Record rows. Data and
 * Record only store what their setters receive, and nothing here computes pages or filters by
 * status. records and orders have no initializer and stay null until set, so a caller must check
 * for null before iterating.
 */
package com.cyratro.model.patrol;

import app.ui.base.ApiResponse;

import java.util.List;

/**
 * Its Data layout matches the work-list response in this package field for field. Only the Record
 * type differs.
 */
public class UnFinishPatrolPlanResponse extends ApiResponse<UnFinishPatrolPlanResponse.Data> {

    /**
     * The paging numbers are Strings, so any arithmetic needs parsing first. For example, total
     * "25" and size "10" parse to 25 and 10, while the "" default makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static class Data {
        private String total = "";  // 总数
        private String size = "";  // 单页限制
        private String current = "";  // 当前页
        private String optimizeCountSql = "";  // 优化 queryCountSql
        private String hitCount = "";
        private String searchCount = "";  // 进行 count 查询
        /**
         * Nothing here ties pages to total and size. A Data holding total "25", size "10" and
         * pages "1" is kept exactly as given.
         */
        private String pages = "";  // 总页数
        /**
         * Null by default, unlike PatrolInfoResponse.DeviceListInfo.records, which starts as an
         * empty list.
         */
        private List<Record> records;
        /**
         * Typed as String here, whereas DeviceListInfo.orders is a List of Object.
         */
        private List<String> orders;

        public String getCurrent() {
            return current;
        }

        public String getHitCount() {
            return hitCount;
        }

        public String getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<String> getOrders() {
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

        public void setOrders(List<String> orders) {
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
     * One patrol-plan row. Every field is text with a "" default, so getters on an unset row
     * return non-null values until a setter stores null.
     */
    public static class Record {
        private String id = "";  // 规程关联巡视计划表主键
        private String version = "";  // 版本号
        private String orgName = "";  // 机构名称
        private String patrolType = "";  // 巡视类型
        private String patrolName = "";  // 巡视名称
        private String patrolPlanDate = "";  // 巡视时间
        private String patrolPeriodId = "";  // 巡视周期
        /**
         * status and statusName are set separately and nothing keeps them in step, so calling one
         * setter leaves the other field as it was.
         */
        private String status = "";  // 状态
        private String statusName = "";  // 状态名称

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPatrolName() {
            return patrolName;
        }

        public String getPatrolPeriodId() {
            return patrolPeriodId;
        }

        public String getPatrolPlanDate() {
            return patrolPlanDate;
        }

        public String getPatrolType() {
            return patrolType;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getVersion() {
            return version;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPatrolName(String patrolName) {
            this.patrolName = patrolName;
        }

        public void setPatrolPeriodId(String patrolPeriodId) {
            this.patrolPeriodId = patrolPeriodId;
        }

        public void setPatrolPlanDate(String patrolPlanDate) {
            this.patrolPlanDate = patrolPlanDate;
        }

        public void setPatrolType(String patrolType) {
            this.patrolType = patrolType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
