/*
 * Groups a named list of energy-use data items into one unit for IDataItemUnitData. getUnitName
 * returns the use name, and getDataItemList returns the same list reference held in dataUseList,
 * so changes made through either are seen through both.
 */
package com.cyratro.model.manualdeclare;

import com.cyratro.model.interfaces.IDataItemUnitData;

import java.util.List;

public class EnergyDeclareDataUnit implements IDataItemUnitData {

    private List<EnergyDeclareDataItem> dataUseList;
    private String dataUseName;

    public List<EnergyDeclareDataItem> getDataUseList() {
        return dataUseList;
    }

    public String getDataUseName() {
        return dataUseName;
    }

    public void setDataUseList(List<EnergyDeclareDataItem> dataUseList) {
        this.dataUseList = dataUseList;
    }

    public void setDataUseName(String dataUseName) {
        this.dataUseName = dataUseName;
    }

    @Override
    public String getUnitName() {
        return getDataUseName();
    }

    @Override
    public List<EnergyDeclareDataItem> getDataItemList() {
        return dataUseList;
    }
}
