/*
 * Serializable bean holding one record of capacity, demand and cost figures, with a counting
 * period and a date, all kept as Strings. Each field has a plain getter and setter with no
 * parsing, validation or derived values. Numbers and dates therefore stay in whatever text form
 * they were set in, and callers convert them themselves. Fields that were never set read as null.
 */
package com.cyratro.model.common;

import java.io.Serializable;

public class Consumption implements Serializable {
    private String capacityBasicPrice;

    /**
     * countStartDate and countEndDate are independent Strings; nothing here checks that both are
     * present or that the start comes before the end.
     */
    private String countEndDate;

    private String countStartDate;

    private String demandBasicPrice;

    /**
     * The three demand maxima are stored separately and are never compared or combined in this
     * class.
     */
    private String maxActiveDemand;

    private String maxApparentDemand;

    private String maxIdleDemand;

    private String proDate;

    private String recordBasicCapacity;

    private String recordCapacityPrice;

    /**
     * recordCostType and recordCostTypeCode are set independently, so nothing keeps the text and
     * the code consistent with each other.
     */
    private String recordCostType;

    private String recordCostTypeCode;

    private String recordDemandPrice;

    public String getCapacityBasicPrice() {
        return capacityBasicPrice;
    }

    public String getCountEndDate() {
        return countEndDate;
    }

    public String getCountStartDate() {
        return countStartDate;
    }

    public String getDemandBasicPrice() {
        return demandBasicPrice;
    }

    public String getMaxActiveDemand() {
        return maxActiveDemand;
    }

    public String getMaxApparentDemand() {
        return maxApparentDemand;
    }

    public String getMaxIdleDemand() {
        return maxIdleDemand;
    }

    public String getProDate() {
        return proDate;
    }

    public String getRecordBasicCapacity() {
        return recordBasicCapacity;
    }

    public String getRecordCapacityPrice() {
        return recordCapacityPrice;
    }

    public String getRecordCostType() {
        return recordCostType;
    }

    public String getRecordCostTypeCode() {
        return recordCostTypeCode;
    }

    public String getRecordDemandPrice() {
        return recordDemandPrice;
    }

    /**
     * Each setter stores the given reference as is, including null or an empty string; no setter
     * touches any other field.
     */
    public void setCapacityBasicPrice(String capacityBasicPrice) {
        this.capacityBasicPrice = capacityBasicPrice;
    }

    public void setCountEndDate(String countEndDate) {
        this.countEndDate = countEndDate;
    }

    public void setCountStartDate(String countStartDate) {
        this.countStartDate = countStartDate;
    }

    public void setDemandBasicPrice(String demandBasicPrice) {
        this.demandBasicPrice = demandBasicPrice;
    }

    public void setMaxActiveDemand(String maxActiveDemand) {
        this.maxActiveDemand = maxActiveDemand;
    }

    public void setMaxApparentDemand(String maxApparentDemand) {
        this.maxApparentDemand = maxApparentDemand;
    }

    public void setMaxIdleDemand(String maxIdleDemand) {
        this.maxIdleDemand = maxIdleDemand;
    }

    public void setProDate(String proDate) {
        this.proDate = proDate;
    }

    public void setRecordBasicCapacity(String recordBasicCapacity) {
        this.recordBasicCapacity = recordBasicCapacity;
    }

    public void setRecordCapacityPrice(String recordCapacityPrice) {
        this.recordCapacityPrice = recordCapacityPrice;
    }

    public void setRecordCostType(String recordCostType) {
        this.recordCostType = recordCostType;
    }

    public void setRecordCostTypeCode(String recordCostTypeCode) {
        this.recordCostTypeCode = recordCostTypeCode;
    }

    public void setRecordDemandPrice(String recordDemandPrice) {
        this.recordDemandPrice = recordDemandPrice;
    }
}
