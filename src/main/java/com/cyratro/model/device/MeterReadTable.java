/*
 * Supplies a fixed four-column meter-reading table to the table layer: measurement point, start,
 * end and consumption. MeterReadData fills the row list through setTableList. getTableData then
 * pairs those rows with the field names and localized titles in a TableData, built once and
 * cached. initTableData asks that TableData to work out item widths using the application context.
 */
package com.cyratro.model.device;

import com.cyratro.R;
import com.cyratro.app.App;

import java.util.List;

import app.table.TableDataProvider;
import app.table.TableData;

import app.common.ViewHelper;

/**
 * 抄表的表格数据
 */
public class MeterReadTable implements TableDataProvider<MeterReadTable.Item> {
    private TableData<Item> mTableData;
    /**
     * Null until setTableList is called; getTableItemList and getTableList both return this same
     * list.
     */
    private List<Item> tableList;

    @Override
    public TableData<Item> getTableData() {
        // Created on the first call and reused afterwards. setmTableData replaces the cached
        // instance, and setting it to null makes the next call build a new one from the current
        // rows.
        if (mTableData == null) {
            mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
        }
        return mTableData;
    }

    @Override
    public TableData<Item> initTableData() {
        return getTableData().initItemMaxWidth(App.appContext);
    }

    public String[] getTableFieldNames() {
        // This order must line up with getTableTitles and with the Item fields of the same names.
        return new String[]{"name", "startValue", "endValue", "consum"};
    }

    public int getTableCount() {
        // Matches the four field names and the four titles.
        return 4;
    }

    public List<Item> getTableItemList() {
        return tableList;
    }

    public List<Item> getTableList() {
        return tableList;
    }


    public String[] getTableTitles() {
        // Title i labels field i from getTableFieldNames.
        return new String[]{ViewHelper.getStringById(R.string.title_measurement_point), ViewHelper.getStringById(R.string.label_start), ViewHelper.getStringById(R.string.label_end),
                ViewHelper.getStringById(R.string.label_consumption)};
    }

    public TableData<Item> getmTableData() {
        return mTableData;
    }

    public void setTableList(List<Item> tableList) {
        this.tableList = tableList;
    }

    public void setmTableData(TableData<Item> mTableData) {
        this.mTableData = mTableData;
    }


    /**
     * One row; every value is kept as text, including the key string when MeterReadData found no
     * value for it.
     */
    public static class Item {
        private String name;
        private String startValue;
        private String endValue;
        private String consum;

        public Item() {

        }

        public Item(String name, String startValue, String endValue, String consum) {
            this.name = name;
            this.startValue = startValue;
            this.endValue = endValue;
            this.consum = consum;
        }

        public String getConsum() {
            return consum;
        }

        public String getEndValue() {
            return endValue;
        }

        public String getName() {
            return name;
        }

        public String getStartValue() {
            return startValue;
        }

        public void setConsum(String consum) {
            this.consum = consum;
        }

        public void setEndValue(String endValue) {
            this.endValue = endValue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartValue(String startValue) {
            this.startValue = startValue;
        }

    }
}
