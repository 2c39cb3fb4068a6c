/*
 * Serves power-factor data as a nine-column table and keeps related lists, two nested detail
 * objects and three unit labels. The table is built once, on the first getTableData call, from
 * dataList, the fixed field names and titles that append the current unit labels. Because the
 * titles are fixed at that first build, the unit setters must run before it. initTableData reuses
 * that cached table and applies initItemMaxWidth with the application context.
 */
package com.cyratro.model.energyunit.efficacy;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.PFTable;

import java.io.Serializable;
import java.util.List;

import app.table.TableDataProvider;
import app.table.TableData;

import app.common.ViewHelper;

/**
 * Serializable, so every field type it holds, including the nested Fee and Advice, implements
 * Serializable too.
 */
public class PFData implements TableDataProvider<PFTable>, Serializable {

    private List<PFTable> dataList;
    private List<String> dateList;

    private Advice jydata;
    private Fee ltdata;
    private List<String> normpfList;
    /**
     * Separate string list from normpfList; both are stored as passed, with no length check
     * between them.
     */
    private List<String> pfList;
    private String toAdjustTheElectricityBillUnit;
    private String wgsumUint;
    private String zygddUint;

    /**
     * Built at most once by getTableData; the setters here do not reset it.
     */
    private TableData<PFTable> mTableData;

    public List<PFTable> getDataList() {
        return dataList;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public Advice getJydata() {
        return jydata;
    }

    public Fee getLtdata() {
        return ltdata;
    }

    public List<String> getNormpfList() {
        return normpfList;
    }

    public List<String> getPfList() {
        return pfList;
    }

    @Override
    public TableData<PFTable> getTableData() {
        if (mTableData == null) {
            // Built only while the cache is null, so later changes to dataList or the unit labels
            // do not reach the table.
            mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getDataList(), getTableTitles());
        }
        return mTableData;
    }

    public String[] getTableFieldNames() {
        // Nine keys, matching getTableCount and the nine titles; each key names a property read
        // from every PFTable row.
        return new String[] {
                "proDate", "countStartDate", "countEndDate", "glyss", "factorStandard",
                "zygdd", "wgsum", "rewardsPunishmentNum", "factorStandardCountCost"
        };
    }

    public List<PFTable> getTableItemList() {
        return dataList;
    }

    public String[] getTableTitles() {
        return new String[] {
                ViewHelper.getStringById(R.string.date), ViewHelper.getStringById(R.string.started_time),
                ViewHelper.getStringById(R.string.end_time), ViewHelper.getStringById(R.string.avg_power_factor),
                ViewHelper.getStringById(R.string.actual_power_factor), ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.avg_active), zygddUint),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.avg_wattles), wgsumUint), ViewHelper.getStringById(R.string.reward_and_punish),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.power_factor_fee_mul), toAdjustTheElectricityBillUnit)
        };
    }

    public String getToAdjustTheElectricityBillUnit() {
        return toAdjustTheElectricityBillUnit;
    }

    public String getWgsumUint() {
        return wgsumUint;
    }

    public String getZygddUint() {
        return zygddUint;
    }

    @Override
    public TableData<PFTable> initTableData() {
        // Goes through getTableData, so the table is built first if needed; calling it again
        // applies initItemMaxWidth to the same cached table.
        return getTableData().initItemMaxWidth(App.appContext);
    }

    public void setDataList(List<PFTable> dataList) {
        this.dataList = dataList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setJydata(Advice jydata) {
        this.jydata = jydata;
    }

    public void setLtdata(Fee ltdata) {
        this.ltdata = ltdata;
    }

    public void setNormpfList(List<String> normpfList) {
        this.normpfList = normpfList;
    }

    public void setPfList(List<String> pfList) {
        this.pfList = pfList;
    }

    public void setToAdjustTheElectricityBillUnit(String toAdjustTheElectricityBillUnit) {
        this.toAdjustTheElectricityBillUnit = toAdjustTheElectricityBillUnit;
    }

    public void setWgsumUint(String wgsumUint) {
        this.wgsumUint = wgsumUint;
    }

    public void setZygddUint(String zygddUint) {
        this.zygddUint = zygddUint;
    }

    public int getTableCount() {
        // Fixed at 9 to match the field-name and title arrays; all three must change together if a
        // column is added.
        return 9;
    }

    /**
     * Fee details: col, factorStandardCountCost, realityPowerFactor and recordFactorStandard, all
     * strings.
     */
    public static class Fee implements Serializable {
        private String col;
        private String factorStandardCountCost;
        private String realityPowerFactor;
        private String recordFactorStandard;


        public String getCol() {
            return col;
        }

        public String getFactorStandardCountCost() {
            return factorStandardCountCost;
        }

        public String getRealityPowerFactor() {
            return realityPowerFactor;
        }

        public String getRecordFactorStandard() {
            return recordFactorStandard;
        }


        public void setCol(String col) {
            this.col = col;
        }

        public void setFactorStandardCountCost(String factorStandardCountCost) {
            this.factorStandardCountCost = factorStandardCountCost;
        }

        public void setRealityPowerFactor(String realityPowerFactor) {
            this.realityPowerFactor = realityPowerFactor;
        }

        public void setRecordFactorStandard(String recordFactorStandard) {
            this.recordFactorStandard = recordFactorStandard;
        }
    }

    /**
     * Holds two strings, jy and pf, stored and returned as given.
     */
    public static class Advice implements Serializable {
        private String jy;
        private String pf;


        public String getJy() {
            return jy;
        }

        public String getPf() {
            return pf;
        }


        public void setJy(String jy) {
            this.jy = jy;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }
    }
}
