/*
 * Serializable holder for two string lists, the data values and the read times of a device history
 * chart. Both lists stay null until set.
 */
package com.cyratro.model.device;

import java.io.Serializable;
import java.util.List;

public class DeviceHistoryChartItem implements Serializable {
    private List<String> data; // 数据
    private List<String> readDate; // 时间

    public List<String> getData() {
        return data;
    }

    public List<String> getReadDate() {
        return readDate;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setReadDate(List<String> readDate) {
        this.readDate = readDate;
    }
}
