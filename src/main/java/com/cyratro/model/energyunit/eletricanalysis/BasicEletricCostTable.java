/*
 * One row of the basic electricity cost table, with every column held as a string. Every field
 * starts as an empty string and operate starts as the text operate, so a row converted with Gson's
 * toJsonTree, as EletricAnalysisBasicResponse.Data.initData does, yields a key with a string value
 * for every field; that loop calls getAsString on each one and compares lengths to find the widest
 * entry per column. Setting a field to null drops its key from that tree under Gson's default
 * settings.
 */
package com.cyratro.model.energyunit.eletricanalysis;

public class BasicEletricCostTable {

    /**
     * Dates and amounts are kept as display strings; this class does no parsing or validation.
     */
    private String proDate = ""; // 日期

    private String recordCapacityPrice = ""; // 记录容量电价

    private String capacityBasicPrice = ""; // 计算容量基本费率

    private String maxApparentDemand = ""; // 最大视在需量

    private String recordCostType = ""; // 记录计费类型

    private String maxActiveDemand = ""; // 最大有功需量

    private String recordBasicCapacity = ""; // 记录基本容量

    private String maxIdleDemand = ""; // 最大无功需量

    private String recordDemandPrice = ""; // 记录需量电价

    private String demandBasicPrice = ""; // 计算需量基本费率

    private String countStartDate = ""; // 计算起始日期

    private String countEndDate = ""; // 计算截止日期

    /**
     * Fixed label for the operation column rather than data; its seven-character text counts
     * toward that column's widest entry like any other value.
     */
    private String operate = "operate";

    /**
     * Explicit no-argument constructor; the field initializers above run through it, which is what
     * gives each column its default.
     */
    public BasicEletricCostTable() {

    }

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

    public String getOperate() {
        return operate;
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

    public String getRecordDemandPrice() {
        return recordDemandPrice;
    }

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

    public void setOperate(String operate) {
        this.operate = operate;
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

    public void setRecordDemandPrice(String recordDemandPrice) {
        this.recordDemandPrice = recordDemandPrice;
    }

}
