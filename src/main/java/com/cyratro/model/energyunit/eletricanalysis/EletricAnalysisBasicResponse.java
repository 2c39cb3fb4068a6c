/*
 * Response model for the basic electricity cost analysis. After the payload is set, Data.initData
 * turns the raw barData JSON records into BasicEletricCostChart objects and records, for each
 * column of the BasicEletricCostTable rows in dataList, the longest string found. The unit fields,
 * proposal, maxItemWidths and titleMap are only stored and returned; initData fills none of them.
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

/**
 * 用能分析-基本电费
 */
public class EletricAnalysisBasicResponse extends ApiResponse<EletricAnalysisBasicResponse.Data> {

    /**
     * Implements IDataMaxWidth so the width map, width array and title map can be read and
     * replaced through that interface.
     */
    public static class Data implements IDataMaxWidth {

        private String proposal = "";

        private String demandUnit; // 需量基本费率单位

        private String arjbdfUnit; // 需量基本费用单位

        private String capacityUnit; // 容量基本费率单位

        private String axjbdfUnit; // 容量基本费用单位

        private String basicCapacityUnit; // 基本容量单位

        /**
         * Raw chart records; each needs a dataTime entry whose value is also the key of the nested
         * object holding the rates.
         */
        private List<JsonObject> barData = new ArrayList<>();

        /**
         * Null until initData succeeds; a failed initData leaves any earlier list in place.
         */
        private List<BasicEletricCostChart> chartDataList;

        private List<BasicEletricCostTable> dataList = new ArrayList<>();

        // 各字段最长的取值
        private Map<String, String> maxItemLengthStrMap = new HashMap<>();

        /**
         * Never computed inside this class; stays null until setMaxItemWidths is called.
         */
        private int[] maxItemWidths; // 本地计算的最大表格项宽度

        private ArrayMap<String, String> titleMap = new ArrayMap<>();

        public String getArjbdfUnit() {
            return arjbdfUnit;
        }

        public String getAxjbdfUnit() {
            return axjbdfUnit;
        }

        public List<JsonObject> getBarData() {
            return barData;
        }

        public String getBasicCapacityUnit() {
            return basicCapacityUnit;
        }

        public String getCapacityUnit() {
            return capacityUnit;
        }

        public List<BasicEletricCostChart> getChartDataList() {
            return chartDataList;
        }

        public List<BasicEletricCostTable> getDataList() {
            return dataList;
        }

        public String getDemandUnit() {
            return demandUnit;
        }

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

        public String getProposal() {
            return proposal;
        }

        @Override
        public boolean initData() {
            Gson jsonConverter = new Gson();
            List<JsonObject> barData = getBarData();

            // 进行barData与chartDataList的数据转换
            if (barData == null || barData.size() == 0) {
                // Empty or missing bar data returns before the width loop, so maxItemLengthStrMap
                // keeps its previous contents even when dataList has rows.
                return false;
            } else {
                chartDataList = new ArrayList<>();
                for (JsonObject jsonRecord : barData) {
                    BasicEletricCostChart chart = new BasicEletricCostChart();
                    // Example: a record with dataTime set to A and a member A holding
                    // demandBasicPrice 2 gives a chart with dataTime A, demandBasicPrice 2 and an
                    // empty capacityBasicPrice. A record without dataTime throws a
                    // NullPointerException here.
                    String keyName = jsonRecord.get("dataTime").getAsString();
                    chart.setDataTime(keyName);
                    // If the record has no member named by its dataTime, fromJson receives null
                    // and the chart item is null.
                    chart.setChartItem(jsonConverter.fromJson(jsonRecord.get(keyName), BasicEletricCostChart.ChartItem.class));
                    chartDataList.add(chart);
                }
                // Rebuilt from scratch so keys from an earlier call don't linger.
                maxItemLengthStrMap = new HashMap<>();
                for (BasicEletricCostTable item : dataList) {
                    // Gson names each key after the BasicEletricCostTable field, such as proDate
                    // or operate.
                    JsonObject jsonRecord = jsonConverter.toJsonTree(item).getAsJsonObject();
                    for (String key : jsonRecord.keySet()) {
                        String value = jsonRecord.get(key).getAsString();
                        // A key is replaced when its stored value is empty or strictly shorter;
                        // for proDate values 3, 12 and 45 the map ends with 12, since a tie keeps
                        // the first.
                        if (TextUtils.isEmpty(maxItemLengthStrMap.get(key)) || value.length() > maxItemLengthStrMap.get(key).length()) {
                            maxItemLengthStrMap.put(key, value);
                        }
                    }
                }
            }

            return true;
        }

        public void setArjbdfUnit(String arjbdfUnit) {
            this.arjbdfUnit = arjbdfUnit;
        }

        public void setAxjbdfUnit(String axjbdfUnit) {
            this.axjbdfUnit = axjbdfUnit;
        }

        public void setBarData(List<JsonObject> barData) {
            this.barData = barData;
        }

        public void setBasicCapacityUnit(String basicCapacityUnit) {
            this.basicCapacityUnit = basicCapacityUnit;
        }

        public void setCapacityUnit(String capacityUnit) {
            this.capacityUnit = capacityUnit;
        }

        public void setChartDataList(List<BasicEletricCostChart> chartDataList) {
            this.chartDataList = chartDataList;
        }

        public void setDataList(List<BasicEletricCostTable> dataList) {
            this.dataList = dataList;
        }

        public void setDemandUnit(String demandUnit) {
            this.demandUnit = demandUnit;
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

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

    }

}
