/*
 * Holds one alarm's display fields and turns its list of full timestamps into time-of-day strings.
 * The constructor builds a parse format for yyyy-MM-dd HH:mm:ss and an output format for HH:mm:ss,
 * and getDataTime uses both to fill rightTimeList the first time it is called with data present,
 * then returns that cached list. Other members only store and return values.
 */
package com.cyratro.model.usercenter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AlarmInfo implements Serializable {
    private String orgName;
    private String alarmPosition;
    private String alarmContent;
    private String deviceName;
    private String alarmValue;  // 告警值
    private String actualValue; //实际值
    /**
     * The list forms are kept apart from the single alarmValue and actualValue strings; no code
     * fills one from the other.
     */
    private List<String> alarmValueList;  // 告警值
    private List<String> actualValueList; //实际值
    private String displacementReason;
    private String displacementType;
    private String dataItem;
    private String isConfirm;
    private String version;
    private List<String> dataTime;
    private List<String> rightTimeList;
    /**
     * transient keeps these formats out of Java serialization of this Serializable class.
     */
    private transient SimpleDateFormat parseFormat;
    private transient SimpleDateFormat setFormat;

    public AlarmInfo(){
        parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        setFormat = new SimpleDateFormat("HH:mm:ss");
    }

    public String getActualValue() {
        return actualValue;
    }

    public List<String> getActualValueList() {
        return actualValueList;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public String getAlarmPosition() {
        return alarmPosition;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public List<String> getAlarmValueList() {
        return alarmValueList;
    }

    public String getDataItem() {
        return dataItem;
    }

    /**
     * Null or empty dataTime is returned as is. Otherwise the converted list is built only while
     * rightTimeList is null or empty, and later calls return it without reading dataTime again.
     */
    public List<String> getDataTime() {
        if(dataTime != null && dataTime.size() > 0) {
            if (rightTimeList == null || rightTimeList.size() == 0) {
                rightTimeList = new ArrayList<>();
                for (String item : dataTime) {
                    try {
                        // Each entry keeps only its time of day: an entry ending in 08:30:15
                        // becomes 08:30:15. DateFormat.parse(String) need not consume the whole
                        // string, so extra text after the seconds is ignored.
                        rightTimeList.add(setFormat.format(parseFormat.parse(item)));
                    } catch (ParseException e) {
                        // An entry that fails to parse is copied unchanged, so the output keeps
                        // one element per input element in the same order.
                        rightTimeList.add(item);
                        e.printStackTrace();
                    }
                }
            }
            return rightTimeList;
        }
        return dataTime;

    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDisplacementReason() {
        return displacementReason;
    }

    public String getDisplacementType() {
        return displacementType;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getVersion() {
        return version;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public void setActualValueList(List<String> actualValueList) {
        this.actualValueList = actualValueList;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public void setAlarmPosition(String alarmPosition) {
        this.alarmPosition = alarmPosition;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    public void setAlarmValueList(List<String> alarmValueList) {
        this.alarmValueList = alarmValueList;
    }

    public void setDataItem(String dataItem) {
        this.dataItem = dataItem;
    }

    public void setDataTime(List<String> dataTime) {
        this.dataTime = dataTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDisplacementReason(String displacementReason) {
        this.displacementReason = displacementReason;
    }

    public void setDisplacementType(String displacementType) {
        this.displacementType = displacementType;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
