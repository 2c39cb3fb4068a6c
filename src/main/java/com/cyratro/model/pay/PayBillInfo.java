/*
 * Models a water bill's data and builds two tables from it via ITableData. The first is a price
 * table with one row per tariff band taken from Cost. The second is a one-row reading table
 * (AmountTable) built from the meter readings, usage and device type. getTableData lazily calls
 * initTableData, which builds the price table, flags it as empty when no usable prices exist, and
 * then builds amountTableData as a side effect, so getAmountTableData returns null until that has
 * run.
 */
package com.cyratro.model.pay;

import android.text.TextUtils;

import com.cyratro.R;
import com.cyratro.model.common.TableData;
import com.cyratro.model.interfaces.ITableData;

import paths.PathUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.common.ViewHelper;

/**
 * 用水账单
 */
public class PayBillInfo implements Serializable, ITableData<PayBillInfo.TableListItem> {

    /*数据表格*/
    private TableData<TableListItem> tableData;
    /**
     * Rows cached by getTableItemList. Once built while cost is set, they are returned unchanged
     * by later calls, even if cost is replaced.
     */
    private List<TableListItem> tableItemList;

    /*用量信息表格*/
    private AmountTable amountTableData;

    private String deviceType;
    private Cost cost;
    private Data data;


    /**
     * These three default to empty strings rather than null, and initTableData passes each through
     * ViewHelper.defaultIfEmpty before using it.
     */
    private String indicatingValue="";
    private String lastIndicatingValue="";
    private String value="";                // 用量


    public AmountTable getAmountTableData() {
        return amountTableData;
    }

    public Cost getCost() {
        return cost;
    }

