package com.cyratro.model.common;

/**
 * Holds a description with optional value and percent strings, a null-data flag and two display
 * flags. showColon and newLine start true, and only the five-argument constructor changes them.
 * The (desc, isNullData) constructor leaves percent and value null. Among the constructors, only
 * (desc, value, percent, isNullData) sets value.
 */
public class PieValueData {
    public boolean showColon = true;
    public boolean newLine = true;
    public String desc;
    public boolean isNullData;
    public String percent;
    public String value;

    public PieValueData(String desc, String percent, boolean isNullData, boolean showColon, boolean newLine) {
        this.desc = desc;
        this.percent = percent;
        this.isNullData = isNullData;
        this.showColon = showColon;
        this.newLine = newLine;
    }

    public PieValueData(String desc, String percent, boolean isNullData) {
        this.desc = desc;
        this.percent = percent;
        this.isNullData = isNullData;
    }

    public PieValueData(String desc, boolean isNullData) {
        this.desc = desc;
        this.percent = percent;
        this.isNullData = isNullData;
    }

    public PieValueData(String desc, String value, String percent, boolean isNullData) {
        this.desc = desc;
        this.value = value;
        this.percent = percent;
        this.isNullData = isNullData;
    }
}
