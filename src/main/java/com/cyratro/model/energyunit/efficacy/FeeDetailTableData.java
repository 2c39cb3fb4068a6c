/*
 * Turns one page of fee records into table data: FeeListData holds paging counters and Item rows,
 * and the unit fields label the columns. getTableItemList reaches through pageList to the records,
 * initTableData packs seven field names, those rows and seven titles into a TableData, and
 * getTableData caches that table in mTableData after the first build. Titles and rows are read at
 * build time, so units and pageList must be set before the first getTableData call, or
 * initTableData must be called again afterwards.
 */
package com.cyratro.model.energyunit.efficacy;

import com.cyratro.R;
import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import java.io.Serializable;
import java.util.List;

import app.common.ViewHelper;


public class FeeDetailTableData implements ITableData<FeeDetailTableData.Item>, Serializable {


    /**
     * These four units are read only by getTableTitles; a null unit is passed to formatWithUnit as
     * it is.
     */
    private String avgCostUnit;
    private FeeListData pageList;
    private String energyConsumptionUnit;
    private String calculatingCostsUnit;
    private String inputExpensesUnit;

    public String getAvgCostUnit() {
        return avgCostUnit;
    }

    public String getCalculatingCostsUnit() {
        return calculatingCostsUnit;
    }

    public String getEnergyConsumptionUnit() {
        return energyConsumptionUnit;
    }

    public String getInputExpensesUnit() {
        return inputExpensesUnit;
    }

    public FeeListData getPageList() {
        return pageList;
    }

    @Override
    public int getTableCount() {
        // Seven is the column count and must equal the lengths of both getTableFieldNames and
        // getTableTitles, which match by position.
        return 7;
    }

    @Override
    public String[] getTableFieldNames() {
        // Each name matches a field of Item, such as proDate or avgCost, and sits at the same
        // index as its title; the Item fields not listed here, id, isShare, costName and type, get
        // no column.
        return new String[]{
                "proDate",
                "countStartDate",
                "countEndDate",
                "energyConsumption",
                "cost",
                "entryCost",
                "avgCost"
        };
    }

    @Override
    public String[] getTableTitles() {
        // The last four titles carry units; for example column four pairs energyConsumption with
        // energyConsumptionUnit, and column seven pairs avgCost with avgCostUnit.
        return new String[]{
                ViewHelper.getStringById(R.string.date_choose_title),
                ViewHelper.getStringById(R.string.start_date),
                ViewHelper.getStringById(R.string.end_date),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.energy_consumption_title), energyConsumptionUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.calculating_costs), calculatingCostsUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.input_expenses), inputExpensesUnit),
                ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.average_price_title), avgCostUnit)
        };
    }

    @Override
    public List<Item> getTableItemList() {
        // Returns null rather than an empty list when pageList is unset, and records itself may
        // also be null; in both cases the null reaches TableData unchanged.
        return pageList == null ? null : pageList.getRecords();
    }

    @Override
    public TableData<Item> initTableData() {
        // Unlike getTableData, this always builds a new TableData and replaces the cached one, so
        // calling it again picks up new units and records.
        mTableData = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
        // The rows are Item beans, not JSON objects, so the flag is set to false before
        // initItemMaxWidth measures column widths.
        mTableData.setIsJsonObjectData(false)
                .initItemMaxWidth();
        return mTableData;
    }

    private TableData<Item> mTableData;

    @Override
    public TableData<Item> getTableData() {
        // Builds the table on first access only; later calls return the cached table even if the
        // units or pageList have changed since.
        return mTableData == null ? initTableData() : mTableData;
    }

    public void setAvgCostUnit(String avgCostUnit) {
        this.avgCostUnit = avgCostUnit;
    }

    public void setCalculatingCostsUnit(String calculatingCostsUnit) {
        this.calculatingCostsUnit = calculatingCostsUnit;
    }

    public void setEnergyConsumptionUnit(String energyConsumptionUnit) {
        this.energyConsumptionUnit = energyConsumptionUnit;
    }

    public void setInputExpensesUnit(String inputExpensesUnit) {
        this.inputExpensesUnit = inputExpensesUnit;
    }

    public void setPageList(FeeListData pageList) {
        this.pageList = pageList;
    }

    /**
     * FeeListData holds the paging counters total, size, pages and current as ints, so unset
     * counters read as 0, and records holds the rows that the table shows.
     */
    public static class FeeListData implements Serializable {

        private int total;
        private int size;
        private int pages;
        private int current;
        private List<Item> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<Item> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<Item> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Item is one table row; getTableFieldNames names seven of its fields as strings, so renaming
     * one of those fields without changing its string breaks the link between column and field.
     * All values, dates and amounts included, are strings.
     */
    public static class Item implements Serializable{

        private String proDate;
        private String isShare;
        private String entryCost;
        private String id;
        private String countStartDate;
        private String cost;
        private String costName;
        private String avgCost;
        private String type;
        private String energyConsumption;
        private String countEndDate;

        public String getAvgCost() {
            return avgCost;
        }

        public String getCost() {
            return cost;
        }

        public String getCostName() {
            return costName;
        }

        public String getCountEndDate() {
            return countEndDate;
        }

        public String getCountStartDate() {
            return countStartDate;
        }

        public String getEnergyConsumption() {
            return energyConsumption;
        }

        public String getEntryCost() {
            return entryCost;
        }

        public String getId() {
            return id;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getProDate() {
            return proDate;
        }

        public String getType() {
            return type;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setCountEndDate(String countEndDate) {
            this.countEndDate = countEndDate;
        }

        public void setCountStartDate(String countStartDate) {
            this.countStartDate = countStartDate;
        }

        public void setEnergyConsumption(String energyConsumption) {
            this.energyConsumption = energyConsumption;
        }

        public void setEntryCost(String entryCost) {
            this.entryCost = entryCost;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public void setProDate(String proDate) {
            this.proDate = proDate;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
