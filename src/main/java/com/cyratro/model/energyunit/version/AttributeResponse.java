/*
 * Paged table payload in which the titles list sets the columns and the records list supplies one
 * JsonObject per row. The ITableData methods take the column count, field ids and header names
 * from titles in the same order, so column i pairs titles.get(i).getTitleId() with
 * titles.get(i).getTitleName(). On its first call getTableData builds a TableData from these
 * pieces and caches it in mTableData. It then returns the cached table, so later calls to
 * setTitles or setRecords are not reflected until initTableData runs again.
 */
package com.cyratro.model.energyunit.version;

import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import java.util.List;

import com.google.gson.JsonObject;

public class AttributeResponse implements ITableData<JsonObject> {

    /**
     * Cached table, null until initTableData runs; only initTableData assigns it.
     */
    private TableData<JsonObject> mTableData;
    private int current;
    private int pages;
    private int size;
    private int total;
    private List<JsonObject> records;
    private List<Title> titles;


    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<JsonObject> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public List<Title> getTitles() {
        return titles;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<JsonObject> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitles(List<Title> titles) {
        this.titles = titles;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class Title {

        private String titleId;
        private String titleName;

        public String getTitleId() {
            return titleId;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleId(String titleId) {
            this.titleId = titleId;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }


    @Override
    public int getTableCount() {
        // A null titles list counts as zero columns, which matches the empty arrays the two name
        // methods return.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public TableData<JsonObject> getTableData() {
        return mTableData == null ? initTableData() : mTableData;
    }

    @Override
    public String[] getTableFieldNames() {
        if (titles != null) {
            // Example: two titles with ids "a" and "b" give {"a", "b"}, in the order of the titles
            // list.
            String[] names = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                names[i] = titles.get(i).getTitleId();
            }
            return names;
        }
        return new String[0];
    }

    @Override
    public List<JsonObject> getTableItemList() {
        return records;
    }

    @Override
    public String[] getTableTitles() {
        if (titles != null) {
            // Built the same way as the field names, so header i lines up with field name i.
            String[] titles1 = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                titles1[i] = titles.get(i).getTitleName();
            }
            return titles1;
        }
        return new String[0];
    }

    @Override
    public TableData<JsonObject> initTableData() {
        // Field names and header titles both come from the titles list, so each array's length
        // equals getTableCount().
        mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
        // The JSON flag is set before initItemMaxWidth runs on the returned value; swapping the
        // two calls would compute widths without it.
        mTableData.setIsJsonObjectData(true).initItemMaxWidth();
        return mTableData;
    }
}
