/*
 * Carries one pricing table for display: the charge-type code, column titles, row data and one
 * width per column. PayInfo.setTableData fills it and then sizes the widths.
 */
package com.cyratro.model.pay;

import java.util.List;

public class PayInfoTable {

    /**
     * Defaults to "01" until setCurrChargeType is called.
     */
    private String currChargeType = "01";
    private List<String> titleList;
    private List<PayPlanData> dataList;
    /**
     * Pixel width per column slot. PayInfo changes this array in place, so the array the getter
     * returns is the live one.
     */
    private int[] maxItemWidths;

    public String getCurrChargeType() {
        return currChargeType;
    }

    public List<PayPlanData> getDataList() {
        return dataList;
    }

    public int[] getMaxItemWidths() {
        return maxItemWidths;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setCurrChargeType(String currChargeType) {
        this.currChargeType = currChargeType;
    }

    public void setDataList(List<PayPlanData> dataList) {
        this.dataList = dataList;
    }

    public void setMaxItemWidths(int[] maxItemWidths) {
        this.maxItemWidths = maxItemWidths;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }
}
