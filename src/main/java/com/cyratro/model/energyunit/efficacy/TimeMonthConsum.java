/*
 * Wraps one Consumption record that holds four amount strings, zyfdd, zyjdd, zypdd and zyvdd, each
 * paired with a matching Percent string. Values are stored as given, with no parsing and no check
 * on how the four percentages relate; unset fields read as null.
 */
package com.cyratro.model.energyunit.efficacy;

public class TimeMonthConsum {

    /**
     * The single payload of this wrapper; null until setDataMap is called.
     */
    private Consumption dataMap;

    public Consumption getDataMap() {
        return dataMap;
    }

    public void setDataMap(Consumption dataMap) {
        this.dataMap = dataMap;
    }


    /**
     * Each amount field has a sibling with the suffix Percent, and the two are set separately, so
     * changing an amount leaves its percentage as it was.
     */
    public static class Consumption {


        private String zyfdd;

        private String zyfddPercent;

        private String zyjdd;

        private String zyjddPercent;

        private String zypdd;

        private String zypddPercent;

        private String zyvdd;

        private String zyvddPercent;

        public String getZyfdd() {
            return zyfdd;
        }

        public String getZyfddPercent() {
            return zyfddPercent;
        }

        public String getZyjdd() {
            return zyjdd;
        }

        public String getZyjddPercent() {
            return zyjddPercent;
        }

        public String getZypdd() {
            return zypdd;
        }

        public String getZypddPercent() {
            return zypddPercent;
        }

        public String getZyvdd() {
            return zyvdd;
        }

        public String getZyvddPercent() {
            return zyvddPercent;
        }

        public void setZyfdd(String zyfdd) {
            this.zyfdd = zyfdd;
        }

        public void setZyfddPercent(String zyfddPercent) {
            this.zyfddPercent = zyfddPercent;
        }

        public void setZyjdd(String zyjdd) {
            this.zyjdd = zyjdd;
        }

        public void setZyjddPercent(String zyjddPercent) {
            this.zyjddPercent = zyjddPercent;
        }

        public void setZypdd(String zypdd) {
            this.zypdd = zypdd;
        }

        public void setZypddPercent(String zypddPercent) {
            this.zypddPercent = zypddPercent;
        }

        public void setZyvdd(String zyvdd) {
            this.zyvdd = zyvdd;
        }

        public void setZyvddPercent(String zyvddPercent) {
            this.zyvddPercent = zyvddPercent;
        }



    }

}
