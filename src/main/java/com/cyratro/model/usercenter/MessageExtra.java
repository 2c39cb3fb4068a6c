/*
 * Carries the extra fields of a push notification: message id and type, device id, alarm type and
 * id, and organization id. JPushReceiver.parseMessageExtra fills it from JSON with Gson, and
 * onNotifyMessageOpened reads the type to pick a screen and the ids to pass along to it.
 */
package com.cyratro.model.usercenter;

import java.io.Serializable;

/**
 * @Description 消息通知参数
 */
public class MessageExtra implements Serializable {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null unless null
     * is stored explicitly, for example by a setter or by a JSON value that is null.
     */
    private String messageId = "";
    private String messageType = "";
    private String deviceId = "";
    private String alarmType = "";
    private String alarmId = "";
    private String orgId = "";

    public MessageExtra(){

    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Only the message id and type are set; the device, alarm and organization fields keep their
     * empty-string defaults.
     */
    public MessageExtra(String messageId, String messageType) {
        this.messageId = messageId;
        this.messageType = messageType;
    }

    /**
     * Adds the device id to the two-argument form; alarm and organization fields stay empty
     * strings.
     */
    public MessageExtra(String messageId, String messageType, String deviceId) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // orgId is not included in this text, so logs built from toString do not show it.
        return "MessageExtra{" +
                "messageId='" + messageId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", alarmId='" + alarmId + '\'' +
                '}';
    }
}
