/*
 * Read-only contract for one selectable data item: its name, unit and predict status.
 */
package com.cyratro.model.interfaces;

public interface IDataItemSelectData {
    String getItemName();
    String getItemUnit();
    String getPredictStatus();
}
