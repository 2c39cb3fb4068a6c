/*
 * Wraps a list of meter-reading records and, through initData, finds the longest string any record
 * produces for each of the four table columns. The results sit in maxItemLengthStrMap under
 * dataName, startNum, endNum and accumulateNum. maxItemWidths and titleMap are only stored and
 * returned here, set through their setters. Data pairs each record's type and unit settings with a
 * MeterData that holds the reading's name, start, end and accumulated values.
 */
package com.cyratro.model.device;

import android.text.TextUtils;

import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;

import app.ui.base.ApiResponse;

import app.common.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;

public class MeterReadDataResponse extends ApiResponse<List<MeterReadDataResponse.Data>> implements IDataMaxWidth {
    /**
     * Maps a column key to the longest text seen for that column; filled by initData.
     */
    private Map<String, String> maxItemLengthStrMap = new HashMap<>();
    /**
     * Stays null until setMaxItemWidths is called.
     */
    private int[] maxItemWidths;
    private ArrayMap<String, String> titleMap = new ArrayMap<>();

    @Override
    public Map<String, String> getMaxItemLengthStrMap() {
        return maxItemLengthStrMap;
    }

    @Override
    public int[] getMaxItemWidths() {
        return maxItemWidths;
    }

    @Override
    public ArrayMap<String, String> getTitleMap() {
        return titleMap;
    }

    @Override
    public boolean initData() {
        List<Data> data = getData();
        if (data == null || data.size() == 0) {
            return false;
        }

        // The map is not cleared first, so calling initData again also compares against the
        // longest strings from earlier calls.
        for (Data one : data) {
            // The name column uses the name combined with the data unit through
            // ViewHelper.formatWithUnit, so its longest string includes the unit text.
            String name = ViewHelper.formatWithUnit(one.getMeterReading().getDataName(), one.getDataUnit());
            String start = one.getMeterReading().getStartNum();
            String end = one.getMeterReading().getEndNum();
            String consum = one.getMeterReading().getAccumulateNum();

            // A missing or empty entry is always replaced; otherwise only a strictly longer string
            // replaces it, so ties keep the earlier record. For start values "12.5", "100.25",
            // "99.00", the entry becomes "100.25" and stays, since length 5 is not above 6.
            if (TextUtils.isEmpty(maxItemLengthStrMap.get("dataName")) || name.length() > maxItemLengthStrMap.get("dataName").length()) {
                maxItemLengthStrMap.put("dataName", name);
            }
            if (TextUtils.isEmpty(maxItemLengthStrMap.get("startNum")) || start.length() > maxItemLengthStrMap.get("startNum").length()) {
                maxItemLengthStrMap.put("startNum", start);
            }
            if (TextUtils.isEmpty(maxItemLengthStrMap.get("endNum")) || end.length() > maxItemLengthStrMap.get("endNum").length()) {
                maxItemLengthStrMap.put("endNum", end);
            }
            if (TextUtils.isEmpty(maxItemLengthStrMap.get("accumulateNum")) || consum.length() > maxItemLengthStrMap.get("accumulateNum").length()) {
                maxItemLengthStrMap.put("accumulateNum", consum);
            }
        }
        return true;

    }

    @Override
    public void setMaxItemLengthStrMap(Map<String, String> maxItemLengthStrMap) {
        this.maxItemLengthStrMap = maxItemLengthStrMap;
    }

    @Override
    public void setMaxItemWidths(int[] maxItemWidths) {
        this.maxItemWidths = maxItemWidths;
    }

    @Override
    public void setTitleMap(ArrayMap<String, String> titleMap) {
        this.titleMap = titleMap;
    }

    /**
     * One meter-reading record; its string fields default to "" rather than null.
     */
    public static class Data extends SelectableGridItem {
        private String id = "";
        private String dataFirstType = "";
        private String dataSecondType = "";
        private String dataUnit = "";
        private String coefficient = "";
        private String unitFirst = "";
        private String unitSecond = "";
        private String paramType = "";
        private String collectFrequency = "";
        /**
         * Null until set, yet initData reads it for every record.
         */
        private MeterData meterReading;
        private String itemName = "";
        private String itemValue = "";


        public String getCoefficient() {
            return coefficient;
        }

        public String getCollectFrequency() {
            return collectFrequency;
        }

        public String getDataFirstType() {
            return dataFirstType;
        }

        public String getDataSecondType() {
            return dataSecondType;
        }

        public String getDataUnit() {
            return dataUnit;
        }

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        /**
         * The item unit is shared with getDataUnit and setDataUnit.
         */
        public String getItemUnit() {
            return dataUnit;
        }

        /**
         * getItemValue returns itemName and setItemValue writes itemName, so here the item value
         * and the item name are one field, and setting either replaces the other.
         */
        public String getItemValue() {
            return itemName;
        }

        public MeterData getMeterReading() {
            return meterReading;
        }

        public String getParamType() {
            return paramType;
        }

        public String getUnitFirst() {
            return unitFirst;
        }

        public String getUnitSecond() {
            return unitSecond;
        }

        public void setCoefficient(String coefficient) {
            this.coefficient = coefficient;
        }

        public void setCollectFrequency(String collectFrequency) {
            this.collectFrequency = collectFrequency;
        }

        public void setDataFirstType(String dataFirstType) {
            this.dataFirstType = dataFirstType;
        }

        public void setDataSecondType(String dataSecondType) {
            this.dataSecondType = dataSecondType;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }


        public void setItemUnit(String itemUnit) {
            dataUnit = itemUnit;
        }

        @Override
        public void setItemValue(String itemValue) {
            this.itemName = itemValue;
        }

        public void setMeterReading(MeterData meterReading) {
            this.meterReading = meterReading;
        }

        public void setParamType(String paramType) {
            this.paramType = paramType;
        }


        public void setUnitFirst(String unitFirst) {
            this.unitFirst = unitFirst;
        }

        public void setUnitSecond(String unitSecond) {
            this.unitSecond = unitSecond;
        }

    }

    /**
     * Raw reading for one record: name, start, end and accumulated values as strings, each
     * defaulting to "".
     */
    public static class MeterData {
        private String dataName = "";
        private String startNum = "";
        private String endNum = "";
        private String accumulateNum = "";

        public String getAccumulateNum() {
            return accumulateNum;
        }

        public String getDataName() {
            return dataName;
        }

        public String getEndNum() {
            return endNum;
        }

        public String getStartNum() {
            return startNum;
        }

        public void setAccumulateNum(String accumulateNum) {
            this.accumulateNum = accumulateNum;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public void setEndNum(String endNum) {
            this.endNum = endNum;
        }

        public void setStartNum(String startNum) {
            this.startNum = startNum;
        }
    }
}
