/*
 * Read-only dictionary entry that exposes its four fields through getters; with no constructor or
 * setters, each field stays null until it is filled from outside.
 */
package com.cyratro.model.common;

/**
 * 设备类型（字典项）：设备页每个类型一个标签页；firstLevel/secondLevel 用作设备列表的过滤条件
 */
public class DeviceType {
    private String dictCode;
    private String dictName;
    private String firstLevel;
    private String secondLevel;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public String getFirstLevel() {
        return firstLevel;
    }

    public String getSecondLevel() {
        return secondLevel;
    }
}
