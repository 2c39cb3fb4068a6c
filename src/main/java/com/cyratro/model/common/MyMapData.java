package com.cyratro.model.common;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map of chosen items through an Intent extra ("selectedMap").
 */
public class MyMapData implements Serializable {
    private final Map map;

    public MyMapData(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
