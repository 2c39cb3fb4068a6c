/*
 * Holds daily cost data: a list of per-day entries plus a total and a unit, all as strings. Each
 * DayCostInfo splits a day's value into sharp, peak, flat and valley parts with percentages, keeps
 * a chart-visibility flag set by callers, and derives a short date label from its full date on
 * demand.
 */
package com.cyratro.model.pay;

import android.text.TextUtils;

import java.util.List;

public class DayCost {

    private List<DayCostInfo> data;
    /**
     * The total for the whole list is stored as supplied; it is not computed from the entries
     * here.
     */
    private String sum;
    private String unit;

    public List<DayCostInfo> getData() {
        return data;
    }

    public String getSum() {
        return sum;
    }

    public String getUnit() {
        return unit;
    }

    public void setData(List<DayCostInfo> data) {
        this.data = data;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * date : 2018-08-11
     * value : 1.1
     * sharpValue :
     * peakValue : 1.1
     * flatValue :
     * valleyValue :
     * sharpPercent :
     * peakPercent : 1.1
     * flatPercent :
     * valleyPercent :
     */

    public static class DayCostInfo {
        private String date;
        private String value;
        private String sharpValue;
        private String peakValue;
        private String flatValue;
        private String valleyValue;
        private String sharpPercent;
        private String peakPercent;
        private String flatPercent;
        private String valleyPercent;
        /**
         * Cached short date label, filled lazily by getSimpleDate or directly through
         * setSimpleDate; once it is non-empty it is never recomputed.
         */
        private String simpleDate;
        /**
         * This flag is only stored and returned, and it plays no part in the other fields.
         */
        private boolean isChartShow;

        public String getDate() {
            return date;
        }

        public String getFlatPercent() {
            return flatPercent;
        }

        public String getFlatValue() {
            return flatValue;
        }

        public String getPeakPercent() {
            return peakPercent;
        }

        public String getPeakValue() {
            return peakValue;
        }

        public String getSharpPercent() {
            return sharpPercent;
        }

        public String getSharpValue() {
            return sharpValue;
        }

        public String getSimpleDate() {
            // A non-empty cached label wins, so calling setDate afterwards does not change the
            // label that is returned.
            if (!TextUtils.isEmpty(simpleDate)) {
                return simpleDate;
            }

            // Drops the first five characters, e.g. date "2018-08-11" becomes "08-11". A date of
            // five or fewer characters, or an empty or null date, leaves simpleDate as it was, so
            // null or an empty string may be returned.
            if (!TextUtils.isEmpty(date) && date.length() > 5) {
                simpleDate = date.substring(5);
            }
            return simpleDate;
        }

        public String getValleyPercent() {
            return valleyPercent;
        }

        public String getValleyValue() {
            return valleyValue;
        }

        public String getValue() {
            return value;
        }

        public boolean isChartShow() {
            return isChartShow;
        }

        public void setChartShow(boolean chartShow) {
            isChartShow = chartShow;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFlatPercent(String flatPercent) {
            this.flatPercent = flatPercent;
        }

        public void setFlatValue(String flatValue) {
            this.flatValue = flatValue;
        }

        public void setPeakPercent(String peakPercent) {
            this.peakPercent = peakPercent;
        }

        public void setPeakValue(String peakValue) {
            this.peakValue = peakValue;
        }

        public void setSharpPercent(String sharpPercent) {
            this.sharpPercent = sharpPercent;
        }

        public void setSharpValue(String sharpValue) {
            this.sharpValue = sharpValue;
        }

        public void setSimpleDate(String simpleDate) {
            this.simpleDate = simpleDate;
        }

        public void setValleyPercent(String valleyPercent) {
            this.valleyPercent = valleyPercent;
        }

        public void setValleyValue(String valleyValue) {
            this.valleyValue = valleyValue;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
