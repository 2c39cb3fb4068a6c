/*
 * Models one page of manual declaration records from a paged query. It holds the current page
 * number, page size, total record count and page count, the page's records as ManualDeclareItem
 * objects, and the query flags hitCount, optimizeCountSql and searchCount. It only stores what it
 * is given and does not check that pages, size and total agree.
 */
package com.cyratro.model.manualdeclare;

import java.io.Serializable;
import java.util.List;

public class ManualDeclareResponse implements Serializable {
    private int current;
    private boolean hitCount;
    private boolean optimizeCountSql;
    /**
     * A raw List, so its elements are untyped and need a cast when read.
     */
    private List orders;
    private int pages;
    /**
     * Holds null until setRecords is called; the ints start at 0 and the booleans at false.
     */
    private List<ManualDeclareItem> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    public List<ManualDeclareItem> getRecords() {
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

    public void setOrders(List orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<ManualDeclareItem> records) {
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
