/*
 * Bundles data for a history view: grouped lists of RealTimeDataResponse.Data plus two time-label
 * lists, a complete one and a recent one. It has only getters and setters. The lists are stored by
 * reference and stay null until set.
 */
package com.cyratro.model.device;

import java.util.List;

public class DeviceHistoryDataPackage {

    /**
     * A nested list in which each inner list is a separate group of RealTimeDataResponse.Data
     * entries.
     */
    private List<List<RealTimeDataResponse.Data>> viewpagerDataList ;
    private List<String> timeListComplete ;

    private List<String> timeListRecent ;

    public List<String> getTimeListComplete() {
        return timeListComplete;
    }

    public List<String> getTimeListRecent() {
        return timeListRecent;
    }

    public List<List<RealTimeDataResponse.Data>> getViewpagerDataList() {
        return viewpagerDataList;
    }

    public void setTimeListComplete(List<String> timeListComplete) {
        this.timeListComplete = timeListComplete;
    }

    public void setTimeListRecent(List<String> timeListRecent) {
        this.timeListRecent = timeListRecent;
    }

    public void setViewpagerDataList(List<List<RealTimeDataResponse.Data>> viewpagerDataList) {
        this.viewpagerDataList = viewpagerDataList;
    }

}
