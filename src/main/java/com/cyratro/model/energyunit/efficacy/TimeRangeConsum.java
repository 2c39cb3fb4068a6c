/*
 * Carries a time-range consumption report and exposes its rows as a table through ITableData.
 * getTableData builds a TableData on first use through initTableData, which combines
 * getTableCount, getTableFieldNames, the dataList and getTableTitles, runs initItemMaxWidth and
 * caches the result in mTableData. Titles are formatted with amountUnit and feeUnit at build time,
 * so the titles and list handed to TableData are those present at that moment, and later setters
 * don't rebuild it. DataMap and BarChartData hold the chart series apart from the table rows.
 */
package com.cyratro.model.energyunit.efficacy;

import com.cyratro.R;
import com.cyratro.model.common.JFPGConsumption;
import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import java.io.Serializable;
import java.util.List;

import app.common.ViewHelper;

public class TimeRangeConsum implements ITableData<JFPGConsumption>, Serializable {

    private String amountUnit, feeUnit;

    private List<JFPGConsumption> dataList;

    private DataMap dataMap;

    /**
     * Cached table; null until the first getTableData or initTableData call, and replaced on every
     * direct initTableData call.
     */
    private TableData<JFPGConsumption> mTableData;

    public String getAmountUnit() {
        return amountUnit;
    }

    public List<JFPGConsumption> getDataList() {
        return dataList;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    @Override
    public TableData<JFPGConsumption> getTableData() {
        return mTableData == null ? initTableData() : mTableData;
    }

    @Override
    public String[] getTableFieldNames() {
        // Position i here names the JFPGConsumption property shown under title i of
        // getTableTitles, so both arrays must keep the same order; for example index 3, zyjdd,
        // sits under the sharp amount title and index 4, sharpCost, under the sharp fee title.
        return new String[]{"proDate", "countStartDate", "countEndDate", "zyjdd", "sharpCost", "zyfdd", "peakCost", "zypdd","flatCost", "zyvdd", "valleyCost"};
    }

    @Override
    public List<JFPGConsumption> getTableItemList() {
        return dataList;
    }

    @Override
    public String[] getTableTitles() {
        // Amount columns take amountUnit and fee columns take feeUnit; the first three columns
        // (date, start date, end date) carry no unit.
        return new String[]{
                ViewHelper.getStringById(R.string.date_choose_title),
                ViewHelper.getStringById(R.string.start_date), ViewHelper.getStringById(R.string.end_date),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_sharp_amount), amountUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_sharp_fee), feeUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_peak_amount), amountUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_peak_fee), feeUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_flat_amount), amountUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_flat_fee), feeUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_valley_amount), amountUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.tou_valley_fee), feeUnit)
        };
    }

    @Override
    public TableData<JFPGConsumption> initTableData() {
        mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getDataList(), getTableTitles());
        // Called before the table is returned, so callers of getTableData always receive a table
        // on which initItemMaxWidth has already run.
        mTableData.initItemMaxWidth();
        return mTableData;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDataList(List<JFPGConsumption> dataList) {
        this.dataList = dataList;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
    }

    @Override
    public int getTableCount() {
        // Must equal the length of both getTableFieldNames and getTableTitles, which each have 11
        // entries.
        return 11;
    }

    public static class DataMap implements Serializable {

        private List<String> dates;

        private BarChartData dfs;

        public List<String> getDates() {
            return dates;
        }

        public BarChartData getDfs() {
            return dfs;
        }

        public void setDates(List<String> dates) {
            this.dates = dates;
        }

        public void setDfs(BarChartData dfs) {
            this.dfs = dfs;
        }


    }

    /**
     * Four string series held beside DataMap's dates list; nothing here checks that their lengths
     * match that list.
     */
    public static class BarChartData implements Serializable  {
        private List<String> fdfs;
        private List<String> gdfs;

        private List<String> jdfs;
        private List<String> pdfs;

        public List<String> getFdfs() {
            return fdfs;
        }

        public List<String> getGdfs() {
            return gdfs;
        }

        public List<String> getJdfs() {
            return jdfs;
        }

        public List<String> getPdfs() {
            return pdfs;
        }

        public void setFdfs(List<String> fdfs) {
            this.fdfs = fdfs;
        }

        public void setGdfs(List<String> gdfs) {
            this.gdfs = gdfs;
        }

        public void setJdfs(List<String> jdfs) {
            this.jdfs = jdfs;
        }

        public void setPdfs(List<String> pdfs) {
            this.pdfs = pdfs;
        }
    }

}
