/*
 * Builds a meter-reading table from the configured data items and the first JSON record. Each
 * item's code yields four keys, and the values found under them become the name, start, end and
 * consumption cells of one row.
 */
package com.cyratro.model.device;

import text.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

/**
 * 抄表
 */
public class MeterReadData {
    private List<MeterDataItem> dataItemList;
    private List<JsonObject> dataList;

    public List<MeterDataItem> getDataItemList() {
        return dataItemList;
    }

    public List<JsonObject> getDataList() {
        return dataList;
    }

    public MeterReadTable getTableData() {
        // Returns null when either list is missing or there are no records; an empty item list
        // still yields a table with no rows.
        if (dataItemList == null || dataList == null || dataList.size() == 0) {
            return null;
        }
        // Only the first record is read; any later records are ignored.
        JsonObject data = dataList.get(0);
        if (data == null) {
            return null;

        }
        ArrayList<MeterReadTable.Item> items = new ArrayList<>();
        for (MeterDataItem item : dataItemList) {
            String code = item.getItemCode();
            String name = UrlUtils.concat(code, "Name");
            String start = UrlUtils.concat("start", code);
            String end = UrlUtils.concat("end", code);
            String consum = UrlUtils.concat("sub", code);

            // When a key is absent from the record, the key string itself stays as the cell text,
            // so a missing start value shows the built start key.
            if (data.has(name)) {
                name = data.get(name).getAsString();
            }
            if (data.has(start)) {
                start = data.get(start).getAsString();
            }
            if (data.has(end)) {
                end = data.get(end).getAsString();
            }
            if (data.has(consum)) {
                consum = data.get(consum).getAsString();
            }
            // Rows follow the order of dataItemList.
            MeterReadTable.Item item1 = new MeterReadTable.Item(name, start, end, consum);
            items.add(item1);
        }
        MeterReadTable table = new MeterReadTable();
        table.setTableList(items);
        return table;
    }

    public void setDataItemList(List<MeterDataItem> dataItemList) {
        this.dataItemList = dataItemList;
    }

    public void setDataList(List<JsonObject> dataList) {
        this.dataList = dataList;
    }
}
