/*
 * Parses the time-of-use electricity cost response. Data receives raw bar rows as JsonObjects and
 * table rows as TimeEletricCostTable objects. initData turns each bar row into a
 * TimeEletricCostChart. It also records, over all table rows, the longest string for each
 * serialized field name. chartDataList and maxItemLengthStrMap stay null until initData runs,
 * while maxItemWidths and titleMap are filled only through their setters.
 */
package com.cyratro.model.energyunit.eletricanalysis;

import android.text.TextUtils;

import app.ui.base.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.collection.ArrayMap;

public class EletricAnalysisTimeResponse extends ApiResponse<EletricAnalysisTimeResponse.Data> {
	public static class Data implements IDataMaxWidth {

		private String proposal = "";
		private String amountUnit;
		private String feeUnit;
		private List<JsonObject> barData = new ArrayList<>();
		private List<TimeEletricCostTable> dataList = new ArrayList<>();

		private List<TimeEletricCostChart> chartDataList;
		private ArrayMap<String, String> titleMap;
		private int[] maxItemWidths;
		private Map<String, String> maxItemLengthStrMap;

		public String getAmountUnit() {
			return amountUnit;
		}

		public List<JsonObject> getBarData() {
			return barData;
		}

		public List<TimeEletricCostChart> getChartDataList() {
			return chartDataList;
		}

		public List<TimeEletricCostTable> getDataList() {
			return dataList;
		}

		public String getFeeUnit() {
			return feeUnit;
		}

		@Override public Map<String, String> getMaxItemLengthStrMap() {
			return maxItemLengthStrMap;
		}

		@Override public int[] getMaxItemWidths() {
			return maxItemWidths;
		}

		public String getProposal() {
			return proposal;
		}

		@Override public ArrayMap<String, String> getTitleMap() {
			return titleMap;
		}

		@Override public boolean initData() {
			Gson jsonConverter = new Gson();

			List<JsonObject> barData = getBarData();
			// With no bar rows it returns false before touching chartDataList or
			// maxItemLengthStrMap, so results from an earlier call stay as they were.
			if (barData == null || barData.size() == 0) return false;
			chartDataList = new ArrayList<>();
			for (JsonObject record : barData) {
				TimeEletricCostChart cost = new TimeEletricCostChart();
				// Each bar row must carry a dataTime member, and its value also names the member
				// holding that row's costs: dataTime "01" means the costs are read from
				// record.get("01").
				String time = record.get("dataTime").getAsString();
				cost.setDataTime(time);
				JsonElement jsonValue = record.get(time);
				TimeEletricCostChart.ChartItem chartItemList = jsonConverter.fromJson(
					jsonValue,
					TimeEletricCostChart.ChartItem.class
				);
				cost.setChartItem(chartItemList);
				chartDataList.add(cost);
			}

			// The map is rebuilt on every call, and its keys are the JSON member names Gson writes
			// for TimeEletricCostTable.
			maxItemLengthStrMap = new HashMap<>();
			for (TimeEletricCostTable table2 : dataList) {
				JsonObject record = jsonConverter.toJsonTree(table2).getAsJsonObject();
				Iterator<String> iterator = record.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					String str = record.get(key).getAsString();
					// An entry is replaced when it is missing or empty or when the new string is
					// strictly longer, so for "9", "12.5", "7.0" the key keeps "12.5", and on a
					// tie the first value stays.
					if (TextUtils.isEmpty(maxItemLengthStrMap.get(key))
					    || str.length() > maxItemLengthStrMap.get(key).length())
						maxItemLengthStrMap.put(key, str);
				}
			}
			// Returns true even when dataList is empty, in which case the map is empty.
			return true;
		}

		public void setAmountUnit(String amountUnit) {
			this.amountUnit = amountUnit;
		}

		public void setBarData(List<JsonObject> barData) {
			this.barData = barData;
		}

		public void setChartDataList(
			List<TimeEletricCostChart> chartDataList) {
			this.chartDataList = chartDataList;
		}

		public void setDataList(List<TimeEletricCostTable> dataList) {
			this.dataList = dataList;
		}

		public void setFeeUnit(String feeUnit) {
			this.feeUnit = feeUnit;
		}

		@Override public void setMaxItemLengthStrMap(Map<String, String> maxItemLengthStrMap) {
			this.maxItemLengthStrMap = maxItemLengthStrMap;
		}

		@Override public void setMaxItemWidths(int[] maxItemWidths) {
			this.maxItemWidths = maxItemWidths;
		}

		public void setProposal(String proposal) {
			this.proposal = proposal;
		}

		@Override public void setTitleMap(ArrayMap<String, String> titleMap) {
			this.titleMap = titleMap;
		}
	}
}
