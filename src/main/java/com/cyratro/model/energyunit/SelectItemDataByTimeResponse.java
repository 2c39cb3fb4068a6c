/*
 * Holds one time-range query result and turns its raw per-indicator JSON table into rows and
 * column widths for a seven-column grid. initTableData is the entry point: for each key of the
 * table object it maps each bean's readd value to its ItemRealBean, stores that map in tableMap,
 * and then calls initRealTableDataAndItemWidth. That second step walks dateList and tableName to
 * build tableList, with one TableListBean per date and one ItemRealBean per indicator, and
 * measures every cell and header string into tableItemWidths. dateList and tableName must be set
 * before initTableData runs, and tableMap must then hold as many keys as tableName has entries, or
 * no rows are built.
 */
package com.cyratro.model.energyunit;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import app.ui.base.ApiResponse;

import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ViewHelper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import com.google.gson.reflect.TypeToken;

public class SelectItemDataByTimeResponse
        extends ApiResponse<SelectItemDataByTimeResponse.Data> {
    //表格实体
    public static class ItemRealBean {
        /**
         * Links a bean to a date: initTableData indexes each parsed bean by this value, and the
         * row builder looks beans up by the entries of dateList. A bean whose JSON lacks it keeps
         * the empty default and is stored under the key "".
         */
        private String readd = "";
        /**
         * Overwritten with the indicator key for every bean placed in tableList, so a value from
         * the JSON does not survive row building.
         */
        private String dataName = "-";
        /**
         * Gson builds beans through the implicit no-argument constructor, so a value absent from
         * the JSON keeps "-". Filler beans made for dates with no data show "-" in every cell.
         */
        private String current = "-";//自身期间
        private String theSameTerm = "-";//同期
        private String yearOnYear = "-";//同比
        private String priorPeriod = "-";//前期
        private String monthOnMonth = "-";//环比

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

        public String getReadd() {
            return readd;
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

        public void setTheSameTerm(String theSameTerm) {
            this.theSameTerm = theSameTerm;
        }

        public void setYearOnYear(String yearOnYear) {
            this.yearOnYear = yearOnYear;
        }

        @Override
        public String toString() {
            // Lists every field except dataName.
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

    //表格行
    public static class TableListBean {
        /**
         * One of the dateList entries, also measured into width slot 0.
         */
        private String time = "";
        /**
         * Holds one bean per tableName entry, in tableName order, so cell i of every row belongs
         * to the same indicator.
         */
        private List<ItemRealBean> dataList = new ArrayList<>();

        public List<ItemRealBean> getDataList() {
            return dataList;
        }

        public String getTime() {
            return time;
        }

        public void setDataList(List<ItemRealBean> dataList) {
            this.dataList = dataList;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class DataOfTime {
        private String date = "";
        private String data = "";

        public String getData() {
            return data;
        }

        public String getDate() {
            return date;
        }

        public void setData(String data) {
            this.data = data;
        }
        public void setDate(String date) {
            this.date = date;
        }
    }

    public static class SelectItemData {
        private String dataItem = "";
        private String dataUnit = "";
        private String orgId = "";
        private List<DataOfTime> dataList = new ArrayList<>();

        public String getDataItem() {
            return dataItem;
        }

        public List<DataOfTime> getDataList() {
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

        public void setDataList(List<DataOfTime> dataList) {
            this.dataList = dataList;
        }

        public void setDataUnit(String dataUnit) {
            this.dataUnit = dataUnit;
        }
        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }
    }

    public static class Data {
        private List<String> appTableName = new ArrayList<>();
        private List<String> dateList = new ArrayList<>();
        /**
         * Read and written only through its getter and setter here; the table logic works from
         * table, dateList and tableName instead.
         */
        private List<SelectItemData> list = new ArrayList<>();
        //表格
        private JsonObject table;
        /**
         * Indicator keys in display order. They set the cell order of each row, and each one is
         * looked up directly in tableMap, so they must be keys of the table object.
         */
        private List<String> tableName = new ArrayList<>();//指标项
        private List<List<String>> tableGridListData = new ArrayList<>();
        /**
         * One width per grid column: 0 for the date, 1 for the indicator name, then 2 to 6 for
         * current, theSameTerm, yearOnYear, priorPeriod and monthOnMonth. Nothing here resets it,
         * so a second measuring pass starts from whatever the first left in it.
         */
        private int[] tableItemWidths = new int[7];
        private int tableItemHeight = 0;
        /**
         * Indicator key mapped to (readd value mapped to bean). The LinkedHashMap instances keep
         * keys in insertion order, which is the key order of table and of each JSON array.
         */
        private HashMap<String, HashMap<String, ItemRealBean>> tableMap = new LinkedHashMap<>();
        /**
         * Cleared and rebuilt by each measuring pass that gets past the checks.
         */
        private List<TableListBean> tableList = new ArrayList<>();

        /**
         * Returns false without touching tableList when either list is empty or when tableMap's
         * key count differs from tableName's size. The check compares counts only, so callers must
         * keep every tableName entry a key of tableMap.
         */
        private boolean initRealTableDataAndItemWidth(Context context) {
            //初始化表格的数据，计算时间期间和每个指标项列的 最大宽度，最终设置到tableItemWidths数组中
            if (dateList == null || dateList.size() == 0) {
                return false;
            }
            if (tableName == null || tableName.size() == 0) {
                return false;
            }
            if (tableMap == null || tableMap.keySet() == null || tableMap.keySet().size() != tableName.size()) {
                return false;
            }
            // Every ViewHelper.measureText call below is given this 13sp TextView, so the widths
            // are taken for text at that size.
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);

            // Clearing first stops rows from an earlier call from piling up.
            tableList.clear();
            for (String date : dateList) {
                TableListBean rowBn = new TableListBean();
                rowBn.setTime(date);

                int idWidth = ViewHelper.measureText(textViewWeakReference.get(), date);
                ViewHelper.updateMaxWidth(idWidth, 0, tableItemWidths, 0);

                List<ItemRealBean> dataBns = new ArrayList<>();
                for (String readd : tableName) {
                    HashMap<String, ItemRealBean> stringItemRealBeanHashMap = tableMap.get(readd);
                    // A date with no entry for this indicator gets a new bean whose values are all
                    // "-". Example: with dateList [d1, d2], tableName [A] and tableMap {A: {d1:
                    // bean with current 5}}, the d1 row holds that bean and the d2 row holds a
                    // placeholder.
                    ItemRealBean itemBn = stringItemRealBeanHashMap.get(date);
                    if (itemBn == null) {
                        itemBn = new ItemRealBean();
                    }
                    // This also changes the bean stored in tableMap, since the same instance goes
                    // into the row.
                    itemBn.setDataName(readd);
                    dataBns.add(itemBn);
                    // Each value goes to the slot that matches its getter, while the row date went
                    // to slot 0 above.
                    idWidth = ViewHelper.measureText(textViewWeakReference.get(), readd);
                    ViewHelper.updateMaxWidth(idWidth, 1, tableItemWidths, 0);
                    int cll = ViewHelper.measureText(textViewWeakReference.get(), itemBn.getCurrent());
                    ViewHelper.updateMaxWidth(cll, 2, tableItemWidths, 0);
                    int ql = ViewHelper.measureText(textViewWeakReference.get(), itemBn.getTheSameTerm());
                    ViewHelper.updateMaxWidth(ql, 3, tableItemWidths, 0);
                    int tbl = ViewHelper.measureText(textViewWeakReference.get(), itemBn.getYearOnYear());
                    ViewHelper.updateMaxWidth(tbl, 4, tableItemWidths, 0);
                    int hbl = ViewHelper.measureText(textViewWeakReference.get(), itemBn.getPriorPeriod());
                    ViewHelper.updateMaxWidth(hbl, 5, tableItemWidths, 0);
                    int pqt = ViewHelper.measureText(textViewWeakReference.get(), itemBn.getMonthOnMonth());
                    ViewHelper.updateMaxWidth(pqt, 6, tableItemWidths, 0);
                }
                rowBn.setDataList(dataBns);
                tableList.add(rowBn);
            }

            // Header labels pass through the same width update as the cells, one per slot from 0
            // to 6, so the widths account for titles too. The strings come from App.appContext,
            // while the TextView was built from the context argument.
            String timeTitle = App.appContext.getString(R.string.time_title);
            String zqTitle = App.appContext.getString(R.string.zq_title);
            String qqTitle = App.appContext.getString(R.string.qq_title);
            String ttzTitle = App.appContext.getString(R.string.ttz_title);
            String tbTitle = App.appContext.getString(R.string.tb_value_title);
            String hbTitle = App.appContext.getString(R.string.hb_value_title);
            String pqtTitle = App.appContext.getString(R.string.pqt_title);

            int idWidth = ViewHelper.measureText(textViewWeakReference.get(), timeTitle);
            ViewHelper.updateMaxWidth(idWidth, 0, tableItemWidths, 0);

            idWidth = ViewHelper.measureText(textViewWeakReference.get(), zqTitle);
            ViewHelper.updateMaxWidth(idWidth, 1, tableItemWidths, 0);

            idWidth = ViewHelper.measureText(textViewWeakReference.get(), qqTitle);
            ViewHelper.updateMaxWidth(idWidth, 2, tableItemWidths, 0);

            idWidth = ViewHelper.measureText(textViewWeakReference.get(), ttzTitle);
            ViewHelper.updateMaxWidth(idWidth, 3, tableItemWidths, 0);

            idWidth = ViewHelper.measureText(textViewWeakReference.get(), tbTitle);
            ViewHelper.updateMaxWidth(idWidth, 4, tableItemWidths, 0);

            idWidth = ViewHelper.measureText(textViewWeakReference.get(), hbTitle);
            ViewHelper.updateMaxWidth(idWidth, 5, tableItemWidths, 0);

            idWidth = ViewHelper.measureText(textViewWeakReference.get(), pqtTitle);
            ViewHelper.updateMaxWidth(idWidth, 6, tableItemWidths, 0);

            return true;
        }

        public List<String> getAppTableName() {
            return appTableName;
        }

        public List<String> getDateList() {
            return dateList;
        }

        public List<SelectItemData> getList() {
            return list;
        }

        public JsonObject getTable() {
            return table;
        }

        public List<List<String>> getTableGridListData() {
            return tableGridListData;
        }

        public int getTableItemHeight() {
            return tableItemHeight;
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
         * Returns false when table is missing, has no keys, or yields a null value for a key; in
         * that last case tableMap keeps the entries already added. Once parsing finishes it
         * returns true whatever the row-building step reports, so the result does not tell a
         * caller whether tableList was filled.
         */
        public boolean initTableData(Context context) {
            //将JSON解析成ItemRealBean表格数据
            if (table == null) {
                return false;
            }
            Gson jsonConverter = new Gson();
            Set<String> titleSet = table.keySet();
            if (titleSet == null || titleSet.size() == 0) {
                return false;
            }
            for (String readd : titleSet) {
                JsonElement tableJsVal = table.get(readd);
                if (tableJsVal == null) {
                    return false;
                }
                // Serializes the element back to text and parses it as a list, so each value in
                // table has to be a JSON array of objects shaped like ItemRealBean.
                List<ItemRealBean> itemRealBeanList = jsonConverter.fromJson(jsonConverter.toJson(tableJsVal), new TypeToken<List<ItemRealBean>>() { }.getType());
                HashMap<String, ItemRealBean> dateMap = new LinkedHashMap<>();
                for (ItemRealBean bean : itemRealBeanList) {
                    // Beans that share a readd value overwrite one another, so the last one in the
                    // array wins.
                    dateMap.put(bean.getReadd(), bean);
                }
                // put replaces a map stored under this key by an earlier call, while keys from
                // earlier calls that are absent now stay in tableMap.
                tableMap.put(readd, dateMap);
            }
            initRealTableDataAndItemWidth(context);
            return true;
        }

        public void setAppTableName(List<String> appTableName) {
            this.appTableName = appTableName;
        }

        public void setDateList(List<String> dateList) {
            this.dateList = dateList;
        }

        public void setList(List<SelectItemData> list) {
            this.list = list;
        }

        public void setTable(JsonObject table) {
            this.table = table;
        }

        public void setTableGridListData(List<List<String>> tableGridListData) {
            this.tableGridListData = tableGridListData;
        }

        public void setTableItemHeight(int tableItemHeight) {
            this.tableItemHeight = tableItemHeight;
        }

        /**
         * The measuring pass writes slots 0 to 6, so a replacement array needs at least seven
         * entries.
         */
        public void setTableItemWidths(int[] tableItemWidths) {
            this.tableItemWidths = tableItemWidths;
        }

        public void setTableList(List<TableListBean> tableList) {
            this.tableList = tableList;
        }

        /**
         * A replacement map still needs one key per tableName entry for rows to be built.
         */
        public void setTableMap(HashMap<String, HashMap<String, ItemRealBean>> tableMap) {
            this.tableMap = tableMap;
        }

        public void setTableName(List<String> tableName) {
            this.tableName = tableName;
        }
    }
}
