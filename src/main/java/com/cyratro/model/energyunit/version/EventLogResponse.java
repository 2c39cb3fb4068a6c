package com.cyratro.model.energyunit.version;

import java.util.List;

/**
 * One page of an energy unit's event history.
 */
public class EventLogResponse {
    private List<EventItem> records;

    public List<EventItem> getRecords() {
        return records;
    }
}
