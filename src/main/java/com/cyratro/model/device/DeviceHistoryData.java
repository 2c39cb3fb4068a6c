/*
 * Turns one page of device history records into table data. The paging fields and records come
 * from a reply, and setSelectDataItem supplies the data columns. getTableData builds a TableData
 * from the column count, field names, the last records and the column titles. That TableData is
 * created once and cached, so selectDataItem and records must be set before the first getTableData
 * or initTableData call. Later changes to either do not reach the cached table.
 */
package com.cyratro.model.device;

import com.cyratro.R;
import com.cyratro.app.App;

import java.util.List;

import com.google.gson.JsonObject;

import app.table.TableDataProvider;
import app.table.TableData;

import app.common.ViewHelper;

public class DeviceHistoryData implements TableDataProvider<JsonObject> {
    private int current; // 当前页码
    private List<JsonObject> records; // 记录列表
    private int pages; // 页数
    private int size; // 每页记录数
    private int total; // 总记录数

    private List<MeterDataItem> selectDataItem;

    /**
     * Cache filled on the first getTableData call and never rebuilt.
     */
    private TableData<JsonObject> mTableData;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    // 只返回最后 8 条记录
    public List<JsonObject> getRecords() {
        if (records == null) {
            return records;
        }
        // With 20 records this returns subList(12, 20), which is the last 8. subList is a view
        // backed by records, not a separate copy.
        if (records.size() > 8) {
            return records.subList(records.size() - 8, records.size());
        } else {
            return records;
        }
    }

    public int getSize() {
        return size;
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

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSelectDataItem(List<MeterDataItem> selectDataItem) {
        this.selectDataItem = selectDataItem;
    }

    @Override
    public TableData<JsonObject> getTableData() {
        if (mTableData == null) {
            // Built once from the state at that moment. If this runs before setSelectDataItem, the
            // table has zero columns and keeps them.
            mTableData = new TableData<JsonObject>(getTableCount(), getTableFieldNames(), getRecords(), getTableTitles());
        }
        return mTableData;
    }

    // 时间列加上每个选中数据项一列
    public int getTableCount() {
        // One time column plus one column per selected item. For example, 3 items give 4 columns.
        // A null or empty selection gives 0, so not even the time column is shown.
        return selectDataItem==null||selectDataItem.size()==0?0:selectDataItem.size() + 1;
    }

    public String[] getTableFieldNames() {
        final String[] tableFieldNames = new String[getTableCount()];
        // A count of 0 covers the case where selectDataItem is null, so this guard keeps the loop
        // from dereferencing it.
        if (tableFieldNames.length > 0) {
            tableFieldNames[0] = "readdate";

            for (int i = 0; i < selectDataItem.size(); i++) {
                // Column i + 1 uses the item's code as its field name. It keeps the same order as
                // the titles built in getTableTitles, so each header matches its data.
                tableFieldNames[i + 1] = selectDataItem.get(i).getItemCode();
            }
        }
        return tableFieldNames;
    }

    public List<JsonObject> getTableItemList() {
        // Returns the full record list, unlike getRecords, which trims to the last 8.
        return records;
    }

    public String[] getTableTitles() {
        final String[] tableFieldNames = new String[getTableCount()];
        if (tableFieldNames.length > 0) {
            tableFieldNames[0] = ViewHelper.getStringById(R.string.time);

            for (int i = 0; i < selectDataItem.size(); i++) {
                // Each header joins the item name with its unit through formatWithUnit, at the
                // same index as the field name.
                tableFieldNames[i + 1] = ViewHelper.formatWithUnit(selectDataItem.get(i).getItemName(), selectDataItem.get(i).getUnitName());
            }
        }
        return tableFieldNames;
    }

    @Override
    public TableData<JsonObject> initTableData() {
        // Goes through getTableData, so it configures the cached instance. The chained calls run
        // on the TableData each one returns.
        return getTableData()
                .setIsJsonObjectData(true)
                .initItemMaxWidth(App.appContext);
    }

}
