/*
 * Holds a statistics payload: bar and line series, indicators, and a raw table JsonObject whose
 * members are arrays keyed by field name. initTableData parses each array into ItemRealBean
 * entries keyed by their readd date and collects the row dates. It then builds one TableListBean
 * per date that has an entry for every field, and measures text for seven columns into
 * tableItemWidths. tableName and appTableName must be set before initTableData is called, and they
 * must line up index by index.
 */
package com.cyratro.model.energyunit.statistic;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.common.ViewHelper;

public class StatisticChartData {
	/**
	 * Rebuilt by initRealTableDataAndItemWidth, with one entry per date that every field covers.
	 */
	private List<TableListBean> tableList = new ArrayList<>();
	/**
	 * Outer key is a member name of table, and the inner key is an entry's readd. LinkedHashMap
	 * keeps insertion order, and the map is added to but never cleared here.
	 */
	private HashMap<String, HashMap<String, ItemRealBean>> tableMap = new LinkedHashMap<>();
	private List<String> dataNameList;
	/**
	 * 表格对应的需要显示的每行的日期内容，与{@link ItemRealBean#readd}相同
	 */
	private List<String> realDateList = new ArrayList<>();
	/**
	 * 各个字段名，与接口返回的表格结构相同
	 */
	private List<String> tableName;
	/**
	 * APP显示的各字段名称
	 */
	private List<String> appTableName;
	/**
	 * 表格内容的各个条目的宽度
	 */
	private int[] tableItemWidths = new int[7];
	private boolean isBarOrLineChart = true;
	private List<BarChartData> list;
	private List<LineChartData> dataList;
	private List<String> dateList;
	private List<Indicator> indicatorList;
	/**
	 * Raw table from the response, in which every member is expected to be a JSON array of
	 * ItemRealBean objects.
	 */
	private JsonObject table;

