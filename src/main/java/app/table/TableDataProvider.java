/*
 * Two methods through which a table obtains its TableData.
 */
package app.table;

/**
 * 表格数据供给层
 *
 */
public interface TableDataProvider<T> {

    TableData<T> getTableData();

    TableData<T> initTableData();


}
