/*
 * Chart payload holding a list of date strings, a list of value strings and a total string;
 * nothing here checks that the two lists have the same length or keeps them in step.
 */
package com.cyratro.model.energyunit.version;

import java.util.List;

public class EnergyEventChartResponse {

    private String total;
    private List<String> date;
    private List<String> value;

    public List<String> getDate() {
        return date;
    }

    public String getTotal() {
        return total;
    }

    public List<String> getValue() {
        return value;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
