/*
 * Holds one payment record as plain strings and reformats its stored timestamp for display.
 * Several accessor pairs are second names for the same fields: setRecordName/getRecordName read
 * and write payType, setRecordValue/getRecordValue share payAmount with getPayAmount,
 * setPayPerson/getPayPerson share userRealName, and setTime writes the same payTime as setPayTime.
 * getTime reads payTime through two lazily created SimpleDateFormat instances that callers may
 * replace.
 */
package com.cyratro.model.pay;

import java.text.SimpleDateFormat;

public class PayRecordItem {
    private String userRealName;
    private String payAmount;
    private String payTime;
    private String payType;
    private String paySource;
    private String payWay;
    private String deviceId;
    private String month;
    private String unit;
    private String unitName;
    /**
     * Both formats start null and are built on first use by their getters, so code should read
     * them through getParseFormat and getSetFormat rather than through the fields.
     */
    private SimpleDateFormat parseFormat;
    private SimpleDateFormat setFormat;

    public PayRecordItem(){}

    /**
     * Argument order is type, amount, person, time; all four are strings, so swapping two of them
     * still compiles.
     */
    public PayRecordItem(String type, String value, String person, String time) {
        payType = type;
        payAmount = value;
        userRealName = person;
        payTime = time;
    }

    public void setRecordName(String name){
        payType = name;
    }

    public void setRecordValue(String value){
        payAmount = value;
    }

    public String getRecordName() {
        return payType;
    }

    public String getRecordValue() {
        return payAmount;
    }

    public void setPayPerson(String name){
        userRealName = name;
    }

    public void setTime(String time) {
        payTime = time;
    }

    public String getPayPerson() {
        return userRealName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaySource() {
        return paySource;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    public SimpleDateFormat getParseFormat() {
        if (null == parseFormat) {
            parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        }
        return parseFormat;
    }

    /**
     * Passing null is allowed: the getter then rebuilds the default yyyy-MM-dd'T'HH:mm:ss format
     * on its next call.
     */
    public void setParseFormat(SimpleDateFormat parseFormat) {
        this.parseFormat = parseFormat;
    }

    public SimpleDateFormat getSetFormat() {
        if (null == setFormat) {
            setFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return setFormat;
    }

    public void setSetFormat(SimpleDateFormat setFormat) {
        this.setFormat = setFormat;
    }

    /**
     * Parses payTime with the parse format and prints it with the set format, so a value shaped
     * like yyyy-MM-ddTHH:mm:ss loses its seconds and shows a space instead of the T.
     * DateFormat.parse(String) does not require the whole text to match, so text after the seconds
     * is ignored.
     */
    public String getTime(){
        try {
          return getSetFormat().format(getParseFormat().parse(payTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from parsing or formatting ends up here, so the caller gets the stored
        // string unchanged instead of an error.
        return payTime;
    }

}
