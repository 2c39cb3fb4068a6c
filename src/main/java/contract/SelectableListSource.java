package contract;

import com.cyratro.model.device.SelectableGridItem;

import java.util.List;

/**
 * A screen with a paged grid of selectable data items (9 per page): the grid pagers read the
 * current selection and report each change to it.
 */
public interface SelectableListSource {
    /**
     * byUser is true when the change came from a tap in the grid.
     */
    void setSelectedItems(List<? extends SelectableGridItem> items, boolean byUser);

    List<? extends SelectableGridItem> getSelectedItems();
}
