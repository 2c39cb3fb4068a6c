/*
 * Declares the history data screen's callbacks. The only default, showFrequency, hands the cycle
 * dictionary straight to onDicTypesLoaded, so an implementer overrides just the four abstract
 * methods.
 */
package contract;

import com.cyratro.model.device.DeviceHistoryChartItem;
import com.cyratro.model.device.DeviceHistoryData;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.MeterDataItem;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 历史数据：采集周期字典、采集项、曲线和分页表格。FrequencyCallback reports the cycles as
 * showFrequency.
 */
public interface HistoryDataView extends BaseView {
    void onDicTypesLoaded(DicTypeResponse response);

    void onMeterItemsLoaded(List<MeterDataItem> items);

    void onChartDataLoaded(List<DeviceHistoryChartItem> chartItems);

    /**
     * Gets one page of table data at a time.
     */
    void showTableData(DeviceHistoryData data);

    default void showFrequency(DicTypeResponse response) {
        onDicTypesLoaded(response);
    }
}
