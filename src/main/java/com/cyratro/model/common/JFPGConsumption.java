/*
 * Serializable bean for one record holding four cost figures and four further zy-prefixed values,
 * plus a counting period and a date, all as Strings. Getters and setters pass values through
 * unchanged. Nothing is parsed or totalled here, so any sum of the four costs is left to callers.
 * Fields that were never set read as null.
 */
package com.cyratro.model.common;

import java.io.Serializable;

public class JFPGConsumption implements Serializable {
    private String countEndDate;

    private String countStartDate;

    /**
     * The four cost fields are independent of each other; nothing requires all four to be set
     * together.
     */
    private String flatCost;

    private String peakCost;

    private String proDate;

    private String sharpCost;

    private String valleyCost;

    /**
     * The four zy* values are only stored and returned; no method here relates them to the cost
     * fields or to each other.
     */
    private String zyfdd;

    private String zyjdd;

    private String zypdd;

    private String zyvdd;

    public String getCountEndDate() {
        return countEndDate;
    }

    public String getCountStartDate() {
        return countStartDate;
    }

    public String getFlatCost() {
        return flatCost;
    }

    public String getPeakCost() {
        return peakCost;
    }

    public String getProDate() {
        return proDate;
    }

    public String getSharpCost() {
        return sharpCost;
    }

    public String getValleyCost() {
        return valleyCost;
    }

    public String getZyfdd() {
        return zyfdd;
    }

    public String getZyjdd() {
        return zyjdd;
    }

    public String getZypdd() {
        return zypdd;
    }

    public String getZyvdd() {
        return zyvdd;
    }

    public void setCountEndDate(String countEndDate) {
        this.countEndDate = countEndDate;
    }

    public void setCountStartDate(String countStartDate) {
        this.countStartDate = countStartDate;
    }

    public void setFlatCost(String flatCost) {
        this.flatCost = flatCost;
    }

    public void setPeakCost(String peakCost) {
        this.peakCost = peakCost;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public void setSharpCost(String sharpCost) {
        this.sharpCost = sharpCost;
    }

    public void setValleyCost(String valleyCost) {
        this.valleyCost = valleyCost;
    }

    public void setZyfdd(String zyfdd) {
        this.zyfdd = zyfdd;
    }

    public void setZyjdd(String zyjdd) {
        this.zyjdd = zyjdd;
    }

    public void setZypdd(String zypdd) {
        this.zypdd = zypdd;
    }

    public void setZyvdd(String zyvdd) {
        this.zyvdd = zyvdd;
    }
}
