package com.cyratro.model.energyunit.version;

/**
 * One event of an energy unit: its name, description and creation time.
 */
public class EventItem {
    private String name;
    private String desc;
    private String created_date;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreated_date() {
        return created_date;
    }
}
