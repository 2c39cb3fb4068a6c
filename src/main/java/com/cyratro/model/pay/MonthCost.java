/*
 * Models a year of monthly usage and cost and turns it into a three-column table (month, usage,
 * cost) through the ITableData contract. getTableData builds the TableData on first use via
 * initTableData, which then records in maxPos the index of the row with the largest usage. Until
 * that first build, tableData is null and getMaxPos returns its initial -1.
 */
package com.cyratro.model.pay;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.common.ViewHelper;

/**
 * 月度能耗分析
 */
public class MonthCost implements Serializable, ITableData<MonthCost.MonthInfo> {

    /**
     * month : 1
     * castAmount : 255xxx
     * value : xx
     */

    private String unitName; //金额单位
    private String dosageUnitName; //用量单位
    private String yearCastAmount;
    private String yearValue;
    private List<MonthInfo> monthList;
    private TableData<MonthInfo> tableData;
    /**
     * Index into the table's row list, where -1 means not yet found. setMaxPos can override it,
     * and any value other than -1 makes initMaxPos skip its scan.
     */
    private int maxPos = -1; //最大用量的位置

    private void initMaxPos() {
        if (maxPos != -1) {
            return;
        }
        // The scan reads rows from the built table, so it does nothing until tableData has been
        // assigned, as initTableData does just before calling it.
        if (tableData == null || tableData.getDataList() == null) {
            return;
        }

        // Starting the maximum at 0 means only values above zero can be chosen. If no value is
        // above zero, maxPos stays -1 and a later call scans again.
        double maxNum = 0;
        List<MonthCost.MonthInfo> list = tableData.getDataList();
        for (int i = 0; i < list.size(); i++) {
            MonthCost.MonthInfo monthInfo = list.get(i);
            if (monthInfo == null) {
                continue;
            }
            double value = 0;
            // Null or unparseable values, including the "-" placeholder, throw and are skipped.
            // The strict comparison keeps the first of equal maxima, e.g. values "3", "7.5",
            // "7.5", "x" give maxPos 1.
            try {
                value = Double.valueOf(monthInfo.getValue());
                if (maxNum < value) {
                    maxNum = value;
                    maxPos = i;
                }
            } catch (Exception e) {
            }
        }
    }

    public String getDosageUnitName() {
        return dosageUnitName;
    }

    public int getMaxPos() {
        return maxPos;
    }

    public List<MonthInfo> getMonthList() {
        return monthList;
    }

    @Override
    public TableData<MonthInfo> getTableData() {
        // The first call builds and caches the table; later calls return the cached one even if
        // monthList has changed since.
        return tableData == null ? initTableData() : tableData;
    }

    @Override
    public String[] getTableFieldNames() {
        // These are MonthInfo property names for the three columns, in the same order as the
        // titles: month, then usage value, then cast amount.
        return new String[]{"month", "value", "castAmount"};
    }

    @Override
    public List<MonthInfo> getTableItemList() {
        // 无数据时返回占位行，monthList本身不变
        List<MonthInfo> itemList = monthList;
        if (itemList == null) {
            itemList = new ArrayList<>();
            // The constructor order is month, castAmount, value, so this placeholder row shows "-"
            // in every column. monthList itself stays null.
            itemList.add(new MonthInfo("-", "-", "-"));
        }

        return itemList;
    }

    @Override
    public String[] getTableTitles() {
        // The usage title carries dosageUnitName and the cost title carries unitName, both read at
        // the moment the table is built.
        return new String[]{ViewHelper.getStringById(R.string.month_cost_month),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.month_cost_amount), dosageUnitName),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.month_cost_cost), unitName)
        };
    }

    public String getUnitName() {
        return unitName;
    }

    public String getYearCastAmount() {
        return yearCastAmount;
    }

    public String getYearValue() {
        return yearValue;
    }

    @Override
    public TableData<MonthInfo> initTableData() {
        tableData = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
        // Column index 1 (usage) is widened by 25dp converted to pixels. This is set before
        // initItemMaxWidth measures the columns.
        tableData.setPlusWidth(1, AutoSizeUtils.dp2px(App.appContext, 25));
        tableData.initItemMaxWidth();
        initMaxPos();
        return tableData;
    }

    public void setDosageUnitName(String dosageUnitName) {
        this.dosageUnitName = dosageUnitName;
    }

    public void setMaxPos(int maxPos) {
        this.maxPos = maxPos;
    }

    public void setMonthList(List<MonthInfo> monthList) {
        this.monthList = monthList;
    }

    public void setTableData(TableData<MonthInfo> tableData) {
        this.tableData = tableData;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setYearCastAmount(String yearCastAmount) {
        this.yearCastAmount = yearCastAmount;
    }

    public void setYearValue(String yearValue) {
        this.yearValue = yearValue;
    }

    @Override
    public int getTableCount() {
        return 3;
    }

    public static class MonthInfo implements Serializable {
        private String castAmount;
        private String month;
        private String value;

        public MonthInfo() {
        }

        public String getCastAmount() {
            return castAmount;
        }

        public String getMonth() {
            return month;
        }

        public String getValue() {
            return value;
        }

        public void setCastAmount(String castAmount) {
            this.castAmount = castAmount;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public MonthInfo(String month, String castAmount, String value) {
            this.month = month;
            this.castAmount = castAmount;
            this.value = value;
        }
    }
}
