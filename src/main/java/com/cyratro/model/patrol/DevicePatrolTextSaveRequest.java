/*
 * Builds the save request for the text results of a device patrol. It holds the device id, the
 * patrol plan id and a list of Item entries, each pairing a text item id with its result.
 */
package com.cyratro.model.patrol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicePatrolTextSaveRequest implements Serializable {

    private String deviceId = "";
    private String patrolPlanId = "";
    /**
     * Starts as an empty ArrayList, so items can be added through getList() without a setList
     * call; setList replaces the list reference.
     */
    private List<Item> list = new ArrayList<>();

    public String getDeviceId() {
        return deviceId;
    }

    public List<Item> getList() {
        return list;
    }

    public String getPatrolPlanId() {
        return patrolPlanId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    public void setPatrolPlanId(String patrolPlanId) {
        this.patrolPlanId = patrolPlanId;
    }

    /**
     * A static nested class, so items can be created without an outer request instance; both
     * fields default to the empty string.
     */
    public static class Item {
        private String textItemId = "";
        private String textResult = "";

        public String getTextItemId() {
            return textItemId;
        }

        public String getTextResult() {
            return textResult;
        }

        public void setTextItemId(String textItemId) {
            this.textItemId = textItemId;
        }

        public void setTextResult(String textResult) {
            this.textResult = textResult;
        }
    }

}
