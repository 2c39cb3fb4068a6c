/*
 * Maps SelectableListSource's setSelectedItems onto onItemsLoaded and keeps byUser as it is;
 * getSelectedItems stays abstract.
 */
package contract;

import com.cyratro.model.device.SelectableGridItem;

import java.util.List;

/**
 * 历史数据的采集项选择
 */
public interface HistoryView extends SelectableListSource {
    void onItemsLoaded(List<? extends SelectableGridItem> items, boolean byUser);

    @Override
    default void setSelectedItems(List<? extends SelectableGridItem> items, boolean byUser) {
        onItemsLoaded(items, byUser);
    }
}
