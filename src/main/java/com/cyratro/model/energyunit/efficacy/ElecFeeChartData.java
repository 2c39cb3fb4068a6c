/*
 * Supplies an electricity fee table and chart series: a list of Consumption rows plus unit strings
 * feed a TableData built from twelve field names and twelve titles, while ChartDataMap carries
 * dates and three fee series. getTableData builds the table lazily and caches it in mTableData.
 * The titles read the unit fields when the table is first built, so the units must be set before
 * that first call.
 */
package com.cyratro.model.energyunit.efficacy;

import com.cyratro.R;
import com.cyratro.model.common.Consumption;
import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import java.io.Serializable;
import java.util.List;

import app.common.ViewHelper;


public class ElecFeeChartData implements ITableData<Consumption>, Serializable {



    private List<Consumption> dataList;

    private ChartDataMap dataMap;
    private String demandUnit;
    private String axjbdfUnit;
    private String arjbdfUnit;
    private String capacityUnit;
    private String basicCapacityUnit;

    /**
     * Twelve is the column count and must equal the length of both getTableFieldNames and
     * getTableTitles, whose entries match by position.
     */
    @Override
    public int getTableCount() {
        return 12;
    }

    @Override
    public String[] getTableFieldNames() {
        // Each name goes to TableData as the field shown in the column at the same index, so this
        // order must follow the order of the titles.
        return new String[]{"proDate", "countStartDate", "countEndDate",
                "recordCostType", "recordBasicCapacity",
                "recordCapacityPrice",
                "capacityBasicPrice",
                "maxActiveDemand",
                "maxIdleDemand",
                "maxApparentDemand",
                "recordDemandPrice",
                "demandBasicPrice",
        };
    }

    @Override
    public String[] getTableTitles() {
        // Six titles get a unit through formatWithUnit, read from the unit fields at call time;
        // for example the fifth column pairs recordBasicCapacity with basicCapacityUnit, while the
        // three max demand columns carry no unit.
        return new String[]{ViewHelper.getStringById(R.string.date_choose_title),
                ViewHelper.getStringById(R.string.start_date),
                ViewHelper.getStringById(R.string.end_date),
                ViewHelper.getStringById(R.string.charge_type),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.basic_capacity), basicCapacityUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.elec_capacity_price), capacityUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.capacity_basic_fee), arjbdfUnit),
                ViewHelper.getStringById(R.string.elec_max_active_demand),
                ViewHelper.getStringById(R.string.elec_max_idle_demand),
                ViewHelper.getStringById(R.string.elec_max_apparent_demand),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.elec_demand_price), demandUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.demand_basic_fee), axjbdfUnit)
        };
    }

    @Override
    public List<Consumption> getTableItemList() {
        return dataList;
    }

    @Override
    public TableData<Consumption> initTableData() {
        // The TableData is created only on the first call, and later calls keep that instance, so
        // unit or list changes made afterwards do not reach its titles; column widths, though, are
        // measured again on every call.
        if (mTableData == null) {
            mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getDataList(), getTableTitles());
        }
        mTableData.initItemMaxWidth();
        return mTableData;
    }

    private TableData<Consumption> mTableData;

    @Override
    public TableData<Consumption> getTableData() {
        // Builds the table on first access, then returns the cached instance.
        return mTableData == null ? initTableData() : mTableData;
    }

    public String getArjbdfUnit() {
        return arjbdfUnit;
    }

    public String getAxjbdfUnit() {
        return axjbdfUnit;
    }

    public String getBasicCapacityUnit() {
        return basicCapacityUnit;
    }
    public String getCapacityUnit() {
        return capacityUnit;
    }

    public List<Consumption> getDataList() {
        return dataList;
    }

    public ChartDataMap getDataMap() {
        return dataMap;
    }

    public String getDemandUnit() {
        return demandUnit;
    }

    public void setArjbdfUnit(String arjbdfUnit) {
        this.arjbdfUnit = arjbdfUnit;
    }

    public void setAxjbdfUnit(String axjbdfUnit) {
        this.axjbdfUnit = axjbdfUnit;
    }

    public void setBasicCapacityUnit(String basicCapacityUnit) {
        this.basicCapacityUnit = basicCapacityUnit;
    }
    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    public void setDataList(List<Consumption> dataList) {
        this.dataList = dataList;
    }

    public void setDataMap(ChartDataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void setDemandUnit(String demandUnit) {
        this.demandUnit = demandUnit;
    }

    /**
     * ChartDataMap and ChartData are inner classes, so creating one with new needs an enclosing
     * ElecFeeChartData, and each instance keeps a reference to it; they serialize because both
     * they and the outer class implement Serializable.
     */
    public class ChartDataMap implements Serializable {

        private List<String> dates;
        private ChartData dfs;

        public List<String> getDates() {
            return dates;
        }

        public ChartData getDfs() {
            return dfs;
        }

        public void setDates(List<String> dates) {
            this.dates = dates;
        }

        public void setDfs(ChartData dfs) {
            this.dfs = dfs;
        }
    }

    public class ChartData implements Serializable {

        /**
         * The three series are string lists stored as given; nothing here checks that their
         * lengths match each other or the dates list.
         */
        private List<String> rldfs;
        private List<String> sjdfs;
        private List<String> xldfs;

        public List<String> getRldfs() {
            return rldfs;
        }

        public List<String> getSjdfs() {
            return sjdfs;
        }

        public List<String> getXldfs() {
            return xldfs;
        }

        public void setRldfs(List<String> rldfs) {
            this.rldfs = rldfs;
        }

        public void setSjdfs(List<String> sjdfs) {
            this.sjdfs = sjdfs;
        }

        public void setXldfs(List<String> xldfs) {
            this.xldfs = xldfs;
        }
    }
}
