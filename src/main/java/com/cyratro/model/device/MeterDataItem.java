/*
 * Holds one meter-reading data item as strings: code, name, value and units, with selection state
 * inherited from SelectableGridItem.
 */
package com.cyratro.model.device;

/**
 * 抄表数据项
 */
public class MeterDataItem extends SelectableGridItem {
    /**
     * MeterReadData builds the JSON keys for this item's name, start, end and consumption values
     * from this code.
     */
    private String itemCode;
    private String itemName;
    private String unitName;
    private String itemValue;

    private String unitFirst;
    private String unitSecond;
    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * The item unit is stored in unitName, so setItemUnit and setUnitName overwrite each other.
     */
    public String getItemUnit() {
        return unitName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getUnitFirst() {
        return unitFirst;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitSecond() {
        return unitSecond;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    public void setItemUnit(String itemUnit) {
        unitName = itemUnit;
    }

    /**
     * Writes itemValue, which getItemValue returns.
     */
    @Override
    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setUnitFirst(String unitFirst) {
        this.unitFirst = unitFirst;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitSecond(String unitSecond) {
        this.unitSecond = unitSecond;
    }

}
