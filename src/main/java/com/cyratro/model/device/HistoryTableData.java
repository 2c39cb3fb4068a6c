/*
 * Turns a selection of real-time data series into a history table with a time column and up to
 * three value columns. setSelectSet must run first: it stores the selection and fills the row list
 * that getTableCount, getTableTitles and getTableData then read. Rows are capped at eight and
 * reversed after filling. getTableData builds its TableData once and returns that same instance
 * afterwards.
 */
package com.cyratro.model.device;

import com.cyratro.R;
import com.cyratro.app.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.table.TableDataProvider;
import app.table.TableData;

import app.common.ViewHelper;

/**
 * 历史数据 - 表格数据
 */
public class HistoryTableData implements TableDataProvider<HistoryTableData.Table> {

    /**
     * Built on the first getTableData call from the count, field names, rows and titles current at
     * that moment.
     */
    private TableData<Table> mTable;
    /**
     * The same list object for the life of this instance; setSelectSet clears and refills it
     * rather than replacing it.
     */
    private List<Table> mTableList = new ArrayList<>();
    private List<RealTimeDataResponse.Data> mSelectedSet;

    /**
     * One column per selected series plus the time column, so two series give 3; an empty
     * selection gives 1 and a null one gives 0.
     */
    public int getTableCount() {
        if (mSelectedSet != null) {
            return mSelectedSet.size() + 1;
        }
        return 0;
    }

    @Override
    public TableData<Table> getTableData() {
        if (mTable == null) {
            mTable = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
        }
        return mTable;
    }

    public String[] getTableFieldNames() {
        int count = getTableCount();
        // Counts above four fall to the default, so only the first three series get a value field.
        switch (count) {
            case 1:
                return new String[]{"time"};
            case 2:
                return new String[]{"time", "value1"};
            case 3:
                return new String[]{"time", "value1", "value2"};
            case 4:
                return new String[]{"time", "value1", "value2", "value3"};
            default:
                return new String[]{"time", "value1", "value2", "value3"};
        }

    }

    public List<Table> getTableItemList() {
        return mTableList;
    }

    public String[] getTableTitles() {
        if (mSelectedSet != null) {
            // The title array length matches getTableCount: index 0 is the time label and series i
            // goes to index i + 1.
            String[] name = new String[mSelectedSet.size() + 1];
            name[0] = ViewHelper.getStringById(R.string.label_time);
            for (int i = 0; i < mSelectedSet.size(); i++) {
                name[i + 1] = ViewHelper.formatWithUnit(mSelectedSet.get(i).getItemName(), mSelectedSet.get(i).getDataUnit());
            }
            return name;
        }
        return new String[0];
    }

    @Override
    public TableData<Table> initTableData() {
        return getTableData().initItemMaxWidth(App.appContext);
    }

    public void setSelectSet(List<RealTimeDataResponse.Data> mSelectSet) {
        this.mSelectedSet = mSelectSet;
        mTableList.clear();
        // A null or empty selection leaves the row list empty.
        if (mSelectSet != null && !mSelectSet.isEmpty()) {
            int maxSize = 0;
            for (RealTimeDataResponse.Data data : mSelectSet) {
                List<LinkedHashMap<String, String>> list = data.getRteqDizbList();
                if (list != null) {
                    int size = list.size();
                    maxSize = Math.max(maxSize, size);
                }
            }
            // 最多显示 8 行
            maxSize = Math.min(8, maxSize);
            // Row count comes from the longest list, capped at eight; series with 10 and 5 entries
            // give min(8, 10) = 8 rows.
            for (int i = 0; i < maxSize; i++) {
                Table t = new Table();
                mTableList.add(t);
            }

            for (int i = 0; i < mSelectSet.size(); i++) {
                RealTimeDataResponse.Data data = mSelectSet.get(i);
                List<LinkedHashMap<String, String>> list = data.getRteqDizbList();
                if (list != null) {
                    // k stays below both 8 and list.size(), and that is never above maxSize, so
                    // mTableList.get(k) always exists.
                    for (int k = 0; k < 8; k++) {
                        if (list.size() > k) {
                            LinkedHashMap<String, String> map = list.get(k);
                            // Every series writes time for the rows it covers, so a row's time
                            // comes from the last series that reaches it.
                            mTableList.get(k).time = map.get("readdate");
                            // Series at index 3 or later match no case and add no values.
                            switch (i) {
                                case 0:
                                    mTableList.get(k).value1 = map.get(data.getDataSecondType());
                                    break;
                                case 1:
                                    mTableList.get(k).value2 = map.get(data.getDataSecondType());
                                    break;
                                case 2:
                                    mTableList.get(k).value3 = map.get(data.getDataSecondType());
                                    break;
                            }
                        }
                    }
                }
            }
            // With 8 rows, list entry 7 ends up as the first row and entry 0 as the last.
            Collections.reverse(mTableList);
        }
    }

    /**
     * One table row; its fields carry the names returned by getTableFieldNames.
     */
    static public class Table {
        public String time, value1, value2, value3;
    }
}