	/**
	 * Returns false without touching tableList when there are no dates, no field names, or a
	 * tableMap key count different from tableName's size; for example, three names against two
	 * parsed arrays fails. Every name in tableName must also be a key of tableMap, because
	 * get(key) is dereferenced directly.
	 */
	private boolean initRealTableDataAndItemWidth(Context context) {
		if (realDateList == null || realDateList.size() == 0 ||
		    tableName == null || tableName.size() == 0 ||
		    tableMap == null || tableMap.keySet() == null
		    || tableMap.keySet().size() != tableName.size())
			return false;

		// An off-screen TextView at 13sp is used only to measure strings; the local variable keeps
		// it strongly reachable, so fakeRef.get() is not null within this method.
		TextView fake = new TextView(context);
		fake.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		WeakReference<TextView> fakeRef = new WeakReference<>(fake);

		tableList.clear();
		// A date is skipped when any field lacks an entry for it: with fields A and B and dates d1
		// and d2, if B has no d2 then only the d1 row is built.
		for (String date : realDateList) {
			boolean haveAllData = true;
			for (String key : tableName) {
				if (tableMap.get(key).get(date) == null)
					haveAllData = false;
			}
			if (!haveAllData) continue;

			TableListBean tableListBean = new TableListBean();
			List<ItemRealBean> itemData = new ArrayList<>();
			// The same index reads tableName and appTableName, so appTableName must be at least as
			// long as tableName.
			for (int index = 0; index < tableName.size(); index++) {
				String key = tableName.get(index);
				ItemRealBean item = tableMap.get(key).get(date);
				if (item != null) {
					String dataName = appTableName.get(index);
					// Every item sets the row time, so the last field's readdChinese wins.
					tableListBean.setTime(item.getReaddChinese());
					// This changes the ItemRealBean that tableMap also holds, so its dataName
					// becomes the app display name.
					item.setDataName(dataName);
					itemData.add(item);

					int width = ViewHelper.measureText(fakeRef.get(), item.getReaddChinese());
					ViewHelper.updateMaxWidth(width, 0, tableItemWidths, 0);
					width = ViewHelper.measureText(fakeRef.get(), dataName);
					ViewHelper.updateMaxWidth(width, 1, tableItemWidths, 0);
					width = ViewHelper.measureText(fakeRef.get(), item.getCurrent());
					ViewHelper.updateMaxWidth(width, 2, tableItemWidths, 0);
					width = ViewHelper.measureText(fakeRef.get(), item.getTheSameTerm());
					ViewHelper.updateMaxWidth(width, 3, tableItemWidths, 0);
					width = ViewHelper.measureText(fakeRef.get(), item.getYearOnYear());
					ViewHelper.updateMaxWidth(width, 4, tableItemWidths, 0);
					width = ViewHelper.measureText(fakeRef.get(), item.getPriorPeriod());
					ViewHelper.updateMaxWidth(width, 5, tableItemWidths, 0);
					width = ViewHelper.measureText(fakeRef.get(), item.getMonthOnMonth());
					ViewHelper.updateMaxWidth(width, 6, tableItemWidths, 0);

				}
			}
			tableListBean.setDataList(itemData);
			tableList.add(tableListBean);
		}

		// 表头各列的宽度也计入
		int width;
		String time1 = App.appContext.getString(R.string.date_choose_title);
		String dataName = App.appContext.getString(R.string.data_name_title);
		String current = App.appContext.getString(R.string.current_value_title);
		String theSameTerm = App.appContext.getString(R.string.same_term_title);
		String yearOnYear = App.appContext.getString(R.string.year_on_year_title);
		String priorPeriod = App.appContext.getString(R.string.last_period);
		String monthOnMonth = App.appContext.getString(R.string.month_on_month_title);
		width = ViewHelper.measureText(fakeRef.get(), time1);
		ViewHelper.updateMaxWidth(width, 0, tableItemWidths, 0);
		width = ViewHelper.measureText(fakeRef.get(), dataName);
		ViewHelper.updateMaxWidth(width, 1, tableItemWidths, 0);
		width = ViewHelper.measureText(fakeRef.get(), current);
		ViewHelper.updateMaxWidth(width, 2, tableItemWidths, 0);
		width = ViewHelper.measureText(fakeRef.get(), theSameTerm);
		ViewHelper.updateMaxWidth(width, 3, tableItemWidths, 0);
		width = ViewHelper.measureText(fakeRef.get(), yearOnYear);
		ViewHelper.updateMaxWidth(width, 4, tableItemWidths, 0);
		width = ViewHelper.measureText(fakeRef.get(), priorPeriod);
		ViewHelper.updateMaxWidth(width, 5, tableItemWidths, 0);
		width = ViewHelper.measureText(fakeRef.get(), monthOnMonth);
		ViewHelper.updateMaxWidth(width, 6, tableItemWidths, 0);

		// Returns true even when no date was complete and tableList ended up empty.
		return true;
	}

	public List<String> getAppTableName() {
		return appTableName;
	}

	public List<LineChartData> getDataList() {
		return dataList;
	}

	public List<String> getDataNameList() {
		return dataNameList;
	}

	public List<String> getDateList() {
		return dateList;
	}

	public List<Indicator> getIndicatorList() {
		return indicatorList;
	}

	public List<BarChartData> getList() {
		return list;
	}

	public JsonObject getTable() {
		return table;
	}

	public int[] getTableItemWidths() {
		return tableItemWidths;
	}

	public List<TableListBean> getTableList() {
		return tableList;
	}

	public HashMap<String, HashMap<String, ItemRealBean>> getTableMap() {
		return tableMap;
	}

	public List<String> getTableName() {
		return tableName;
	}

