/*
 * Generic variant of the analysis responses, with K as the chart element type and T as the row
 * type. Its inner Data class parses each barData record into the class held in kClass and keeps
 * dataList rows as given, with no width map. kClass is found by reflection over the generic
 * superclass of EletricAnalysisResponse rather than from K itself, since type arguments are erased
 * at runtime.
 */
package com.cyratro.model.energyunit.eletricanalysis;

import app.ui.base.ApiResponse;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class EletricAnalysisResponse<K, T> extends ApiResponse<EletricAnalysisResponse.Data> {

    /**
     * A non-static inner class, so each Data is tied to an enclosing EletricAnalysisResponse
     * instance.
     */
    public class Data {

        private String proposal = "";

        private List<JsonObject> barData = new ArrayList<>();

        private List<K> chartDataList;

        private List<T> dataList = new ArrayList<>();

        public Class<K> kClass;

        /**
         * Resolves kClass by chaining getGenericSuperclass calls and casting to ParameterizedType;
         * the cast throws ClassCastException whenever the type reached is not parameterized.
         */
        public Data() {
            Class<EletricAnalysisResponse> clazz = EletricAnalysisResponse.class;
            ParameterizedType pt = (ParameterizedType) clazz.getGenericSuperclass().getClass().getGenericSuperclass();
            this.kClass = (Class<K>) pt.getActualTypeArguments()[0];
            this.kClass.getName();
        }

        public List<JsonObject> getBarData() {
            return barData;
        }

        public List<K> getChartDataList() {
            return chartDataList;
        }

        public List<T> getDataList() {
            return dataList;
        }

        public String getProposal() {
            return proposal;
        }

        public boolean initData() {
            Class<EletricAnalysisResponse> clazz = EletricAnalysisResponse.class;
            ParameterizedType pt = (ParameterizedType) clazz.getGenericSuperclass();
            // Re-derived on every call from the first type argument of the declared superclass
            // ApiResponse<EletricAnalysisResponse.Data>, before any record is parsed.
            this.kClass = (Class<K>) pt.getActualTypeArguments()[0];
            this.kClass.getName();
            Gson jsonConverter = new Gson();
            List<JsonObject> barData = getBarData();

            // 进行barData与chartDataList的数据转换
            if (barData == null || barData.size() == 0) {
                return false;
            } else {
                chartDataList = new ArrayList<>();
                this.kClass.getName();
                for (JsonObject jsonRecord : barData) {
                    String keyName = jsonRecord.get("dataTime").getAsString();
                    K item = jsonConverter.fromJson(jsonRecord.get(keyName), kClass);
                    // A record whose dataTime names no nested member parses to null and throws
                    // here, leaving chartDataList partly filled.
                    Objects.requireNonNull(item);
                    chartDataList.add(item);
                }
            }

            return true;
        }

        public void setBarData(List<JsonObject> barData) {
            this.barData = barData;
        }

        public void setChartDataList(List<K> chartDataList) {
            this.chartDataList = chartDataList;
        }

        public void setDataList(List<T> dataList) {
            this.dataList = dataList;
        }

        public void setProposal(String proposal) {
            this.proposal = proposal;
        }

    }

}
