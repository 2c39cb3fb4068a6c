/*
 * Serializable bean of nine String values: a counting period, a date and seven figures, including
 * a standard, its counted cost and a rewards-punishment number. Every getter and setter passes the
 * text through unchanged. No parsing, rounding or validation happens here, and fields that were
 * never set read as null.
 */
package com.cyratro.model.common;

import java.io.Serializable;

public class PFTable implements Serializable {
    private String countEndDate;

    private String countStartDate;

    /**
     * factorStandard and factorStandardCountCost are set independently; nothing here recomputes
     * one from the other.
     */
    private String factorStandard;

    private String factorStandardCountCost;

    /**
     * glyss, wgsum and zygdd are only stored and returned under these names; no method here
     * combines them.
     */
    private String glyss;

    private String proDate;

    private String rewardsPunishmentNum;

    private String wgsum;

    private String zygdd;

    public String getCountEndDate() {
        return countEndDate;
    }

    public String getCountStartDate() {
        return countStartDate;
    }

    public String getFactorStandard() {
        return factorStandard;
    }

    public String getFactorStandardCountCost() {
        return factorStandardCountCost;
    }

    public String getGlyss() {
        return glyss;
    }

    public String getProDate() {
        return proDate;
    }

    public String getRewardsPunishmentNum() {
        return rewardsPunishmentNum;
    }

    public String getWgsum() {
        return wgsum;
    }

    public String getZygdd() {
        return zygdd;
    }

    public void setCountEndDate(String countEndDate) {
        this.countEndDate = countEndDate;
    }

    public void setCountStartDate(String countStartDate) {
        this.countStartDate = countStartDate;
    }

    public void setFactorStandard(String factorStandard) {
        this.factorStandard = factorStandard;
    }

    public void setFactorStandardCountCost(String factorStandardCountCost) {
        this.factorStandardCountCost = factorStandardCountCost;
    }

    public void setGlyss(String glyss) {
        this.glyss = glyss;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public void setRewardsPunishmentNum(String rewardsPunishmentNum) {
        this.rewardsPunishmentNum = rewardsPunishmentNum;
    }

    public void setWgsum(String wgsum) {
        this.wgsum = wgsum;
    }

    public void setZygdd(String zygdd) {
        this.zygdd = zygdd;
    }
}
