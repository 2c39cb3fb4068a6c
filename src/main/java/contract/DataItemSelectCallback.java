package contract;

import com.cyratro.model.interfaces.IDataItemSelectData;

import java.util.List;

/**
 * Receives the data items picked in DataSelectTreeDialog.
 */
public interface DataItemSelectCallback {
    void onDataItemsSelected(List<? extends IDataItemSelectData> selectedData);
}
