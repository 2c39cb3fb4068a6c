/*
 * Turns a raw chart and table payload into data ready for display. Data keeps the bar and table
 * JSON objects keyed by date, plus dateList and an optional parallel showDateList of display
 * labels; initData must run after these are set. It regroups the per-date bar lists into
 * realBarDataMap, one series of BarData per name. It also builds tableList, one TableListBean per
 * date, while measuring text at 13sp to fill tableItemWidths for seven columns. TableData and
 * TableItem are the parsed table rows and their five values.
 */
package com.cyratro.model.energyunit;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;

import app.ui.base.ApiResponse;

import app.common.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public class OperateFinalDataResponse extends ApiResponse<OperateFinalDataResponse.Data> {
    /**
     * One point of a bar series; toString prints all three fields.
     */
    public static class BarData {
        private String data = "";
        private String name = "";
        private String time = "";

        /**
         * The no-arg constructor keeps the empty-string defaults.
         */
        public BarData() {}

        public BarData(String data, String name, String time) {
            this.data = data;
            this.name = name;
            this.time = time;
        }

        public String getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String toString() {
            return "BarData{data='" + this.data + '\'' + ", name='" + this.name + '\'' + ", time='" + this.time + '\'' + '}';
        }
    }

    public static class Data {
        /**
         * Maps each raw date from dateList to a JSON array of bar points.
         */
        private JsonObject bar;
        /**
         * Maps each raw date from dateList to a JSON array of TableData rows, looked up in
         * initRealTableDataAndItemWidth.
         */
        private JsonObject table;
        private List<String> dateList = new ArrayList<>();
        /**
         * Display labels matched to dateList by index; where this list is null or too short, the
         * raw date is shown instead.
         */
        private List<String> showDateList = new ArrayList<>();
        // Measured width of each of the seven table columns
        private int[] tableItemWidths = new int[7];
        // Bar values grouped by series name
        public LinkedHashMap<String, List<BarData>> realBarDataMap = new LinkedHashMap<>();
        private List<TableListBean> tableList = new ArrayList<>();

        /**
         * Rebuilds realBarDataMap from bar. Returns false without adding anything when bar is null
         * or dateList is null or empty; dates with no entry or a JSON null entry are skipped. Each
         * date's array is written back to JSON text and parsed as a list of BarData. Each point is
         * then appended to the series of its name, with the display label as its time. Example:
         * dateList [d1, d2] with d1 holding A=1 and B=2, and d2 holding A=3, gives A: [1 at d1, 3
         * at d2] and B: [2 at d1].
         */
        private boolean initBarData(Gson gson) {
            // Cleared first so that repeated calls do not append the same points twice.
            this.realBarDataMap.clear();

            if (getBar() != null && this.dateList != null && this.dateList.size() != 0) {
                for(int i = 0; i < this.dateList.size(); ++i) {
                    String realDate = this.dateList.get(i);
                    String showDate = realDate;
                    // size() > i keeps index i in range; with a shorter showDateList the raw date
                    // is kept as the label.
                    if (this.showDateList != null && this.showDateList.size() > i) {
                        showDate = this.showDateList.get(i);
                    }

                    // The lookup key is the raw date, not the display label.
                    JsonElement jsonObject = getBar().get(realDate);
                    if (jsonObject != null && !jsonObject.isJsonNull()) {
                        List<BarData> listBean = gson.fromJson(gson.toJson(jsonObject), (new TypeToken<List<BarData>>() {
                        }.getType()));

                        for (BarData barData : listBean) {
                            // The point's own time is dropped and replaced by the display label of
                            // the date it was listed under.
                            this.setRealData(barData.getName(), showDate, barData.getData());
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns false when table is null, dateList is null or empty, a date has no entry or a
         * JSON null entry, or any row has null data. tableList is replaced at the start, so an
         * early return leaves only the dates processed before it. For each date it parses the rows
         * and measures the display date, each row's name and five values, and the seven column
         * headers. Each width is passed to ViewHelper.updateMaxWidth with its column index, 0 to
         * 6.
         */
        private boolean initRealTableDataAndItemWidth(Context context, Gson gson) {
            if (getTable() == null) {
                return false;
            } else if (this.dateList == null || this.dateList.size() == 0) {
                return false;
            } else {
                // Off-screen view used only to measure text widths
                TextView tvMeasure = new TextView(context);
                // Widths are measured at 13sp. Table cells must use the same text size for these
                // widths to fit.
                tvMeasure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                final WeakReference<TextView> tvRef = new WeakReference<>(tvMeasure);
                // A new list rather than clear(), so a list handed out earlier by getTableList
                // keeps its old contents.
                this.tableList = new ArrayList<>();

                for(int i = 0; i < this.dateList.size(); ++i) {
                    String realDate = this.dateList.get(i);
                    String showDate = realDate;
                    if (this.showDateList != null && this.showDateList.size() > i) {
                        showDate = this.showDateList.get(i);
                    }

                    JsonElement jsonObject = getTable().get(realDate);
                    // Unlike initBarData, which skips such a date, a missing date here fails the
                    // whole table.
                    if (jsonObject == null || jsonObject.isJsonNull()) {
                        return false;
                    }

                    List<TableData> listBean = gson.fromJson(gson.toJson(jsonObject), (new TypeToken<List<TableData>>() {
                    }.getType()));
                    // Column 0 is the date column, measured with the label that is actually shown.
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), showDate), 0, this.tableItemWidths, 0);

                    for (TableData dataListBean : listBean) {
                        // Checked before the five value getters below, which would throw a
                        // NullPointerException on null data.
                        if (dataListBean.getData() == null) {
                            return false;
                        }

                        // Columns 1 to 6 follow the header order below: name, current, same term,
                        // year on year, prior period, month on month.
                        ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), dataListBean.getName()), 1, this.tableItemWidths, 0);
                        ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), dataListBean.getData().getCurrent()), 2, this.tableItemWidths, 0);
                        ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), dataListBean.getData().getTheSameTerm()), 3, this.tableItemWidths, 0);
                        ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), dataListBean.getData().getYearOnYear()), 4, this.tableItemWidths, 0);
                        ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), dataListBean.getData().getPriorPeriod()), 5, this.tableItemWidths, 0);
                        ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), dataListBean.getData().getMonthOnMonth()), 6, this.tableItemWidths, 0);
                    }

                    // Column headers must fit as well
                    String item = App.appContext.getString(R.string.date_choose_title);
                    // Header texts come from App.appContext, not from the context parameter; only
                    // the measuring view uses the parameter.
                    String item1 = App.appContext.getString(R.string.data_name_title);
                    String item2 = App.appContext.getString(R.string.current_value_title);
                    String item3 = App.appContext.getString(R.string.same_term_title);
                    String item4 = App.appContext.getString(R.string.year_on_year_title);
                    String item5 = App.appContext.getString(R.string.last_period);
                    String item6 = App.appContext.getString(R.string.month_on_month_title);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item), 0, this.tableItemWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item1), 1, this.tableItemWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item2), 2, this.tableItemWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item3), 3, this.tableItemWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item4), 4, this.tableItemWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item5), 5, this.tableItemWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(tvRef.get(), item6), 6, this.tableItemWidths, 0);

                    // Each bean pairs a display label with that date's parsed rows, and beans are
                    // added in dateList order.
                    TableListBean tableListBean = new TableListBean();
                    tableListBean.setTime(showDate);
                    tableListBean.setDataList(listBean);
                    this.tableList.add(tableListBean);
                }

                return true;
            }
        }

        public JsonObject getBar() {
            return this.bar;
        }

        public List<String> getDateList() {
            return this.dateList;
        }

        public LinkedHashMap<String, List<BarData>> getRealBarDataMap() {
            return this.realBarDataMap;
        }

        public List<String> getShowDateList() {
            return this.showDateList;
        }

        public JsonObject getTable() {
            return this.table;
        }

        /**
         * Returns the array itself, so changes made by a caller affect this Data.
         */
        public int[] getTableItemWidths() {
            return this.tableItemWidths;
        }

        public List<TableListBean> getTableList() {
            return this.tableList;
        }

        /**
         * Creates one Gson for both steps. The non-short-circuit & runs the table step even when
         * the bar step returns false, so tableList and the widths are still built; the result is
         * true only when both steps succeed.
         */
        public boolean initData(Context context) {
            Gson gson = new Gson();
            return this.initBarData(gson) & this.initRealTableDataAndItemWidth(context, gson);
        }

        public void setBar(JsonObject bar) {
            this.bar = bar;
        }

        public void setDateList(List<String> dataList) {
            this.dateList = dataList;
        }

        public void setRealBarDataMap(LinkedHashMap<String, List<BarData>> realDatas) {
            this.realBarDataMap = realDatas;
        }

        /**
         * Appends one point to the series named key and creates that series' list on first use;
         * LinkedHashMap keeps series in the order their names first appear. The BarData
         * constructor takes data, name, time, which differs from this method's parameter order.
         */
        public void setRealData(String key, String time, String data) {
            if (this.realBarDataMap.get(key) == null) {
                this.realBarDataMap.put(key, new ArrayList<>());
            }

            this.realBarDataMap.get(key).add(new BarData(data, key, time));
        }

        public void setShowDateList(List<String> showDateList) {
            this.showDateList = showDateList;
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
    }

    public static class TableData {
        private String name = "";
        private String time = "";
        /**
         * Parsed from the row's nested object and has no default, so it stays null when the JSON
         * lacks it, which makes initRealTableDataAndItemWidth return false.
         */
        private TableItem data;

        public TableItem getData() {
            return this.data;
        }

        public String getName() {
            return this.name;
        }

        public String getTime() {
            return this.time;
        }

        public void setData(TableItem dataBean) {
            this.data = dataBean;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String toString() {
            return "TableData{name='" + this.name + '\'' + ", data=" + data + '}';
        }
    }

    /**
     * The five values of one table row, all kept as text and measured into columns 2 to 6.
     */
    public static class TableItem {
        private String current = "";
        private String theSameTerm = "";
        private String monthOnMonth = "";
        private String yearOnYear = "";
        private String priorPeriod = "";

        public String getCurrent() {
            return this.current;
        }

        public String getMonthOnMonth() {
            return this.monthOnMonth;
        }

        public String getPriorPeriod() {
            return this.priorPeriod;
        }

        public String getTheSameTerm() {
            return this.theSameTerm;
        }

        public String getYearOnYear() {
            return this.yearOnYear;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setMonthOnMonth(String monthOnMonth) {
            this.monthOnMonth = monthOnMonth;
        }

        public void setPriorPeriod(String priorPeriod) {
            this.priorPeriod = priorPeriod;
        }

        public void setTheSameTerm(String theSameTerm) {
            this.theSameTerm = theSameTerm;
        }

        public void setYearOnYear(String yearOnYear) {
            this.yearOnYear = yearOnYear;
        }

        public String toString() {
            return "TableItem{current='" + this.current + '\'' + ", theSameTerm='" + this.theSameTerm + '\'' + ", monthOnMonth='" + this.monthOnMonth + '\'' + ", yearOnYear='" + this.yearOnYear + '\'' + ", priorPeriod='" + this.priorPeriod + '\'' + '}';
        }
    }

    /**
     * One table section: the display label of a date and the rows for that date.
     */
    public static class TableListBean {
        private String time = "";
        private List<TableData> dataList = new ArrayList<>();

        public List<TableData> getDataList() {
            return this.dataList;
        }

        public String getTime() {
            return this.time;
        }

        public void setDataList(List<TableData> dataList) {
            this.dataList = dataList;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
