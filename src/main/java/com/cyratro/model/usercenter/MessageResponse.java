/*
 * One page of message records returned by the API: page number, page size, page count, total
 * count, the MessageBody records and some query flags. It extends ApiResponse typed with itself
 * and offers plain getters and setters for every field.
 */
package com.cyratro.model.usercenter;

import app.ui.base.ApiResponse;

import java.util.List;

public class MessageResponse extends ApiResponse<MessageResponse> {
    /**
     * Until set, the ints read 0, the booleans false, and records and orders null, so a caller
     * must check records for null before iterating over it.
     */
    private int current;
    private boolean hitCount;
    private boolean optimizeCountSql;
    /**
     * orders is held as a plain Object, so its shape is left to whoever sets it and any reader has
     * to cast it.
     */
    private Object orders;
    private int pages;
    private List<MessageBody> records;
    private boolean searchCount;
    private int size;
    private int total;

    public MessageResponse() {

    }

    public int getCurrent() {
        return current;
    }

    public Object getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public List<MessageBody> getRecords() {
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

    public void setOrders(Object orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<MessageBody> records) {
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
