/*
 * Groups selectable data items under a unit name; list elements may be any IDataItemSelectData
 * subtype.
 */
package com.cyratro.model.interfaces;

import java.util.List;

public interface IDataItemUnitData {
    String getUnitName();
    List<? extends IDataItemSelectData> getDataItemList();
}
