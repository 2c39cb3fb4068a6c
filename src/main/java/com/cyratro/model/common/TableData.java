/*
 * Builds the cell text and column widths for a table from a list of row objects. Rows come in
 * through setDataList or the constructor. initItemMaxWidth then turns each non-null row into
 * strings, either by JsonObject key or by reflection over declared fields, stores them in
 * rowValues, and measures them with a 13sp TextView to grow maxItemWidths. Optional left titles
 * take column 0, column titles are measured after the rows, and the finished widths are raised to
 * at least 10dp and stretched to fill the screen when narrower. Call the setters first, then
 * initItemMaxWidth, then read rowValues and maxItemWidths.
 */
package com.cyratro.model.common;

import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.app.App;

import app.config.AppConfig;

import app.common.EnergyLog;
import app.common.ViewHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TableData<T> implements Serializable {
    /**
     * When non-empty, leftTitles claims column 0, so every row value measures into the column one
     * to its right.
     */
    private String[] leftTitles;
    /**
     * Chooses how getValues reads a row: by key from a JsonObject, or by reflection on the row's
     * declared fields.
     */
    private boolean isJSONObjectData;
    /**
     * setDataList copies elements into this list rather than keeping the caller's list, so later
     * changes to the caller's list do not reach the table.
     */
    private List<T> dataList = new ArrayList<>();
    private String[] fields;
    private boolean isNullData;
    private int tableCount = 0;
    private String[] titleList;
    /**
     * One pixel width per column. Both constructors size it to tableCount, and initItemMaxWidth
     * mutates it in place.
     */
    private int[] maxItemWidths;

    /**
     * Defaults to "01"; this class only stores and returns it.
     */
    private String currChargeType = "01";

    public int getTableCount() {
        return tableCount;
    }

    /**
     * plusPos -1 disables the extra width. Otherwise plusWidth is added to that column once, after
     * the data rows are measured and before the titles are measured.
     */
    private int plusPos = -1;
    private int plusWidth = 0;

    public int getPlusPos() {
        return plusPos;
    }

    public void setPlusPos(int plusPos) {
        this.plusPos = plusPos;
    }

    public TableData setPlusWidth(int plusPos, int plusWidth) {
        this.plusPos = plusPos;
        this.plusWidth = plusWidth;
        return this;
    }

    /**
     * One list of strings for each non-null row, in dataList order; it is rebuilt by
     * initItemMaxWidth.
     */
    private List<List<String>> rowValues = new ArrayList<>();

    private static String TAG = "TableData";

    public String getCurrChargeType() {
        return currChargeType;
    }

    public List<T> getDataList() {
        // Makes sure index 0 holds a null placeholder, and mutates the stored list to do so. An
        // empty list becomes [null], [a, b] becomes [null, a, b], and a list that already starts
        // with null is left unchanged, so repeated calls do not stack placeholders.
        // initItemMaxWidth skips null rows, so the placeholder never gets values; use
        // getPureDataList to read the rows without inserting it.
        if (dataList.size() == 0) {
            dataList.add(null);
        } else if (dataList.size() > 0 && dataList.get(0) != null) {
            dataList.add(0, null);
        }
        return dataList;
    }

    public List<T> getPureDataList() {
        return dataList;
    }

    public String[] getFields() {
        return fields;
    }

    public int[] getMaxItemWidths() {
        return maxItemWidths;
    }

    public String[] getTitleList() {
        return titleList;
    }

    public List<List<String>> getRowValues() {
        return rowValues;
    }

    /**
     * fields stays null here, so initItemMaxWidth() returns without measuring until setFields has
     * been called.
     */
    public TableData(int tableCount) {
        this.tableCount = tableCount;
        maxItemWidths = new int[tableCount];
        this.fields = fields;
    }

    public TableData(int tableCount, String[] fields, List<T> dataList, String[] titles) {
        this.maxItemWidths = new int[tableCount];
        this.titleList = titles;
        // A null dataList here marks the table as null data and leaves it empty.
        setDataList(dataList);
        this.fields = fields;

        this.tableCount = tableCount;
    }

    public TableData setTableCount(int tableCount) {
        this.tableCount = tableCount;
        return this;
    }

    public TableData setDataList(List<T> dataList) {
        // Only a null argument sets isNullData; a non-null list does not reset it to false.
        if (dataList == null) {
            this.isNullData = true;
            dataList = new ArrayList<>();
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        return this;
    }

    public void setNullData(boolean nullData) {
        isNullData = nullData;
    }

    public TableData setFields(String[] fields) {
        this.fields = fields;
        return this;
    }

    public TableData setIsJsonObjectData(boolean isJSONObjectData) {
        this.isJSONObjectData = isJSONObjectData;
        return this;
    }

    public TableData setCurrChargeType(String currChargeType) {
        this.currChargeType = currChargeType;
        return this;
    }

    public TableData setMaxItemWidths(int[] maxItemWidths) {
        this.maxItemWidths = maxItemWidths;
        return this;
    }

    public TableData setTitleList(String[] titleList) {
        this.titleList = titleList;
        return this;
    }

    public boolean isNullData() {
        return isNullData;
    }

    public TableData initItemMaxWidth() {
        return initItemMaxWidth(fields);
    }

    public String[] getLeftTitles() {
        return leftTitles;
    }

    public TableData setLeftTitles(String[] leftTitles) {
        this.leftTitles = leftTitles;
        return this;
    }


    /**
     * Returns one string per entry of fields, in the same order, so that index j lines up with
     * column j plus the left-title offset.
     */
    private List<String> getValues(T t, String[] fields) {
        List<String> temp = null;
        if (isJSONObjectData) {
            if (t instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) t;
                EnergyLog.logInfo(TAG + "---getValues--jsonObject-->" + jsonObject);
                temp = new ArrayList<>();
                for (String field : fields) {
                    if (jsonObject.has(field) && !jsonObject.get(field).isJsonNull()) {
                        // A field missing from the record yields ""; a row that is not a
                        // JsonObject yields an empty list.
                        temp.add(jsonObject.get(field).getAsString());
                    } else {
                        temp.add("");
                    }
                }
                EnergyLog.logInfo(TAG + "---getValues-->" + temp);
            } else {
                temp = new ArrayList<>();
            }
        } else {
            temp = new ArrayList<>();
            Class clazz = t.getClass();
            for (String column : fields) {
                try {
                    // getDeclaredField looks only at the runtime class itself, so an inherited
                    // field throws and lands in the catch, which yields "". String.valueOf turns a
                    // null field value into the text "null".
                    Field field = clazz.getDeclaredField(column);
                    field.setAccessible(true);
                    String content = String.valueOf(field.get(t));
                    temp.add(content);
                    EnergyLog.logInfo(String.format("ReflectUtils---getObjectValue---%s:%s", column, content));
                } catch (Exception e) {
                    EnergyLog.logInfo("ReflectUtils---getObjectValue---error:" + e);
                    e.printStackTrace();
                    temp.add("");
                }
            }
        }
        return temp;
    }

    /**
     * Recomputes rowValues and grows maxItemWidths in place; widths only increase during measuring,
     * then get floored and scaled.
     */
    public TableData initItemMaxWidth(String[] fields) {
        EnergyLog.logInfo(TAG + "---initItemMaxWidth---");
        if (fields == null || fields.length == 0) {
            return this;
        }
        // The 13sp TextView is the reference used for every width measured below; the
        // WeakReference is read through get() for each measurement.
        TextView textView = new TextView(App.appContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
        if (dataList == null || maxItemWidths == null) {
            return this;
        }
        EnergyLog.logInfo(TAG + "---initItemMaxWidth---1");
        // Example: with left titles, value j of a row measures into column j + 1; without them it
        // measures into column j.
        int skipCount = leftTitles != null && leftTitles.length > 0 ? 1 : 0;
        // Clearing rowValues keeps repeated calls from appending duplicate rows. maxItemWidths is
        // not reset, so a second call starts from the widths left by the previous call, already
        // raised and scaled.
        rowValues.clear();
        for (int i = 0; i < dataList.size(); i++) {
            T t = dataList.get(i);
            if (t != null) {
                List<String> values = getValues(t, fields);
                rowValues.add(values);
                // leftTitles is indexed by the same position i as dataList, so a null row also
                // skips its left title.
                if (leftTitles != null && leftTitles.length > i) {
                    int whit = ViewHelper.measureText(textViewWeakReference.get(), leftTitles[i]);
                    ViewHelper.updateMaxWidth(whit, 0, maxItemWidths, 0);
                }
                for (int j = 0; j < values.size(); j++) {
                    int whit = ViewHelper.measureText(textViewWeakReference.get(), values.get(j));
                    ViewHelper.updateMaxWidth(whit, j + skipCount, maxItemWidths, 0);
                }
            }
        }
        if (plusPos >= 0 && maxItemWidths.length > plusPos) {
            maxItemWidths[plusPos] += plusWidth;
        }
        // Titles are indexed from column 0 with no left-title offset, so titleList[0] shares a
        // column with the left titles.
        if (titleList != null && titleList.length > 0) {
            for (int i = 0; i < titleList.length; i++) {
                int w = ViewHelper.measureText(textViewWeakReference.get(), titleList[i]);
                ViewHelper.updateMaxWidth(w, i, maxItemWidths, 0);
            }
        }
        // Any column narrower than 10dp is raised to 10dp before it is added to the sum, so the
        // stretch below works on the raised widths.
        int minWidth = AutoSizeUtils.dp2px(App.appContext, 10.0F);
        float sum = 0;
        for (int i = 0; i < maxItemWidths.length; i++) {
            if (maxItemWidths[i] < minWidth) {
                maxItemWidths[i] = minWidth;
            }
            sum += maxItemWidths[i];
        }
        EnergyLog.logInfo(TAG + "---initItemMaxWidth---1---maxItemWidth:" + Arrays.toString(maxItemWidths));

        // Narrow tables are stretched proportionally to fill screenWidth: widths 100 and 200
        // against 600 scale by 2.0 to 200 and 400. Casting to int truncates, so the total can end
        // slightly below screenWidth.
        if (sum < AppConfig.screenWidth) {
            // sum is a float, so the ratio keeps its fraction instead of truncating to an int.
            float fix = AppConfig.screenWidth / sum;
            for (int i = 0; i < maxItemWidths.length; i++) {
                maxItemWidths[i] = (int) (maxItemWidths[i] * fix);
            }
        }

        EnergyLog.logInfo(TAG + "---initItemMaxWidth---2---maxItemWidth:" + Arrays.toString(maxItemWidths));
        // Returns this so the call can be chained after the setters.
        return this;
    }
}
