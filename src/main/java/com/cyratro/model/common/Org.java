/*
 * Serializable node of an organization tree. Each Org carries its own id, parent id, name and
 * level, plus several int counters. Its children list holds further Org nodes, so a whole
 * hierarchy nests inside one root. Accessors are plain getters and setters with no traversal or
 * lookup logic. Nothing here matches orgPid against any id, so linking parents and children by id
 * is up to callers.
 */
package com.cyratro.model.common;

import java.io.Serializable;
import java.util.List;

public class Org implements Serializable {
    private int channel;
    /**
     * setChildren stores the caller's list reference, so later changes made through that list or
     * through getChildren alter this node. The list stays null until it is set, so code that walks
     * the tree must check for null as well as for empty.
     */
    private List<Org> children;
    private String count;
    private String createdDate;
    private String deviceCodeReqState;
    private int deviceSort;
    /**
     * The int counters default to 0 when the setters are never called, so 0 cannot be told apart
     * from a missing value.
     */
    private int device;
    private int flag;
    private int frequencyNum;
    /**
     * Unlike the other String fields, id starts as an empty string rather than null, so getId on a
     * node whose id was never set returns "".
     */
    private String id = "";
    private int meter;
    private String orgLevel;
    private String orgName;
    private String orgPid;
    private int part;
    private int video;

    public int getChannel() {
        return channel;
    }

    public List<Org> getChildren() {
        return children;
    }

    public String getCount() {
        return count;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getDevice() {
        return device;
    }

    public String getDeviceCodeReqState() {
        return deviceCodeReqState;
    }

    public int getDeviceSort() {
        return deviceSort;
    }

    public int getFlag() {
        return flag;
    }

    public int getFrequencyNum() {
        return frequencyNum;
    }

    public String getId() {
        return id;
    }

    public int getMeter() {
        return meter;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgPid() {
        return orgPid;
    }

    public int getPart() {
        return part;
    }

    public int getVideo() {
        return video;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChildren(List<Org> children) {
        this.children = children;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceCodeReqState(String deviceCodeReqState) {
        this.deviceCodeReqState = deviceCodeReqState;
    }

    public void setDeviceSort(int deviceSort) {
        this.deviceSort = deviceSort;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFrequencyNum(int frequencyNum) {
        this.frequencyNum = frequencyNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeter(int meter) {
        this.meter = meter;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgPid(String orgPid) {
        this.orgPid = orgPid;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
