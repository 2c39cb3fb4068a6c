/*
 * Holds the data behind a load-detail view: chart series, date and name lists, JSON rows for a
 * table, and per-item min/max statistics. The isSingleTimeMode flag sets both the table layout and
 * where the statistics come from. In single-time mode the table has number and date columns plus
 * one per data item, and statistics come from minMaxMapAll. Otherwise the table has eight fixed
 * columns and statistics come from minMaxMap. initData turns the chosen JSON map into DataItemInfo
 * entries and then rebuilds the cached TableData, so the mode, lists and maps must be set through
 * the setters before it runs.
 */
package com.cyratro.model.energyunit.efficacy;

import com.cyratro.R;
import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.common.ViewHelper;

public class LoadDetail implements ITableData<JsonObject> {
    private String dataItemName;
    private List<LineChartItem> dataList;
    private List<String> dataNameList;
    private List<String> dateList;
    /**
     * Starts empty and is never reassigned, so getTableCount and getTableTitles can call size() on
     * it without a null check; its setter copies into it instead of replacing it.
     */
    private List<String> dataItemNameListInTable = new ArrayList<>();
    /**
     * Table rows as JSON objects; TableData reads each row through the keys returned by
     * getTableFieldNames.
     */
    private List<JsonObject> LoadDataList;
    private DataItemInfo minMaxInfo;
    /**
     * Statistics source used only when isSingleTimeMode is false; each value is converted to a
     * DataItemInfo by initMaxMinData.
     */
    private JsonObject minMaxMap;
    /**
     * Statistics source used only when isSingleTimeMode is true.
     */
    private JsonObject minMaxMapAll;
    /**
     * Filled only by initMaxMinData, which clears it first, so it reflects the last call rather
     * than building up over calls.
     */
    private List<DataItemInfo> minMaxInfoList = new ArrayList<>();

    /**
     * Cached table; built lazily by getTableData and replaced on each initTableData call.
     */
    private TableData<JsonObject> mTableData;
    private boolean isSingleTimeMode;

    public String getDataItemName() {
        return dataItemName;
    }

    public List<LineChartItem> getDataList() {
        return dataList;
    }

