/*
 * Models one page of Auditor records with the same paging fields as the manual declaration page
 * response: current page, size, total, pages, query flags and an orders list. It only stores and
 * returns values. The ints start at 0, the booleans at false and both lists at null until set.
 */
package com.cyratro.model.patrol;

import java.io.Serializable;
import java.util.List;

public class AuditorResponse implements Serializable {

    private int current;
    private boolean hitCount;
    private boolean optimizeCountSql;
    /**
     * Typed as List<Object>, so the order entries carry no declared structure here.
     */
    private List<Object> orders;
    private int pages;
    private List<Auditor> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<Object> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<Auditor> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<Object> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<Auditor> records) {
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
