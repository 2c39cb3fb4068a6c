/*
 * Routes setSelectedItems to onItemsSelected with the same items and byUser flag; the implementing
 * screen still supplies getSelectedItems.
 */
package contract;

import com.cyratro.model.device.SelectableGridItem;

import java.util.List;

/**
 * 抄表数据项选择
 */
public interface ItemSelectView extends SelectableListSource {
    void onItemsSelected(List<? extends SelectableGridItem> items, boolean byUser);

    @Override
    default void setSelectedItems(List<? extends SelectableGridItem> items, boolean byUser) {
        onItemsSelected(items, byUser);
    }
}
