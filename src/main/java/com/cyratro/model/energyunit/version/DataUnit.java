/*
 * Groups a named list of DataItem entries behind IDataItemUnitData, where the unit name is
 * dataUseName and the item list is the same list that getDataUseList returns.
 */
package com.cyratro.model.energyunit.version;

import com.cyratro.model.interfaces.IDataItemSelectData;
import com.cyratro.model.interfaces.IDataItemUnitData;

import java.util.List;

public class DataUnit implements IDataItemUnitData {

    private List<DataItem> dataUseList;
    private String dataUseName;

    /**
     * Returns the stored list itself, widened to the interface type, so a null list stays null.
     */
    @Override
    public List<? extends IDataItemSelectData> getDataItemList() {
        return dataUseList;
    }

    public List<DataItem> getDataUseList() {
        return dataUseList;
    }

    public String getDataUseName() {
        return dataUseName;
    }

    public void setDataUseList(List<DataItem> dataUseList) {
        this.dataUseList = dataUseList;
    }

    public void setDataUseName(String dataUseName) {
        this.dataUseName = dataUseName;
    }

    @Override
    public String getUnitName() {
        return getDataUseName();
    }


}
