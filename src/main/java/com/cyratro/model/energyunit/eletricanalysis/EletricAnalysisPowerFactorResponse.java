/*
 * Response model for the power factor analysis, built the same way as the basic cost response:
 * Data.initData converts barData records into PowerFactorChart objects and keeps, per serialized
 * PowerFactorTable field, the longest value across dataList. The units, proposal, maxItemWidths
 * and titleMap are only stored for callers.
 */
package com.cyratro.model.energyunit.eletricanalysis;

import android.text.TextUtils;

import app.ui.base.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import androidx.collection.ArrayMap;

public class EletricAnalysisPowerFactorResponse extends ApiResponse<EletricAnalysisPowerFactorResponse.Data> {

    /**
     * IDataMaxWidth implementation; the width array and title map come from outside through its
     * setters.
     */
    public static class Data implements IDataMaxWidth {

        private String proposal = "";

        /**
         * The three unit strings have no default and read as null until set.
         */
        private String wgsumUint; // 无功补偿单位

        private String zygddUint; // 功率因素单位

        private String toAdjustTheElectricityBillUnit; // 功率因素调整电费单位

        private List<JsonObject> barData = new ArrayList<>();

        /**
         * Null until the first successful initData; replaced, not appended to, on each later
         * success.
         */
        private List<PowerFactorChart> chartDataList;

        private List<PowerFactorTable> dataList = new ArrayList<>();

        // 各字段最长的取值
        private Map<String, String> maxItemLengthStrMap = new HashMap<>();

        /**
         * Not derived here; null until setMaxItemWidths supplies it.
         */
        private int[] maxItemWidths; // 本地计算的最大表格项宽度

        private ArrayMap<String, String> titleMap = new ArrayMap<>();

        public List<JsonObject> getBarData() {
            return barData;
        }

        public List<PowerFactorChart> getChartDataList() {
            return chartDataList;
        }

        public List<PowerFactorTable> getDataList() {
            return dataList;
        }

        @Override
        public Map<String, String> getMaxItemLengthStrMap() {
            return maxItemLengthStrMap;
        }

        @Override
        public int[] getMaxItemWidths() {
            return maxItemWidths;
        }

        public String getProposal() {
            return proposal;
        }

        @Override
        public ArrayMap<String, String> getTitleMap() {
            return titleMap;
        }

        public String getToAdjustTheElectricityBillUnit() {
            return toAdjustTheElectricityBillUnit;
        }

        public String getWgsumUint() {
            return wgsumUint;
        }

        public String getZygddUint() {
            return zygddUint;
        }

        @Override
        public boolean initData() {
            Gson jsonConverter = new Gson();
            List<JsonObject> barData = getBarData();

            // 进行barData与chartDataList的数据转换
            if (barData == null || barData.size() == 0) {
                // Returning here skips the width loop too, so an empty barData leaves
                // maxItemLengthStrMap as it was even when dataList has rows.
                return false;
            } else {
                chartDataList = new ArrayList<>();
                for (JsonObject jsonRecord : barData) {
                    PowerFactorChart chart = new PowerFactorChart();
                    // The value under dataTime doubles as the member name of the nested object: a
                    // record whose dataTime is B is parsed from its member B. A record without
                    // dataTime throws a NullPointerException.
                    String keyName = jsonRecord.get("dataTime").getAsString();
                    chart.setDataTime(keyName);
                    // A missing nested member hands null to fromJson, which yields a null chart
                    // item rather than an exception.
                    chart.setChartItem(jsonConverter.fromJson(jsonRecord.get(keyName), PowerFactorChart.ChartItem.class));
                    chartDataList.add(chart);
                }
                // Fresh map per call so a smaller data set can't inherit earlier maxima.
                maxItemLengthStrMap = new HashMap<>();
                for (PowerFactorTable item : dataList) {
                    // Rows become JSON trees so every field can be visited by name without
                    // per-field code; a member that is a nested object or array would make
                    // getAsString below throw.
                    JsonObject jsonRecord = jsonConverter.toJsonTree(item).getAsJsonObject();
                    for (String key : jsonRecord.keySet()) {
                        String value = jsonRecord.get(key).getAsString();
                        // Longer strings win and ties keep the earlier row; for values 0.9, 0.85
                        // and 0.95 the stored value is 0.85.
                        if (TextUtils.isEmpty(maxItemLengthStrMap.get(key)) || value.length() > maxItemLengthStrMap.get(key).length()) {
                            maxItemLengthStrMap.put(key, value);
                        }
                    }
                }
            }

            // True means both chartDataList and maxItemLengthStrMap were rebuilt from the current
            // lists.
            return true;
        }

        public void setBarData(List<JsonObject> barData) {
            this.barData = barData;
        }

        public void setChartDataList(List<PowerFactorChart> chartDataList) {
            this.chartDataList = chartDataList;
        }

        public void setDataList(List<PowerFactorTable> dataList) {
            this.dataList = dataList;
        }

        @Override
        public void setMaxItemLengthStrMap(Map<String, String> maxItemLengthStrMap) {
            this.maxItemLengthStrMap = maxItemLengthStrMap;
        }

        @Override
        public void setMaxItemWidths(int[] maxItemWidths) {
            this.maxItemWidths = maxItemWidths;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

        @Override
        public void setTitleMap(ArrayMap<String, String> titleMap) {
            this.titleMap = titleMap;
        }

        public void setToAdjustTheElectricityBillUnit(String toAdjustTheElectricityBillUnit) {
            this.toAdjustTheElectricityBillUnit = toAdjustTheElectricityBillUnit;
        }

        public void setWgsumUint(String wgsumUint) {
            this.wgsumUint = wgsumUint;
        }

        public void setZygddUint(String zygddUint) {
            this.zygddUint = zygddUint;
        }

    }

}
