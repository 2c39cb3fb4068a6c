/*
 * Holds a time-of-use consumption result as plain string data: a unit for the amounts and a
 * DataMap that gathers a daily series, three MonthData comparison points (current, lastMonth,
 * lastYear), the highest and lowest values with the days they fall on, and the Chain and Year
 * strings. The nested DayData and MonthData classes are simple label-value pairs, and every value
 * stays a string, so no parsing, rounding or unit conversion happens here. Nothing is computed or
 * checked: each getter returns what its setter last stored, and a field never set reads as null.
 */
package com.cyratro.model.energyunit.efficacy;

import java.util.List;

public class TimeJFPGConsum {


    /**
     * Unit label for the amount strings inside dataMap; the values themselves carry no unit.
     */
    private String amountUnit;

    private DataMap dataMap;

    public String getAmountUnit() {
        return amountUnit;
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }




    public static class DataMap {


        /**
         * Chain and Year are the only fields spelled with a capital first letter, and their
         * setters assign them without this., since the parameter names differ in case.
         */
        private String Chain;

        private MonthData current;

        /**
         * Per-day series, kept in the order it was set; null until setData is called.
         */
        private List<DayData> data;

        private MonthData lastMonth;

        private MonthData lastYear;

        /**
         * max pairs with maxDay and min with minDay, but the four are set independently, so
         * nothing keeps a value and its day consistent.
         */
        private String max;

        private String maxDay;

        private String min;

        private String minDay;

        private String Year;

        public String getChain() {
            return Chain;
        }

        public MonthData getCurrent() {
            return current;
        }

        public List<DayData> getData() {
            return data;
        }

        public MonthData getLastMonth() {
            return lastMonth;
        }

        public MonthData getLastYear() {
            return lastYear;
        }

        public String getMax() {
            return max;
        }

        public String getMaxDay() {
            return maxDay;
        }

        public String getMin() {
            return min;
        }

        public String getMinDay() {
            return minDay;
        }

        public String getYear() {
            return Year;
        }

        public void setChain(String chain) {
            Chain = chain;
        }

        public void setCurrent(MonthData current) {
            this.current = current;
        }

        public void setData(List<DayData> data) {
            this.data = data;
        }

        public void setLastMonth(MonthData lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setLastYear(MonthData lastYear) {
            this.lastYear = lastYear;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMaxDay(String maxDay) {
            this.maxDay = maxDay;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setMinDay(String minDay) {
            this.minDay = minDay;
        }

        public void setYear(String year) {
            Year = year;
        }



    }


    public static class DayData {


        private String day;

        private String value;

        public String getDay() {
            return day;
        }

        public String getValue() {
            return value;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setValue(String value) {
            this.value = value;
        }



    }


    /**
     * Shared by current, lastMonth and lastYear, so the three comparison points have the same
     * month-value shape.
     */
    public static class MonthData {


        private String month;

        private String value;

        public String getMonth() {
            return month;
        }

        public String getValue() {
            return value;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }

}
