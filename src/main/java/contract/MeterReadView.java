/*
 * Two callbacks, neither with a default: one delivers the data items that can be picked, the other
 * the table for the chosen period.
 */
package contract;

import com.cyratro.model.device.MeterDataItem;
import com.cyratro.model.device.MeterReadTable;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 抄表数据：可选数据项，以及所选时间段的起止读数和用量表
 */
public interface MeterReadView<T> extends BaseView {
    void showTable(MeterReadTable tableData);

    void onMeterDataLoaded(List<MeterDataItem> dataList);
}
