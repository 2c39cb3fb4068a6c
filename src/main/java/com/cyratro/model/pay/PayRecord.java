/*
 * Groups a list of payment record items under one time label. The nested RecordItem holds a single
 * top-up: amount, type, payer, time and related details. Several of its accessor pairs share one
 * field: recordName and payType, recordValue and payAmount, payPerson and userRealName, and time
 * and payTime. Its getTime reformats the stored timestamp for display and returns the raw text
 * when that text does not parse.
 */
package com.cyratro.model.pay;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PayRecord implements Serializable {

    private String time;
    private List<PayRecordItem> recordList;

    public PayRecord() {
    }

    public List<PayRecordItem> getRecordList() {
        return recordList;
    }

    public String getTime() {
        return time;
    }

    public void setRecordList(List<PayRecordItem> recordList) {
        this.recordList = recordList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public PayRecord(String time, List<PayRecordItem> recordList) {
        this.time = time;
        this.recordList = recordList;
    }

    public static class RecordItem implements Serializable {
        private String payAmount;       // 充值金额
        private String payType;         // 充值类型
        private String payTime;         // 充值时间
        private String userRealName;    // 充值人
        private String deviceId;        // 设备id
        private String month;           // 充值月份
        private String payWay;          // 充值方式
        private String paySource;       // 充值来源
        private String unit;            // 用量单位
        private String unitName;        // 用量单位名称
        private String payPerson;
        private String recordName;
        private String recordValue;
        private String time;
        /**
         * Reads payTime with a literal T between date and time. DateFormat.parse ignores trailing
         * text, so any fractional seconds or zone suffix is dropped, and the time is read in the
         * device's default zone.
         */
        private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        /**
         * Display pattern, which swaps the T for a space.
         */
        private SimpleDateFormat setFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public RecordItem() {
        }

        /**
         * The parameters come in the order type, amount, payer, time, which differs from the order
         * the fields are declared in.
         */
        public RecordItem(String payType, String payAmount, String userRealName, String payTime) {
            this.payType = payType;
            this.payAmount = payAmount;
            this.userRealName = userRealName;
            this.payTime = payTime;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getMonth() {
            return month;
        }

        public String getPayAmount() {
            return payAmount;
        }

        /**
         * Reads userRealName, so it returns the same value as getUserRealName.
         */
        public String getPayPerson() {
            return userRealName;
        }

        public String getPaySource() {
            return paySource;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayWay() {
            return payWay;
        }

        /**
         * Reads payType, so it returns the same value as getPayType.
         */
        public String getRecordName() {
            return payType;
        }

        /**
         * Reads payAmount, so it returns the same value as getPayAmount.
         */
        public String getRecordValue() {
            return payAmount;
        }

        /**
         * Reformats payTime with the two patterns above. A null payTime or text that fails to
         * parse throws; the stack trace is printed and the raw payTime is returned unchanged.
         */
        public String getTime() {
            try {
                Date parse = parseFormat.parse(payTime);
                String format = setFormat.format(parse);
                return format;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return payTime;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayPerson(String userRealName) {
            this.userRealName = userRealName;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setRecordName(String payType) {
            this.payType = payType;
        }

        public void setRecordValue(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * Writes payTime, which getTime reformats on read, so text set here may come back in a
         * different format.
         */
        public void setTime(String payTime) {
            this.payTime = payTime;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }
    }
}
