/*
 * Describes T-typed rows shown as a table: field names, titles, items, count and TableData
 * accessors.
 */
package com.cyratro.model.interfaces;

import com.cyratro.model.common.TableData;

import java.util.List;

public interface ITableData<T> {
    String[] getTableFieldNames();

    List<T> getTableItemList();

    String[] getTableTitles();

    int getTableCount();

    TableData<T> getTableData();

    TableData<T> initTableData();
}
