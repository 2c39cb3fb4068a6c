/*
 * Paging and filter parameters for a message list query: page number, page size, message type, a
 * time window given as two strings, and a read state.
 */
package com.cyratro.model.usercenter;

import app.config.AppConfig;

import java.io.Serializable;

public class MessageRequest implements Serializable {
    /**
     * Pages start at 1 by default. The no-argument constructor keeps this, the AppConfig page size
     * and an empty readstate, while type, minTime and maxTime stay null.
     */
    private int current = 1;
    /**
     * The default page size is read from AppConfig.pageSize when the object is built.
     */
    private int size = AppConfig.pageSize;
    private String type;
    private String minTime;
    private String maxTime;
    private String readstate = "";

    /**
     * Overwrites every field including size, so the AppConfig default only applies to objects made
     * with the no-argument constructor.
     */
    public MessageRequest(int current, int size, String type, String minTime, String maxTime, String readstate) {
        this.current = current;
        this.size = size;
        this.type = type;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.readstate = readstate;
    }

    public int getCurrent() {
        return current;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public String getMinTime() {
        return minTime;
    }

    public String getReadstate() {
        return readstate;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public void setReadstate(String readstate) {
        this.readstate = readstate;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MessageRequest(){

    }
}
