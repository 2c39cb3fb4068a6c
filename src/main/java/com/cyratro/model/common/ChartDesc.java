/*
 * Serializable entry with a display name, an int resource id and two flags. isChecked starts true
 * unless the three-argument constructor passes another value, and isLine starts false and can be
 * set through the chainable setIsLine.
 */
package com.cyratro.model.common;

import java.io.Serializable;

public class ChartDesc implements Serializable {
    public boolean isChecked = true;
    public boolean isLine = false;
    public String name;
    public int resId;

    public ChartDesc(String name, int resId, boolean isChecked) {
        this.name = name;
        this.resId = resId;
        this.isChecked = isChecked;
    }

    public ChartDesc setIsLine(boolean isLine) {
        this.isLine = isLine;
        return this;
    }

    public ChartDesc(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
