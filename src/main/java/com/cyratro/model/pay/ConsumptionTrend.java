/*
 * Carries a water consumption trend as plain data: this year's and last year's per-month values,
 * month-on-month comparisons, the unit and the two year labels, all as strings or string lists.
 * Every accessor only stores or returns a field, with no parsing or validation.
 */
package com.cyratro.model.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 用水能耗趋势
 */
public class ConsumptionTrend implements Serializable {
    /**
     * Each list is kept and returned as the same reference its setter received. Nothing here
     * checks that the lists have matching lengths, and the values stay strings for callers to
     * parse.
     */
    private List<String> compared;
    private String lastYear;//上年
    private List<String> lastYearValue;//各月的上年同期值
    private List<String> sequential;//与上月相比
    private String unit;//单位
    private String year;//实际年份
    private List<String> yearValue;//本年各月值

    public List<String> getCompared() {
        return compared;
    }

    public void setCompared(List<String> compared) {
        this.compared = compared;
    }

    public String getLastYear() {
        return lastYear;
    }

    public void setLastYear(String lastYear) {
        this.lastYear = lastYear;
    }

    public List<String> getLastYearValue() {
        return lastYearValue;
    }

    public void setLastYearValue(List<String> lastYearValue) {
        this.lastYearValue = lastYearValue;
    }

    public List<String> getSequential() {
        return sequential;
    }

    public void setSequential(List<String> sequential) {
        this.sequential = sequential;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<String> getYearValue() {
        return yearValue;
    }

    public void setYearValue(List<String> yearValue) {
        this.yearValue = yearValue;
    }
}
