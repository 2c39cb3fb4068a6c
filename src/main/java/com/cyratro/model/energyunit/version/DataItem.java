/*
 * Mutable description of one selectable data item: a code, a display name, an order, a unit name,
 * two pairs of unit and use type strings and a predict status, all kept as strings. Through
 * IDataItemSelectData it exposes only the name, the unit and the predict status. Code that works
 * against that interface therefore sees dataName as the item name and dataUnitName as its unit.
 * The code, the order and the type fields can be reached only through the concrete getters.
 */
package com.cyratro.model.energyunit.version;

import com.cyratro.model.interfaces.IDataItemSelectData;

public class DataItem implements IDataItemSelectData {

    private String dataCode;
    private String dataName;
    private String dataOrder;
    private String dataUnitFirstType;
    private String dataUnitName;
    private String dataUnitSecondType;
    private String dataUseFirstType;
    private String dataUseSecondType;
    /**
     * This field's getter is an interface override further down rather than a plain accessor; no
     * field is checked, so any of them may be null.
     */
    private String predictStatus;

    public String getDataCode() {
        return dataCode;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDataOrder() {
        return dataOrder;
    }

    public String getDataUnitFirstType() {
        return dataUnitFirstType;
    }

    public String getDataUnitName() {
        return dataUnitName;
    }

    public String getDataUnitSecondType() {
        return dataUnitSecondType;
    }

    public String getDataUseFirstType() {
        return dataUseFirstType;
    }

    public String getDataUseSecondType() {
        return dataUseSecondType;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDataOrder(String dataOrder) {
        this.dataOrder = dataOrder;
    }

    public void setDataUnitFirstType(String dataUnitFirstType) {
        this.dataUnitFirstType = dataUnitFirstType;
    }

    public void setDataUnitName(String dataUnitName) {
        this.dataUnitName = dataUnitName;
    }

    public void setDataUnitSecondType(String dataUnitSecondType) {
        this.dataUnitSecondType = dataUnitSecondType;
    }

    public void setDataUseFirstType(String dataUseFirstType) {
        this.dataUseFirstType = dataUseFirstType;
    }

    public void setDataUseSecondType(String dataUseSecondType) {
        this.dataUseSecondType = dataUseSecondType;
    }

    /**
     * The interface's item name is the display name, not dataCode.
     */
    @Override
    public String getItemName() {
        return dataName;
    }

    @Override
    public String getItemUnit() {
        return dataUnitName;
    }

    @Override
    public String getPredictStatus() {
        return predictStatus;
    }

    public void setPredictStatus(String predictStatus) {
        this.predictStatus = predictStatus;
    }
}
