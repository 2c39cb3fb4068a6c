package com.cyratro.model.patrol;

import java.io.Serializable;

/**
 * One person who can audit a defect, as listed by the auditor search. Sent between screens inside
 * MyMapData, so it is Serializable.
 */
public class Auditor implements Serializable {
    private String id;
    private String userRealName;
    private String userMobile;

    public String getId() {
        return id;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserMobile() {
        return userMobile;
    }
}
