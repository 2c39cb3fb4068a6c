/*
 * Mutable holder for eight String fields: an energy unit id, an id, a rule text, and day, week,
 * month, quarter and year rule values. Each field is read and written only through its own plain
 * getter and setter, with no checks, parsing or conversion.
 */
package com.cyratro.model.common;

public class TimeConfigRule {
    /**
     * Every field starts null and stays null until its setter runs, so code reading an unset rule
     * has to handle null.
     */
    private String energyUnitId;

    private String id;

    private String ruleDay;

    private String ruleMonth;

    private String ruleQuarter;

    /**
     * ruleStr is stored separately from the per-period fields, and setting one never updates the
     * others.
     */
    private String ruleStr;

    private String ruleWeek;

    private String ruleYear;

    public String getEnergyUnitId() {
        return this.energyUnitId;
    }

    public String getId() {
        return this.id;
    }

    public String getRuleDay() {
        return this.ruleDay;
    }

    public String getRuleMonth() {
        return this.ruleMonth;
    }

    public String getRuleQuarter() {
        return this.ruleQuarter;
    }

    public String getRuleStr() {
        return this.ruleStr;
    }

    public String getRuleWeek() {
        return this.ruleWeek;
    }

    public String getRuleYear() {
        return this.ruleYear;
    }

    public void setEnergyUnitId(String energyUnitId) {
        this.energyUnitId = energyUnitId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRuleDay(String ruleDay) {
        this.ruleDay = ruleDay;
    }

    public void setRuleMonth(String ruleMonth) {
        this.ruleMonth = ruleMonth;
    }

    public void setRuleQuarter(String ruleQuarter) {
        this.ruleQuarter = ruleQuarter;
    }

    public void setRuleStr(String ruleStr) {
        this.ruleStr = ruleStr;
    }

    public void setRuleWeek(String ruleWeek) {
        this.ruleWeek = ruleWeek;
    }

    public void setRuleYear(String ruleYear) {
        this.ruleYear = ruleYear;
    }
}
