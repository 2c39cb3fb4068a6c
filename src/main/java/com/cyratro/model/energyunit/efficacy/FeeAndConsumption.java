/*
 * Carries fee and consumption figures split by period, with amountUnit and feeUnit kept beside the
 * figures rather than inside them. Data holds cost and percent pairs for sharp, peak, flat and
 * valley, plus four zy pairs (zyfdd, zyjdd, zypdd and zyvdd, each with a Percent twin). All values
 * are strings stored as given; nothing computes, parses or checks them, so the percents are never
 * checked to add up.
 */
package com.cyratro.model.energyunit.efficacy;


public class FeeAndConsumption {


    /**
     * amountUnit and feeUnit stay null until they are set; any reader that appends them to labels
     * must handle that case.
     */
    private String amountUnit;
    private Data dataMap;
    private String feeUnit;

    public String getAmountUnit() {
        return amountUnit;
    }

    public Data getDataMap() {
        return dataMap;
    }

    public String getFeeUnit() {
        return feeUnit;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setDataMap(Data dataMap) {
        this.dataMap = dataMap;
    }

    public void setFeeUnit(String feeUnit) {
        this.feeUnit = feeUnit;
    }

    /**
     * Nested Data shares its simple name with FeeDetail.Data in the same package, so code that
     * uses both must qualify them as FeeAndConsumption.Data and FeeDetail.Data.
     */
    public static class Data {

        /**
         * Fields come in value and percent pairs but are declared in mixed order, for example
         * valleyPercent sits between zyfdd and zyjdd while valleyCost comes much later, so match
         * pairs by name, not by position, when adding a period.
         */
        private String sharpCost;
        private String sharpPercent;
        private String peakCost;
        private String peakPercent;
        private String zyfdd;
        private String valleyPercent;
        private String zyjdd;
        private String zyfddPercent;
        private String zypdd;
        private String zypddPercent;
        private String flatCost;
        private String flatPercent;
        private String zyjddPercent;
        private String valleyCost;
        private String zyvdd;
        private String zyvddPercent;

        /**
         * The getters and setters below are sorted by name, not by declaration order; each one
         * only reads or writes its own field.
         */
        public String getFlatCost() {
            return flatCost;
        }

        public String getFlatPercent() {
            return flatPercent;
        }

        public String getPeakCost() {
            return peakCost;
        }

        public String getPeakPercent() {
            return peakPercent;
        }

        public String getSharpCost() {
            return sharpCost;
        }

        public String getSharpPercent() {
            return sharpPercent;
        }

        public String getValleyCost() {
            return valleyCost;
        }

        public String getValleyPercent() {
            return valleyPercent;
        }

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

        /**
         * The setters store the passed strings without trimming or format checks, so an empty or
         * null value stays exactly as received.
         */
        public void setFlatCost(String flatCost) {
            this.flatCost = flatCost;
        }

        public void setFlatPercent(String flatPercent) {
            this.flatPercent = flatPercent;
        }

        public void setPeakCost(String peakCost) {
            this.peakCost = peakCost;
        }

        public void setPeakPercent(String peakPercent) {
            this.peakPercent = peakPercent;
        }

        public void setSharpCost(String sharpCost) {
            this.sharpCost = sharpCost;
        }

        public void setSharpPercent(String sharpPercent) {
            this.sharpPercent = sharpPercent;
        }

        public void setValleyCost(String valleyCost) {
            this.valleyCost = valleyCost;
        }

        public void setValleyPercent(String valleyPercent) {
            this.valleyPercent = valleyPercent;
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
