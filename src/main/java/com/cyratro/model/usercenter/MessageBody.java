package com.cyratro.model.usercenter;

import java.io.Serializable;

/**
 * One message of the history list. readState is "0" unread, "1" read; msgContent may hold HTML.
 */
public class MessageBody implements Serializable {
    private String id;
    private String msgContent;
    private String sendTime;
    private String readState;

    public String getId() {
        return id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }
}
