/*
 * Models a paged reply that lists work items. ApiResponse is parameterized with Data, which holds
 * paging text fields plus a records list of Record rows. Each row gives a work item's name, place,
 * start and end dates and status. Both classes only hold the values passed to their setters. The
 * paging Strings default to "", while records and orders stay null until set.
 */
package com.cyratro.model.patrol;

import app.ui.base.ApiResponse;

import java.util.List;

/**
 * Its Data mirrors UnFinishPatrolPlanResponse.Data field for field, so code that reads paging
 * fields can treat both alike. They are still distinct types, and neither can be assigned to the
 * other.
 */
public class UnFinishedWorkListResponse extends ApiResponse<UnFinishedWorkListResponse.Data> {

    public static class Data {
        /**
         * total, size, current and pages are text. For example, size "20" must be parsed before
         * use, and the "" default fails Integer.parseInt.
         */
        private String total = "";  // 总数
        private String size = "";  // 单页限制
        private String current = "";  // 当前页
        private String optimizeCountSql = "";  // 优化 queryCountSql
        private String hitCount = "";
        private String searchCount = "";  // 进行 count 查询
        private String pages = "";  // 总页数
        /**
         * Null until setRecords runs, so getRecords on a fresh Data returns null rather than an
         * empty list.
         */
        private List<Record> records;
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
     * One work-item row. Every field, including the dates, is text defaulting to "", so any
     * comparison of start and end needs parsing by the caller.
     */
    public static class Record {
        private String id = "";  // 主键
        private String version = "";  // 版本号
        private String workName = "";  // 工作名称
        private String workAddr = "";  // 工作地点
        /**
         * startDate and endDate are stored as given. Nothing checks that the start comes before
         * the end or that either one is a valid date.
         */
        private String startDate = "";  // 工作开始时间
        private String endDate = "";  // 工作结束时间
        /**
         * status and statusName are independent fields, so setting one does not update the other.
         */
        private String status = "";  // 工作流状态
        private String orgName = "";  // 机构名称
        private String statusName = "";  // 状态名称

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getStartDate() {
            return startDate;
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

        public String getWorkAddr() {
            return workAddr;
        }

        public String getWorkName() {
            return workName;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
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

        public void setWorkAddr(String workAddr) {
            this.workAddr = workAddr;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
