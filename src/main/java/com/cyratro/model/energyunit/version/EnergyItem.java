/*
 * Mutable row for one energy item: its name, its unit name, a consumption figure and a flag, all
 * strings. It is the element type both of the statistics list in EnergyStatisticResponse and of
 * the map list in EnergyOperateResponse.OperateData.
 */
package com.cyratro.model.energyunit.version;

public class EnergyItem {

    private String consumption;
    private String dataName;
    private String dataUnitName;
    private String flag;

    public String getConsumption() {
        return consumption;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDataUnitName() {
        return dataUnitName;
    }

    public String getFlag() {
        return flag;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDataUnitName(String dataUnitName) {
        this.dataUnitName = dataUnitName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
