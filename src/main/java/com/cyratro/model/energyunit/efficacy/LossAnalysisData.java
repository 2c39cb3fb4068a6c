/*
 * Holds loss-analysis results for one item: descriptive strings (kva, model, num, rated capacity
 * and two unit labels) plus three chart datasets. dataMap1 is a Pie of actual against theory
 * totals, dataMap2 a Line of actual and theory series over dates, and dataMap3 a BarTable of dated
 * bars with HB and TB comparison figures. Every value is a string stored as given, and nothing
 * here computes or checks any of them.
 */
package com.cyratro.model.energyunit.efficacy;

import java.util.List;

public class LossAnalysisData {
    private String kva;
    /**
     * Unit label kept apart from the numbers so callers can format or append it themselves.
     */
    private String amountUnit;
    private String capacityUnit;
    private String model;
    private String num;
    private String ratedCapacity;
    /**
     * Pie data; the numbered names carry no meaning here, only their types tell the three datasets
     * apart.
     */
    private Pie dataMap1;
    /**
     * Line data with separate actual, date and theory lists.
     */
    private Line dataMap2;
    /**
     * Bar data plus comparison figures.
     */
    private BarTable dataMap3;


    public String getAmountUnit() {
        return amountUnit;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public Pie getDataMap1() {
        return dataMap1;
    }

    public Line getDataMap2() {
        return dataMap2;
    }

    public BarTable getDataMap3() {
        return dataMap3;
    }

    public String getKva() {
        return kva;
    }

    public String getModel() {
        return model;
    }

    public String getNum() {
        return num;
    }

    public String getRatedCapacity() {
        return ratedCapacity;
    }


    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    public void setDataMap1(Pie dataMap1) {
        this.dataMap1 = dataMap1;
    }

    public void setDataMap2(Line dataMap2) {
        this.dataMap2 = dataMap2;
    }

    public void setDataMap3(BarTable dataMap3) {
        this.dataMap3 = dataMap3;
    }

    public void setKva(String kva) {
        this.kva = kva;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRatedCapacity(String ratedCapacity) {
        this.ratedCapacity = ratedCapacity;
    }



    /**
     * Dated bars plus actual and theory figures, each with an HB and a TB value and percent, eight
     * strings in all.
     */
    public static class BarTable {
        private List<Bar> dataList;
        private String actualHBPercent;
        private String actualHBValue;
        private String actualTBPercent;

        public String getActualTBValue() {
            return actualTBValue;
        }

        public void setActualTBValue(String actualTBValue) {
            this.actualTBValue = actualTBValue;
        }

        /**
         * Declared after its accessors; field position in the class body has no effect on access,
         * so these work the same as the fields above them.
         */
        private String actualTBValue;
        private String theoryHBPercent;
        private String theoryHBValue;
        private String theoryTBPercent;

        public String getTheoryTBValue() {
            return theoryTBValue;
        }

        public void setTheoryTBValue(String theoryTBValue) {
            this.theoryTBValue = theoryTBValue;
        }

        /**
         * Same as actualTBValue: declared below its getter and setter.
         */
        private String theoryTBValue;

        public String getActualHBPercent() {
            return actualHBPercent;
        }

        public String getActualHBValue() {
            return actualHBValue;
        }

        public String getActualTBPercent() {
            return actualTBPercent;
        }

        public List<Bar> getDataList() {
            return dataList;
        }

        public String getTheoryHBPercent() {
            return theoryHBPercent;
        }

        public String getTheoryHBValue() {
            return theoryHBValue;
        }

        public String getTheoryTBPercent() {
            return theoryTBPercent;
        }


        public void setActualHBPercent(String actualHBPercent) {
            this.actualHBPercent = actualHBPercent;
        }

        public void setActualHBValue(String actualHBValue) {
            this.actualHBValue = actualHBValue;
        }

        public void setActualTBPercent(String actualTBPercent) {
            this.actualTBPercent = actualTBPercent;
        }

        public void setDataList(List<Bar> dataList) {
            this.dataList = dataList;
        }

        public void setTheoryHBPercent(String theoryHBPercent) {
            this.theoryHBPercent = theoryHBPercent;
        }

        public void setTheoryHBValue(String theoryHBValue) {
            this.theoryHBValue = theoryHBValue;
        }

        public void setTheoryTBPercent(String theoryTBPercent) {
            this.theoryTBPercent = theoryTBPercent;
        }
    }

    /**
     * One dated bar pairing an actual and a theory figure, each given as a value and a percent.
     */
    public static class Bar {
        private String actualPercent;
        private String actualValue;
        /**
         * Date as a string; no format is enforced here.
         */
        private String date;
        private String theoryPercent;
        private String theoryValue;

        public String getActualPercent() {
            return actualPercent;
        }

        public String getActualValue() {
            return actualValue;
        }


        public String getDate() {
            return date;
        }

        public String getTheoryPercent() {
            return theoryPercent;
        }

        public String getTheoryValue() {
            return theoryValue;
        }


        public void setActualPercent(String actualPercent) {
            this.actualPercent = actualPercent;
        }

        public void setActualValue(String actualValue) {
            this.actualValue = actualValue;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTheoryPercent(String theoryPercent) {
            this.theoryPercent = theoryPercent;
        }

        public void setTheoryValue(String theoryValue) {
            this.theoryValue = theoryValue;
        }
    }

    /**
     * Three separate lists; a chart pairs them by index, but nothing here checks that they are the
     * same length.
     */
    public static class Line {
        private List<String> actualList;
        private List<String> dateList;
        private List<String> theoryList;


        public List<String> getActualList() {
            return actualList;
        }

        public List<String> getDateList() {
            return dateList;
        }

        public List<String> getTheoryList() {
            return theoryList;
        }



        public void setActualList(List<String> actualList) {
            this.actualList = actualList;
        }

        public void setDateList(List<String> dateList) {
            this.dateList = dateList;
        }

        public void setTheoryList(List<String> theoryList) {
            this.theoryList = theoryList;
        }
    }

    /**
     * Actual and theory shares as value and percent, plus a total; no check is made that the parts
     * add up to the total.
     */
    public static class Pie {
        private String actualPercent;
        private String actualValue;
        private String theoryPercent;
        private String theoryValue;
        private String total;


        public String getActualPercent() {
            return actualPercent;
        }

        public String getActualValue() {
            return actualValue;
        }

        public String getTheoryPercent() {
            return theoryPercent;
        }

        public String getTheoryValue() {
            return theoryValue;
        }

        public String getTotal() {
            return total;
        }


        public void setActualPercent(String actualPercent) {
            this.actualPercent = actualPercent;
        }

        public void setActualValue(String actualValue) {
            this.actualValue = actualValue;
        }

        public void setTheoryPercent(String theoryPercent) {
            this.theoryPercent = theoryPercent;
        }

        public void setTheoryValue(String theoryValue) {
            this.theoryValue = theoryValue;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
