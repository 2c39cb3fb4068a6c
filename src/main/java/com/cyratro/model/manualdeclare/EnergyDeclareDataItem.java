/*
 * Holds one energy-use data item as plain string properties and exposes it through
 * IDataItemSelectData, so generic selection code can read it. getItemName and getItemUnit forward
 * to the data name and data unit name getters. getPredictStatus returns a fixed empty string, so
 * the item never carries a predict status of its own.
 */
package com.cyratro.model.manualdeclare;

import com.cyratro.model.interfaces.IDataItemSelectData;

/**
 * 能源用途json对象
 */
public class EnergyDeclareDataItem implements IDataItemSelectData {

    private String dataCode;
    /**
     * No default is set, so an unset name stays null and getItemName passes that null on
     * unchanged.
     */
    private String dataName;
    private String dataOrder;
    private String dataUnitFirstType;
    /**
     * The unit name is what getItemUnit returns; the first and second unit types beside it are
     * exposed only through their own getters.
     */
    private String dataUnitName;
    private String dataUnitSecondType;
    /**
     * The two use-type fields are only stored and returned by their own getters; no interface
     * method here reads them.
     */
    private String dataUseFirstType;
    private String dataUseSecondType;
    private String id;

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

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getItemName() {
        return this.getDataName();
    }

    @Override
    public String getItemUnit() {
        return this.getDataUnitName();
    }

    /**
     * Always the empty string, never null, whatever the other fields hold.
     */
    @Override
    public String getPredictStatus() {
        return "";
    }
}
