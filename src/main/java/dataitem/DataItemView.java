/*
 * Bridges SelectableListSource to the manual declare screen's own names. setSelectedItems reaches
 * setSelectData, and getSelectedItems returns getSelectedDataItems, both unchanged.
 */
package dataitem;

import com.cyratro.model.device.SelectableGridItem;

import java.util.List;

import contract.SelectableListSource;

/**
 * 人工申报数据项选择
 */
public interface DataItemView extends SelectableListSource {
    void setSelectData(List<? extends SelectableGridItem> selectItems, boolean byUser);

    List<? extends SelectableGridItem> getSelectedDataItems();

    @Override
    default void setSelectedItems(List<? extends SelectableGridItem> items, boolean byUser) {
        setSelectData(items, byUser);
    }

    @Override
    default List<? extends SelectableGridItem> getSelectedItems() {
        return getSelectedDataItems();
    }
}
