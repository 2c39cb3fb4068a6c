package com.cyratro.model.manualdeclare;

import com.cyratro.model.device.SelectableGridItem;

/**
 * Grid entry for one declarable data item of a device. The grid's item unit is
 * backed by the unit name.
 */
public class DeviceDeclareDataItem extends SelectableGridItem {

    private String id;
    private String itemCode;//数据项编号
    private String itemName;//数据项名称
    private String itemValue;
    private String unitFirst;
    private String unitSecond;
    private String unitName;

    public DeviceDeclareDataItem() {
    }

    public String getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    /**
     * The item unit and unit name share one field, so setItemUnit and setUnitName overwrite each
     * other.
     */
    @Override
    public String getItemUnit() {
        return unitName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Override
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void setItemUnit(String type) {
        this.unitName = type;
    }

    @Override
    public void setItemValue(String value) {
        this.itemValue = value;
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

    /**
     * Sets only the name and unit; id, itemCode, itemValue and both unit levels stay null.
     */
    public DeviceDeclareDataItem(String itemName, String unitName) {
        this.itemName = itemName;
        this.unitName = unitName;
    }

    @Override
    public String getItemValue() {
        return "";
    }
}
