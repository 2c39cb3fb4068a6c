/*
 * Groups two Trend series, one for a half-year span and one for ten days, each set and read as a
 * whole object.
 */
package com.cyratro.model.energyunit.efficacy;

import java.util.List;

public class DemandTrend {

    private Trend halfYearTrend;
    private Trend tenDaysTrend;

    public Trend getHalfYearTrend() {
        return halfYearTrend;
    }

    public Trend getTenDaysTrend() {
        return tenDaysTrend;
    }

    public void setHalfYearTrend(Trend halfYearTrend) {
        this.halfYearTrend = halfYearTrend;
    }

    public void setTenDaysTrend(Trend tenDaysTrend) {
        this.tenDaysTrend = tenDaysTrend;
    }

    /**
     * Trend holds a dates list and an xldfs list side by side; nothing here ties their lengths
     * together, and the setters store the given lists themselves, so later changes to those lists
     * show through.
     */
    public static class Trend {
        private List<String> dates;
        private List<String> xldfs;

        public List<String> getDates() {
            return dates;
        }

        public List<String> getXldfs() {
            return xldfs;
        }

        public void setDates(List<String> dates) {
            this.dates = dates;
        }

        public void setXldfs(List<String> xldfs) {
            this.xldfs = xldfs;
        }
    }
}