	/**
	 * Returns false when table is null or empty or a member is not an array, and true once parsing
	 * finishes. Because tableMap is not cleared, keys left from an earlier call can make the key
	 * count differ from tableName.
	 */
	public boolean initTableData(Context context) {
		if (table == null) return false;
		// Cleared first because dates are collected afresh from the arrays below.
		realDateList.clear();
		Gson jsonConverter = new Gson();
		Set<String> keys = table.keySet();
		if (keys == null || keys.size() == 0) return false;
		for (String key : keys) {
			JsonArray jsonValue = table.getAsJsonArray(key);
			if (jsonValue == null)
				return false;
			// Each array goes through Gson to a typed list; members missing from the JSON keep the
			// ItemRealBean defaults of "-" or "".
			List<ItemRealBean> list = jsonConverter.fromJson(jsonConverter.toJson(jsonValue),
			                                                 new TypeToken<List<ItemRealBean>>
				                                                 () {}.getType());
			HashMap<String, ItemRealBean> detailDataMapOfOneM2Bean = new
				LinkedHashMap<>();
			for (ItemRealBean itemRealBean : list) {
				// Dates are added until realDateList is as long as the current array. For the
				// first member that means all of its dates in order, and later arrays of the same
				// length add nothing.
				if (realDateList.size() != list.size())
					realDateList.add(itemRealBean.getReadd());
				// Entries with the same readd in one array overwrite each other, so the last one
				// is kept.
				detailDataMapOfOneM2Bean.put(itemRealBean.getReadd(),
				                             itemRealBean
				);
			}
			tableMap.put(key, detailDataMapOfOneM2Bean);
		}
		// The boolean result is ignored, so this method returns true even when no table rows could
		// be built.
		initRealTableDataAndItemWidth(context);
		return true;
	}

	public boolean isBarOrLineChart() {
		return isBarOrLineChart;
	}

	public void setAppTableName(List<String> appTableName) {
		this.appTableName = appTableName;
	}

	public void setBarOrLineChart(boolean barOrLineChart) {
		isBarOrLineChart = barOrLineChart;
	}

	public void setDataList(List<LineChartData> dataList) {
		this.dataList = dataList;
	}

	public void setDataNameList(List<String> dataNameList) {
		this.dataNameList = dataNameList;
	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}

	public void setIndicatorList(List<Indicator> indicatorList) {
		this.indicatorList = indicatorList;
	}

	public void setList(List<BarChartData> list) {
		this.list = list;
	}

	public void setTable(JsonObject table) {
		this.table = table;
	}

	public void setTableItemWidths(int[] tableItemWidths) {
		this.tableItemWidths = tableItemWidths;
	}

	public void setTableList(List<TableListBean> tableList) {
		this.tableList = tableList;
	}

	public void setTableMap(HashMap<String, HashMap<String, ItemRealBean>> tableMap) {
		this.tableMap = tableMap;
	}

	public void setTableName(List<String> tableName) {
		this.tableName = tableName;
	}

	/**
	 * One bar series, with its unit and date-value points.
	 */
	public static class BarChartData {

		private String orgId;
		private String dataItem;
		private String dataUnit;
		private List<BarChartItem> dataList;

		public String getDataItem() {
			return dataItem;
		}

		public List<BarChartItem> getDataList() {
			return dataList;
		}

		public String getDataUnit() {
			return dataUnit;
		}

		public String getOrgId() {
			return orgId;
		}

		public void setDataItem(String dataItem) {
			this.dataItem = dataItem;
		}

		public void setDataList(List<BarChartItem> dataList) {
			this.dataList = dataList;
		}

		public void setDataUnit(String dataUnit) {
			this.dataUnit = dataUnit;
		}

		public void setOrgId(String orgId) {
			this.orgId = orgId;
		}
	}

	public static class BarChartItem {

		private String date;
		private String data;
		private String color;

		public String getColor() {
			return color;
		}

		public String getData() {
			return data;
		}

		public String getDate() {
			return date;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setData(String data) {
			this.data = data;
		}

		public void setDate(String date) {
			this.date = date;
		}
	}

	/**
	 * One line series holding predicted and real values as strings.
	 */
	public static class LineChartData {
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