    public List<String> getDataNameList() {
        return dataNameList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public List<JsonObject> getLoadDataList() {
        return LoadDataList;
    }

    public DataItemInfo getMinMaxInfo() {
        return minMaxInfo;
    }

    public List<DataItemInfo> getMinMaxInfoList() {
        return minMaxInfoList;
    }

    public JsonObject getMinMaxMap() {
        return minMaxMap;
    }

    public JsonObject getMinMaxMapAll() {
        return minMaxMapAll;
    }

    @Override
    public int getTableCount() {
        // In single-time mode the count is two fixed columns plus one per table item name, so
        // three names give 5; otherwise it is 8, matching the eight fixed field names and titles.
        // The single-time count follows dataItemNameListInTable, while getTableFieldNames sizes
        // its array from dataNameList.
        return (isSingleTimeMode? dataItemNameListInTable.size()+2 : 8);
    }

    @Override
    public TableData<JsonObject> getTableData() {
        // The table is built only once here; setters called after that do not change it until
        // initTableData is called again.
        return (mTableData == null? initTableData() : mTableData);
    }

    @Override
    public String[] getTableFieldNames() {
        String[] result;

        if (isSingleTimeMode) {
            if (dataNameList != null) {
                result = new String[dataNameList.size() + 2];
                result[0] = "number";
                result[1] = "readDate";
                for (int i = 0; i < dataNameList.size(); i++) {
                    // Field names are the data names lowercased, so a name "Ia" is looked up as
                    // "ia"; the first two slots stay fixed as number and readDate.
                    result[i + 2] = dataNameList.get(i).toLowerCase();
                }
            } else {
                // With no data names set, single-time mode falls back to the two fixed columns
                // only.
                result = new String[]{ "number", "readDate" };
            }
        } else {
            result = new String[]{ "number", "readDate", "maxLoad", "minLoad", "peakValley", "peakValleyPrecent", "avgValue",
                    "avgMax" };
        }
        return result;
    }

    @Override
    public List<JsonObject> getTableItemList() {
        return LoadDataList;
    }

    @Override
    public String[] getTableTitles() {
        String[] result;

        if (isSingleTimeMode) {
            // Titles use dataItemNameListInTable exactly as given, with no lowercasing, unlike the
            // field names built from dataNameList.
            if (dataItemNameListInTable.size() > 0) {
                result = new String[dataItemNameListInTable.size() + 2];
                result[0] = ViewHelper.getStringById(R.string.number);
                result[1] = ViewHelper.getStringById(R.string.date);
                for (int i = 0; i < dataItemNameListInTable.size(); i++) {
                    result[i + 2] = dataItemNameListInTable.get(i);
                }
            } else {
                result = new String[]{ ViewHelper.getStringById(R.string.number), ViewHelper.getStringById(R.string.date) };
            }
        } else {
            result = new String[]{ ViewHelper.getStringById(R.string.number), ViewHelper.getStringById(R.string.date),
                    ViewHelper.getStringById(R.string.max_load), ViewHelper.getStringById(R.string.min_load),
                    ViewHelper.getStringById(R.string.peak_valley), ViewHelper.getStringById(R.string.peak_valley_precent),
                    ViewHelper.getStringById(R.string.avg),
                    ViewHelper.getStringById(R.string.maxAvg)
            };
        }
        return result;
    }

    /**
     * Statistics are rebuilt before the table, and the table is rebuilt on every call, so a fresh
     * initData picks up any fields changed since the last build.
     */
    public void initData() {
        initMaxMinData();
        initTableData();
    }

    public void initMaxMinData() {
        Gson converter = new Gson();
        List<JsonElement> items = new ArrayList<>();

        // Only one of the two maps is read, chosen by the mode; a null map adds nothing, which
        // leaves minMaxInfoList empty.
        if (isSingleTimeMode) {
            if (minMaxMapAll != null) {
                for(String key : minMaxMapAll.keySet()) {
                    items.add(minMaxMapAll.get(key));
                }
            }
        } else {
            if (minMaxMap != null) {
                for(String key : minMaxMap.keySet()) {
                    items.add(minMaxMap.get(key));
                }
            }
        }

        // Clearing first means two calls in a row leave one set of entries, not two.
        minMaxInfoList.clear();
        if (items.size() > 0) {
            for (JsonElement item : items) {
                // Gson fills DataItemInfo's fields from same-named keys in each value; keys that
                // are absent leave the matching field null.
                minMaxInfoList.add(converter.fromJson(item, DataItemInfo.class));
            }
        }
    }

    @Override
    public TableData<JsonObject> initTableData() {
        // Takes count, field names, rows and titles from the current mode and fields at the time
        // of the call, so the mode must be set before this runs.
        mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
        mTableData.setIsJsonObjectData(true).initItemMaxWidth();
        // Collections.reverse flips, in place, the list TableData returns from getPureDataList, so
        // rows show in the opposite order to how they arrived.
        Collections.reverse(mTableData.getPureDataList());

        return mTableData;
    }

    public boolean isSingleTimeMode() {
        return isSingleTimeMode;
    }

    public void setDataItemName(String dataItemName) {
        this.dataItemName = dataItemName;
    }

    public void setDataItemNameListInTable(List<String> list) {
        // A null list just empties the table names; a non-null one is copied, so later edits to
        // the caller's list do not reach this object.
        dataItemNameListInTable.clear();
        if (list != null)
            dataItemNameListInTable.addAll(list);
    }

    public void setDataList(List<LineChartItem> dataList) {
        this.dataList = dataList;
    }

    public void setDataNameList(List<String> dataNameList) {
        this.dataNameList = dataNameList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setLoadDataList(List<JsonObject> loadDataList) {
        this.LoadDataList = loadDataList;
    }

    public void setMinMaxInfo(DataItemInfo minMaxInfo) {
        this.minMaxInfo = minMaxInfo;
    }

    public void setMinMaxMap(JsonObject minMaxMap) {
        this.minMaxMap = minMaxMap;
    }

    public void setMinMaxMapAll(JsonObject minMaxMapAll) {
        this.minMaxMapAll = minMaxMapAll;
    }

    /**
     * Switches the table columns and the statistics map read by initMaxMinData; call initData
     * afterwards to rebuild both.
     */
    public void setSingleTimeMode(boolean singleTimeMode) {
        isSingleTimeMode = singleTimeMode;
    }

    /**
     * One chart series: a dataName with two string lists, predDataList and realDataList; nothing
     * here checks that they have the same length.
     */
    public static class LineChartItem {
        private String dataName;
        private List<String> predDataList;
        private List<String> realDataList;

        public String getDataName() {
            return dataName;
        }

        public List<String> getPredDataList() {
            return predDataList;
        }

        public List<String> getRealDataList() {
            return realDataList;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setPredDataList(List<String> predDataList) {
            this.predDataList = predDataList;
        }

        public void setRealDataList(List<String> realDataList) {
            this.realDataList = realDataList;
        }
    }

    /**
     * Per-item statistics filled by Gson in initMaxMinData; its field names must equal the JSON
     * keys, because Gson binds by field name.
     */
    public static class DataItemInfo {
        public String avgMax;
        public String avgValue;
        public String maxDate;
        public String maxLoad;
        public String minDate;
        public String minLoad;
        public String peakValley;
        public String peakValleyPrecent;

        public String getAvgMax() {
            return avgMax;
        }

        public String getAvgValue() {
            return avgValue;
        }

        public String getMaxDate() {
            return maxDate;
        }

        public String getMaxLoad() {
            return maxLoad;
        }

        public String getMinDate() {
            return minDate;
        }

        public String getMinLoad() {
            return minLoad;
        }

        public String getPeakValley() {
            return peakValley;
        }

        public String getPeakValleyPrecent() {
            return peakValleyPrecent;
        }

        public void setAvgMax(String avgMax) {
            this.avgMax = avgMax;
        }

        public void setAvgValue(String avgValue) {
            this.avgValue = avgValue;
        }

        public void setMaxDate(String maxDate) {
            this.maxDate = maxDate;
        }

        public void setMaxLoad(String maxLoad) {
            this.maxLoad = maxLoad;
        }

        public void setMinDate(String minDate) {
            this.minDate = minDate;
        }

        public void setMinLoad(String minLoad) {
            this.minLoad = minLoad;
        }

        public void setPeakValley(String peakValley) {
            this.peakValley = peakValley;
        }

        public void setPeakValleyPrecent(String peakValleyPrecent) {
            this.peakValleyPrecent = peakValleyPrecent;
        }
    }

    /**
     * A row shape made of a readDate and a string-to-string map.
     */
    public static class TableItem {
        public String readDate;
        public Map<String, String> selectItemMap;
    }
}
