/*
 * Wraps the statistics list of EnergyItem rows; the getter returns the stored list, which may be
 * null.
 */
package com.cyratro.model.energyunit.version;

import java.util.List;

public class EnergyStatisticResponse {

    private List<EnergyItem> statistics;

    public List<EnergyItem> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<EnergyItem> statistics) {
        this.statistics = statistics;
    }

}