	public static class Indicator {
		private List<IndicatorLine> dataId;

		public List<IndicatorLine> getDataId() {
			return dataId;
		}

		public void setDataId(List<IndicatorLine> dataId) {
			this.dataId = dataId;
		}
	}

	public static class IndicatorLine {
		private String indicatorNum;
		private String dataId;
		private String indicatorTypeName;
		private String indicatorType;
		private String dataCode;

		public String getDataCode() {
			return dataCode;
		}

		public String getDataId() {
			return dataId;
		}

		public String getIndicatorNum() {
			return indicatorNum;
		}

		public String getIndicatorType() {
			return indicatorType;
		}

		public String getIndicatorTypeName() {
			return indicatorTypeName;
		}

		public void setDataCode(String dataCode) {
			this.dataCode = dataCode;
		}

		public void setDataId(String dataId) {
			this.dataId = dataId;
		}

		public void setIndicatorNum(String indicatorNum) {
			this.indicatorNum = indicatorNum;
		}

		public void setIndicatorType(String indicatorType) {
			this.indicatorType = indicatorType;
		}

		public void setIndicatorTypeName(String indicatorTypeName) {
			this.indicatorTypeName = indicatorTypeName;
		}
	}

	/**
	 * One field's values for one date. Missing members default to "-", except readd, which
	 * defaults to "", so entries without readd collapse onto the "" key in tableMap. readdChinese
	 * becomes the row time, and dataName is overwritten from appTableName when rows are built.
	 */
	public static class ItemRealBean implements Serializable {
		private String current = "-";
		private String theSameTerm = "-";
		
		private String yearOnYear = "-";
		private String priorPeriod = "-";
		private String monthOnMonth = "-";
		private String readd = "";
		private String readdChinese = "-";
		private String dataName = "-";

		public String getCurrent() {
			return current;
		}

		public String getDataName() {
			return dataName;
		}

		public String getMonthOnMonth() {
			return monthOnMonth;
		}

		public String getPriorPeriod() {
			return priorPeriod;
		}
		/*输出的数据列的日期*/

		public String getReadd() {
			return readd;
		}

		public String getReaddChinese() {
			return readdChinese;
		}

		public String getTheSameTerm() {
			return theSameTerm;
		}

		public String getYearOnYear() {
			return yearOnYear;
		}

		public void setCurrent(String current) {
			this.current = current;
		}

		public void setDataName(String dataName) {
			this.dataName = dataName;
		}

		public void setMonthOnMonth(String monthOnMonth) {
			this.monthOnMonth = monthOnMonth;
		}

		public void setPriorPeriod(String priorPeriod) {
			this.priorPeriod = priorPeriod;
		}

		public void setReadd(String readd) {
			this.readd = readd;
		}

		public void setReaddChinese(String readdChinese) {
			this.readdChinese = readdChinese;
		}

		public void setTheSameTerm(String theSameTerm) {
			this.theSameTerm = theSameTerm;
		}

		public void setYearOnYear(String yearOnYear) {
			this.yearOnYear = yearOnYear;
		}

		@Override public String toString() {
			return "ItemRealBean{" +
			       "current='" + current + '\'' +
			       ", theSameTerm='" + theSameTerm + '\'' +
			       ", yearOnYear='" + yearOnYear + '\'' +
			       ", priorPeriod='" + priorPeriod + '\'' +
			       ", monthOnMonth='" + monthOnMonth + '\'' +
			       ", readd='" + readd + '\'' +
			       '}';
		}
	}

	/**
	 * One table row: time comes from the items' readdChinese, and dataList holds one item per
	 * field in tableName order.
	 */
	public static class TableListBean implements Serializable {
		private String time = "";
		private List<ItemRealBean> dataList = new ArrayList<>();

		public List<ItemRealBean> getDataList() {
			return dataList;
		}

		public String getTime() {
			return time;
		}

		public void setDataList(
			List<ItemRealBean> dataList) {
			this.dataList = dataList;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
