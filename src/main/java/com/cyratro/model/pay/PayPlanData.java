/*
 * One row of a pricing table, with every field held as a display string. PayInfo uses desc as the
 * row label and, depending on billing type, reads first/second/third for tiered plans (02), the
 * sharp, peak, flat and valley prices for time-of-use plans (03), or region plus those four prices
 * (04). For type 01 only desc is used, and it holds the unit price.
 */
package com.cyratro.model.pay;

public class PayPlanData {
    /**
     * Row label. PayInfo.setTableData overwrites it on the rows it labels, replacing whatever
     * value the row arrived with.
     */
    private String desc;
    private String first;
    private String flatPrice;
    private String peakPrice;
    private String region;
    private String second;
    private String sharpPrice;
    private String third;
    private String valleyPrice;

    public String getDesc() {
        return desc;
    }

    public String getFirst() {
        return first;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPeakPrice() {
        return peakPrice;
    }

    public String getRegion() {
        return region;
    }

    public String getSecond() {
        return second;
    }

    public String getSharpPrice() {
        return sharpPrice;
    }

    public String getThird() {
        return third;
    }

    public String getValleyPrice() {
        return valleyPrice;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setFlatPrice(String flatPrice) {
        this.flatPrice = flatPrice;
    }

    public void setPeakPrice(String peakPrice) {
        this.peakPrice = peakPrice;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setSharpPrice(String sharpPrice) {
        this.sharpPrice = sharpPrice;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setValleyPrice(String valleyPrice) {
        this.valleyPrice = valleyPrice;
    }

}