    public Data getData() {
        return data;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIndicatingValue() {
        return indicatingValue;
    }

    public String getLastIndicatingValue() {
        return lastIndicatingValue;
    }

    @Override
    public TableData<TableListItem> getTableData() {
        // The first call builds and caches both tables; later calls return the cached price table
        // without rebuilding.
        return tableData == null ? initTableData() : tableData;
    }

    @Override
    public String[] getTableFieldNames() {
        // These are TableListItem property names for the four columns, paired by position with
        // getTableTitles. The first title there is empty because column 0 holds the band label.
        return new String[]{"leftTitle", "price", "amount", "money"};
    }

    @Override
    public List<TableListItem> getTableItemList() {
        // Without cost, a new one-row placeholder list (isNull true) is made on every call and
        // stored in tableItemList.
        if (cost==null) {
            tableItemList = new ArrayList<>();
            tableItemList.add(new TableListItem("", "", "", "", true));
            return tableItemList;
        }

        if (tableItemList == null) {
            tableItemList = new ArrayList<>();
            // A non-empty single price takes precedence: the bill then has one single-rate row,
            // and any band prices are ignored.
            if (!TextUtils.isEmpty(cost.getSingle_price())) {
                tableItemList.add(new TableListItem(ViewHelper.getStringById(R.string.bill_single_rate), cost.single_price, cost.single_value, cost.single_cost));
            } else if (!TextUtils.isEmpty(cost.getSharp_price())
                    && !TextUtils.isEmpty(cost.getPeak_price())
                    && !TextUtils.isEmpty(cost.getFlat_price())
                    && !TextUtils.isEmpty(cost.getValley_price())) {
                // Band pricing needs all four of the sharp, peak, flat and valley prices to be
                // non-empty. The rows are then added in that fixed order, each as label, price,
                // usage and cost.
                tableItemList.add(new TableListItem(ViewHelper.getStringById(R.string.tou_sharp), cost.sharp_price, cost.sharp_value, cost.sharp_cost));
                tableItemList.add(new TableListItem(ViewHelper.getStringById(R.string.tou_peak), cost.peak_price, cost.peak_value, cost.peak_cost));
                tableItemList.add(new TableListItem(ViewHelper.getStringById(R.string.tou_flat), cost.flat_price, cost.flat_value, cost.flat_cost));
                tableItemList.add(new TableListItem(ViewHelper.getStringById(R.string.tou_valley), cost.valley_price, cost.valley_value, cost.valley_cost));
            } else {
                // When neither pricing form is complete, e.g. a valley price is missing, a
                // placeholder row replaces the list. Because it is stored in tableItemList, later
                // calls return that placeholder as well.
                tableItemList = new ArrayList<>();
                tableItemList.add(new TableListItem("", "", "", "", true));
                return tableItemList;
            }

        }

        return tableItemList;
    }

    @Override
    public String[] getTableTitles() {
        return new String[]{"", ViewHelper.getStringById(R.string.bill_price),
                ViewHelper.getStringById(R.string.bill_amount), ViewHelper.getStringById(R.string.bill_money)};
    }

    public String getValue() {
        return value;
    }

    @Override
    public TableData<TableListItem> initTableData() {
        // The rows are fetched before TableData is built so that the same list can be checked for
        // the placeholder below.
        List<TableListItem> itemList = getTableItemList();
        tableData = new TableData<>(getTableCount(), getTableFieldNames(), itemList, getTableTitles());
        tableData.initItemMaxWidth();
        // The table is marked as having no data either when cost is missing or when the only row
        // is the placeholder. The outer class can read TableListItem's private isNull directly
        // because that class is nested.
        if (cost==null) {
            tableData.setNullData(true);
        } else if (itemList.size() == 1 && itemList.get(0).isNull) {
            tableData.setNullData(true);
        }

        // The usage unit comes from Data's dosageUnitName, with "-" when no Data was set. A Data
        // whose dosage unit is unset gives null.
        String unitName = data == null ? "-" : data.dosageUnitName;
        String checkValue = ViewHelper.defaultIfEmpty(indicatingValue);
        String lastValue = ViewHelper.defaultIfEmpty(lastIndicatingValue);
        String value = ViewHelper.defaultIfEmpty(this.value);
        // The reading column receives the result of PathUtils.concat over the current reading, an
        // empty string and the previous reading. The AmountTable and its TableData are rebuilt on
        // every initTableData call.
        amountTableData = new AmountTable(deviceType, PathUtils.concat(checkValue,"", lastValue), value, unitName);
        amountTableData.initTableData();

        return tableData;
    }

    public void setAmountTableData(AmountTable amountTableData) {
        this.amountTableData = amountTableData;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIndicatingValue(String indicatingValue) {
        this.indicatingValue = indicatingValue;
    }

    public void setLastIndicatingValue(String lastIndicatingValue) {
        this.lastIndicatingValue = lastIndicatingValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getTableCount() {
        return 4;
    }

    /**
     * One-row table describing the meter reading: item name, combined reading text and usage, with
     * the usage unit shown in the third title. The object itself is the single item passed to
     * TableData, under the field names itemName, indicatingValue and amount.
     */
    public static class AmountTable implements ITableData<AmountTable> {
        private TableData<AmountTable> tableData;
        /**
         * This default label is replaced in the constructor only when deviceType is exactly "01";
         * a null or any other type keeps it.
         */
        private String itemName = ViewHelper.getStringById(R.string.bill_item_default);
        private String amount;
        private String indicatingValue;
        private String unit;

        public AmountTable(String deviceType, String indicatingValue, String amount, String unitName) {
            if ("01".equals(deviceType)) {
                itemName = ViewHelper.getStringById(R.string.bill_item_01);
            }
            this.indicatingValue = indicatingValue;
            this.amount = amount;
            this.unit = unitName;
        }

        public String getAmount() {
            return amount;
        }

        public String getIndicatingValue() {
            return indicatingValue;
        }

        public String getItemName() {
            return itemName;
        }

        @Override
        public TableData<AmountTable> getTableData() {
            // The build is lazy here, but PayBillInfo.initTableData calls initTableData directly,
            // so each bill rebuild replaces this table.
            return tableData == null ? initTableData() : tableData;
        }

        @Override
        public String[] getTableFieldNames() {
            return new String[]{"itemName", "indicatingValue", "amount"};
        }

        @Override
        public List<AmountTable> getTableItemList() {
            // Returns a fresh single-element list holding this object on each call.
            List<AmountTable> itemList = new ArrayList<>();
            itemList.add(this);
            return itemList;
        }

        @Override
        public String[] getTableTitles() {
            return new String[]{ViewHelper.getStringById(R.string.bill_item),
                    ViewHelper.getStringById(R.string.bill_reading),
                    ViewHelper.formatWithUnit(ViewHelper.getStringById(R.string.bill_use), unit)};
        }

        public String getUnit() {
            return unit;
        }

        @Override
        public TableData<AmountTable> initTableData() {
            // The titles are read at this point, so the usage title shows the unit that was set at
            // build time.
            tableData = new TableData<>(getTableCount(), getTableFieldNames(), getTableItemList(), getTableTitles());
            tableData.initItemMaxWidth();
            return tableData;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setIndicatingValue(String indicatingValue) {
            this.indicatingValue = indicatingValue;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public int getTableCount() {
            return 3;
        }
    }

    /**
     * Raw bill record as received, holding readings, usage, amount, dates and units as text.
     * Within this file only dosageUnitName is read, as the usage unit for the reading table.
     */
    public static class Data {

        /**
         * beforeValue : 240
         * deviceCode : 1111
         * castAmount : 88
         * castDate : 2018-11-22 10:00:36
         * deviceId : 0a22595788b34829bbdc8a2129d761d4
         * currentValue : 380
         * billingId : 5044dec578c44c9f98900a7eb65b0cdb
         * id : 422247b6d043493994cddfa4f861846b
         * unit : 3
         * unitName : 单位
         * value : 140
         */

        private String beforeValue;
        private String deviceCode;
        private String deviceName;
        private String castAmount;
        private String castDate;
        private String deviceId;
        private String currentValue;
        private String billingId;
        private String id;
        private String unit;
        private String unitName;
        private String value;
        private String dosageUnitName;
        private String meterDate;
        private String compared;
        private String lastValue;

        public String getBeforeValue() {
            return beforeValue;
        }

        public String getBillingId() {
            return billingId;
        }

        public String getCastAmount() {
            return castAmount;
        }

        public String getCastDate() {
            return castDate;
        }

        public String getCompared() {
            return compared;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDosageUnitName() {
            return dosageUnitName;
        }

        public String getId() {
            return id;
        }

        public String getLastValue() {
            return lastValue;
        }

        public String getMeterDate() {
            return meterDate;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getValue() {
            return value;
        }

        public void setBeforeValue(String beforeValue) {
            this.beforeValue = beforeValue;
        }

        public void setBillingId(String billingId) {
            this.billingId = billingId;
        }

        public void setCastAmount(String castAmount) {
            this.castAmount = castAmount;
        }

        public void setCastDate(String castDate) {
            this.castDate = castDate;
        }

        public void setCompared(String compared) {
            this.compared = compared;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDosageUnitName(String dosageUnitName) {
            this.dosageUnitName = dosageUnitName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastValue(String lastValue) {
            this.lastValue = lastValue;
        }

        public void setMeterDate(String meterDate) {
            this.meterDate = meterDate;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Tariff breakdown as text: for the single rate and for each of the sharp, peak, flat and
     * valley bands, a price, a usage value and a cost. getTableItemList reads the price fields to
     * choose between one single-rate row and four band rows.
     */
    public static class Cost {

        /**
         * flat_cost : 1
         * flat_price : 1
         * flat_value : 1
         * peak_cost : 12
         * peak_price : 12
         * peak_value : 1
         * sharp_cost : 123
         * sharp_price : 123
         * sharp_value : 1
         * single_cost : 2
         * single_price : 2
         * single_value : 1
         * valley_cost : 122
         * valley_price : 122
         * valley_value : 1
         */

        private String flat_cost;
        private String flat_price;
        private String flat_value;
        private String peak_cost;
        private String peak_price;
        private String peak_value;
        private String sharp_cost;
        private String sharp_price;
        private String sharp_value;
        private String single_cost;
        private String single_price;
        private String single_value;
        private String valley_cost;
        private String valley_price;
        private String valley_value;

        public String getFlat_cost() {
            return flat_cost;
        }

        public String getFlat_price() {
            return flat_price;
        }

        public String getFlat_value() {
            return flat_value;
        }

        public String getPeak_cost() {
            return peak_cost;
        }

        public String getPeak_price() {
            return peak_price;
        }

        public String getPeak_value() {
            return peak_value;
        }

        public String getSharp_cost() {
            return sharp_cost;
        }

        public String getSharp_price() {
            return sharp_price;
        }

        public String getSharp_value() {
            return sharp_value;
        }

        public String getSingle_cost() {
            return single_cost;
        }

        public String getSingle_price() {
            return single_price;
        }

        public String getSingle_value() {
            return single_value;
        }

        public String getValley_cost() {
            return valley_cost;
        }

        public String getValley_price() {
            return valley_price;
        }

        public String getValley_value() {
            return valley_value;
        }

        public void setFlat_cost(String flat_cost) {
            this.flat_cost = flat_cost;
        }

        public void setFlat_price(String flat_price) {
            this.flat_price = flat_price;
        }

        public void setFlat_value(String flat_value) {
            this.flat_value = flat_value;
        }

        public void setPeak_cost(String peak_cost) {
            this.peak_cost = peak_cost;
        }

        public void setPeak_price(String peak_price) {
            this.peak_price = peak_price;
        }

        public void setPeak_value(String peak_value) {
            this.peak_value = peak_value;
        }

        public void setSharp_cost(String sharp_cost) {
            this.sharp_cost = sharp_cost;
        }

        public void setSharp_price(String sharp_price) {
            this.sharp_price = sharp_price;
        }

        public void setSharp_value(String sharp_value) {
            this.sharp_value = sharp_value;
        }

        public void setSingle_cost(String single_cost) {
            this.single_cost = single_cost;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public void setSingle_value(String single_value) {
            this.single_value = single_value;
        }

        public void setValley_cost(String valley_cost) {
            this.valley_cost = valley_cost;
        }

        public void setValley_price(String valley_price) {
            this.valley_price = valley_price;
        }

        public void setValley_value(String valley_value) {
            this.valley_value = valley_value;
        }
    }

    /**
     * One row of the price table: band label, price, usage and money, plus an isNull flag that
     * marks the blank placeholder row. Only the five-argument constructor can set the flag, and no
     * getter exposes it.
     */
    public static class TableListItem {

        private String leftTitle;
        private String price;
        private String amount;
        private String money;
        /**
         * This is true only for the placeholder rows that getTableItemList creates, and
         * initTableData checks it to flag an empty table.
         */
        private boolean isNull=false;

        public TableListItem(String leftTitle, String price, String amount, String money, boolean isNull) {
            this.leftTitle = leftTitle;
            this.price = price;
            this.amount = amount;
            this.money = money;
            this.isNull = isNull;
        }

        public TableListItem(String leftTitle, String price, String amount, String money) {
            this.leftTitle = leftTitle;
            this.price = price;
            this.amount = amount;
            this.money = money;
            this.isNull = false;
        }

        /**
         * Leaves every field null and isNull false.
         */
        public TableListItem() {
        }

        public String getAmount() {
            return amount;
        }

        public String getLeftTitle() {
            return leftTitle;
        }

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
