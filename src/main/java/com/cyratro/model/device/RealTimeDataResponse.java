/*
 * Carries a list of real-time data points. Each point is a selectable grid item with type, unit
 * and scaling settings, a current value and a list of history records. The grid sees currentValue
 * as the item value and dataUnit as the unit, except that analysisRule 1 hides the unit.
 * HistoryTableData reads the history list to fill its table, and updateData refreshes a point in
 * place from a newer copy.
 */
package com.cyratro.model.device;

import app.ui.base.ApiResponse;

import java.util.LinkedHashMap;
import java.util.List;

public class RealTimeDataResponse extends ApiResponse<List<RealTimeDataResponse.Data>>{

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
         * Backs both getItemValue and setItemValue.
         */
        private String currentValue = "";
        /**
         * Has no default, so getItemName returns null until setItemName runs; updateData leaves it
         * unchanged.
         */
        private String itemName;
        private String itemValue;
        /**
         * Each map is one history record. HistoryTableData takes the time from its "readdate" key
         * and the value from the key equal to dataSecondType, using at most the first eight maps.
         */
        private List<LinkedHashMap<String, String>> rteqDizbList;
        /**
         * A value of 1 hides the unit: getItemUnit then returns "".
         */
        private int analysisRule = 0;

        public int getAnalysisRule() {
            return analysisRule;
        }

        public String getCoefficient() {
            return coefficient;
        }

        public String getCollectFrequency() {
            return collectFrequency;
        }

        public String getCurrentValue() {
            return currentValue;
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

        @Override
        public String getItemUnit() {
            return analysisRule == 1 ? "" : dataUnit;
        }

        @Override
        public String getItemValue() {
            return currentValue;
        }

        public String getParamType() {
            return paramType;
        }

        public List<LinkedHashMap<String, String>> getRteqDizbList() {
            return rteqDizbList;
        }

        public String getUnitFirst() {
            return unitFirst;
        }

        public String getUnitSecond() {
            return unitSecond;
        }

        public void setAnalysisRule(int analysisRule) {
            this.analysisRule = analysisRule;
        }

        public void setCoefficient(String coefficient) {
            this.coefficient = coefficient;
        }

        public void setCollectFrequency(String collectFrequency) {
            this.collectFrequency = collectFrequency;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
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

        /**
         * Writes dataUnit, so getDataUnit sees the new unit, and getItemUnit does too unless
         * analysisRule is 1.
         */
        public void setItemUnit(String itemUnit) {
            dataUnit = itemUnit;
        }


        @Override
        public void setItemValue(String itemValue) {
            currentValue = itemValue;
        }

        public void setParamType(String paramType) {
            this.paramType = paramType;
        }

        public void setRteqDizbList(List<LinkedHashMap<String, String>> rteqDizbList) {
            this.rteqDizbList = rteqDizbList;
        }

        public void setUnitFirst(String unitFirst) {
            this.unitFirst = unitFirst;
        }

        public void setUnitSecond(String unitSecond) {
            this.unitSecond = unitSecond;
        }

        /**
         * Copies every field except itemName, itemValue and the selection flag, so a refreshed
         * point keeps its name and its selected state. The history list is taken by reference, so
         * both objects then share the same list.
         */
        public void updateData(Data data) {
            this.id = data.id;
            this.dataFirstType = data.dataFirstType ;
            this.dataSecondType = data.dataSecondType;
            this.coefficient = data.coefficient;
            this.dataUnit = data.dataUnit;
            this.unitFirst = data.unitFirst;
            this.unitSecond = data.unitSecond;
            this.paramType = data.paramType;
            this.collectFrequency = data.collectFrequency;
            this.currentValue = data.currentValue;
            this.rteqDizbList = data.rteqDizbList;
            this.analysisRule = data.analysisRule;

        }
    }


}
